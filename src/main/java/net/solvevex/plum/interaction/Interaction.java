/*
 * An interaction does its work when start is called.
 */
package net.solvevex.plum.interaction;

public interface Interaction {

    void start();
}

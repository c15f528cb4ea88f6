/*
 * Phase names passed between interactions as strings and parsed back with valueOf.
 */
package net.solvevex.plum.interaction.interaction;

public enum CommandPhase {


    PREPARE, INVOKE;
}

/*
 * Unchecked exception with no fields or messages of its own.
 */
package net.solvevex.plum.viewgeneration;

public class ViewContextNotMatchException extends RuntimeException{
}

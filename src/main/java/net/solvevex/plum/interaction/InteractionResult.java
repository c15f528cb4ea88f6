/*
 * Named outcomes of an interaction: acknowledgement, cancellation, and yes or no.
 */
package net.solvevex.plum.interaction;

public enum InteractionResult {

    OK,

    CANCEL,

    YES,

    NO,
}

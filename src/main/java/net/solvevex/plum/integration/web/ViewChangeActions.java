/*
 * Kinds of view change a ViewChange can carry, sent lowercase in its JSON.
 */
package net.solvevex.plum.integration.web;

public enum ViewChangeActions {
    APPEND,
    REPLACE,
    REMOVE,
    UPDATE_VERSION,
    FOCUS
}

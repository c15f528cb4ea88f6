/*
 * Callback through which a model asks its view to refresh.
 */
package net.solvevex.plum.lib.extra.objectgrid;

public interface ViewUpdater {
    void update();
}

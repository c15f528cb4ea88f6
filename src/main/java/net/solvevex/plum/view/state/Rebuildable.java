/*
 * Contract for objects that save their state into a ViewState and load it back.
 */
package net.solvevex.plum.view.state;

public interface Rebuildable {
  void load(ViewState viewState);

  ViewState save();
}

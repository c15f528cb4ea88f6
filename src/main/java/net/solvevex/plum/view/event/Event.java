package net.solvevex.plum.view.event;

/**
 * Base class for events; subclasses carry the specifics.
 */
public class Event {
  /**
   * Carries no data; marker subclasses such as StopThreadEvent signal by type alone.
   */
  public Event() {
    super();
  }
}

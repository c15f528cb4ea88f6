package net.solvevex.plum.view.event;

/**
 * Used as an event to signal that a view should be refreshed
 */
public class TimeToRefreshViewEvent extends Event {

}

package net.solvevex.plum.view.event;

/**
 * Simple event to stop an Event Dispatch thread
 */
public class StopThreadEvent extends Event {
}

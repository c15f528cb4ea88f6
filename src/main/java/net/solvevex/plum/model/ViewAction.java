/*
 * describes a user action by its name, caption, key, index and event listener.
 */
package net.solvevex.plum.model;

import net.solvevex.plum.view.event.EventListener;

public interface ViewAction {
	String getName();
	String getCaption();
	String getKey();
	int getIndex();
    EventListener getActionListener();
}

/*
 * Lists the three ways a client view can be kept in sync.
 */
package net.solvevex.plum.view.client;

public enum ViewSyncMode {
	PULL,
	PUSH,
	POST_REDIRECT_GET;

}

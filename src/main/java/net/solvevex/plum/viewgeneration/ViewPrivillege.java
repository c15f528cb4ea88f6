/*
 * Two privilege levels for views: FULL and READ_ONLY.
 */
package net.solvevex.plum.viewgeneration;

public enum ViewPrivillege {
	FULL, READ_ONLY
}

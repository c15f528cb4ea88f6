/*
 * Four list style constants; no behaviour is attached to them here.
 */
package net.solvevex.plum.view.component.listbox;

public enum ListStyle {
	ValueValue, KeyValue,ObjectName,ObjectObject
}

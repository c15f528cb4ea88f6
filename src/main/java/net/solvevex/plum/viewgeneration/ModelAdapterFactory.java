/*
 * Creates an adapter around an adaptee and declares the adaptee class it accepts and the class it
 * produces.
 */
package net.solvevex.plum.viewgeneration;

public interface ModelAdapterFactory{
	Object createAdapter(Object adaptee);
	Class getAdapteeClass();
	Class getTargetClass();
}

/*
 * Gives each window event thread its own context, chained to the parent thread's context.
 * getCurrentThreadContext casts the current thread, so calling it from any thread other than a
 * WindowEventThread throws ClassCastException.
 */
package net.solvevex.plum.view.component.containers.window;

import net.solvevex.common.Context;
import net.solvevex.common.ContextImpl;

public class EventThreadContext extends ContextImpl {

    public EventThreadContext(Context parentContext) {
        super(parentContext);
    }

    public static EventThreadContext getCurrentThreadContext() {
        WindowEventThread windowEventThread = (WindowEventThread) Thread.currentThread();
        return windowEventThread.getContext();
    }
}

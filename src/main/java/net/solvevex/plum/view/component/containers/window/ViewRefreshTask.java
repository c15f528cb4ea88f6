/*
 * Wraps a Callable as a FutureTask so that a view refresh runs once and exposes its result through
 * the task.
 */
package net.solvevex.plum.view.component.containers.window;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class ViewRefreshTask extends FutureTask<Object> {

    public ViewRefreshTask(Callable<Object> callable) {
        super(callable);
    }
}

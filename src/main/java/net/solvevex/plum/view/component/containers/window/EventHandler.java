/*
 * Runs one event taken from a window's queue, choosing the work by the event's type. A component
 * event's action runs inside a TransactionExecutor from the application context, or inside a new
 * SimpleExecutor when none is registered, with debug logs before and after. A refresh event runs
 * the view context's pending ViewRefreshTask, but only while the window is visible. A stop event
 * ends the caller's loop by throwing InterruptedException, and other event types are ignored.
 */
package net.solvevex.plum.view.component.containers.window;

import java.util.concurrent.Callable;

import net.solvevex.common.ApplicationContextUtils;
import net.solvevex.plum.repository.biz.SimpleExecutor;
import net.solvevex.plum.repository.biz.TransactionExecutor;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.context.ViewContext;
import net.solvevex.plum.view.context.ViewContextUtils;
import net.solvevex.plum.view.event.ComponentEvent;
import net.solvevex.plum.view.event.Event;
import net.solvevex.plum.view.event.StopThreadEvent;
import net.solvevex.plum.view.event.TimeToRefreshViewEvent;

import org.apache.log4j.Logger;

public class EventHandler {

    private final Logger logger = Logger.getLogger(EventHandler.class);

    public void handle(Window window, Event event) throws InterruptedException {
        if (event instanceof ComponentEvent) {
            ComponentEvent componentEvent = (ComponentEvent) event;
            Component comp = componentEvent.getComponent();
            // These stay empty unless debug logging is on and the event has a component, so the
            // end log reuses the names read before the action ran.
            String clsName = "";
            String compName = "";
            String actionName = "";

            if (logger.isDebugEnabled()) {
                if (comp != null) {
                    clsName = comp.getClass().getSimpleName();
                    compName = comp.getName();
                    actionName = componentEvent.getAction().getName();
                }
                logger.debug(String.format("start execute event action [%s] %s.%s", clsName, compName, actionName));
            }

            // Looked up for each event; a null result falls back to a new SimpleExecutor.
            TransactionExecutor transactionExecutor = (TransactionExecutor) ApplicationContextUtils.getTransactionExecutor();
            if (transactionExecutor == null) {
                transactionExecutor = new SimpleExecutor();
            }
            transactionExecutor.execute(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // Exceptions from the action are logged and rethrown, so the executor rolls the
                    // transaction back; WindowEventThread.run logs them and keeps running.
                    try {
                        componentEvent.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                        logger.error(e);
                        throw e;
                    }
                    return null;
                }
            });


            // Not reached when execute throws, because the exception leaves handle before this
            // point.
            if (logger.isDebugEnabled()) {
                logger.debug(String.format("end execute event action [%s] %s.%s", clsName, compName, actionName));
            }
        } else if (event instanceof TimeToRefreshViewEvent) {
            if (window.isVisible()) {
                ViewContext viewContext = ViewContextUtils.getViewContext(window);
                ViewRefreshTask refreshViewFutureTask = viewContext.takeRefreshViewFutureTask();
                if (refreshViewFutureTask != null) {
                    logger.debug(String.format("%s thread execute refresh view task.", window.getTitle()));
                    // Runs synchronously on this thread. As a FutureTask, it captures any
                    // exception from its callable instead of throwing it here, and a task that has
                    // already run does nothing.
                    refreshViewFutureTask.run();
                } else {
                    logger.debug("skip refresh view because there is no ViewRefreshTask in session.");
                }
            } else {
                logger.debug("skip refresh view because current window is not visible.");
            }
        } else if (event instanceof StopThreadEvent) {
            /* thrown so that the event thread loop exits */
            throw new InterruptedException();
        }
    }


}

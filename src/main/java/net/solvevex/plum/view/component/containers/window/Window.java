package net.solvevex.plum.view.component.containers.window;

import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.Event;

import org.apache.log4j.Logger;

/**
 * A top-level view registered with a WindowManager. Each window has one event queue for its whole
 * life and at most one live event thread, which handles the queued events in order.
 */
public class Window extends Component {
    private static Logger logger = Logger.getLogger(Window.class);

    private String title;
    private WindowManager windowManager;
    private final BlockingDeque<Event> eventQueue = new LinkedBlockingDeque<>();
    private WindowEventThread eventThread;
    /**
     * A thread told to stop by eliminateEventThread that may still be finishing the events queued
     * before its stop event.
     */
    private WindowEventThread stoppingEventThread;
    private Component activeComponent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        markDirty();
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public BlockingDeque<Event> getEventQueue() {
        return eventQueue;
    }

    public void addEvent(Event event) {
        eventQueue.add(event);
    }

    /**
     * Queues the events in list order.
     */
    public void addEvents(List<Event> events) {
        eventQueue.addAll(events);
    }

    public WindowEventThread getEventThread() {
        return eventThread;
    }

    /**
     * Makes sure a live event thread handles the queue, starting a new one when there is none. The
     * events are not run on the calling thread. A closed window, even one closed by the events
     * just queued, is no longer registered and gets no new thread.
     */
    public synchronized void processEvents() {
        if ((eventThread == null || !eventThread.isAlive()) && windowManager.getWindows().contains(this)) {
            startEventThread(null);
        }
    }

    /**
     * Starts a new event thread. A thread stopped by eliminateEventThread is waited for first, so
     * it cannot take events meant for its successor.
     */
    protected synchronized void startEventThread(WindowEventThread parentEventThread) {
        if (stoppingEventThread != null) {
            try {
                stoppingEventThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            stoppingEventThread = null;
        }
        eventThread = new WindowEventThread(this, parentEventThread);
        eventThread.start();
    }

    /**
     * Stops the event thread after the events already queued; the next processEvents starts a new
     * one. Does nothing when there is no thread.
     */
    public synchronized void eliminateEventThread() {
        if (eventThread != null) {
            logger.debug("eliminate event thread of window " + title);
            eventThread.stopThread();
            stoppingEventThread = eventThread;
            eventThread = null;
        }
    }

    public Component getActiveComponent() {
        return activeComponent;
    }

    public void setActiveComponent(Component activeComponent) {
        this.activeComponent = activeComponent;
    }

    /**
     * Unregisters the window, stops its event thread after the events already queued, hides the
     * window, then releases its resources.
     */
    public void closeWindow() {
        if (windowManager != null) {
            windowManager.unregister(this);
        }
        eliminateEventThread();
        hide();
        destroy();
    }

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }
}

/*
 * Runs a thread for a window that takes events from the window's blocking queue and passes each
 * one to an EventHandler until a stop event or an interrupt arrives. The queue is shared with the
 * window, which also feeds it through addEvent. The thread's context is chained to the parent
 * thread's context when a parent is given. A modal-block flag is held atomically so that other
 * threads can set and read it.
 */
package net.solvevex.plum.view.component.containers.window;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import net.solvevex.plum.view.event.Event;
import net.solvevex.plum.view.event.StopThreadEvent;

import org.apache.log4j.Logger;

/**
 * Window 의 이벤트들을 처리하기 위해 사용되는 스레드이다.
 */
public class WindowEventThread extends Thread {
    private final Logger logger = Logger.getLogger(WindowEventThread.class);
    private Window window;
    private EventThreadContext context;
    private BlockingDeque<Event> queue;
    private WindowEventThread parentEventThread;
    private AtomicBoolean blockForModal = new AtomicBoolean(false);

    public WindowEventThread(Window window, WindowEventThread parentEventThread) {

        this.window = window;
        this.parentEventThread = parentEventThread;
        this.queue = window.getEventQueue();

        EventThreadContext parentContext = null;

        if (parentEventThread != null) {
            parentContext = parentEventThread.getContext();
        }
        this.context = new EventThreadContext(parentContext);

        // The name is taken from the title once, at construction.
        setName("EventThread for '" + window.getTitle() + "'");
    }

    public void run() {
        EventHandler eventHandler = new EventHandler();

        // 큐에 데이터가 없으면 take() 는 wait 된다.
        while (true) {
            try {
                Event event = queue.take();
                eventHandler.handle(window, event);
            } catch (InterruptedException e) {
                logger.debug("window thread exiting...");
                break;
            } catch (Exception e) {
                logger.error("error in event handler", e);
            }
        }
    }

    /**
     * 스레드에 이벤트를 추가한다.
     *
     * @param e 이벤트 객체
     */
    public synchronized void addEvent(Event e) {
        window.addEvent(e);
    }

    /**
     * 모든 이벤트 처리 이후에 종료되도록 종료 이벤트를 추가한다.
     * stopThread() 가 아니라 interuptThread() 가 따로 필요하면 추가 구현해야함.
     */
    public synchronized void stopThread() {
        // Added at the queue's tail, so events already queued are handled before the thread stops.
        queue.add(new StopThreadEvent());
    }

    public Window getWindow() {
        return this.window;
    }

    public EventThreadContext getContext() {
        return this.context;
    }

    public WindowEventThread getPreviousEventThread() {
        return parentEventThread;
    }

    public void startBlockForModal() {
        this.blockForModal.set(true);
    }

    public void endBlockForModal() {
        this.blockForModal.set(false);
    }

    public boolean isBlockForModal() {
        return this.blockForModal.get();
    }
}

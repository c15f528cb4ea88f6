package net.solvevex.plum.view.component.containers.window;

import java.util.concurrent.CountDownLatch;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.event.TimeToRefreshViewEvent;

/**
 * A window shown over its owner. showModal blocks the calling event thread until the dialog is
 * closed and then returns how it was closed.
 */
public class Dialog extends Window {
    private Panel contentPanel;
    private ModalResult modalResult;
    private CountDownLatch closeLatch = new CountDownLatch(1);

    public Dialog() {
        contentPanel = new Panel();
        addChild(contentPanel);
    }

    public Panel getContentPanel() {
        return contentPanel;
    }

    /**
     * Null until the dialog is closed.
     */
    public ModalResult getModalResult() {
        return modalResult;
    }

    /**
     * Must be called on a window event thread, normally the owner's. Starts the dialog's own event
     * thread, then registers and shows the dialog with the owner's WindowManager (so a request
     * that finds the dialog also finds its thread), and waits until the dialog is closed. A null
     * owner means the calling thread's window. An interrupted wait closes the dialog with CANCEL.
     */
    public ModalResult showModal(Window owner) {
        WindowEventThread callerThread = (WindowEventThread) Thread.currentThread();
        if (owner == null) {
            owner = callerThread.getWindow();
        }
        modalResult = null;
        closeLatch = new CountDownLatch(1);
        startEventThread(callerThread);
        owner.getWindowManager().register(this);
        show();
        // The request that opened the dialog waits for its view refresh, but the caller's refresh
        // event is queued behind the action now blocked here, so the dialog's thread serves it.
        addEvent(new TimeToRefreshViewEvent());

        callerThread.startBlockForModal();
        try {
            closeLatch.await();
        } catch (InterruptedException e) {
            closeDialog(ModalResult.CANCEL);
            Thread.currentThread().interrupt();
        } finally {
            callerThread.endBlockForModal();
        }
        return modalResult;
    }

    /**
     * Keeps the result, closes the window (its thread stops after the events already queued), and
     * then lets the thread waiting in showModal go on.
     */
    protected void closeDialog(ModalResult modalResult) {
        this.modalResult = modalResult;
        super.closeWindow();
        closeLatch.countDown();
    }

    /**
     * Closes the dialog with CANCEL.
     */
    @Override
    public void closeWindow() {
        closeDialog(ModalResult.CANCEL);
    }

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }
}

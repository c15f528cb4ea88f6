/*
 * Tests that each window runs its queued events on its own WindowEventThread, and how a modal
 * dialog passes control between threads. setUp registers and shows a MainWindow under a new
 * WindowManager. Actions append either the running thread or what their work returns to the shared
 * log. get waits at most five seconds for the task's view, which is the window that was in front
 * when the task ran.
 */
package net.solvevex.plum.view.component.containers.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import net.solvevex.common.ApplicationContextUtils;
import net.solvevex.plum.repository.biz.TransactionExecutor;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.context.ViewContextUtils;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ComponentEvent;
import net.solvevex.plum.view.event.Event;
import net.solvevex.plum.view.event.TimeToRefreshViewEvent;

import org.junit.Before;
import org.junit.Test;

public class WindowEventThreadTest {

	private WindowManager windowManager;
	private MainWindow main;
	/**
	 * Synchronized because window event threads add to it while the test thread reads it.
	 */
	private final List<Object> log = Collections.synchronizedList(new ArrayList<Object>());

	@Before
	public void setUp() {
		windowManager = new WindowManager();
		main = new MainWindow();
		main.setWindowManager(windowManager);
		windowManager.register(main);
		main.show();
	}

	/**
	 * One request as WebViewAgent.process sends it: a refresh task, the actions and a refresh
	 * event queued on the front window, then processEvents. The task reports the front window.
	 */
	private ViewRefreshTask request(Event... events) {
		ViewRefreshTask task = new ViewRefreshTask(new Callable<Object>() {
			@Override
			public Object call() {
				return windowManager.getVisibleFrontWindow();
			}
		});
		ViewContextUtils.getViewContext(main).setRefreshViewTask(task);
		Window front = windowManager.getVisibleFrontWindow();
		// Events go to whichever window is in front, so a click meant for an open dialog is queued
		// on the dialog rather than on main.
		front.addEvents(Arrays.asList(events));
		front.addEvent(new TimeToRefreshViewEvent());
		front.processEvents();
		return task;
	}

	private Event action(final String name, final Callable<Object> work) {
		return new ComponentEvent(main, new AbstractViewAction<Component>(name) {
			@Override
			public void execute(Component view) {
				try {
					// Without work the action logs its own thread; otherwise it logs what work
					// returns, such as a dialog's ModalResult, with checked exceptions wrapped in
					// RuntimeException.
					log.add(work == null ? Thread.currentThread() : work.call());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	private Callable<Object> confirm(final ConfirmationBox box) {
		return new Callable<Object>() {
			@Override
			public Object call() {
				// showModal is called from inside an action, so it holds that action's thread
				// until the dialog closes, then returns the dialog's result.
				return box.showModal(main);
			}
		};
	}

	private Event click(final Window dialog, final String caption) {
		return new ComponentEvent(dialog, new AbstractViewAction<Component>("click") {
			@Override
			public void execute(Component view) {
				// The buttons are looked for among the children of the content panel's second
				// child, and every one with a matching caption is clicked.
				for (Component c : ((Dialog) view).getContentPanel().getChildrenComponents().get(1)
						.getChildrenComponents()) {
					if (caption.equals(c.getCaption())) {
						((Button) c).click();
					}
				}
			}
		});
	}

	private Object get(ViewRefreshTask task) throws Exception {
		// The bounded wait makes a request whose view never arrives fail with a timeout instead of
		// running into the test's own limit.
		return task.get(5, TimeUnit.SECONDS);
	}

	@Test(timeout = 10000)
	public void eventsRunInOrderOnTheWindowsOwnThread() throws Exception {
		assertSame(main, get(request(action("a", null), action("b", null), action("c", null))));

		assertEquals(3, log.size());
		Thread thread = (Thread) log.get(0);
		assertTrue(thread instanceof WindowEventThread);
		assertSame(main, ((WindowEventThread) thread).getWindow());
		// One thread ran all three actions, and it is the thread main reports as its event thread.
		assertEquals(Arrays.asList(thread, thread, thread), log);
		assertSame(thread, main.getEventThread());
	}

	@Test(timeout = 10000)
	public void modalDialogBlocksItsCallerAndHandsBackTheChosenResult() throws Exception {
		ConfirmationBox box = new ConfirmationBox("Delete?");

		// the view of the opening request is served by the dialog while the caller waits
		assertSame(box, get(request(action("delete", confirm(box)), action("after", null))));
		assertSame(box, windowManager.getVisibleFrontWindow());
		assertEquals(Arrays.asList(main, box), windowManager.getScreen().getChildrenComponents());
		// Nothing is logged yet: delete is still waiting in showModal and after is queued behind
		// it.
		assertTrue(log.isEmpty());

		// the closing request's view is served once the caller's action is done
		assertSame(main, get(request(click(box, "No"))));
		// Clicking No ends showModal with NO, delete logs it, then after runs on main's thread,
		// and the dialog leaves the screen with its thread cleared to null.
		assertEquals(ModalResult.NO, log.get(0));
		assertSame(main.getEventThread(), log.get(1));
		assertSame(main, windowManager.getVisibleFrontWindow());
		assertEquals(Arrays.asList(main), windowManager.getScreen().getChildrenComponents());
		assertNull(box.getEventThread());
	}

	@Test(timeout = 10000)
	public void idleMainWindowThreadIsStoppedAndRestartedByTheNextEvents() throws Exception {
		get(request(action("first", null)));
		Thread first = (Thread) log.get(0);

		// Called twice: the second call on an already stopped thread must not fail.
		main.eliminateEventThread();
		main.eliminateEventThread();
		get(request(action("second", null)));
		// The old thread must end, and the next request must have started a new thread that is
		// still alive.
		first.join(5000);

		assertFalse(first.isAlive());
		Thread second = (Thread) log.get(1);
		assertNotSame(first, second);
		assertTrue(second.isAlive());
	}

	@Test(timeout = 10000)
	public void closingTheMainWindowCancelsOpenDialogsAndEndsTheirThreads() throws Exception {
		ConfirmationBox box = new ConfirmationBox("Delete?");
		get(request(action("delete", confirm(box))));
		Thread boxThread = box.getEventThread();
		Thread mainThread = main.getEventThread();

		// Closing main cancels the open box, so delete's showModal returns CANCEL, both threads
		// end and the screen empties.
		main.closeWindow();
		mainThread.join(5000);
		boxThread.join(5000);

		assertEquals(Arrays.asList((Object) ModalResult.CANCEL), log);
		assertFalse(mainThread.isAlive());
		assertFalse(boxThread.isAlive());
		assertTrue(windowManager.getScreen().getChildrenComponents().isEmpty());
	}

	@Test(timeout = 10000)
	public void aFailingActionReachesTheTransactionExecutor() throws Exception {
		final List<Object> failures = Collections.synchronizedList(new ArrayList<Object>());
		Object old = ApplicationContextUtils.getTransactionExecutor();
		// Swaps in a global executor that records each exception before rethrowing it; the finally
		// block puts back the old executor so other tests keep it.
		ApplicationContextUtils.setTransactionExecutor(new TransactionExecutor() {
			@Override
			public Object execute(Callable callable) {
				try {
					return callable.call();
				} catch (Exception e) {
					failures.add(e);
					throw new RuntimeException(e);
				}
			}
		});
		try {
			get(request(action("fail", new Callable<Object>() {
				@Override
				public Object call() {
					throw new IllegalStateException("fail");
				}
			}), action("after", null)));
		} finally {
			ApplicationContextUtils.setTransactionExecutor(old);
		}

		// One failure is recorded, and the log holds only after's thread because fail threw before
		// log.add, so the failing action does not stop the rest of the queue.
		assertEquals(1, failures.size());
		assertEquals(Arrays.asList((Object) main.getEventThread()), log);
	}
}

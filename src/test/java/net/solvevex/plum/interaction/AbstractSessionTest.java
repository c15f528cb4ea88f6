/*
 * Gives session tests one Plum per test class and one session per test, and ends that session and
 * the thread's session binding after each test. Its helpers find components by class and caption,
 * run actions on a window's event thread and poll in 20 ms steps for up to five seconds. Polling
 * is needed because events are handled on other threads.
 */
package net.solvevex.plum.interaction;

import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import net.solvevex.plum.interaction.application.Plum;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.application.PlumFactory;
import net.solvevex.plum.interaction.session.Session;
import net.solvevex.plum.interaction.session.SessionConfig;
import net.solvevex.plum.interaction.session.SessionUtils;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.view.component.containers.window.WindowEventThread;
import net.solvevex.plum.view.component.menu.MenuItem;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ComponentEvent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Starts a Plum and opens a session the way the web agent does, then drives the session's windows
 * by queueing component events on them, as the web agent does for browser events.
 */
public abstract class AbstractSessionTest {
    /**
     * Created once per class by startPlum and destroyed by destroyPlum; sessions come from its
     * session manager through PlumApplicationContextUtils.
     */
    protected static Plum plum;
    protected Session session;

    @BeforeClass
    public static void startPlum() {
        plum = new PlumFactory(null, null, null, null, null, null).create();
    }

    @AfterClass
    public static void destroyPlum() {
        plum.destroy();
    }

    @After
    public void closeSession() {
        // JUnit creates a new instance for each test, so session stays null when a test never
        // called openSession.
        if (session != null) {
            PlumApplicationContextUtils.getSessionManager().destroySession(session);
        }
        // Runs even without a session, so the next test starts with no session attached to this
        // thread.
        SessionUtils.detachFromThread();
    }

    protected MainWindow openSession(Object model) {
        // The English locale matches the English captions and validation messages the tests
        // compare.
        session = PlumApplicationContextUtils.getSessionManager().createSession(new SessionConfig(model),
                Locale.ENGLISH, null);
        return session.getContext().getView();
    }

    /** Runs the action on the window's event thread and waits until it ends or waits for a modal dialog. */
    protected void onEventThread(Window window, final Runnable action) {
        // Counted down in finally, so an action that throws still releases the wait.
        final CountDownLatch done = new CountDownLatch(1);
        window.addEvent(new ComponentEvent(window, new AbstractViewAction<Component>("test") {
            @Override
            public void execute(Component component) {
                try {
                    action.run();
                } finally {
                    done.countDown();
                }
            }
        }));
        // processEvents starts handling the queued event, and the loop below polls every 20 ms.
        window.processEvents();
        WindowEventThread thread = window.getEventThread();
        long end = System.currentTimeMillis() + 5000;
        // Waiting ends when the action finishes, when the event thread blocks on a modal dialog
        // the action opened, or after five seconds; a timeout does not fail the test. With a null
        // event thread only the latch or the deadline can end the wait.
        while (done.getCount() > 0 && (thread == null || !thread.isBlockForModal())
                && System.currentTimeMillis() < end) {
            sleep();
        }
    }

    protected void clickMenu(final MainWindow main, String caption) {
        final MenuItem item = find(main.getMenuPanel(), MenuItem.class, caption);
        onEventThread(main, new Runnable() {
            public void run() {
                // A menu click is made by notifying the item's listeners with EVENT_CLICK on the
                // main window's event thread.
                item.notifyEventListeners(MenuItem.EVENT_CLICK);
            }
        });
    }

    protected void clickButton(Window window, String caption) {
        // find runs on the test thread before anything is queued, and it fails the test if no
        // button has the caption.
        final Button button = find(window, Button.class, caption);
        onEventThread(window, new Runnable() {
            public void run() {
                button.click();
            }
        });
    }

    /** Waits until a window of the class, other than those left behind, is in front. */
    @SuppressWarnings("unchecked")
    protected <T extends Window> T front(MainWindow main, Class<T> windowClass, Window... behind) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            Window window = main.getWindowManager().getVisibleFrontWindow();
            // Windows passed as behind are excluded, so a second window of the same class is told
            // apart from one already open.
            if (windowClass.isInstance(window) && !Arrays.asList(behind).contains(window)) {
                return (T) window;
            }
            sleep();
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("no " + windowClass.getSimpleName() + " in front");
        return null;
    }

    protected static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Wrapped so the helpers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** Depth first, the component itself included; a caption given must match. */
    @SuppressWarnings("unchecked")
    protected static <T extends Component> T find(Component root, Class<T> cls, String caption) {
        List<T> all = findAll(root, cls);
        for (T c : all) {
            // A null caption matches the first component of the class in depth-first order.
            if (caption == null || caption.equals(c.getCaption())) {
                return c;
            }
        }
        fail("no " + cls.getSimpleName() + " " + caption);
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Component> List<T> findAll(Component root, Class<T> cls) {
        List<T> result = new ArrayList<T>();
        // The root is checked before its children, so results come in pre-order.
        if (cls.isInstance(root)) {
            result.add((T) root);
        }
        for (Component child : root.getChildrenComponents()) {
            result.addAll(findAll(child, cls));
        }
        return result;
    }

    protected static List<String> texts(Component root) {
        List<String> result = new ArrayList<String>();
        // Label texts in the same depth-first order; tests search them for results and messages.
        for (Label label : findAll(root, Label.class)) {
            result.add(label.getText());
        }
        return result;
    }
}

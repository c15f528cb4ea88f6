/*
 * Checks the Plum lifecycle end to end. create registers the Plum and its view factory, starts the
 * idle-session monitor thread and lets sessions open the configured application class. stop ends
 * the sessions, hides their windows and stops the monitor; start runs the monitor again, and
 * destroy unregisters the Plum. stop and destroy are each called twice, so a repeated call has to
 * be tolerated.
 */
package net.solvevex.plum.interaction.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Locale;

import net.solvevex.plum.interaction.session.Session;
import net.solvevex.plum.interaction.session.SessionManager;
import net.solvevex.plum.interaction.session.SessionUtils;
import net.solvevex.plum.interaction.testapp.Item;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.viewgeneration.ViewFactory;

import org.junit.Test;

public class PlumFactoryTest {

    @Test
    public void createRegistersAStartedPlumThatStopsAndStartsAgain() throws Exception {
        Plum plum = new PlumFactory(Collections.singleton("net.solvevex.sample"),
                "net.solvevex.plum.interaction.testapp.ShopApp", null, null, null, null).create();
        try {
            assertSame(plum, PlumApplicationContextUtils.getPlum());
            ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
            // An Item is expected to render as a label reading "item pen", and a plain string as a
            // Label showing the string itself.
            assertEquals("item pen", ((Label) viewFactory.create(new Item("pen", 1L), Label.class)).getText());
            assertEquals("abc", ((Label) viewFactory.create("abc", Component.class)).getText());
            assertTrue(monitorRunning());

            SessionManager sessionManager = PlumApplicationContextUtils.getSessionManager();
            // With a null model, the session is expected to open the application class named to
            // the factory, whose title is Shop.
            Session session = sessionManager.createSession(null, Locale.ENGLISH, null);
            // Detached at once so the session stays off the test thread for the rest of the test.
            SessionUtils.detachFromThread();
            assertEquals("Shop", session.getContext().getView().getTitle());

            plum.stop();
            plum.stop();
            assertEquals(0, sessionManager.size());
            assertFalse(session.getContext().getView().isVisible());
            assertFalse(monitorRunning());

            plum.start();
            assertTrue(monitorRunning());
        } finally {
            plum.destroy();
            plum.destroy();
        }
        assertNull(PlumApplicationContextUtils.getPlum());
        assertFalse(monitorRunning());
    }

    /** Gives a monitor thread that was told to stop 100 ms to end. */
    private static boolean monitorRunning() throws InterruptedException {
        boolean running = false;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Threads are matched by name, so the result is true if any thread named
            // IdleSessionMonitor is still alive after its join.
            if (thread.getName().equals("IdleSessionMonitor")) {
                thread.join(100);
                running |= thread.isAlive();
            }
        }
        return running;
    }
}

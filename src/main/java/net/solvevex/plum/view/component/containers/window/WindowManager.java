package net.solvevex.plum.view.component.containers.window;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.view.context.ViewContext;

/**
 * Keeps the open windows of one session in front-to-back order, the last registered in front.
 * Every registered window is a child of the screen, so it is rendered with it.
 */
public class WindowManager {
    private final ViewContext viewContext = new ViewContext();
    private final Screen screen = new Screen();
    private final List<Window> windows = new ArrayList<>();
    private MainWindow mainWindow;

    /**
     * Puts the window in front. The first MainWindow registered becomes the main window.
     */
    public synchronized void register(Window window) {
        window.setWindowManager(this);
        windows.add(window);
        screen.addChild(window);
        if (mainWindow == null && window instanceof MainWindow) {
            mainWindow = (MainWindow) window;
        }
    }

    public synchronized void unregister(Window window) {
        windows.remove(window);
        screen.removeChild(window);
    }

    /**
     * A copy, back to front.
     */
    public synchronized List<Window> getWindows() {
        return new ArrayList<>(windows);
    }

    /**
     * The front-most visible window, or null if none is visible.
     */
    public synchronized Window getVisibleFrontWindow() {
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).isVisible()) {
                return windows.get(i);
            }
        }
        return null;
    }

    public MainWindow getMainWindow() {
        return mainWindow;
    }

    public Screen getScreen() {
        return screen;
    }

    public ViewContext getViewContext() {
        return viewContext;
    }
}

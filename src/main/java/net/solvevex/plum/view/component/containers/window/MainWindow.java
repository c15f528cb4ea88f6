package net.solvevex.plum.view.component.containers.window;

import java.util.List;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.Panel;

/**
 * The session's main window: a header, a menu panel, a body panel for the content of interactions
 * and a foot panel, in that order.
 */
public class MainWindow extends Window {
    private Panel headerPanel;
    private Panel menuPanel;
    private Panel bodyPanel;
    protected Component footPanel;

    public MainWindow() {
        headerPanel = new Panel();
        menuPanel = new Panel();
        bodyPanel = new Panel();
        footPanel = new Panel();
        addChild(headerPanel);
        addChild(menuPanel);
        addChild(bodyPanel);
        addChild(footPanel);
    }

    public Panel getMenuPanel() {
        return menuPanel;
    }

    public Panel getBodyPanel() {
        return bodyPanel;
    }

    public Component getFootPanel() {
        return footPanel;
    }

    /**
     * HEADER, MENU and FOOTER have their own panels; the body regions and MAIN_CONTENT are all the
     * body panel.
     */
    public Component getRegion(MainWindowRegion region) {
        switch (region) {
        case HEADER:
            return headerPanel;
        case MENU:
            return menuPanel;
        case FOOTER:
            return footPanel;
        default:
            return bodyPanel;
        }
    }

    /**
     * Closes the other windows first, front-most first, so threads waiting in showModal go on.
     */
    @Override
    public void closeWindow() {
        WindowManager windowManager = getWindowManager();
        if (windowManager != null) {
            List<Window> windows = windowManager.getWindows();
            for (int i = windows.size() - 1; i >= 0; i--) {
                if (windows.get(i) != this) {
                    windows.get(i).closeWindow();
                }
            }
        }
        super.closeWindow();
    }
}

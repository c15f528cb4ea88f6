/*
 * Builds a demo main window whose footer label shows the current time. That label is rewritten
 * before each refresh and by a background timer once a second, which also gives it a random color
 * and a new font. destroy stops the timer.
 */
package net.solvevex.plum.view._abstract.components;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import net.solvevex.plum.interaction.model.Application;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.TextBox;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.view.misc.Color;
import net.solvevex.plum.view.misc.Font;

import org.apache.commons.lang3.RandomUtils;

public class AppView extends MainWindow {
    TextBox tbname;
    Label lblGreetUser;
    Label lblTime;
    Application app;
    Timer timer;

    public AppView() {
        init();
    }

    private void init() {
        this.setName("plumDemo");
        this.setTitle("PLUM Demo");

        lblTime = new Label();
        lblTime.setText(new Date().toString());
        footPanel.addChild(lblTime);
        // Resets the time text whenever the window is about to refresh, independent of the timer
        // ticks.
        this.addEventListener("beforeRefresh", new AbstractEventListener() {
            @Override
            public void process(Component source, String eventName, Object[] parameters) {
                lblTime.setText(new Date().toString());
            }
        });
        // A Timer made this way runs a non-daemon thread, so it keeps ticking until destroy
        // cancels it.
        timer = new Timer("appView timer");
        // Ticks once a second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The upper bound of nextInt is exclusive, so each channel falls in 0 to 255.
                Color color = new Color(RandomUtils.nextInt(0, 256), RandomUtils.nextInt(0, 256), RandomUtils.nextInt(0, 256));
                Font font = new Font();
                lblTime.setColor(color);
                lblTime.setFont(font);

                lblTime.setText(new Date().toString(), true);
            }
        }, 1000, 1000);

    }

    @Override
    public void destroy() {
        super.destroy();
        System.out.println("cancel timer.");
        // cancel stops further ticks, and purge then drops the cancelled task from the timer's
        // queue.
        timer.cancel();
        timer.purge();
    }
}

/*
 * Wraps any view in a dialog with an OK button after it; clicking OK closes the dialog with OK,
 * the result a caller of showModal gets back.
 */
package net.solvevex.plum.view.component.containers.window;

import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;

/**
 * Shows a view with an OK button; closes with OK.
 */
public class NotificationBox extends Dialog {

    public NotificationBox(Component view) {
        getContentPanel().addChild(view);

        Button btnOk = new Button("OK");
        btnOk.addClickListener(new ClickEventListener() {
            @Override
            public void onClick(Component source) {
                closeDialog(ModalResult.OK);
            }
        });
        // Added after the view, so the button follows it in the content panel.
        getContentPanel().addChild(btnOk);
    }
}

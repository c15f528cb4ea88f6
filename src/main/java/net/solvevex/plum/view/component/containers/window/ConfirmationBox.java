/*
 * Builds a yes/no dialog: the message label above a horizontal row holding a Yes and a No button.
 * Each button's listener closes the dialog with its own result, which a caller of showModal gets
 * back.
 */
package net.solvevex.plum.view.component.containers.window;

import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.layout.HorizontalLayout;

/**
 * Asks a question; closes with YES or NO.
 */
public class ConfirmationBox extends Dialog {

    public ConfirmationBox(String message) {
        // The label is added before the footer, so the message comes above the buttons.
        getContentPanel().addChild(new Label(message));
        HorizontalLayout footer = new HorizontalLayout();
        getContentPanel().addChild(footer);

        Button btnYes = new Button("Yes");
        btnYes.addClickListener(new ClickEventListener() {
            @Override
            public void onClick(Component source) {
                // closeDialog releases the thread waiting in showModal, which then returns YES.
                closeDialog(ModalResult.YES);
            }
        });
        footer.addChild(btnYes);

        Button btnNo = new Button("No");
        btnNo.addClickListener(new ClickEventListener() {
            @Override
            public void onClick(Component source) {
                closeDialog(ModalResult.NO);
            }
        });
        footer.addChild(btnNo);
    }
}

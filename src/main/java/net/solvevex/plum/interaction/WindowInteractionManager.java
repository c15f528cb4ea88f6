/*
 * Shows each interaction as a modal window owned by the main window: scan opens a FormDialog over
 * the given inputs, inform a NotificationBox, confirm a ConfirmationBox, and showModal any
 * supplied dialog. The varargs and untitled overloads copy their inputs into a list and delegate
 * to the titled list form, using localized default titles. getCurrentForm reports the visible
 * front window only when it is a form.
 */
package net.solvevex.plum.interaction;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.view.component.containers.window.FormDialog;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.ConfirmationBox;
import net.solvevex.plum.view.component.containers.window.Dialog;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.view.component.containers.window.NotificationBox;
import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpr;
import net.solvevex.plum.viewgeneration.classexpr.ModelClassExpressions;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

public class WindowInteractionManager implements InteractionManager {

    /**
     * Owner passed to every showModal call; only the one-argument constructor sets it.
     */
    private MainWindow mainWindow;

    public WindowInteractionManager() {

    }

    public WindowInteractionManager(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public Form getCurrentForm() {
        // Only the front visible window is checked, so a form lying behind another window is not
        // returned.
        Window window = mainWindow.getWindowManager().getVisibleFrontWindow();
        if (window instanceof Form) {
            return (Form)window;
        }

        return null;
    }

    @Override
    public Form scan(String title, Input... fields) {
        List<Input> list = new ArrayList<Input>();
        for (Input f : fields) {
            list.add(f);
        }
        return scan(title, list);
    }

    @Override
    public Form scan(String title, List<Input> fields) {
        // The dialog is both the view and the returned Form, so callers read input values and the
        // modal result from it after showModal has been called.
        FormDialog formDialog = new FormDialog(fields);
        // The title also serves as the component name.
        formDialog.setName(title);
        formDialog.setTitle(title);
        formDialog.showModal(mainWindow);
        return formDialog;
    }

    @Override
    public Form scan(Input... fields) {
        List<Input> list = new ArrayList<Input>();
        for (Input f : fields) {
            list.add(f);
        }
        return scan(list);
    }

    @Override
    public Form scan(List<Input> fields) {
        // The default title comes from I18nUtils, given a fallback text and a message key.
        return scan(I18nUtils.getI18nText("Form", "interactionManager.form"), fields);
    }

    @Override
    public ModalResult inform(Object message) {
        return inform(I18nUtils.getI18nText("Information", "interactionManager.information"), message);
    }

    @Override
    public ModalResult inform(String title, Object message) {
        return inform(title, message, ViewClassExpressions.any());
    }

    @Override
    public ModalResult inform(String title, Object message, ClassExpr classExpr) {
        // A null message is shown as the text "null", which also keeps message.getClass() below
        // from failing.
        if (message == null) {
            message = "null";
        }

        Component view = null;
        // A message that is already a component is shown unchanged; any other object becomes a
        // view through the ViewFactory, using ModelClassExpressions.downToAny on its runtime class
        // and the given classExpr, which the two-argument inform sets to
        // ViewClassExpressions.any().
        if (message instanceof Component) {
            view = (Component)message;
        }
        else {
            ViewFactory factory =  PlumApplicationContextUtils.getViewFactory();
            view = factory.create(message,
                    ModelClassExpressions.downToAny(message.getClass()),
                    classExpr,
                    ViewBuildContext.DEFAULT);
        }

        NotificationBox box = new NotificationBox(view);

        box.setName("interaction notification");
        box.setTitle(title);
        return box.showModal(mainWindow);
    }

    @Override
    public ModalResult confirm(String message) {
        ConfirmationBox box = new ConfirmationBox(message);
        box.setName("interaction confirmation");
        box.setTitle(I18nUtils.getI18nText("Confirmation", "interactionManager.confirmation"));
        return box.showModal(mainWindow);
    }

    @Override
    public ModalResult showModal(Dialog dialog) {
        return dialog.showModal(mainWindow);
    }
}

/*
 * Gives static access to asking for inputs, showing messages, confirming and showing dialogs, each
 * call forwarded unchanged to the manager from InteractionContextUtils.
 */
package net.solvevex.plum.interaction;

import java.util.List;

import net.solvevex.plum.interaction.context.InteractionContextUtils;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.view.component.containers.window.Dialog;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpr;

/**
 * Static shortcuts to the InteractionManager of the current interaction context. The manager is
 * resolved on every call.
 */
public class InteractionUtils {

    /**
     * Every shortcut below goes through this lookup, so all of them act on the same manager within
     * a given context.
     */
    private static InteractionManager getInteractionManager() {
        return InteractionContextUtils.getInteractionManager();
    }

    /**
     * Returns the Form the manager produced, from which callers read the answered inputs and how
     * the form was closed.
     */
    public static Form scan(Input... fields) {
        return getInteractionManager().scan(fields);
    }

    public static Form scan(List<Input> fields) {
        return getInteractionManager().scan(fields);
    }

    public static Form scan(String title, List<Input> fields) {
        return getInteractionManager().scan(title, fields);
    }

    public static Form scan(String title, Input... fields) {
        return getInteractionManager().scan(title, fields);
    }

    /**
     * The message is an Object, so the manager decides how to display it.
     */
    public static ModalResult inform(Object message) {
        return getInteractionManager().inform(message);
    }

    public static ModalResult inform(String title, Object message) {
        return getInteractionManager().inform(title, message);
    }

    public static ModalResult inform(String title, Object message, ClassExpr classExpr) {
        return getInteractionManager().inform(title, message, classExpr);
    }

    /**
     * The user's answer comes back only as the ModalResult.
     */
    public static ModalResult confirm(String message) {
        return getInteractionManager().confirm(message);
    }

    public static ModalResult showModal(Dialog dialog) {
        return getInteractionManager().showModal(dialog);
    }

    /**
     * The window-based manager returns null when the front window is not a Form.
     */
    public static Form getCurrentForm() {
        return getInteractionManager().getCurrentForm();
    }
}

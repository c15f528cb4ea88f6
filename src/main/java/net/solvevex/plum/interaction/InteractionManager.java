package net.solvevex.plum.interaction;

import java.util.List;

import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.view.component.containers.window.Dialog;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpr;

public interface InteractionManager {

    /**
     * Scan the given inputs in a form,
     * the returned form contains the field values.
     */
    Form scan(Input... fields);

    /**
     * Create default "Form" for the given inputs.
     */
    Form scan(List<Input> fields);


    /**
     * Same as scan(List) with an explicit dialog title.
     */
    Form scan(String title, List<Input> fields);

    Form scan(String title, Input... fields);

    ModalResult inform(Object message);

    ModalResult inform(String title, Object message);

    ModalResult inform(String title, Object message, ClassExpr classExpr);

    ModalResult confirm(String message);

    ModalResult showModal(Dialog dialog);

    /**
     * The form currently in front, if there is one.
     */
    Form getCurrentForm();

}

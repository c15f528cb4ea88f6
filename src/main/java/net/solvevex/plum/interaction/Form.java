/*
 * Contract for a shown form: find its inputs by field name, read its modal result, and submit or
 * reset it.
 */
package net.solvevex.plum.interaction;

import java.util.List;

import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.view.component.containers.window.ModalResult;

public interface Form {

    List<Input> getAllInputs();
    Input getInput(String fieldName);

    boolean contains(List<Input> inputs);

    ModalResult getModalResult();
    void submit();
    void reset();
}

/*
 * Callback contract that receives the ModalResult a form was submitted with.
 */
package net.solvevex.plum.interaction.view.component.containers.window;

import net.solvevex.plum.view.component.containers.window.ModalResult;

public interface FormSubmitHandler
{
    void submit(ModalResult result);
}

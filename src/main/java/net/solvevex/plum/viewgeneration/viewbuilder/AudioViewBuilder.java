/*
 * Builds views for Audio models. A grid cell gets a standalone audio box with controls, and other
 * view classes go to ObjectViewBuilder. createInputComponent supplies an audio box bound to an
 * AudioInput.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.plum.input.value.audio.Audio;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.input.AudioInput;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.audiobox.AudioBox;
import net.solvevex.plum.view.component.grid.GridCellContent;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public class AudioViewBuilder extends ObjectViewBuilder {
    public AudioViewBuilder() {
        // Adds GridCellContent to the view classes the parent supports, so build can be asked for
        // it.
        addSupportedViewClasses(GridCellContent.class);
    }
    @Override
    public Component build(Object model, Class viewClass, ViewBuildContext context) {
        if(viewClass == GridCellContent.class) {
            return createGridCellContent(model, context);
        }
        return super.build(model, viewClass, context);
    }

    protected Component createInputComponent(Input field) {
        final AudioBox audioBox = new AudioBox();
        // The field must be an AudioInput, or this cast throws ClassCastException.
        AudioInput audioInput = (AudioInput)field;
        if(audioInput.isAutoPlay()) {
            audioBox.setAutoPlay(true);
        }
        if(audioInput.isLoop()) {
            audioBox.setLoop(true);
        }
        if(audioInput.isMuted()) {
            audioBox.setMuted(true);
        }
        // The anonymous controller is not kept in a variable. It copies the input's UI value into
        // the box in updateViewState and the box data back in updateModelState.
        new AbstractController<Input, AudioBox>(field, audioBox) {
            @Override
            public void updateViewState() {
                getView().setData((Audio)getModel().getUIValue());
            }

            @Override
            public void updateModelState() {
                getModel().setUIValue(getView().getData());
            }
        };
        return audioBox;
    }
    protected Component createGridCellContent(Object model, ViewBuildContext context) {
        Audio audio = (Audio)model;
        AudioBox audioBox = new AudioBox();
        // Cell content has its data set once, with controls visible, and no controller is
        // attached.
        audioBox.setShowControls(true);
        audioBox.setData(audio);
        return audioBox;
    }
    @Override
    public Class getModelClass() {
        return Audio.class;
    }
}

/*
 * Builds views for VideoInput models. A single input becomes a VideoInputView whose video box
 * takes the model's autoplay, loop and muted flags. A controller ties it to the model, showing the
 * current video and turning a picked file into a FileVideo. A "removeValue" event clears the value
 * and refreshes the view. A select-style input becomes a radio box over the field's options.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import java.util.List;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.video.FileVideo;
import net.solvevex.plum.input.value.video.Video;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.controller.Controller;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.VideoInput;
import net.solvevex.plum.interaction.input.view.VideoInputView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.RadioBox;
import net.solvevex.plum.view.component.VideoBox;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.view.event.AbstractEventListener;

public class VideoInputViewBuilder extends AbstractInputViewBuilder {


    @Override
    public Class getModelClass() {
        return VideoInput.class;
    }

    protected Component createSingleKeyinView(Input field) {
        final VideoInput richField = (VideoInput) field;
        final VideoInputView fieldView = new VideoInputView();
        // Each flag is switched on only when the model sets it; a false flag leaves the video
        // box's own setting unchanged.
        VideoBox videoBox=fieldView.getFieldView();
        if(richField.isAutoPlay()){
            videoBox.setAutoPlay(true);
        }
        if(richField.isLoop()){
            videoBox.setLoop(true);
        }
        if(richField.isMuted()){
            videoBox.setMuted(true);
        }

        final  Controller controller = new AbstractController<Input, VideoInputView>(richField,fieldView) {

            public void updateViewState() {
                getView().getFieldView().setData((Video) getModel().getUIValue());
            }

            // When the file picker holds no file the model keeps its previous value, so picking
            // nothing does not clear the video.
            public void updateModelState() {
                File file = getView().getFilePicker().getValue();
                if(file!=null){
                    FileVideo  fileVideo = new FileVideo(file);
                    getModel().setUIValue(fileVideo);
                }
            }
        };
        fieldView.addEventListener("removeValue", new AbstractEventListener() {
            public void process(Component source, String eventName, Object... parameters) {
                // The value is set to null and the view is refreshed at once, so the video box
                // stops showing the removed video.
                richField.setValue(null);
                controller.updateViewState();

            }
        });

        return fieldView;
    }

    protected Component createSelectComponent(Input field) {
        RadioBox box = new RadioBox();
        List<?> list = field.getOptions();
        // The field's nullable flag is passed to the options, and the selection maps both ways
        // between the radio box's selected value and the model's UI value.
        Options options = new ObjectOptions((List) list, field.isNullable());
        box.setOptions(options);
        new AbstractController<Input, RadioBox>(field, box) {
            public void updateViewState() {
                getView().setSelectedValue(getModel().getUIValue());
            }

            public void updateModelState() {
                getModel().setUIValue(getView().getSelectedValue());
            }
        };
        return box;
    }

}

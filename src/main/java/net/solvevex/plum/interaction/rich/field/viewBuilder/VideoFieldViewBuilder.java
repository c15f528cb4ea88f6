/*
 * Builds video input as a VideoFieldView whose video box takes the field's autoplay, loop and
 * muted flags, and uses a RadioBox over the field's options for selection. A controller shows the
 * field's Video in the box and turns a picked file into a FileVideo. A removeValue event clears
 * the field's value and refreshes the view through the same controller.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import java.util.List;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.video.FileVideo;
import net.solvevex.plum.input.value.video.Video;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.controller.Controller;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.VideoField;
import net.solvevex.plum.interaction.rich.field.view.VideoFieldView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.RadioBox;
import net.solvevex.plum.view.component.VideoBox;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.view.event.AbstractEventListener;

public class VideoFieldViewBuilder extends AbstractFieldViewBuilder {
	@Override
	protected Component createSingleInputView(final RichField input){
		final VideoField richField = (VideoField) input;
		VideoFieldView fieldView = new VideoFieldView();
		VideoBox videoBox = fieldView.getFieldView();
		// Each flag is only switched on when set, so an unset flag leaves the box's own default in
		// place.
		if(richField.isAutoPlay()){
			videoBox.setAutoPlay(true);
		}
		if(richField.isLoop()){
			videoBox.setLoop(true);
		}
		if(richField.isMuted()){
			videoBox.setMuted(true);
		}
		Controller controller = new AbstractController<RichField, VideoFieldView>(richField, fieldView) {
			@Override
			public void updateViewState() {
				// The UI value is cast to Video, so it must be null or a Video.
				getView().getFieldView().setData((Video) getModel().getUIValue());
			}
	
			@Override
			public void updateModelState() {
				File file = getView().getFilePicker().getValue();
				// When no file is picked, the stored video stays unchanged.
				if (file != null) {
					FileVideo fileVideo = new FileVideo(file);
					getModel().setUIValue(fileVideo);
				}
			}
		};
		fieldView.addEventListener("removeValue",new AbstractEventListener(){
			public void process(Component source,String eventName,Object ...parameters){
				// The controller is held in a local so that this listener can redisplay the
				// cleared value.
				richField.setValue(null);
				controller.updateViewState();
			}
		 });
		
		return fieldView;
	}
	@Override
	protected Component createSelectComponent(RichField input){
		RadioBox box = new RadioBox();
		List<?> list = input.getOptions();
		if(input.isNullable()){
			// A nullable field gets a null choice first; for example, options a and b become null,
			// a, b.
			list.add(0, null);
		}
		Options options = new ObjectOptions((List) list);
		box.setOptions(options);
		
		new AbstractController<RichField, RadioBox>(input, box) {
			@Override
			public void updateViewState() {
				getView().setSelectedValue(getModel().getUIValue());
			}

			@Override
			public void updateModelState() {
				getModel().setUIValue(getView().getSelectedValue());
			}
		};
		
		return box;
	}
	@Override
	public Class getModelClass() {
		return VideoField.class;
	}
}

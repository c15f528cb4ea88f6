/*
 * Builds audio input views. A single value is edited through an AudioInputView whose AudioBox
 * plays the current Audio. Picking a file wraps it in a FileAudio and stores it, while the view's
 * remove event clears the input's value and refreshes the display. Select inputs always become a
 * radio box of the input's options.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import java.util.List;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.audio.Audio;
import net.solvevex.plum.input.value.audio.FileAudio;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.controller.Controller;
import net.solvevex.plum.interaction.input.AudioInput;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.view.AudioInputView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.RadioBox;
import net.solvevex.plum.view.component.audiobox.AudioBox;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.view.event.AbstractEventListener;

public class AudioInputViewBuilder extends AbstractInputViewBuilder {
	@Override
	protected Component createSingleKeyinView(Input input) {
		final AudioInput richField = (AudioInput) input;

		final AudioInputView fieldView = new AudioInputView();
		AudioBox audioBox = fieldView.getFieldView();
		
		// The autoplay, loop and muted flags are only switched on; when an input flag is off, the
		// box keeps its own default.
		if(richField.isAutoPlay()){
			audioBox.setAutoPlay(true);
		}
		if(richField.isLoop()){
			audioBox.setLoop(true);
		}
		if(richField.isMuted()) {
			audioBox.setMuted(true);
		}	

		// Kept in a final local because the remove listener below must call updateViewState on it.
		final Controller controller = new AbstractController<Input, AudioInputView>(
				richField, fieldView) {
			public void updateViewState() {
				// The UI value is cast to Audio, so it must be null or an Audio.
				getView().getFieldView().setData((Audio) getModel().getUIValue());
			}

			public void updateModelState() {
				File file = getView().getFilePicker().getValue();
				FileAudio fileAudio = null;
				// When no file is picked, the model keeps its current value; clearing happens only
				// through the remove event.
				if (file != null) {
					fileAudio = new FileAudio(file);
					getModel().setUIValue(fileAudio);
				}
			}
		};

		fieldView.addEventListener(AudioInputView.EVENT_REMOVE_FILE,
				new AbstractEventListener() {

					@Override
					public void process(Component source, String eventName,
							Object... parameters) {
						// Clears the value with setValue rather than setUIValue, then redraws the
						// view right away instead of waiting for the next view update.
						richField.setValue(null);
						controller.updateViewState();
					}

				});

		return fieldView;
	}

	/**
	 * Replaces the base selection logic: collection type and option style are ignored, options
	 * carry no per-option views, and a null choice depends on the input being nullable.
	 */
	@Override
	protected Component createSelectComponent(Input input) {
		RadioBox box = new RadioBox();

		List<?> list = input.getOptions();
		Options options = new ObjectOptions((List<Object>) list,
				input.isNullable());
		box.setOptions(options);

		new AbstractController<Input, RadioBox>(input, box) {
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
		return AudioInput.class;
	}
}

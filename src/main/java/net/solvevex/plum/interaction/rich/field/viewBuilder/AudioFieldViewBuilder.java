/*
 * Builds the input for an AudioField as an AudioFieldView, with its AudioBox set up from the
 * field's autoplay, loop and muted flags. The controller shows the UI value in the AudioBox and,
 * when the picker holds a file, stores it as a FileAudio. The Remove event clears the field and
 * pushes the value back to the view through the same controller. Select input is a plain RadioBox
 * over the field's options.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import java.util.List;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.audio.Audio;
import net.solvevex.plum.input.value.audio.FileAudio;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.controller.Controller;
import net.solvevex.plum.interaction.rich.field.AudioField;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.view.AudioFieldView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.RadioBox;
import net.solvevex.plum.view.component.audiobox.AudioBox;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.view.event.AbstractEventListener;

public class AudioFieldViewBuilder extends AbstractFieldViewBuilder {

	@Override
	protected Component createSingleInputView(RichField input) {

		final AudioField richField = (AudioField) input;

		final AudioFieldView fieldView = new AudioFieldView();

		AudioBox audioBox = fieldView.getFieldView();
		// Each flag is only switched on; a false field flag leaves the AudioBox setting untouched.
		if (richField.isAutoPlay()) {
			audioBox.setAutoPlay(true);
		}
		if (richField.isLoop()) {
			audioBox.setLoop(true);
		}
		if (richField.isMuted()) {
			audioBox.setMuted(true);
		}

		// The controller is final and stored so that the Remove listener below can call it.
		final Controller controller = new AbstractController<RichField, AudioFieldView>(richField, fieldView) {

			@Override
			public void updateViewState() {
				// The UI value is cast to Audio, so it must be an Audio or null.
				this.getView().getFieldView().setData((Audio) this.getModel().getUIValue());
			}

			@Override
			public void updateModelState() {
				File file = this.getView().getFilePicker().getValue();
				FileAudio fileAudio = null;

				// With no file picked, the UI value is left as it was, so a previously set audio
				// is kept.
				if (file != null) {
					fileAudio = new FileAudio(file);
					this.getModel().setUIValue(fileAudio);
				}
			}
		};

		fieldView.addEventListener(AudioFieldView.EVENT_REMOVE_FILE, new AbstractEventListener() {

			@Override
			public void process(Component source, String eventName, Object... parameters) {
				// The field is cleared through setValue, and then updateViewState pushes the UI
				// value back to the AudioBox.
				richField.setValue(null);
				controller.updateViewState();
			}

		});

		return fieldView;
	}

	@Override
	protected Component createSelectComponent(RichField input) {
		// Unlike the base method, no per-option views are built and the collection type is not
		// consulted, so a single RadioBox is always returned.
		RadioBox box = new RadioBox();

		List<?> list = input.getOptions();
		// A nullable field gets a null entry inserted at the front of the options list.
		if (input.isNullable()) {
			list.add(0, null);
		}

		Options options = new ObjectOptions((List) list);
		box.setOptions(options);

		new AbstractController<RichField, RadioBox>(input, box) {

			@Override
			public void updateViewState() {
				this.getView().setSelectedValue(this.getModel().getUIValue());
			}

			@Override
			public void updateModelState() {
				this.getModel().setUIValue(this.getView().getSelectedValue());
			}
		};

		return box;
	}

	@Override
	public Class getModelClass() {
		return AudioField.class;
	}

}

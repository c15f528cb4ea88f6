/*
 * Builds file input as a FileView bound to the field by a controller, and returns a
 * FileCollectionView for collection input.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.rich.field.FileField;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.rich.field.collection.view.FileCollectionView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.FileView;

public class FileFieldViewBuilder extends AbstractFieldViewBuilder {
	@Override
	protected Component createSingleInputView(final RichField input) {
		FileView fileView = new FileView();
		
		new AbstractController<RichField, FileView>(input, fileView) {
			@Override
			public void updateViewState() {
				// The UI value is cast to File, so it must be null or a File.
				getView().setValue((File) getModel().getUIValue());
			}

			@Override
			public void updateModelState() {
				File file = getView().getValue();
				// A null file from the view leaves the model unchanged, so a stored file is kept
				// when nothing new is picked.
				if (file != null) {
					getModel().setUIValue(file);
				}
			}
		};
		return fileView;
	}

	@Override
	protected AbstractFieldView createCollectionInputViewInstance(RichField field) {
		return new FileCollectionView();
	}

	@Override
	public Class getModelClass() {
		return FileField.class;
	}
}

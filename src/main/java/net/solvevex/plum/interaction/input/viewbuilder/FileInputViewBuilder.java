/*
 * Shows a file input in a FileView tied to it by an anonymous controller, and uses a
 * FileCollectionView for collections of files.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.input.FileInput;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.input.collection.view.FileCollectionView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.FileView;

public class FileInputViewBuilder extends AbstractInputViewBuilder {

	@Override
	protected Component createSingleKeyinView(Input input) {
		
		FileView fileView=new FileView();
				
		AbstractController controller = new AbstractController<Input, FileView>(
				input, fileView) {
			
			@Override
			public void updateViewState() {
				
				Component view=this.getView();
				// Pushing a value into a read-only view is treated as an error: updateViewState
				// throws a RuntimeException instead of setting the file.
				if(view.isReadOnly())
				{
					throw new RuntimeException("try to write a read only input");
				}
				this.getView().setValue((File)this.getModel().getUIValue());
			}

			@Override
			public void updateModelState() {
				File file=this.getView().getValue();
				// A null file from the view leaves the model's existing value in place rather than
				// clearing it, so this path can never unset the input.
				if(file!=null)
					this.getModel().setUIValue(file);
			}
		};
		
		return fileView;
	}

	@Override
	public Class getModelClass() {
		return FileInput.class;
	}


	@Override
	protected AbstractFieldView createCollectionKeyinViewInstance(Input field) {
		return new FileCollectionView();
	}
}

/*
 * Builds image input views in three forms: a fixed 20-by-20 ImageBox for grid cells, an
 * ImageInputView with a sized image box and file picker for editing, and a RadioBox for choosing
 * among the input's options. Each form has its own anonymous controller. The grid cell only pushes
 * the image to the view, while the editor turns a picked file into a FileImage. A removeValue
 * event clears the input and refreshes the editor's image box.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import java.util.List;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.image.FileImage;
import net.solvevex.plum.input.value.image.Image;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.input.ImageInput;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.view.ImageInputView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.ImageBox;
import net.solvevex.plum.view.component.RadioBox;
import net.solvevex.plum.view.component.attribute.Length;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public class ImageInputViewBuilder extends AbstractInputViewBuilder {

	@Override
	protected Component createGridCellContent(Object model,
			ViewBuildContext context) {
		ImageBox imageView = new ImageBox();

		ImageInput imageInput = (ImageInput) model;
	
		imageView.setWidth(new Length(20));
		imageView.setHeight(new Length(20));

		Image image=(Image) imageInput.getUIValue();
		
		// The locator is set on the image before it is handed to the box, so the image carries the
		// input's OGNL locator when displayed.
		image.setLocator(imageInput.getOgnlLocator());
		imageView.setData(image);

		AbstractController controller = new AbstractController<Input, ImageBox>(
				imageInput, imageView) {

			@Override
			public void updateViewState() {

				Image image=(Image) this.getModel().getUIValue();
				this.getView().setData(image);
			}

			// Left empty because a grid cell only displays the image and never writes back to the
			// input.
			@Override
			public void updateModelState() {

			}
		};
		return imageView;
	}

	@Override
	protected Component createSingleKeyinView(final Input input) {

		ImageInputView fieldView = new ImageInputView();
		
		ImageBox imageView = fieldView.getFieldView();

		ImageInput richField = (ImageInput) input;
		
	
		// A width or height of zero or less falls back to 100, so width 0 becomes 100 while 250
		// stays 250.
		int width=this.getImageSize(richField.getWidth(),100);
		
		if(width>0)
			imageView.setWidth(new Length(width));

		int height=this.getImageSize(richField.getHeight(),100);
		if(height>0)
			imageView.setHeight(new Length(height));
		
		
		final AbstractController controller = new AbstractController<Input,ImageInputView>(
				richField, fieldView) {

			
			@Override
			public void updateViewState() {

				this.getView().getFieldView().setData((Image)this.getModel().getUIValue());

			}

			@Override
			public void updateModelState() {

				File file=this.getView().getFilePicker().getValue();
				
				// Only a newly picked file replaces the value; with no file the current image is
				// kept.
				if(file!=null)
				{
					FileImage fileImage=new FileImage(file);
					this.getModel().setUIValue(fileImage);
				}
			}
		};
		fieldView.addEventListener("removeValue", new AbstractEventListener(){

			@Override
			public void process(Component source, String eventName,
					Object... parameters) {
				// Clears the input through setValue rather than setUIValue, then refreshes the
				// view so the image box receives the null value at once.
				richField.setValue(null);
				
				controller.updateViewState();
			}});
		
		return fieldView;
	}

	@Override
	protected Component createSelectComponent(Input input) {
		RadioBox box = new RadioBox();

		List<?> list=input.getOptions();
		// Options come from the input with its nullable flag, and the selected radio value is
		// copied to and from the UI value.
		Options options=new ObjectOptions((List)list, input.isNullable());
		
		box.setOptions(options);


		AbstractController controller = new AbstractController<Input, RadioBox>(
				input, box) {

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

	private int getImageSize(int value,int _default){
		int size=-1;
		if (value > 0) {
			size = value;
		} else {
			size = _default;
		}
		return size;
	}

	@Override
	public Class getModelClass() {
		return ImageInput.class;
	}

}

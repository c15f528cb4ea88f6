/*
 * Builds ImageField views in three shapes, each bound to the field by a controller. Grid cells get
 * a fixed 20 by 20 ImageBox that only displays. Single input gets an ImageFieldView pairing an
 * image box with a file picker; it turns a picked file into a FileImage and clears the value on a
 * removeValue event. Selection uses a RadioBox over the field's options.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import java.util.List;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.image.FileImage;
import net.solvevex.plum.input.value.image.Image;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.rich.field.ImageField;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.view.ImageFieldView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.ImageBox;
import net.solvevex.plum.view.component.RadioBox;
import net.solvevex.plum.view.component.attribute.Length;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public class ImageFieldViewBuilder extends AbstractFieldViewBuilder {
	 @Override
	 protected Component createGridCellContent(Object model, ViewBuildContext context){
		 ImageBox imageView = new ImageBox();
	
	     final ImageField imageInput = (ImageField) model;
	     
	     imageView.setWidth(new Length(20));
	     imageView.setHeight(new Length(20));
	     
	     // The image gets the field's OGNL locator before display; a null image skips this and the
	     // box is given null data.
	     Image image = (Image) imageInput.getUIValue();
	     if (image != null) {
	    	 image.setLocator(imageInput.getOgnlLocator());
	     }
	     imageView.setData(image);
	     
	     new AbstractController<RichField, ImageBox>(imageInput, imageView) {
				@Override
				public void updateViewState() {
					Image image = (Image) getModel().getUIValue();
					getView().setData(image);
				}
	
				// Grid cells never write back to the field, so this is empty.
				@Override
				public void updateModelState() {
				}
			};
		 return imageView;
	 }
	
	 @Override
	 protected Component createSingleInputView(final RichField input) {
		 ImageFieldView fieldView = new ImageFieldView();
		 ImageBox imageView = fieldView.getFieldView();
	     final ImageField richField = (ImageField) input;
	
	     // Sizes of zero or less fall back to 100; for example, a width of -1 becomes 100. Because
	     // of this fallback the positive-size checks below always pass.
	     int width = getImageSize(richField.getWidth(), 100);
		 if(width >0){
			 imageView.setWidth(new Length(width));
		 }
		 int height = getImageSize(richField.getHeight(), 100);
		 if(height >0){
			 imageView.setHeight(new Length(height));
		 }
		 
		 AbstractController controller = new AbstractController<RichField, ImageFieldView>(richField, fieldView) {
			@Override
			public void updateViewState() {
				getView().getFieldView().setData((Image) getModel().getUIValue());
			}
	
			@Override
			public void updateModelState() {
				File file = getView().getFilePicker().getValue();
				// When no file is picked, the current image stays in the model.
				if (file != null) {
					FileImage fileImage = new FileImage(file);
					getModel().setUIValue(fileImage);
				}
			}
		};
		 
		 
		 fieldView.addEventListener("removeValue",new AbstractEventListener(){
			public void process(Component source,String eventName,Object ...parameters){
				// Removal clears the field's value and then refreshes the image box from the
				// model, which is why the controller is held in a local.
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
				// Nullable fields get a null choice at index 0, so the empty option is listed
				// first.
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
	
	 // returns the given size if positive, otherwise the default
	 private int getImageSize(int value, int defaultSize){
	     // The -1 start value is always overwritten by one of the two branches.
	     int size = -1;
	     if(value >0){
	    	 size = value;
	     }else{
	    	 size = defaultSize;
	     }
	     return size;
	 }
		
	@Override
	public Class getModelClass() {
		return ImageField.class;
	}
}

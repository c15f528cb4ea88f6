/*
 * Builds views for Image models. An ImageBox is sized from optional width and height view options,
 * a grid cell gets a fixed 20 by 20 box, and any other view class goes through ObjectViewBuilder.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.plum.input.value.image.Image;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.ImageBox;
import net.solvevex.plum.view.component.attribute.Length;
import net.solvevex.plum.view.component.grid.GridCellContent;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public class ImageViewBuilder extends ObjectViewBuilder {
    /**
     * Keys looked up in the build context's view options. Their values must be Length instances,
     * or the casts in createImageBox fail.
     */
    public static String VIEW_OPTION_WIDTH = "width";
    public static String VIEW_OPTION_HEIGHT = "height";

    public ImageViewBuilder () {
        addSupportedViewClasses(ImageBox.class, GridCellContent.class);
    }
    @Override
    public Component build(Object model, Class viewClass, ViewBuildContext context) {
        if(viewClass == GridCellContent.class) {
            return createGridCellContent(model, context);
        }
        if(viewClass == ImageBox.class) {
            return createImageBox(model, context);
        }
        return super.build(model, viewClass, context);
    }
    protected Component createImageBox(Object model, ViewBuildContext context) {
        Image image = (Image)model;
        ImageBox imageBox = new ImageBox();
        imageBox.setData(image);
        // An absent option leaves that dimension unset here. For example, a width option of new
        // Length(200) with no height option sets only the width.
        Length width = (Length)context.getViewOption(model, VIEW_OPTION_WIDTH);
        if(width != null) {
            imageBox.setWidth(width);
        }
        Length height = (Length)context.getViewOption(model, VIEW_OPTION_HEIGHT);
        if(height != null) {
            imageBox.setHeight(height);
        }
        return imageBox;
    }

    protected Component createGridCellContent(Object model, ViewBuildContext context) {
        ImageBox imageView = new ImageBox();
        Image image = (Image)model;
        imageView.setData(image);
        // Grid cells always use 20 by 20, whatever options the context holds.
        imageView.setWidth(new Length(20));
        imageView.setHeight(new Length(20));
        return imageView;
    }
    @Override
    public Class getModelClass() {
        return Image.class;
    }
}

package net.solvevex.plum.interaction.input;

import net.solvevex.plum.input.value.image.Image;

/**
 * Input whose value class is Image. A width or height of 0 or less means the view's default size.
 */
public class ImageInput extends Input {

    private int width;

    private int height;

    public ImageInput(String name, CollectionType complexValueType) {
        super(name, Image.class, InputType.IMAGE, complexValueType);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

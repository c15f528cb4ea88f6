/*
 * Image file input: createView supplies an ImageBox as the display, and accept hands this view to
 * the visitor's matching overload.
 */
package net.solvevex.plum.interaction.input.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.ImageBox;

public class ImageInputView extends AbstractFileInputView<ImageBox> {

	public ImageInputView() {
		super();
	}

	@Override
	protected ImageBox createView() {
		return new ImageBox();
	}

	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}

/*
 * Video file input: createView supplies a VideoBox as the display, and accept hands this view to
 * the visitor's matching overload.
 */
package net.solvevex.plum.interaction.input.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.VideoBox;

public class VideoInputView extends AbstractFileInputView<VideoBox> {

	public VideoInputView() {
		super();
	}

	@Override
	protected VideoBox createView() {
		return new VideoBox();
	}

	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}

}

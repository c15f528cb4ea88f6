/*
 * Audio file input: createView supplies an AudioBox as the value display, and accept passes this
 * view to the visitor's matching visit overload.
 */
package net.solvevex.plum.interaction.input.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.audiobox.AudioBox;

public class AudioInputView extends AbstractFileInputView<AudioBox> {

	public AudioInputView() {
		super();
	}
	
	@Override
	protected AudioBox createView() {
		return new AudioBox();
	}

	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}

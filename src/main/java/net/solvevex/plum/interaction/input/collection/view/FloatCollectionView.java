/*
 * Text box collection of Float values, parsing each row's text with the Float string constructor.
 */
package net.solvevex.plum.interaction.input.collection.view;

import net.solvevex.plum.view.ComponentVisitor;

public class FloatCollectionView extends AbstractTextBoxCollectionView<Float> {

	@Override
	protected Float str2Obj(String str) {
		return new Float(str);
	}

	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}

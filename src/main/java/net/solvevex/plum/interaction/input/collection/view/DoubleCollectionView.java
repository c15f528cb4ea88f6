/*
 * Text box collection of Double values, parsing each row's text with the Double string
 * constructor.
 */
package net.solvevex.plum.interaction.input.collection.view;

import net.solvevex.plum.view.ComponentVisitor;

public class DoubleCollectionView extends
		AbstractTextBoxCollectionView<Double> {

	@Override
	protected Double str2Obj(String str) {
		return new Double(str);
	}

	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}

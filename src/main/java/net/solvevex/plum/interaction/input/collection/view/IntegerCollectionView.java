/*
 * Text box collection of Integer values; row text is parsed by Integer.valueOf, so non-numeric
 * text reads as null.
 */
package net.solvevex.plum.interaction.input.collection.view;

import net.solvevex.plum.view.ComponentVisitor;

public class IntegerCollectionView extends
		AbstractTextBoxCollectionView<Integer> {

	@Override
	protected Integer str2Obj(String str) {
		return Integer.valueOf(str);
	}

	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}

/*
 * Text box collection of Long values; row text is parsed by Long.valueOf, so non-numeric text
 * reads as null.
 */
package net.solvevex.plum.interaction.input.collection.view;

import net.solvevex.plum.view.ComponentVisitor;

public class LongCollectionView extends AbstractTextBoxCollectionView<Long> {

	@Override
	protected Long str2Obj(String str) {
		return Long.valueOf(str);
	}

	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}

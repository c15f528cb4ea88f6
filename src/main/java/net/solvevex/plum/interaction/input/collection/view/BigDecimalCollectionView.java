/*
 * Text box collection of BigDecimal values, parsing each row's text with the BigDecimal string
 * constructor.
 */
package net.solvevex.plum.interaction.input.collection.view;

import java.math.BigDecimal;

import net.solvevex.plum.view.ComponentVisitor;

public class BigDecimalCollectionView extends
		AbstractTextBoxCollectionView<BigDecimal> {

	@Override
	protected BigDecimal str2Obj(String str) {
		return new BigDecimal(str);
	}

	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}

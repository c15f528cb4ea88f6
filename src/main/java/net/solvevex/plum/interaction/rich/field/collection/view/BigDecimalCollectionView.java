/*
 * Collection view of BigDecimal values typed into text boxes; text that the BigDecimal constructor
 * rejects reads back as null.
 */
package net.solvevex.plum.interaction.rich.field.collection.view;

import java.math.BigDecimal;

import net.solvevex.plum.view.ComponentVisitor;

public class BigDecimalCollectionView
        extends AbstractTextBoxCollectionView<BigDecimal> {

    @Override
    protected BigDecimal str2Obj(String str) {
        return new BigDecimal(str);
    }

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }

}

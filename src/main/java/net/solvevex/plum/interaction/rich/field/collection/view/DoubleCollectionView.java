/*
 * Collection view of Double values typed into text boxes; text the Double constructor rejects
 * reads back as null.
 */
package net.solvevex.plum.interaction.rich.field.collection.view;

import net.solvevex.plum.view.ComponentVisitor;

public class DoubleCollectionView
        extends AbstractTextBoxCollectionView<Double> {

    @Override
    protected Double str2Obj(String str) {
        return new Double(str);
    }

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }

}

/*
 * Collection view of Float values typed into text boxes; text the Float constructor rejects reads
 * back as null.
 */
package net.solvevex.plum.interaction.rich.field.collection.view;

import net.solvevex.plum.view.ComponentVisitor;

public class FloatCollectionView extends AbstractTextBoxCollectionView<Float> {

    @Override
    protected Float str2Obj(String str) {
        return new Float(str);
    }

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }

}

/*
 * Collection view of Integer values typed into text boxes; Integer.valueOf rejects text such as
 * "12.5" or "", which then reads back as null.
 */
package net.solvevex.plum.interaction.rich.field.collection.view;

import net.solvevex.plum.view.ComponentVisitor;

public class IntegerCollectionView
        extends AbstractTextBoxCollectionView<Integer> {

    @Override
    protected Integer str2Obj(String str) {
        return Integer.valueOf(str);
    }

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }

}

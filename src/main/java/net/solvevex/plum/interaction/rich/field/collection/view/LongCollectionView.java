/*
 * Collection view of Long values typed into text boxes; text Long.valueOf rejects, such as "",
 * reads back as null.
 */
package net.solvevex.plum.interaction.rich.field.collection.view;

import net.solvevex.plum.view.ComponentVisitor;

public class LongCollectionView extends AbstractTextBoxCollectionView<Long> {

    @Override
    protected Long str2Obj(String str) {
        return Long.valueOf(str);
    }

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }

}

/*
 * Double dispatch: the visitor overload is chosen for the CollectionFormField static type.
 */
package net.solvevex.plum.interaction.rich.field.viewclass;

import net.solvevex.plum.view.ComponentVisitor;

public abstract class CollectionFormField extends FormField {

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }
}

/*
 * Abstract form field for collections; accept dispatches to the visitor's CollectionFormField
 * overload.
 */
package net.solvevex.plum.interaction.input.viewclass;

import net.solvevex.plum.view.ComponentVisitor;

public abstract class CollectionFormField extends FormField {

    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }
}

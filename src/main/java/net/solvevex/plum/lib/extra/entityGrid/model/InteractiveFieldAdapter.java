/*
 * Wraps an InteractiveField so it can be used wherever a Field is expected, forwarding each call.
 */
package net.solvevex.plum.lib.extra.entityGrid.model;

import net.solvevex.plum.interaction.rich.field.InteractiveField;

public class InteractiveFieldAdapter implements Field {
    private InteractiveField adaptee;


    public InteractiveFieldAdapter(InteractiveField field) {
        adaptee = field;
    }


    @Override
    public String getName() {
        return adaptee.getName();
    }

    @Override
    public Class getType() {
        // Reports the field's item class as its type.
        return adaptee.getItemClass();
    }
}

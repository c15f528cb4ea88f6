/*
 * Base for field views: a vertical box used as a FieldComponent that builds its content in init.
 */
package net.solvevex.plum.interaction.rich.field.collection.view;

import net.solvevex.plum.interaction.rich.field.view.FieldComponent;
import net.solvevex.plum.view.layout.VerticalBox;

public abstract class AbstractFieldView extends VerticalBox
        implements FieldComponent {

    public abstract void init();

}

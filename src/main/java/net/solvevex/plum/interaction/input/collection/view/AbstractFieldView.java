/*
 * Base for field views: a vertical layout acting as a field component, built by init().
 */
package net.solvevex.plum.interaction.input.collection.view;

import net.solvevex.plum.interaction.input.view.FieldComponent;
import net.solvevex.plum.view.layout.VerticalLayout;

public abstract class AbstractFieldView extends VerticalLayout implements
		FieldComponent {

	public AbstractFieldView() {
	}

	public abstract void init() ;

}

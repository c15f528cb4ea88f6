/*
 * Adds a GridCellContent variant that shortens long strings to the plain toString label rendering;
 * other view classes go to the inherited build.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.grid.GridCellContent;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public class StringViewBuilder extends ObjectViewBuilder {
	
	public StringViewBuilder() {
		// The implicit super() call registers Component first, so this builder supports both view
		// classes.
		addSupportedViewClasses(GridCellContent.class);
	}
	
	@Override
	public Component build(Object model, Class modelClass, Class viewClass,
			ViewBuildContext context) {
		if (viewClass == GridCellContent.class) {
			return createGridCellContent(model, context);
		}
		return super.build(model, modelClass, viewClass, context);
	}

	protected Component createGridCellContent(Object model,
			ViewBuildContext context) {
		String text = model.toString();
		text = truncateString(text, 20);// 如果字符串太长，则简化
		
		Label label = new Label();
		label.setText(text);
		return label;
	}
	
	private String truncateString(String str, int maxSize) {
		if (str.length() > maxSize) {
			// Keeps maxSize-3 characters plus "...", so the result is exactly maxSize long: with
			// 20, a 25-character string becomes its first 17 characters and an ellipsis.
			return str.substring(0, maxSize-3) + "...";
		}
		return str;
	}

	@Override
	public Class getModelClass() {
		return String.class;
	}
}

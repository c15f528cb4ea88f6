/*
 * For Html models, builds a new HtmlView holding the model's content; the requested view class and
 * the build context do not change the result.
 */
package net.solvevex.plum.lib.viewbuilder;

import net.solvevex.plum.input.value.Html;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.web.HtmlView;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.viewbuilder.ObjectViewBuilder;

public class HtmlViewBuilder extends ObjectViewBuilder {
	@Override
	public Class getModelClass() {
		return Html.class;
	}

	@Override
	public Component build(Object model, Class viewClass, ViewBuildContext context) {
		Html html = (Html) model;

		HtmlView htmlView = new HtmlView();
		htmlView.setContent(html.getContent());
		return htmlView;
	}
}

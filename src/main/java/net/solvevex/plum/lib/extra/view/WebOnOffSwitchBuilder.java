/*
 * Registers OnOffSwitch with the web view builder, which renders it as a WebOnOffSwitch through
 * its common visit path without the preprocessing step.
 */
package net.solvevex.plum.lib.extra.view;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.WebComponent;
import net.solvevex.plum.view.web.component.builder.WebComponentBuilder;
import net.solvevex.plum.view.web.component.builder.WebViewBuilder;

public class WebOnOffSwitchBuilder implements WebComponentBuilder {
	@Override
	public Class getComponentClass() {
		return OnOffSwitch.class;
	}

	@Override
	public WebComponent visit(WebViewBuilder builder, Component component) {
		return builder.commonVisitWithoutPreprocess(
				WebOnOffSwitch.class, component);
	}
}

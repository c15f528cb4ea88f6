/*
 * Builds a new ConfigView for each Config model passed in; a model of any other type fails the
 * cast.
 */
package net.solvevex.plum.lib.extra.view.form;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public class ConfigViewBuilder extends AbstractConfigViewBuilder {

	public Component build(Object model, ViewBuildContext context) {
		Config config = (Config) model;

		return new ConfigView(config);
	}

	public Class getModelClass() {
		return Config.class;
	}
}

/*
 * Base for simple view builders whose produced view class is ConfigView; subclasses supply the
 * rest.
 */
package net.solvevex.plum.lib.extra.view.form;

import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;

public abstract class AbstractConfigViewBuilder extends
		AbstractSimpleViewBuilder {
	public Class getViewClass() {
		return ConfigView.class;
	}
}

/*
 * Configures a bean-typed input from RichBean: display name, description, bind and hidden-on-bind
 * come from the annotation, while no initial value or options are given.
 */
package net.solvevex.plum.interaction.input.annotation.type.processor;

import net.solvevex.plum.interaction.input.InputMethod;
import net.solvevex.plum.interaction.input.annotation.type.RichBean;

public class BeanInputAnnotationProcessor
		extends AbstractInputAnnotationProcessor<RichBean> {

	@Override
	public Class<RichBean> getAnnotationClass() {
		return RichBean.class;
	}

	@Override
	protected String getDisplayName() {
		return annotation.displayName();
	}

	@Override
	protected String getDescription() {
		return annotation.description();
	}

	@Override
	protected Object[] getAnnotatedInitValue() {
		return null;
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return new Object[0];
	}

	/**
	 * Returning KEYIN makes the base process set that input method and skip the options step
	 * entirely.
	 */
	@Override
	protected InputMethod getInputMethod() {
		return InputMethod.KEYIN;
	}

	@Override
	public String getBind() {
		return annotation.bind();
	}

	@Override
	public boolean isHiddenOnBind() {
		return annotation.hiddenOnBind();
	}

}

package net.solvevex.plum.ognl;

import java.util.Map;

import net.solvevex.common.Context;

import ognl.OgnlContext;
import ognl.OgnlException;
import ognl.PropertyAccessor;

/**
 * Lets OGNL expressions read a Context's entries as properties: "viewModel.name" looks
 * "viewModel" up in the context and its parents. Setting writes into the context itself.
 */
public class ContextPropertyAccessor implements PropertyAccessor {

	@Override
	public Object getProperty(Map context, Object target, Object name) throws OgnlException {
		return ((Context) target).search(name);
	}

	@Override
	public void setProperty(Map context, Object target, Object name, Object value) throws OgnlException {
		((Context) target).set(name, value);
	}

	/**
	 * Expressions on a Context are interpreted, never compiled, so there is no source to give.
	 */
	@Override
	public String getSourceAccessor(OgnlContext context, Object target, Object index) {
		return null;
	}

	@Override
	public String getSourceSetter(OgnlContext context, Object target, Object index) {
		return null;
	}
}

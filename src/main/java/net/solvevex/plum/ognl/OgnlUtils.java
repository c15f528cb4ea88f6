/*
 * Helpers for evaluating OGNL expressions: loading this class registers an accessor for Context
 * objects, so expressions can read their properties. createLocator builds a locator keyed by a
 * lowercased simple class name.
 */
package net.solvevex.plum.ognl;

import net.solvevex.common.Context;
import net.solvevex.common.OgnlLocator;

import ognl.Ognl;
import ognl.OgnlContext;
import ognl.OgnlException;
import ognl.OgnlRuntime;

public class OgnlUtils {
	static{
		OgnlRuntime.setPropertyAccessor(Context.class, new ContextPropertyAccessor());
	}
	
	public static OgnlLocator createLocator(Class entityClass, String id, String field){
		// For example, UserAccount gives the alias useraccount.
		String beanAlias = entityClass.getSimpleName().toLowerCase();
		return new OgnlLocator(beanAlias, id, field);
	}
	
	
	public static Object getOgnlValue(Object target, String expression) throws OgnlException{
		// Each call parses the expression again and evaluates it in a new, empty context.
		Object expr = Ognl.parseExpression(expression);
		OgnlContext ctx = new OgnlContext();
		return Ognl.getValue(expr, ctx, target);
	}
}

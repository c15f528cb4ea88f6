/*
 * Central factory for view components. Builders of both kinds are registered here, and the create
 * overloads build a component for a model either from a requested view class or from a class
 * expression. Callers may add an explicit model class and a build context. The class-expression
 * forms may also take a fallback expression and a FallbackPolicy that decides how the fallback is
 * used.
 */
package net.solvevex.plum.viewgeneration;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpr;

public interface ViewFactory {
	void scanDomainObjects();
	void register(SimpleViewBuilder simpleViewBuilder);
	void register(PrivateViewBuilder privateViewBuilder);
	
	<T extends Component> T create (Object model, Class<? extends Component> viewClass);
	<T extends Component> T create (Object model, Class<? extends Component> viewClass, ViewBuildContext context);	
	<T extends Component> T create (Object model, Class modelClass, Class<? extends Component> viewClass);
	<T extends Component> T create (Object model, Class modelClass, Class<? extends Component> viewClass, ViewBuildContext context);

	
	
	<T extends Component> T create(Object model, ClassExpr classExpr, ViewBuildContext context);
	<T extends Component> T create(Object model, ClassExpr classExpr);
	<T extends Component> T create(Object model, ClassExpr classExpr, ClassExpr fallbackClassExpr);
	<T extends Component> T create(Object model, ClassExpr classExpr, ClassExpr fallbackClassExpr, ViewBuildContext context);
	<T extends Component> T create(Object model, ClassExpr classExpr, ClassExpr fallbackClassExpr, FallbackPolicy fallbackPolicy, ViewBuildContext context) ;

	


}

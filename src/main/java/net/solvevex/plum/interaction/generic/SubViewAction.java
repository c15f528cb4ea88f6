/*
 * Invokes the bound method without arguments and puts the component it names into the main
 * window's body, replacing everything there. A returned Component is used as is; any other object
 * is turned into a view by the application's ViewFactory, guided by the method's Action
 * annotation. Every failure, including a null result or a view that cannot be built, leaves start
 * as a RuntimeException.
 */
package net.solvevex.plum.interaction.generic;

import net.solvevex.plum.interaction.AbstractSingleMethodInteraction;
import net.solvevex.plum.interaction.annotation.Action;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.session.SessionContext;
import net.solvevex.plum.interaction.session.SessionContextUtils;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.component.containers.window.WindowManager;
import net.solvevex.plum.view.context.ViewSessionContextUtils;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpressions;

import org.apache.log4j.Logger;

/**
 * 显示method返回值所指示的component，用于显示一个子界面
 *
 */
public class SubViewAction extends AbstractSingleMethodInteraction{

	public SubViewAction(Object model) {
		super(model);
	}

	public SubViewAction(Object model, String methodName) {
		super(model, methodName);
	}

	 private FormView subView;
	 private static Logger logger = Logger
				.getLogger(SubViewAction.class);
	
	public void start() {
		 Action actionAnnotation =method.getAnnotation(Action.class);
		try{
			// Invoking with no arguments means the bound method must take none; otherwise
			// reflection throws and the error is wrapped below.
			Object result=method.invoke(model);
			if(result==null){
				throw new RuntimeException("subView is null.");
			}

			ViewFactory viewFactory=PlumApplicationContextUtils.getViewFactory();
			Component subView=null;

			if(result instanceof Component){
				subView=(Component)result;
			}
			else{
				// An empty modelClasses list selects the factory call that takes only view
				// classes; otherwise both class lists constrain the view.
				if(actionAnnotation.modelClasses().length==0){
					subView=viewFactory.create(result, ClassExpressions.many(actionAnnotation.viewClasses()));	
				}
				else{
					subView=viewFactory.create(result, ClassExpressions.many(actionAnnotation.modelClasses()), ClassExpressions.many(actionAnnotation.viewClasses()));	
				}
				
				if(subView==null){
					throw new RuntimeException("failed to create view for modeclass:"+result.getClass().getSimpleName());
				}
			}

			SessionContext sessionContext=SessionContextUtils.getCurrentSessionContext();
			WindowManager windowManager=ViewSessionContextUtils.getWindowManager(sessionContext);
			Panel body=windowManager.getMainWindow().getBodyPanel();
			// Existing children are removed first so the body shows only the new sub view.
			body.removeAllChildren();
			body.addChild(subView);

		}
		catch(Exception e){
			throw new RuntimeException(e);
		}

	}


}

/*
 * Replaces the main window's body with a form for the bound method's inputs. On each click the
 * form view reports, it invokes the method with the values then in the fields and shows any
 * non-null result inside that same form view. Errors during the call are logged and reported
 * through the interaction manager; the click handler never rethrows them.
 */
package net.solvevex.plum.interaction.generic;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import net.solvevex.plum.interaction.AbstractSingleMethodInteraction;
import net.solvevex.plum.interaction.Form;
import net.solvevex.plum.interaction.InteractionManager;
import net.solvevex.plum.interaction.rich.field.InteractiveField;
import net.solvevex.plum.interaction.session.SessionContext;
import net.solvevex.plum.interaction.session.SessionContextUtils;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.context.ViewSessionContextUtils;

import org.apache.log4j.Logger;

/**
 * 点击form上的OK按钮后，方法被调用并将返回值显示在form所在处（即subview）
 *
 */
public class FormAndResultInSubviewInteraction extends AbstractSingleMethodInteraction{

	public FormAndResultInSubviewInteraction(Object model) {
		super(model);
	}

	public FormAndResultInSubviewInteraction(Object model, String methodName) {
		super(model, methodName);
	}

	 /**
	  * Holds the view built by the latest start call; the click handler reads this field to place
	  * the result.
	  */
	 private FormView subView;
	 private static Logger logger = Logger
				.getLogger(FormAndResultInSubviewInteraction.class);
	
	public void start() {
		final InteractionManager interactionManager=getInteractionManager();

		Form form=getInteractionManager().getCurrentForm();

		final List<InteractiveField> inputs=createInputs();
		// The body is replaced only when the method has inputs that the current form does not
		// already hold; otherwise start returns without invoking the method.
		if(inputs.size()>0&&(form==null||(!form.contains(inputs)))){
			
			SessionContext sessionContext=SessionContextUtils.getCurrentSessionContext();
			MainWindow mainwindow=ViewSessionContextUtils.getWindowManager(sessionContext).getMainWindow();
			Panel body=mainwindow.getBodyPanel();

			//界面上面清除所有子组件
			body.removeAllChildren();

			// The listener reads the subView field, which is assigned before body.addChild shows
			// the view, so a click always finds it set.
			subView=new FormView(inputs,new ClickEventListener(){
				public void onClick(Component source) {
					//那么在ok被点击后再取得参数是为了获得用户改变后的值
					Object[] parameters=new Object[inputs.size()];
					for(int i=0;i<inputs.size();i++){
						parameters[i]=inputs.get(i).getValue();
					}

					try {				
						Object result=method.invoke(model, parameters);
						if(method.getReturnType()!=Void.class&&result!=null){
							//如果是方法有返回值，那么就显示返回值	
							subView.setResult(result);
						}
					} catch (Exception e) {
						e.printStackTrace();
						logger.error(e);
						// InvocationTargetException is unwrapped so the message shown is the one
						// raised inside the method, not the reflection wrapper's.
						Throwable cause=e instanceof InvocationTargetException?e.getCause():e;
						interactionManager.inform("error:"+cause.getMessage());
					}
				}});
			
			body.addChild(subView);
			
		}
		
		
	}

}

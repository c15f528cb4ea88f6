/*
 * Collects the actions of a model tree into menu entries. ActionDiscover walks the root model and
 * its modules, and for each Action-annotated method the builder picks an interaction class and
 * instantiates it on the owning model. It wraps that in an AbstractAction whose click listener
 * starts the interaction, and keeps it if the current user passes the role check. build then
 * returns the root's View categories together with the kept actions as SortedActions.
 */
package net.solvevex.plum.interaction.interaction;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.AbstractSingleMethodInteraction;
import net.solvevex.plum.interaction.Interaction;
import net.solvevex.plum.interaction.annotation.Action;
import net.solvevex.plum.interaction.annotation.Null;
import net.solvevex.plum.interaction.annotation.Query;
import net.solvevex.plum.interaction.annotation.SubView;
import net.solvevex.plum.interaction.annotation.View;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.generic.DialogInteraction;
import net.solvevex.plum.interaction.generic.QueryAction;
import net.solvevex.plum.interaction.generic.SubViewAction;
import net.solvevex.plum.interaction.session.SessionContext;
import net.solvevex.plum.interaction.session.SessionContextUtils;
import net.solvevex.plum.model.AbstractAction;
import net.solvevex.plum.model.ViewAction;
import net.solvevex.plum.security.SecurityService;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.view.event.EventListener;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * 搜索action
 *
 */
public class ActionBuilder {

	private static final Logger logger=Logger.getLogger(ActionBuilder.class);
	
	/**
	 * 顶层model以递归方式解析，其下面带有Module注解的model被处理
	 */
	private Object rootModel;
	/**
	 *顶层root model上的View annotation
	 */
	private View viewAnnotation;
	
	/**
	 * Filled by build through the discovery callback and never cleared, so each build call appends
	 * to the same list.
	 */
	private List<ViewAction> actionList=new ArrayList<ViewAction>();
	
	/**
	 *root model上的菜单
	 */
	private String[] menuNames;
	
	/**
	 * @param model 包含有actions的模型
	 */
	public ActionBuilder(Object model) {
		this.rootModel = model;
	}
	
	public List<ViewAction> getActionList(){
		return actionList;
	}

	public String[] getMenuNames() {
		return menuNames;
	}

	public SortedActions build() {
		// The root model's class must carry View; without it categories() is called on null and
		// build fails.
		viewAnnotation=rootModel.getClass().getAnnotation(View.class);
		
		menuNames=viewAnnotation.categories();
		
		ActionDiscoverListener listener = new ActionDiscoverListener(){

			@Override
			public void onFoundAction(final String moduleName,final Action interactionAnnotation,
					Class interactionClass,final Object model,final Method method) {
				try {
					// The class reported by discovery is replaced here, so annotation precedence
					// alone decides the interaction type.
					interactionClass=determineActionClass(method);
					
					// The chosen class needs a public constructor taking Object; if it lacks one,
					// the lookup fails and the error is rethrown as a RuntimeException.
					Constructor constructor=interactionClass.getConstructor(Object.class);
					final Interaction interaction=(Interaction) constructor.newInstance(model);
					
					
					// Only AbstractSingleMethodInteraction subclasses receive the method and view
					// classes; the generic interactions read the method field in start.
					if(interaction instanceof AbstractSingleMethodInteraction){
						AbstractSingleMethodInteraction abstractSingleMethodInteraction=(AbstractSingleMethodInteraction)interaction;
						abstractSingleMethodInteraction.setMethod(method);
						abstractSingleMethodInteraction.setViewClasses(interactionAnnotation.viewClasses());
					}
					
					AbstractAction action=new AbstractAction<Method>() {
						//界面上的事件监听器转向Interaction
						private EventListener clickListener = new AbstractEventListener(){

							@Override
							public void process(Component source,
									String eventName, Object[] parameters) {
								try {
									interaction.start();
								} catch (Exception e) {
									throw new RuntimeException(e);
								}
								
							}};
						@Override
						public String getCategory() {
							
							String category=null;
							// An empty category falls back to the module name, which is empty for
							// methods on the root model; e.g. an action in module "orders" with no
							// category lands under "orders".
							if(interactionAnnotation.category().isEmpty()){
								category=moduleName;
							}
							else{
								category=interactionAnnotation.category();
							}
							return category;
						}

						@Override
						public String getName() {
							return getModel().getName();
						}

						@Override
						public String getCaption() {
							String name=interactionAnnotation.name();
							if(name.isEmpty()){
								name=getModel().getName();
							}
							
							// Capitalizes only the first letter, e.g. "saveOrder" becomes
							// "SaveOrder".
							return StringUtils.capitalize(name);
						}

						@Override
						public int getIndex() {
							return interactionAnnotation.index();
						}

						@Override
						public EventListener getActionListener() {
							return clickListener;
						}};
						
						action.init(method);
						
					//验证权限
					SecurityService securityService=PlumApplicationContextUtils.getSecurityService();
					// Every action needs a current session context, even one without roles,
					// because the user id is read before the role check.
					SessionContext sessionContext=SessionContextUtils.getCurrentSessionContext();
					String userId=sessionContext.getUserId();
					boolean allowed=true;
					// No roles means allowed for everyone; otherwise the security service decides,
					// and a denied action is silently left out of the list.
					if(interactionAnnotation.roles().length>0){
						allowed=securityService.checkRole(userId, interactionAnnotation.roles());
					}
					
					if(allowed){
						actionList.add(action);
					}
					
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}	
			
		};
		
		ActionDiscover discover = new ActionDiscover(rootModel, listener);
		
		// scan reports each action synchronously through the listener, so the list is complete
		// when SortedActions is built.
		discover.scan();
		
		return new SortedActions(getMenuNames(), getActionList());
	}
	
	
	/**
	 * Precedence is Interaction, then SubView, then Query, then Action.clazz. A clazz of Null
	 * means none was given and yields DialogInteraction. Without any of the first three, the method
	 * must carry Action.
	 */
	private Class determineActionClass(Method method){
		net.solvevex.plum.interaction.annotation.Interaction interactionAnnotation= method.getAnnotation(net.solvevex.plum.interaction.annotation.Interaction.class);
		if(interactionAnnotation!=null){
			return DialogInteraction.class;
		}
		
		SubView subViewAnnotation=method.getAnnotation(SubView.class);
		if(subViewAnnotation!=null){
			return SubViewAction.class;
		}
		
		Query query=method.getAnnotation(Query.class);
		if(query!=null){
			return QueryAction.class;
		}
		
		// Example: a method carrying both Query and Action(clazz=X) yields QueryAction, and X is
		// ignored.
		Action actionAnnotation=method.getAnnotation(Action.class);
		
		Class clazz=actionAnnotation.clazz();
		if(clazz==Null.class)
			clazz=DialogInteraction.class;
		return clazz;
	}

	
}

/*
 * Builds, for one model, a tree of modules and the actions the current user may run. build hands a
 * listener to an ActionDiscover. Each module it reports becomes a ModuleTreeNode under the node
 * found by its parent path. Each action method becomes an ActionTreeNode holding an action whose
 * listener starts an interaction built for that method. Nodes are looked up by path, so discovery
 * must report a module before anything beneath it. The whole tree is sorted once, after the scan
 * ends.
 */
package net.solvevex.plum.interaction.action.builder;

import java.lang.reflect.Method;
import java.util.Arrays;

import net.solvevex.plum.interaction.AbstractInteraction;
import net.solvevex.plum.interaction.AbstractSimpleInteraction;
import net.solvevex.plum.interaction.Interaction;
import net.solvevex.plum.interaction.action.DialogInteraction;
import net.solvevex.plum.interaction.action.annotation.Action;
import net.solvevex.plum.interaction.action.annotation.Dialog;
import net.solvevex.plum.interaction.action.annotation.Form;
import net.solvevex.plum.interaction.action.annotation.Null;
import net.solvevex.plum.interaction.action.annotation.Query;
import net.solvevex.plum.interaction.action.annotation.SubView;
import net.solvevex.plum.interaction.action.annotation.View;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.interaction.annotation.Result;
import net.solvevex.plum.interaction.session.SessionContext;
import net.solvevex.plum.interaction.session.SessionContextUtils;
import net.solvevex.plum.model.AbstractAction;
import net.solvevex.plum.security.SecurityService;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.view.event.EventListener;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Buduje liste akcji dla modelu
 */
public class ActionBuilder {

	private static final Logger logger = Logger.getLogger(ActionBuilder.class);

	/**
	 * Created once per builder. build adds nodes to this same root each time it runs and never
	 * replaces it.
	 */
	private ModuleTreeNode rootNode = new ModuleTreeNode(new ModuleVO("root", null, 0));

	private View viewAnnotation;

	private Object rootModel;

	public ActionBuilder(Object model) {
		this.rootModel = model;
	}

	/**
	 * Node glowny
	 * 
	 * @return node glowny
	 */
	public ModuleTreeNode getRootNode() {
		return rootNode;
	}

	/**
	 * Needs a current session context: every discovered action reads the user id from it, even an
	 * action that lists no roles.
	 */
	public ModuleTreeNode build() {
		viewAnnotation = rootModel.getClass().getAnnotation(View.class);

		ActionDiscoverListener listener = new ActionDiscoverListener() {

			@Override
			public void onFoundModule(String path, String moduleName, String moduleKey, int moduleIndex) {
				logger.debug(String.format("found module: path:%s, module:%s, index:%d", path, moduleName, moduleIndex));
				// The path is the parent's path, so the parent node must already be in the tree
				// when a module is reported.
				String[] parentPathNames = PathUtils.getPathNames(path);
				SortableTreeNode parentTreeNode = rootNode.getNode(parentPathNames);

				SortableTreeNode moduleTreeNode = new ModuleTreeNode(new ModuleVO(moduleName, moduleKey, moduleIndex));
				parentTreeNode.addChild(moduleTreeNode);
			}

			@Override
			public void onFoundAction(String path, Action interactionAnnotation, Class interactionClass, Object model, Method method) {
				logger.debug(String.format("found action: path:%s, method:%s", path, method.getName()));
				String[] modulePathNames = PathUtils.getPathNames(path);
				SortableTreeNode moduleTreeNode = rootNode.getNode(modulePathNames);
				// An action whose path matches no node stops the build instead of being skipped.
				if (moduleTreeNode == null) {
					throw new RuntimeException("node not found:" + Arrays.toString(modulePathNames));
				}
				try {
					// The class passed in is replaced: Dialog, Form, Query and SubView take
					// precedence, in that order; a plain Action is a DialogInteraction.
					interactionClass = determineActionClass(method);
					if (interactionClass == null) {
						throw new RuntimeException("cannot determine action class for method:" + method);
					}
					// One interaction instance is made per action through the no-argument
					// constructor. A class without one, or one that is not an Interaction, fails
					// the whole build.
					Interaction interaction = (Interaction) interactionClass.newInstance();
					if (interaction instanceof AbstractInteraction) {
						AbstractInteraction abstractInteraction = (AbstractInteraction) interaction;
						abstractInteraction.init(model);
					}
					// Both checks run. An interaction matching both gets init(model) first, then
					// init(model, method).
					if (interaction instanceof AbstractSimpleInteraction) {
						AbstractSimpleInteraction simpleInteraction = (AbstractSimpleInteraction) interaction;
						simpleInteraction.init(model, method);
						String title = getActionTitle(interactionAnnotation, method);
						// An empty description is stored as null, not as an empty string.
						String desc = interactionAnnotation.description().isEmpty() ? null : interactionAnnotation.description();
						simpleInteraction.setName(title);
						simpleInteraction.setDescription(desc);
						Result result = method.getAnnotation(Result.class);
						// Without a Result annotation, both view classes and styles are set to
						// null.
						simpleInteraction.setViewClasses(result == null ? null : result.viewClasses());
						simpleInteraction.setStyles(result == null ? null : result.styles());

						SubView subView = method.getAnnotation(SubView.class);
						// Only SubView carries a region, so setRegion is called only for SubView
						// methods.
						if (subView != null) {
							simpleInteraction.setRegion(subView.region());
						}
					}
					// The action's name, caption, key and index are read from the method and
					// annotation each time they are asked for, not stored.
					AbstractAction action = new AbstractAction<Method>() {

						private EventListener clickListener = new AbstractEventListener() {

							// Every click starts the same interaction instance created above. Any
							// exception it throws is wrapped in a RuntimeException.
							public void process(Component source, String eventName, Object[] parameters) {
								try {
									interaction.start();
								} catch (Exception e) {
									throw new RuntimeException(e);
								}
							}
						};

						public String getName() {
							return getModel().getName();
						}

						@Override
						public String getKey() {
							// An empty key becomes null, the same way ActionDiscover treats module
							// keys.
							return interactionAnnotation.key().isEmpty() ? null : interactionAnnotation.key();
						}

						@Override
						public String getCaption() {
							String title = getActionTitle(interactionAnnotation, getModel());
							// Capitalises only the first letter, so a title "create order" gives
							// the caption "Create order".
							return StringUtils.capitalize(title);
						}

						@Override
						public int getIndex() {
							return interactionAnnotation.index();
						}

						@Override
						public EventListener getActionListener() {
							return clickListener;
						}
					};
					action.init(method);
					// sprawdzenie czy dany uzytkownik uprawniony do akcji
					SecurityService securityService = PlumApplicationContextUtils.getSecurityService();
					SessionContext sessionContext = SessionContextUtils.getCurrentSessionContext();
					String userId = sessionContext.getUserId();

					// With no roles listed, the action is open to every user. An action the user
					// may not run is dropped silently, with no node added.
					boolean allowed = true;
					if (interactionAnnotation.roles().length > 0) {
						allowed = securityService.isAllowed(userId, interactionAnnotation.roles());
					}

					if (allowed) {
						ActionTreeNode node = new ActionTreeNode(action);
						moduleTreeNode.addChild(node);
					}

				} catch (Exception e) {
					// FIXME: handle exception
					throw new RuntimeException(e);
				}
			}
		};

		ActionDiscover discover = new ActionDiscover(rootModel, listener);
		discover.scan();
		// Sorting runs only after every module and action has been added.
		rootNode.sort();
		return rootNode;
	}

	private void sort() {
	}

	/**
	 * An explicit annotation name wins. An empty name falls back to the method name converted from
	 * camel case.
	 */
	private String getActionTitle(Action actionAnnotation, Method method) {
		String name = actionAnnotation.name();
		if (name.isEmpty()) {
			String defaultDisplayName = net.solvevex.util.StringUtils.camelCaseToHumanReadable(method.getName());
			name = defaultDisplayName;
		}
		return name;
	}

	/**
	 * A method with both Form and Query, for example, gets Form's class. A method carrying none of
	 * these annotations yields null, which build rejects with an exception.
	 */
	private Class determineActionClass(Method method) {
		Dialog dialog = method.getAnnotation(Dialog.class);
		if (dialog != null) {
			return dialog.interactionClass();
		}
		Form form = method.getAnnotation(Form.class);
		if (form != null) {
			return form.interactionClass();
		}
		Query query = method.getAnnotation(Query.class);
		if (query != null) {
			return query.interactionClass();
		}
		SubView subView = method.getAnnotation(SubView.class);
		if (subView != null) {
			return subView.interactionClass();
		}
		Action action = method.getAnnotation(Action.class);
		{
			// Null.class marks the case with no Action annotation and is turned into null before
			// returning.
			Class result = action != null ? DialogInteraction.class : Null.class;
			if (result == Null.class) {
				result = null;
			}
			return result;
		}
	}

}

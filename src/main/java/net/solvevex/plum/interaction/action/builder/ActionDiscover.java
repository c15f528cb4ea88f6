/*
 * Walks a model object graph by reflection and reports modules and actions to a listener. Starting
 * at the root with an empty path, each level first reports its Module-annotated declared fields
 * and recurses into each field's value. It then reports its public Action methods. A module is
 * therefore always reported before anything found beneath it, which ActionBuilder relies on.
 */
package net.solvevex.plum.interaction.action.builder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.solvevex.plum.interaction.action.annotation.Action;
import net.solvevex.plum.interaction.action.annotation.Module;
import net.solvevex.plum.interaction.action.annotation.Null;
import net.solvevex.plum.interaction.action.annotation.View;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

/**
 * Scans model and reports Modules and actions found in it's declaration (public methods) to
 * the listener
 */
public class ActionDiscover {

	private static Logger logger = Logger.getLogger(ActionDiscover.class);

	private Object rootModel;

	private ActionDiscoverListener listener;

	public ActionDiscover(Object rootModel, ActionDiscoverListener listener) {
		this.rootModel = rootModel;
		this.listener = listener;
	}

	public void scan() {
		scanActions("", rootModel);
	}

	/**
	 * Child paths append "/" and the module name, so a module named Orders on the root gives its
	 * contents the path "/Orders".
	 */
	private void scanActions(String path, Object model) {

		Class modelClass = model.getClass();
		// scan for subjects in current model
		View viewAnnotation = (View) modelClass.getAnnotation(View.class);

		for (Field field : modelClass.getDeclaredFields()) {
			Module moduleAnnotation = field.getAnnotation(Module.class);
			if (moduleAnnotation != null) {

				String moduleName = (moduleAnnotation.name().isEmpty()) ? field.getName() : moduleAnnotation.name();
				String moduleKey = moduleAnnotation.key().isEmpty() ? null : moduleAnnotation.key();
				int moduleIndex = moduleAnnotation.index();
				Class<?> fieldType = field.getType();

				try {
					// The value is read through its bean getter. A null module, or a failed read,
					// aborts the whole scan with a RuntimeException.
					Object propertyValue = PropertyUtils.getProperty(model, field.getName());
					if (propertyValue == null) {
						throw new RuntimeException(String.format("module is null: path:%s, module:%s", path, moduleName));
					}
					listener.onFoundModule(path, moduleName, moduleKey, moduleIndex);

					String modulePath = path + "/" + moduleName;
					scanActions(modulePath, propertyValue);
				} catch (Exception e) {
					// FIXME: handle exception
					throw new RuntimeException(e);
				}
			}
		}

		// getMethods returns only public methods, inherited ones included. getDeclaredFields above
		// sees only fields declared on this class itself.
		Method[] methods = modelClass.getMethods();
		for (Method method : methods) {

			Action actionAnnotation = method.getAnnotation(Action.class);
			if (actionAnnotation != null) {
				// No interaction class is resolved here. Null.class is passed, and the listener
				// picks the real one.
				Class interactionClass = Null.class;
				listener.onFoundAction(path, actionAnnotation, interactionClass, model, method);
			}
		}
	}
}

/*
 * Walks an object graph depth-first and reports what it finds to a listener. Starting at the root
 * model with an empty path, each field annotated as a module is read and reported, and its value
 * is then scanned under the path extended with its module name. After the fields, every public
 * method with interaction settings is reported with the current path and the object that owns it.
 * A module is always reported before anything inside it, so listeners can attach children to a
 * node that already exists.
 */
package net.solvevex.plum.interaction.action.builder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.solvevex.plum.interaction.action.annotation.InteractionConfig;
import net.solvevex.plum.interaction.action.annotation.InteractionConfigUtils;
import net.solvevex.plum.interaction.action.annotation.Module;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.log4j.Logger;

/**
 * class to "discover" interaction entries i.e. module and their nested children of either module(s) or action(s)
 */
public class InteractionEntryDiscover {
    private static Logger logger = Logger.getLogger(InteractionEntryDiscover.class);
    private Object rootModel;
    private InteractionEntryDiscoverListener listener;

    public InteractionEntryDiscover(Object rootModel, InteractionEntryDiscoverListener listener) {
        this.rootModel = rootModel;
        this.listener = listener;
    }

    /**
     * Entry point; the root model is scanned under the empty path, so its own methods are reported
     * with path "".
     */
    public void scan() {
        scanActions("", rootModel);
    }

    /**
     * Only fields declared on the model's own class are inspected, not inherited ones, while
     * methods come from getMethods and so include inherited public ones.
     */
    private void scanActions(String path, Object model) {
        Class modelClass = model.getClass();
        for (Field field : modelClass.getDeclaredFields()) {
            Module moduleAnnotation = field.getAnnotation(Module.class);
            if (moduleAnnotation != null) {
                // Example: a field named sales with no name in its annotation yields module name
                // sales and child path "/sales"; under it a field orders gives "/sales/orders".
                String moduleName = moduleAnnotation.name().isEmpty() ? field.getName() : moduleAnnotation.name();
                // An empty key in the annotation is reported as null.
                String moduleKey = moduleAnnotation.key().isEmpty() ? null : moduleAnnotation.key();
                int moduleIndex = moduleAnnotation.index();
                try {
                    Object propertyValue = null;
                    // The value is read through its bean getter first; a NoSuchMethodException
                    // falls back to reading the field directly with access forced.
                    try {
                        propertyValue = PropertyUtils.getProperty(model, field.getName());
                    } catch (NoSuchMethodException e) {
                        propertyValue = FieldUtils.readField(field, model, true);
                    }
                    // A null module stops the scan; this exception is caught just below and
                    // rethrown wrapped once more.
                    if (propertyValue == null) {
                        throw new RuntimeException(String.format("module is null: path:%s, module:%s", path, moduleName));
                    }
                    listener.onFoundField(path, moduleName, moduleKey, moduleIndex);
                    String modulePath = path + "/" + moduleName;
                    scanActions(modulePath, propertyValue);
                } catch (Exception e) {
                    // Any failure in reading the value or in the nested scan propagates as an
                    // unchecked exception and ends the whole scan.
                    throw new RuntimeException(e);
                }

            }
        }
        // get methods
        for (Method method : modelClass.getMethods()) {
            InteractionConfig config = InteractionConfigUtils.getInteractionConfig(method);
            if (config != null) {
                // The owning object is passed along so the listener can later invoke the method on
                // it.
                listener.onFoundMethod(path, model, method);
            }
        }

    }

}

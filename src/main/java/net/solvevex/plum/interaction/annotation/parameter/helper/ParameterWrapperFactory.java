/*
 * Maps each parameter annotation type to the wrapper class that interprets it, and applies
 * matching annotations to an InteractiveField. processAnnotations walks a field's annotations and
 * skips unregistered types. For each match it builds a fresh wrapper, primes it with the
 * annotation and the field's item class, and lets it enrich the field. The constructor registers
 * seven built-in pairs, and register can add or replace pairs later.
 */
package net.solvevex.plum.interaction.annotation.parameter.helper;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import net.solvevex.plum.interaction.annotation.parameter.DateParameter;
import net.solvevex.plum.interaction.annotation.parameter.EntityParameter;
import net.solvevex.plum.interaction.annotation.parameter.EnumParameter;
import net.solvevex.plum.interaction.annotation.parameter.FileParameter;
import net.solvevex.plum.interaction.annotation.parameter.ImageParameter;
import net.solvevex.plum.interaction.annotation.parameter.IntegerParameter;
import net.solvevex.plum.interaction.annotation.parameter.StringParameter;
import net.solvevex.plum.interaction.rich.field.InteractiveField;

/**
 * 用来扩展ParameterWrapper
 */
public class ParameterWrapperFactory {
    private static ParameterWrapperFactory instance;

    /**
     * Creates the shared instance on the first call and returns it afterwards.
     */
    public static ParameterWrapperFactory getInstance() {
        if (instance == null) {
            instance = new ParameterWrapperFactory();
        }
        return instance;
    }

    /**
     * Keys are annotation types and values are wrapper classes, which need a public no-argument
     * constructor for newInstance.
     */
    private Map<Class, Class> wrapperClassMap = new HashMap<>();

    private ParameterWrapperFactory() {
        register(StringParameter.class, StringParameterWrapper.class);
        register(IntegerParameter.class, IntegerParameterWrapper.class);
        register(DateParameter.class, DateParameterWrapper.class);
        register(EnumParameter.class, EnumParameterWrapper.class);
        register(EntityParameter.class, EntityParameterWrapper.class);
        register(FileParameter.class, FileParameterWrapper.class);
        register(ImageParameter.class, ImageParameterWrapper.class);
    }

    /**
     * Registering the same annotation type again replaces the earlier wrapper class, since the map
     * keeps one value per key.
     */
    public void register(Class parameterClass, Class helperClass) {
        wrapperClassMap.put(parameterClass, helperClass);
    }

    private boolean isRegistered(Class parameterClass) {
        return wrapperClassMap.containsKey(parameterClass);
    }

    private ParameterWrapper createWrapper(Class parameterClass) {
        Class helperClass = wrapperClassMap.get(parameterClass);
        try {
            // Each request gets a new wrapper, so the parameter and target class set on it are not
            // shared between fields. For an unregistered type, helperClass is null and the
            // resulting exception is rethrown wrapped.
            return (ParameterWrapper) helperClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public ParameterWrapper createWrapper(Annotation parameter, Class targetClass) {
        ParameterWrapper wrapper = createWrapper(parameter.annotationType());
        wrapper.setParameter(parameter);
        wrapper.setTargetClass(targetClass);
        return wrapper;
    }

    public void processAnnotations(InteractiveField input, Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (isRegistered(annotation.annotationType())) {
                // For a field carrying StringParameter and an unrelated annotation, only
                // StringParameter gets a wrapper and the other annotation is ignored.
                ParameterWrapper wrapper = createWrapper(annotation, input.getItemClass());
                wrapper.enrich(input);
            }
        }
    }
}

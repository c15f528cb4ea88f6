package net.solvevex.plum.interaction;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import net.solvevex.common.Context;
import net.solvevex.common.RuntimeGenericType;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.interaction.multiphase.MultiphaseMethod;
import net.solvevex.plum.interaction.interaction.multiphase.MultiphaseMethodUtils;
import net.solvevex.plum.interaction.interaction.multiphase.PhaseInfo;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.MainWindowRegion;

/**
 * An interaction around one method of the model: its parameters become the inputs, and the main
 * phase invokes it. A multiphase method returns a MultiphaseMethod, which is then run for the
 * phase asked for.
 */
public abstract class AbstractSimpleInteraction extends AbstractInteraction {
    protected Method method;
    protected String name;
    protected String description;
    protected Class<? extends Component>[] viewClasses;
    protected String[] styles;
    protected MainWindowRegion region;
    protected boolean multiphase;

    public void init(Object model, Component view, Method method, Context context) {
        super.init(model, view, context);
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setViewClasses(Class<? extends Component>[] viewClasses) {
        this.viewClasses = viewClasses;
    }

    public void setStyles(String[] styles) {
        this.styles = styles;
    }

    public MainWindowRegion getRegion() {
        return region;
    }

    public void setRegion(MainWindowRegion region) {
        this.region = region;
    }

    public void setMultiphase(boolean multiphase) {
        this.multiphase = multiphase;
    }

    /**
     * One input per method parameter. A model with runtime type variables resolves parameters
     * typed by them.
     */
    protected List<Input> createInteractiveFields() {
        Map<String, Class> genericTypeMap = null;
        if (model instanceof RuntimeGenericType) {
            genericTypeMap = ((RuntimeGenericType) model).getActualGenericTypeVariables();
        }
        return InputFactory.create(method, genericTypeMap);
    }

    /**
     * Runs the given phase of a multiphase method with the inputs' values. A method that is not
     * multiphase has no phases besides the main one, so nothing runs and null is returned.
     */
    protected Object invoke(String phase, List<Input> inputs) {
        if (!multiphase) {
            return null;
        }
        MultiphaseMethodUtils.setPhaseInfo(new PhaseInfo(phase, inputs));
        try {
            return invokeMainPhase(RichFieldUtils.getValuesAsArray(inputs));
        }
        finally {
            MultiphaseMethodUtils.removePhaseInfo();
        }
    }

    /**
     * Invokes the method. An exception thrown by the method is passed on as it is when unchecked,
     * otherwise wrapped.
     */
    protected Object invokeMainPhase(Object... params) {
        Object result;
        try {
            result = method.invoke(model, params);
        }
        catch (InvocationTargetException e) {
            Throwable target = e.getTargetException();
            if (target instanceof RuntimeException) {
                throw (RuntimeException) target;
            }
            throw new RuntimeException(target.getMessage(), target);
        }
        catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (multiphase) {
            result = MultiphaseMethodUtils.execute((MultiphaseMethod) result);
        }
        return result;
    }
}

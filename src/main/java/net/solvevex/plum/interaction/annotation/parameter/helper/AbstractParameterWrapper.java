/*
 * Holds the shared conversion path for the parameter wrappers. setParameter and setTargetClass
 * must be called first. After that, getInitValue and getOptions read raw arrays from the subclass
 * hooks and pass each element through value2Object into a fresh list. enrich copies both lists
 * onto an InteractiveField. Subclasses that override enrich call super first and then add their
 * own field settings.
 */
package net.solvevex.plum.interaction.annotation.parameter.helper;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.rich.field.InteractiveField;

public abstract class AbstractParameterWrapper implements ParameterWrapper {
    protected Annotation parameter;
    protected Class targetClass;

    @Override
    public void setParameter(Annotation parameter) {
        this.parameter = parameter;
    }

    @Override
    public void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * 获取注解形式的initValue
     */
    abstract Object[] getAnnotatedInitValue();

    /**
     * 获取注解形式的options
     */
    abstract Object[] getAnnotatedOptionValues();

    /**
     * 将注解形式的Value转换为最终正常形式-Object对象
     * value形式为Annotation中书写形式
     */
    protected Object value2Object(Object value) {
        // Identity by default, so string and boxed integer values pass through unchanged.
        return value;
    }

    /**
     * 获取初始值
     */
    @Override
    public List<Object> getInitValue() {
        List<Object> list = new ArrayList<>();
        for (Object val : getAnnotatedInitValue()) {
            list.add(value2Object(val));
        }
        return list;
    }

    /**
     * 获取选项
     */
    @Override
    public List<Object> getOptions() {
        List<Object> list = new ArrayList<>();
        for (Object option : getAnnotatedOptionValues()) {
            list.add(value2Object(option));
        }
        return list;
    }

    @Override
    public void enrich(InteractiveField input) {
        input.setInitValue(getInitValue());
        input.setOptions(getOptions());
    }
}

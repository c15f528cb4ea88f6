/*
 * Defines the contract the factory relies on: set the annotation and target class, then read the
 * converted initial values and options, or apply them to a field with enrich.
 */
package net.solvevex.plum.interaction.annotation.parameter.helper;

import java.lang.annotation.Annotation;
import java.util.List;

import net.solvevex.plum.interaction.rich.field.InteractiveField;

public interface ParameterWrapper {
    public void setParameter(Annotation parameter);

    public void setTargetClass(Class targetClass);

    public List<Object> getInitValue();

    public List<Object> getOptions();

    void enrich(InteractiveField input);
}

/*
 * Base class for processors that copy a rich-field annotation's values onto a RichField. process
 * stores the field and the annotation in protected fields. It then asks the subclass hooks for raw
 * init and option arrays, converts each element with value2Object, and sets the resulting lists on
 * the field. The hooks and value2Object read the stored annotation and field, so they only work
 * once process has assigned them.
 */
package net.solvevex.plum.interaction.field.rich.annotation.byType.processor;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.rich.field.RichField;

public abstract class AbstractRichFieldAnnotationProcessor<T extends Annotation> implements AnnotationProcessor<T> {
    /**
     * Null until process runs, and overwritten on each call, so one instance holds the state of
     * only one field at a time.
     */
    protected RichField field;
    protected T annotation;

    @Override
    public Class<T> getAnnotationClass() {
        // Read from the subclass's type argument, since the registry asks before any process call.
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    protected abstract Object[] getAnnotatedInitValue();

    protected abstract Object[] getAnnotatedOptionValues();

    /**
     * Identity by default. Subclasses override it to turn an annotation literal, such as a date
     * string, into the field's value type.
     */
    protected Object value2Object(Object value) {
        return value;
    }

    public List<Object> getInitValue() {
        List<Object> list = new ArrayList<>();
        for (Object val : getAnnotatedInitValue()) {
            list.add(value2Object(val));
        }
        return list;
    }

    public List<Object> getOptions() {
        List<Object> list = new ArrayList<>();
        for (Object option : getAnnotatedOptionValues()) {
            list.add(value2Object(option));
        }
        return list;
    }

    @Override
    public void process(RichField field, T annotation) {
        // These must be assigned before the two setters below, because getInitValue and getOptions
        // reach hooks that read them.
        this.field = field;
        this.annotation = annotation;

        field.setInitValue(getInitValue());
        field.setOptions(getOptions());
    }


}

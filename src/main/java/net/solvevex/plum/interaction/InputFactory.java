/*
 * Builds Input objects from three sources: a name-to-value map, the declared fields of a bean, and
 * the parameters of a method. The input type is chosen from a class, with arrays, lists, sets and
 * maps reduced to their element or map-value class, and type variables resolved through a
 * name-to-class map when one is available. Bean and method inputs then pass through
 * postProcessField, which binds bean inputs to their property, sets a readable default label,
 * applies registered annotation processors, runs the input type's own post-processing and, for
 * beans, loads the current property value.
 */
package net.solvevex.plum.interaction;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.solvevex.common.RuntimeGenericType;
import net.solvevex.plum.interaction.input.BeanFieldValueAccessor;
import net.solvevex.plum.interaction.input.CollectionType;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.InputType;
import net.solvevex.plum.interaction.input.annotation.common.FieldConvert;
import net.solvevex.plum.interaction.input.annotation.common.FieldConverter;
import net.solvevex.plum.interaction.input.composite.BeanInputs;
import net.solvevex.util.ReflectionFactory;
import net.solvevex.util.ReflectionHelper;
import net.solvevex.util.StringUtils;

import org.apache.commons.beanutils.PropertyUtils;

public class InputFactory {

    /**
     * For fields.
     */
    public static List<Input> create(Map<String, Object> fields) {
        List<Input> inputs = new ArrayList<Input>();
        // Each entry becomes one input whose type comes from the runtime class of its value, so a
        // null value fails at getClass with a NullPointerException; the value becomes the initial
        // value and no bean is bound.
        for (String name : fields.keySet()) {
            Object val = fields.get(name);
            Class cls = val.getClass();
            InputType type = InputType.valueOf(val.getClass(), (Annotation[]) null);
            // No collection kind is passed here, unlike the bean and method paths, which check
            // CollectionType first.
            Input input = type.createRichField(name, cls, null);
            String defaultDisplayName = StringUtils.camelCaseToHumanReadable(input.getName());
            input.setDisplayName(defaultDisplayName);
            input.setInitValue(val);
            inputs.add(input);
        }

        return inputs;
    }

    /**
     * Create inputs for all declared non-static fields of the bean.
     */
    public static BeanInputs create(Class beanClass, Object bean) {
        // The returned BeanInputs holds inputs that are already bound to their bean properties and
        // carry the properties' current values.
        List<Input> richFields = createBeanInput(beanClass, bean);
        return new BeanInputs(bean, richFields);
    }

    /**
     * Create field list.
     */
    private static List<Input> createBeanInput(Class beanClass, Object bean) {
        List<Input> interactiveFields = new ArrayList<Input>();

        // getDeclaredFields returns only fields declared in beanClass itself, not inherited ones,
        // so beanClass decides which level of a hierarchy becomes inputs; reflection does not
        // guarantee field order.
        for (Field field : beanClass.getDeclaredFields()) {
            // Static fields, such as serialVersionUID, are not bean properties.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String name = field.getName();

            Class fieldClass = field.getType();

            /** The following codes handles the case of field with generic type. */
            Class[] parameterTypes = null;

            // This map stays null unless the bean implements RuntimeGenericType. A field typed by
            // a type variable then keeps its erased class.
            Map<String, Class> genericTypeMap = null;
            if (bean instanceof RuntimeGenericType) {
                genericTypeMap = ((RuntimeGenericType)bean).getActualGenericTypeVariables();
            }

            Type genericType = field.getGenericType();
            // Example: a field declared as T, with the bean reporting {T -> String}, becomes a
            // String input; if the map has no entry for the name, fieldClass becomes null.
            if (genericType instanceof TypeVariable && genericTypeMap != null) {
                fieldClass = getActualType((TypeVariable)genericType, genericTypeMap);
            }

            ParameterizedType parameterizedType = null;
            if (genericType instanceof ParameterizedType) {
                // Type arguments are resolved for any parameterized field, e.g. List<T> with {T ->
                // Integer} gives [Integer]; below they serve only to find a collection's item
                // class.
                parameterTypes = getActualParameterTypes((ParameterizedType)genericType, genericTypeMap);
            }

            /** The end of codes handling of generic field type. */

            Annotation[] annotations = field.getAnnotations();

            FieldConvert fieldConvert = field.getAnnotation(FieldConvert.class);

            Input richField;
            // With @FieldConvert the annotation, not the field's class, picks the input type and
            // item class, and the converter class is instantiated through its no-arg constructor
            // for every such field; any failure there is rethrown as a RuntimeException.
            if (fieldConvert != null) {
                FieldConverter converter;
                try {
                    converter = fieldConvert.converter().newInstance();
                }
                catch(Exception e) {
                    throw new RuntimeException("create FieldConverter failed", e);
                }

                richField = create(name,
                                fieldConvert.ignoreCollection(),
                                converter,
                                fieldConvert.type(),
                                fieldClass,
                                fieldConvert.itemClass(),
                                parameterizedType,
                                annotations);
            }
            else {
                // fieldClass as value
                richField = create(name, fieldClass, parameterTypes, annotations);
            }

            postProcessField(richField, bean, annotations);
            interactiveFields.add(richField);
        }

        return interactiveFields;
    }

    /**
     * Builds one input per parameter in declaration order, named from getMethodParamNames, which
     * must return at least as many names as there are parameters. No bean is bound, so no value
     * accessor or initial value is set and callers collect values themselves, for instance with
     * RichFieldUtils.getValuesAsArray. A null genericTypeMap leaves type-variable parameters at
     * their erased class and turns type-variable type arguments into Object.
     */
    public static List<Input> create(Method method,
                        Map<String, Class> genericTypeMap) {
        List<Input> interactiveFields = new ArrayList<Input>();

        ReflectionHelper reflectionHelper = ReflectionFactory.getReflectionHelper();
        List<String> names = reflectionHelper.getMethodParamNames(method);

        Annotation[][] allAnnotations = method.getParameterAnnotations();

        int index = 0;

        for (Class parameterType : method.getParameterTypes()) {
            String name = names.get(index);
            Class fieldClass = parameterType;

            /** The following codes handles the generic types in a method. */
            Type genericType = method.getGenericParameterTypes()[index];
            if (genericType instanceof TypeVariable && genericTypeMap != null) {
                fieldClass = getActualType((TypeVariable)genericType, genericTypeMap);
            }

            Class[] typeArguments = null;
            if (genericType instanceof ParameterizedType) {
                typeArguments = getActualParameterTypes((ParameterizedType) genericType, genericTypeMap);
            }

            Annotation[] annotations = allAnnotations[index];

            // A failure for one parameter is rethrown with the method and its zero-based parameter
            // index, and no list is returned.
            try {
                Input interactiveField = create(name, fieldClass, typeArguments, annotations);
                postProcessField(interactiveField, null, annotations);
                interactiveFields.add(interactiveField);

                index++;
            }
            catch(Exception e) {
                String errMsg = String.format(
                        "failed to create rich field for method '%s', parameter index %d.",
                        method,
                        index);
                throw new RuntimeException(errMsg, e);
            }
        }

        return interactiveFields;
    }

    private static Class getActualType(TypeVariable typeVariable, Map<String, Class> actualTypeMap) {
        // Looks the variable up by name only, e.g. T gives map.get("T"); a name missing from the
        // map gives null.
        return actualTypeMap.get(typeVariable.getName());
    }

    private static Class[] getActualParameterTypes(ParameterizedType parameterizedType,
                                                   Map<String, Class> actualParameterTypeMap) {

        Class actualType;

        List<Class> actualParameterTypeList = new ArrayList<Class>();

        // Arguments are resolved left to right, e.g. Map<K, Integer> with {K -> Long} gives [Long,
        // Integer].
        for (Type actualTypeArg : parameterizedType.getActualTypeArguments()) {
            if (actualTypeArg instanceof TypeVariable) {
                TypeVariable tv = (TypeVariable) actualTypeArg;
                // Without a map the variable stays unresolved, as Object.
                actualType = actualParameterTypeMap == null ? Object.class
                        : actualParameterTypeMap.get(tv.getName());
            } else {
                actualType = (Class) actualTypeArg;
            }

            actualParameterTypeList.add(actualType);
        }

        return actualParameterTypeList.toArray(new Class[0]);

    }

    private static Input create(String name,
                                boolean ignoreCollectionValueType,
                                FieldConverter converter,
                                InputType valueType,
                                Class fieldClass,
                                Class itemClass,
                                ParameterizedType parameterizedType,
                                Annotation[] annotations) {
        CollectionType complexValueType = null;

        // With ignoreCollection set no collection kind is passed, so the field's own class has no
        // further effect on the input.
        if (!ignoreCollectionValueType) {
            complexValueType = CollectionType.getType(fieldClass);
        }

        Input field = valueType.createRichField(name, itemClass, complexValueType);
        // The converter is attached after creation; the input's type and item class come only from
        // the annotation.
        field.setConverter(converter);

        return field;
    }

    private static Input create(String name,
                                Class fieldClass,
                                Class[] parameterTypes,
                                Annotation[] annotations) {
        // A null collection kind means a plain value whose own class is the item class.
        CollectionType complexValueType = CollectionType.getType(fieldClass);

        Class itemClass = fieldClass;
        if (complexValueType != null) {
            switch(complexValueType) {
                case ARRAY:
                    // Example: a String[] field gives item class String.
                    itemClass = fieldClass.getComponentType();
                    break;
                case SET:
                    // fall down
                case LIST:
                    // Sets and lists take the first type argument, e.g. List<Integer> gives
                    // Integer.
                    itemClass = parameterTypes[0];
                    break;
                case MAP:
                    // value type
                    itemClass = parameterTypes[1];
                    break;
            }

            // Only arrays can reach here with a primitive item, e.g. int[] gives int, because
            // generic type arguments are never primitive; such fields are rejected.
            if (itemClass.isPrimitive()) {
                throw new RuntimeException("array of primitive type is not supported.");
            }
        }

        // The input type is chosen from the item class together with the annotations, and the
        // collection kind is passed along to the new input.
        InputType type = InputType.valueOf(itemClass, annotations);
        return type.createRichField(name, itemClass, complexValueType);
    }

    /**
     * The order matters: the input is bound to the bean first, the default label is set before
     * annotation processors run so anything they set is not overwritten afterwards, type-specific
     * post-processing runs after the annotations, and the initial value is read last.
     */
    private static void postProcessField(Input field, Object bean, Annotation[] annotations) {
        if (bean != null) {
            field.setBean(bean);
            field.setValueAccessor(new BeanFieldValueAccessor(bean, field.getName()));
        }

        String defaultDisplayName = StringUtils.camelCaseToHumanReadable(field.getName());
        field.setDisplayName(defaultDisplayName);

        // process annotation
        RichFieldAnnotationProcessorFactory.getInstance().processAnnotations(field, annotations);

        field.getType().postProcess(field);

        if (bean != null) {
            try {
                // PropertyUtils needs a readable bean property with the field's name; a field
                // without a getter makes this throw, and the exception is wrapped in a
                // RuntimeException.
                Object value = PropertyUtils.getProperty(bean, field.getName());
                field.setInitValue(value);
            }
            catch(Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

}

/*
 * Builds RichField lists from three sources: the declared fields of a bean class, the entries of a
 * map, or the parameters of a method. Each member or parameter is resolved to a collection kind
 * (array, list, set, map or none) and an item class, and the ValueType for that item class then
 * creates the field. Bean and method fields go through postProcessField, which binds the field to
 * a bean instance when one is given, sets a readable display name and applies annotation
 * processors. Map fields skip that step and carry the entry's value as their initial value
 * instead.
 */
package net.solvevex.plum.interaction;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.solvevex.plum.interaction.field.rich.annotation.common.FieldConvert;
import net.solvevex.plum.interaction.field.rich.annotation.common.FieldConverter;
import net.solvevex.plum.interaction.rich.field.BeanFieldValueAccessor;
import net.solvevex.plum.interaction.rich.field.CollectionType;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.ValueType;
import net.solvevex.util.ReflectionFactory;
import net.solvevex.util.ReflectionHelper;
import net.solvevex.util.StringUtils;

/**
 * creates RichFields from bean classes, maps and method parameters
 */
public class RichFieldFactory {
	
	/**
	 * create rich fields for a bean class
	 * 
	 * @param beanClass
	 * @return
	 */
	public static List<RichField> create(Class beanClass) {
		// A null bean means the fields are not bound to any instance, so no value accessor is set.
		return create(beanClass, null);
	}

	public static List<RichField> create(Map<String, Object> map) {
		List<RichField> fields = new ArrayList<RichField>();
		// Each entry yields one field named by its key, in the map's own iteration order. The
		// value type comes from the runtime class of the value, and no collection kind is given,
		// so a List value is treated by its class alone.
		for (String key : map.keySet()) {
			Object val = map.get(key);
			Class cls = val.getClass();
			ValueType type = ValueType.valueOf(val.getClass());
			RichField field = type.createRichField(key, cls, null);
			field.setInitValue(val);
			fields.add(field);
		}
		return fields;
	}

	public static List<RichField> create(Class beanClass, Object bean) {
		List<RichField> interactiveFields = new ArrayList<RichField>();
		RichField interactiveField;

		// getDeclaredFields covers only the fields declared in this class, not inherited ones, and
		// it includes private and static fields.
		for (Field field : beanClass.getDeclaredFields()) {
			String name = field.getName();
			Class fieldClass = field.getType();
			Object genType = field.getGenericType();
			ParameterizedType parameterizedType = null;
			if (genType instanceof ParameterizedType)
				parameterizedType = (ParameterizedType) field
						.getGenericType();

			Annotation[] annotations = field.getAnnotations();
			FieldConvert fieldConvert = field
					.getAnnotation(FieldConvert.class);

			// With FieldConvert, the annotation supplies the value type, the item class and a
			// converter. Otherwise both the value type and the item class are inferred from the
			// declared and generic type.
			if (fieldConvert != null) {
				FieldConverter converter;
				try {
					// The converter class is instantiated reflectively, so it needs an accessible
					// no-argument constructor; any failure becomes a RuntimeException.
					converter = fieldConvert.converter()
							.newInstance();
				} catch (Exception e) {
					throw new RuntimeException(
							"create FieldConverter failed", e);
				}

				interactiveField = create(name, fieldConvert
						.ignoreCollection(), converter, fieldConvert.type(),
						fieldClass, fieldConvert.itemClass(),
						parameterizedType, annotations);
			} else {
				interactiveField = create(name, fieldClass,
						parameterizedType, annotations);
			}

			postProcessField(interactiveField, bean, annotations);
			interactiveFields.add(interactiveField);
		}

		return interactiveFields;
	}

	public static List<RichField> create(Method method) {
		List<RichField> interactiveFields = new ArrayList<RichField>();
		RichField interactiveField;

		ReflectionHelper reflectionHelper = ReflectionFactory
				.getReflectionHelper();
		// Names are matched to parameters by position, so the list must hold one name per
		// parameter in declaration order.
		List<String> names = reflectionHelper.getMethodParamNames(method);
		Annotation[][] allAnnotations = method.getParameterAnnotations();

		int i = 0;
		for (Class fieldClass : method.getParameterTypes()) {
			String name = names.get(i);

			ParameterizedType parameterizedType = null;
			Object genType = method.getGenericParameterTypes()[i];
			if (genType instanceof ParameterizedType)
				parameterizedType = (ParameterizedType) method
						.getGenericParameterTypes()[i];
			Annotation[] annotations = allAnnotations[i];

			try {
				interactiveField = create(name, fieldClass,
						parameterizedType, annotations);

				postProcessField(interactiveField, null, annotations);
				interactiveFields.add(interactiveField);
				// i indexes names, generic types and annotations together, so it advances only
				// after the parameter has been handled.
				i++;
			} catch (Exception e) {
				throw new RuntimeException(String.format(
						"failed to create rich field for method '%s', parameter index %d.", method, i), e);
			}
		}

		return interactiveFields;
	}

	private static RichField create(String name,
			boolean ignoreCollectionValueType, FieldConverter converter,
			ValueType valueType, Class fieldClass, Class itemClass,
			ParameterizedType parameterizedType, Annotation[] annotations) {
		RichField interactiveField;

		CollectionType complexValueType = null;
		// When ignoreCollection is set, the field is treated as a single value even if its
		// declared class is a collection or an array.
		if (!ignoreCollectionValueType)
			complexValueType = CollectionType.getType(fieldClass);
		interactiveField = valueType.createRichField(name, itemClass,
				complexValueType);
		interactiveField.setConverter(converter);

		return interactiveField;
	}

	private static RichField create(String name, Class fieldClass,
			ParameterizedType parameterizedType, Annotation[] annotations) {
		RichField interactiveField;

		// determine complexValueType and itemClass
		CollectionType complexValueType = CollectionType
				.getType(fieldClass);
		// Types that are not collections keep the declared class as their item class.
		Class itemClass = fieldClass;
		if (complexValueType != null) {
			switch (complexValueType) {
			case ARRAY:
				itemClass = fieldClass.getComponentType();
				break;
			case SET:
			case LIST:
				// For List<String>, the first type argument gives item class String; the cast to
				// Class requires that argument to be a plain class rather than a wildcard or a
				// nested generic.
				itemClass = (Class) parameterizedType
						.getActualTypeArguments()[0];
				break;
			case MAP:
				// Map fields take the value type argument at index 1, so Map<String, Integer>
				// yields item class Integer.
				itemClass = (Class) parameterizedType
						.getActualTypeArguments()[1];
				break;
			}

			// An int[] field resolves to item class int and is rejected here, while wrapper arrays
			// such as Integer[] pass.
			if (itemClass.isPrimitive()) {
				throw new RuntimeException(
						"array of primitive type is not supported.");
			}
		}

		ValueType type = ValueType.valueOf(itemClass);
		interactiveField = type.createRichField(name, itemClass,
				complexValueType);
		return interactiveField;
	}

	private static void postProcessField(RichField field,
			Object bean, Annotation[] annotations) {
		if (bean != null) {
			field.setBean(bean);
			field.setValueAccessor(new BeanFieldValueAccessor(bean, field
					.getName()));
		}

		// For example, a field named firstName gets a default display name that StringUtils
		// derives from its camel case.
		String defaultDisplayName = StringUtils.camelCaseToHumanReadable(field
				.getName());
		field.setDisplayName(defaultDisplayName);

		// Annotations are processed after the default display name is set, so a name set by an
		// annotation processor is not overwritten by the default.
		RichFieldAnnotationProcessorFactory.getInstance()
				.processAnnotations(field, annotations);
	}
}

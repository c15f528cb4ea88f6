/*
 * Applies a RichEnum annotation to a RichField, resolving string initial values to constants of
 * the field's item class and offering that class's constants as options.
 */
package net.solvevex.plum.interaction.field.rich.annotation.type.processor;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.field.rich.annotation.type.RichEnum;

public class RichEnumAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichEnum> {

	@Override
	public Class<RichEnum> getAnnotationClass() {
		return RichEnum.class;
	}

	@Override
	protected String getDisplayName() {
		return annotation.displayName();
	}

	@Override
	protected String getDescription() {
		return annotation.description();
	}

	@Override
	protected Object[] getAnnotatedInitValue() {
		return annotation.initValue();
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return new Object[0];
	}

	@Override
	public List<Object> getOptions() {
		List<Object> annotatedOptions = super.getOptions();

		// Always true because the annotated options are empty; the options then list the item
		// class's enum constants in declaration order, which requires the item class to be an
		// enum.
		if (annotatedOptions.isEmpty()) {
			List<Object> enumValues = new ArrayList<Object>();

			for (Object obj : field.getItemClass().getEnumConstants()) {
				enumValues.add(obj);
			}

			return enumValues;
		} else {
			return annotatedOptions;
		}
	}

	@Override
	public Object value2Object(Object value) {
		// Resolved by exact constant name through Enum.valueOf, so an unknown name throws
		// IllegalArgumentException.
		String strValue = (String) value;
		@SuppressWarnings({ "rawtypes", "unchecked" })
		Class enumClass = field.getItemClass();
		return Enum.valueOf(enumClass, strValue);
	}
}

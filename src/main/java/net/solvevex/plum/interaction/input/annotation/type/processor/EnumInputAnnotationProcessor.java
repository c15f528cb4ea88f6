/*
 * Configures an enum input from RichEnum, turning constant names given as strings into constants
 * of the field's item class. Without declared options, every constant of that class is offered, in
 * declaration order.
 */
package net.solvevex.plum.interaction.input.annotation.type.processor;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.input.annotation.type.RichEnum;

public class EnumInputAnnotationProcessor
		extends AbstractInputAnnotationProcessor<RichEnum> {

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
		return annotation.options();
	}
	
	/**
	 * input the enum name as string, and it always only return one Object
	 */
	@Override
	public Object value2Object(Object value) {
		
		// Enum.valueOf needs the exact constant name, e.g. "RED" matches RED but "red" throws
		// IllegalArgumentException.
		String strValue = (String) value;
		
		@SuppressWarnings("rawtypes")
		Class enumClass = field.getItemClass();
		
		@SuppressWarnings("unchecked")
		Object enumVal = Enum.valueOf(enumClass, strValue);
		
		return enumVal;
	}
	
	/**
	 * If options not set, then use all enum values
	 */
	@Override
	public List<Object> getOptions() {
		
		List<Object> annotatedOptions = super.getOptions();
		
		// Declared options take priority; options {"A"} yield only A even if the enum has more
		// constants.
		if (annotatedOptions.isEmpty()) {
			List<Object> enumValues = new ArrayList<>();
			for (Object obj : field.getItemClass().getEnumConstants()) {
				enumValues.add(obj);
			}
			return enumValues;
		} else {
			return annotatedOptions;
		}
	}

}

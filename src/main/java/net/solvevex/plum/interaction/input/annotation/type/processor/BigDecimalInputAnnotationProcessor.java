/*
 * Configures a BigDecimal input from RichBigDecimal, parsing its string initial values and options
 * into BigDecimal so that decimal text keeps its exact digits; the field is then made non-nullable
 * and given the annotation's collection input type.
 */
package net.solvevex.plum.interaction.input.annotation.type.processor;

import java.math.BigDecimal;

import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.annotation.type.RichBigDecimal;
import net.solvevex.plum.interaction.input.collection.CollectionInputType;

public class BigDecimalInputAnnotationProcessor
		extends AbstractInputAnnotationProcessor<RichBigDecimal> {

	@Override
	public Class<RichBigDecimal> getAnnotationClass() {
		return RichBigDecimal.class;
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
		String[] primitives = annotation.initValue();
		int size = primitives.length;
		BigDecimal[] objects = new BigDecimal[size];
		for (int i = 0; i < size; i++) {
			// Parsing from text keeps "0.10" as exactly 0.10 with scale 2; malformed text throws
			// NumberFormatException and stops processing.
			objects[i] = new BigDecimal(primitives[i]);
		}
		return objects;
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		String[] strs = annotation.options();
		int length = strs.length;
		BigDecimal[] array = new BigDecimal[length];
		for (int i = 0; i < length; i++) {
			array[i] = new BigDecimal(strs[i]);
		}
		return array;
	}
	
	@Override
	public void process(Input field, RichBigDecimal annotation) {
		super.process(field, annotation);
		// Applied after base processing, on every field this processor handles.
		field.setNullable(false);
		field.setExtraAttribute(CollectionInputType.class, annotation.collectionInputType());
	}

}

/*
 * Configures a boolean input from RichBoolean, boxing the annotation's primitive initial values
 * and options so the base class can pass them on as objects; the field is then made non-nullable
 * and given the annotation's collection input type.
 */
package net.solvevex.plum.interaction.input.annotation.type.processor;

import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.annotation.type.RichBoolean;
import net.solvevex.plum.interaction.input.collection.CollectionInputType;

import org.apache.commons.lang3.ArrayUtils;

public class BooleanInputAnnotationProcessor
		extends AbstractInputAnnotationProcessor<RichBoolean> {

	@Override
	public Class<RichBoolean> getAnnotationClass() {
		return RichBoolean.class;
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
		boolean[] booleans = annotation.initValue();
		int size = booleans.length;
		Boolean[] values = new Boolean[size];
		for (int i = 0; i < size; i++) {
			// Autoboxing: {true, false} becomes Boolean[]{TRUE, FALSE}, which the base class keeps
			// unchanged.
			values[i] = booleans[i];
		}
		return values;
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		// ArrayUtils.toObject boxes each element in order.
		return ArrayUtils.toObject(annotation.options());
	}
	
	@Override
	public void process(Input field, RichBoolean annotation) {
		super.process(field, annotation);
		field.setNullable(false);
		field.setExtraAttribute(CollectionInputType.class, annotation.collectionInputType());
	}	
	
}

/*
 * Configures a double input from RichDouble, boxing the annotation's primitive initial values and
 * options into Double objects; after base processing the field is made non-nullable and given the
 * annotation's collection input type.
 */
package net.solvevex.plum.interaction.input.annotation.type.processor;

import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.annotation.type.RichDouble;
import net.solvevex.plum.interaction.input.collection.CollectionInputType;

import org.apache.commons.lang3.ArrayUtils;

public class DoubleInputAnnotationProcessor
		extends AbstractInputAnnotationProcessor<RichDouble> {

	@Override
	public Class<RichDouble> getAnnotationClass() {
		return RichDouble.class;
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
		double[] primitives = annotation.initValue();
		int size = primitives.length;
		Double[] objects = new Double[size];
		for (int i = 0; i < size; i++) {
			// Each double autoboxes, e.g. {1.5, 2.0} becomes Double[]{1.5, 2.0}; an empty
			// annotation array yields an empty initial value list.
			objects[i] = primitives[i];
		}
		return objects;
	}
	
	@Override
	protected Object[] getAnnotatedOptionValues() {
		// ArrayUtils.toObject does the same boxing for options.
		return ArrayUtils.toObject(annotation.options());
	}
	
	@Override
	public void process(Input field, RichDouble annotation) {
		super.process(field, annotation);
		field.setNullable(false);
		field.setExtraAttribute(CollectionInputType.class, annotation.collectionInputType());
	}

}

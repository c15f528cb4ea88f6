/*
 * Applies a RichDouble annotation to a RichField, boxing its primitive initial values and options
 * into Double objects.
 */
package net.solvevex.plum.interaction.field.rich.annotation.type.processor;

import net.solvevex.plum.interaction.field.rich.annotation.type.RichDouble;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.collection.CollectionInputType;

import org.apache.commons.lang3.ArrayUtils;

public class RichDoubleAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichDouble> {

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
			// Autoboxing turns each double into a Double, e.g. {1.5, 2.0} becomes Double[]{1.5,
			// 2.0}, which the identity value2Object passes on unchanged.
			objects[i] = primitives[i];
		}

		return objects;
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return ArrayUtils.toObject(annotation.options());
	}

	@Override
	public void process(RichField field, RichDouble annotation) {
		super.process(field, annotation);
		// After the common settings, the field is made not nullable and receives the collection
		// input type as an extra attribute.
		field.setNullable(false);
		field.setExtraAttribute(CollectionInputType.class, annotation.collectionInputType());
	}
}

/*
 * Applies a RichBoolean annotation to a RichField, boxing its primitive initial values and options
 * into Boolean objects.
 */
package net.solvevex.plum.interaction.field.rich.annotation.type.processor;

import net.solvevex.plum.interaction.field.rich.annotation.type.RichBoolean;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.collection.CollectionInputType;

import org.apache.commons.lang3.ArrayUtils;

public class RichBooleanAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichBoolean> {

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
		// Boxed one by one, so {true, false} becomes a Boolean[] of TRUE and FALSE, the same
		// result ArrayUtils.toObject gives for the options.
		Boolean[] values = new Boolean[size];

		for (int i = 0; i < size; i++) {
			values[i] = booleans[i];
		}

		return values;
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return ArrayUtils.toObject(annotation.options());
	}

	@Override
	public void process(RichField field, RichBoolean annotation) {
		super.process(field, annotation);
		// After the common settings, the field is made not nullable and receives the collection
		// input type as an extra attribute.
		field.setNullable(false);
		field.setExtraAttribute(CollectionInputType.class, annotation.collectionInputType());
	}
}

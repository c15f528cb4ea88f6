/*
 * Applies a RichInteger annotation to a RichField, boxing its primitive initial values and options
 * into Integer objects.
 */
package net.solvevex.plum.interaction.field.rich.annotation.type.processor;

import net.solvevex.plum.interaction.field.rich.annotation.type.RichInteger;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.collection.CollectionInputType;

import org.apache.commons.lang3.ArrayUtils;

public class RichIntegerAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichInteger> {

	@Override
	public Class<RichInteger> getAnnotationClass() {
		return RichInteger.class;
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
		int[] ints = annotation.initValue();
		int size = ints.length;
		Integer[] integers = new Integer[size];

		for (int i = 0; i < size; i++) {
			// Each int is autoboxed, e.g. {3, 7} becomes Integer[]{3, 7}, and the identity
			// value2Object passes it on unchanged.
			integers[i] = ints[i];
		}

		return integers;
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return ArrayUtils.toObject(annotation.options());
	}

	@Override
	public void process(RichField field, RichInteger annotation) {
		super.process(field, annotation);
		// After the common settings, the field is made not nullable and receives the collection
		// input type as an extra attribute.
		field.setNullable(false);
		field.setExtraAttribute(CollectionInputType.class, annotation.collectionInputType());
	}
}

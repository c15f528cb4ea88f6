/*
 * Applies a RichLong annotation to a RichField, boxing its primitive initial values and options
 * into Long objects.
 */
package net.solvevex.plum.interaction.field.rich.annotation.type.processor;

import net.solvevex.plum.interaction.field.rich.annotation.type.RichLong;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.collection.CollectionInputType;

import org.apache.commons.lang3.ArrayUtils;

public class RichLongAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichLong> {

	@Override
	public Class<RichLong> getAnnotationClass() {
		return RichLong.class;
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
		long[] longs = annotation.initValue();
		int size = longs.length;
		Long[] objects = new Long[size];

		for (int i = 0; i < size; i++) {
			// Each long is autoboxed, e.g. {10L} becomes Long[]{10L}, and the identity
			// value2Object passes it on unchanged.
			objects[i] = longs[i];
		}

		return objects;
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return ArrayUtils.toObject(annotation.options());
	}

	@Override
	public void process(RichField field, RichLong annotation) {
		super.process(field, annotation);
		// After the common settings, the field is made not nullable and receives the collection
		// input type as an extra attribute.
		field.setNullable(false);
		field.setExtraAttribute(CollectionInputType.class, annotation.collectionInputType());
	}
}

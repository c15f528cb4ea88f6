/*
 * Applies a RichFloat annotation to a RichField, boxing its primitive initial values and options
 * into Float objects.
 */
package net.solvevex.plum.interaction.field.rich.annotation.type.processor;

import net.solvevex.plum.interaction.field.rich.annotation.type.RichFloat;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.collection.CollectionInputType;

import org.apache.commons.lang3.ArrayUtils;

public class RichFloatAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichFloat> {

	@Override
	public Class<RichFloat> getAnnotationClass() {
		return RichFloat.class;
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
		float[] floats = annotation.initValue();
		int size = floats.length;
		Float[] objects = new Float[size];

		for (int i = 0; i < size; i++) {
			// Each float is autoboxed to a Float, e.g. {0.5f} becomes Float[]{0.5f}, and the
			// identity value2Object passes it on unchanged.
			objects[i] = floats[i];
		}

		return objects;
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return ArrayUtils.toObject(annotation.options());
	}

	@Override
	public void process(RichField field, RichFloat annotation) {
		super.process(field, annotation);
		// After the common settings, the field is made not nullable and receives the collection
		// input type as an extra attribute.
		field.setNullable(false);
		field.setExtraAttribute(CollectionInputType.class, annotation.collectionInputType());
	}
}

/*
 * Applies a RichBigDecimal annotation to a RichField, turning its string initial values and
 * options into BigDecimal objects.
 */
package net.solvevex.plum.interaction.field.rich.annotation.type.processor;

import java.math.BigDecimal;

import net.solvevex.plum.interaction.field.rich.annotation.type.RichBigDecimal;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.collection.CollectionInputType;

public class RichBigDecimalAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichBigDecimal> {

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
		// Each string goes through the BigDecimal string constructor, so "1.50" keeps scale 2, and
		// a malformed string throws NumberFormatException during process.
		String[] primitives = annotation.initValue();
		int size = primitives.length;
		BigDecimal[] objects = new BigDecimal[size];

		for (int i = 0; i < size; i++) {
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
	public void process(RichField field, RichBigDecimal annotation) {
		super.process(field, annotation);
		// Runs after super.process so these settings come on top of the common ones: the field is
		// marked not nullable and gets the collection input type as an extra attribute keyed by
		// the CollectionInputType class.
		field.setNullable(false);
		field.setExtraAttribute(CollectionInputType.class, annotation.collectionInputType());
	}
}

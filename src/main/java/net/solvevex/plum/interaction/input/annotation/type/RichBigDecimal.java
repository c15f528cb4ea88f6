/*
 * Marks a parameter or field, kept at runtime. Display name and description default to empty
 * strings, initial values and options are string arrays that default to empty, and the collection
 * input type defaults to NORMAL.
 */
package net.solvevex.plum.interaction.input.annotation.type;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.interaction.input.collection.CollectionInputType;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.PARAMETER,
        ElementType.FIELD
})
public @interface RichBigDecimal {
    String displayName() default "";

    String description() default "";

    String[] initValue() default {};

    String[] options() default {};

    CollectionInputType collectionInputType() default CollectionInputType.NORMAL;
}

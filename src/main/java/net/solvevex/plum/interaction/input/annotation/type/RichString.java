/*
 * Marks a parameter or field, kept at runtime. Display name, description, initial values and
 * options default to empty, multiline and masked default to false, width defaults to -1, and the
 * collection input type defaults to NORMAL.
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
        ElementType.PARAMETER
        , ElementType.FIELD
})
public @interface RichString {
    String displayName() default "";

    String description() default "";

    String[] initValue() default {};

    String[] options() default {};

    boolean multiline() default false;

    boolean masked() default false;

    int width() default -1;

    CollectionInputType collectionInputType() default CollectionInputType.NORMAL;
}

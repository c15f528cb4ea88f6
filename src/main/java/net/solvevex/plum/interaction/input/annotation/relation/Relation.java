/*
 * Marks a parameter or field, kept at runtime. It gives a required relation type, an owner field
 * name that defaults to "owner", and an index field name where empty means none.
 */
package net.solvevex.plum.interaction.input.annotation.relation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.PARAMETER
        , ElementType.FIELD
})
public @interface Relation {

    RelationType type();

    String owner() default "owner";

    String index() default "";
}

/*
 * Marks a parameter or field, kept at runtime, and names a field to sort by and a direction,
 * ascending by default. The processor ignores it when the field name is empty.
 */
package net.solvevex.plum.interaction.input.annotation.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.domain.repository.sort.Direction;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.PARAMETER,
        ElementType.FIELD
})
public @interface Order {

    String field();

    Direction direction() default Direction.ASCENDING;

}

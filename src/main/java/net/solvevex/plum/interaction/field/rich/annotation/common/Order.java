/*
 * Runtime annotation giving a sort field name and a direction, ascending by default, which
 * OrderAnnotationProcessor turns into a Sort on the entity field.
 */
package net.solvevex.plum.interaction.field.rich.annotation.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.domain.repository.sort.Direction;

/**
 * 排序方式
 *
 * @see net.solvevex.plum.domain.repository.sort.Sort
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface Order {

    // An empty name makes the processor skip setting a sort.
    String field();

    Direction direction() default Direction.ASCENDING;
}

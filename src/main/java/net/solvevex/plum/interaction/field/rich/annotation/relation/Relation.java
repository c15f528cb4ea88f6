/*
 * Runtime annotation declaring a field's relation type, the owner field name used by that type's
 * option filter, and an optional index field name.
 */
package net.solvevex.plum.interaction.field.rich.annotation.relation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface Relation {

    RelationType type();

    /**
     * 选项实体中表示所属对象的字段名
     */
    String owner() default "owner";

    /**
     * 索引字段名，为空时不设置
     */
    String index() default "";
}

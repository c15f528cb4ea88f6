/*
 * Declares a runtime-retained annotation for types that pairs an entity class with the categories
 * it supports. Both are required, while the builder class defaults to AnnotationViewBuilder.
 */
package net.solvevex.plum.interaction.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.viewgeneration.viewbuilder.AnnotationViewBuilder;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE})
public @interface View {
    /**
     * 本View编辑的实体
     */
    Class clazz();

    /**
     * 生成View的构造器
     */
    Class viewBuilder() default AnnotationViewBuilder.class;

    /**
     * 支持的Category
     */
    String[] categories();
}

package net.solvevex.plum.interaction.field.rich.annotation.type;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.interaction.rich.field.collection.CollectionInputType;

/**
 * Uses int arrays because annotation members cannot be Integer or null. An empty initValue or
 * options array means nothing was given.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface RichInteger {
	
	/**
	 * The displayed name of the field
	 */
	String displayName() default "";

	/**
	 * A brief description of the field. Can be used, for example, as a tooltip.
	 */
	String description() default "";

	/**
	 * The initial value of a field. Of course, it is only a recommended value.
	 */
    int[] initValue() default {};

	/**
	 * The list of options of a field. For example, a list of values available for selection.
	 */
    int[] options() default {};

    /**
     * 当前字段所对应的集合类型被用于UI展示时，使用哪一种混合型UI输入控件。
     */
    CollectionInputType collectionInputType() default CollectionInputType.NORMAL;
}

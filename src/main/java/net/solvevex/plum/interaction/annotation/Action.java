package net.solvevex.plum.interaction.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.view.component.Component;

/**
 * Model方法的注解,使其变成一个可执行的交互点
 *
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD})
public @interface Action {
    /**
     * 关联的类,缺省为Null.class表示未设置
     */
    public Class clazz() default Null.class;

    /**
     * Action显示的顺序，值越小越靠前
     */
    public int index() default 0;

    /**
     * 在外部的名称,若不设置则使用缺省的值
     */
    public String name() default "";

    /**
     * 分组名称,Action将根据该分组分类,不设置则使用缺省值
     */
    public String category() default "";

    /**
     * MVC模型中的Model类，较少用到，但是当Action对应不是直接对应实体，而是多个实体一起时有用
     * Model设置了该项，则意味着该Action是对某个Model中成员关系的操作,在View上会显示为该Model的成员的操作
     */
    public Class[] modelClasses() default {};

    /**
     * MVC模型中View类，指定该Item被哪个View处理
     */
    public Class<? extends Component>[] viewClasses() default {Component.class};

    /**
     * 特定角色集合
     */
    public String[] roles() default {};
}

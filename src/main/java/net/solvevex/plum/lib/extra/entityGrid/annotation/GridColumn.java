package net.solvevex.plum.lib.extra.entityGrid.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Column settings of a field in the object browser and entity grid. An empty displayName keeps
 * the default name; width 0 means no limit.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.FIELD
})
public @interface GridColumn {
    boolean visible() default true;

    int width() default 0;

    String displayName() default "";
}

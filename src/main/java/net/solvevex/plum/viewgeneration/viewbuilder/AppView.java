/*
 * Runtime type annotation naming the concrete window class AppViewBuilder instantiates; it must
 * extend the window AppView and have a no-argument constructor.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppView {
    Class concreteViewClass();
}

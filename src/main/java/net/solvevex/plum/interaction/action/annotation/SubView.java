package net.solvevex.plum.interaction.action.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.interaction.action.SubViewInteraction;
import net.solvevex.plum.view.component.containers.window.MainWindowRegion;

/**
 * Denotes action result as interaction of replacing selected aread 
 * witout showing dialog
 * 
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubView {
	/**
	 * SubView Interaction Class
	 */
	Class interactionClass() default SubViewInteraction.class;

	/**
	 * Applied only when the created interaction is an AbstractSimpleInteraction; other interaction
	 * types ignore the region.
	 */
	MainWindowRegion region() default MainWindowRegion.MAIN_CONTENT;
}

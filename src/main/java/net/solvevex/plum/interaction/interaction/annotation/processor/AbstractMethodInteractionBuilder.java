/*
 * Turns an annotated method into a configured Interaction. Subclasses choose the concrete type
 * through createInstance() and may override isMultiphase(). build then initialises the instance,
 * first as an AbstractInteraction and then as an AbstractSimpleInteraction, filling name,
 * description, result views, styles and region from the method's InteractionConfig, Result and
 * View annotations. An instance of neither type is returned without any setup.
 */
package net.solvevex.plum.interaction.interaction.annotation.processor;

import java.lang.reflect.Method;

import net.solvevex.common.Context;
import net.solvevex.plum.interaction.AbstractInteraction;
import net.solvevex.plum.interaction.AbstractSimpleInteraction;
import net.solvevex.plum.interaction.Interaction;
import net.solvevex.plum.interaction.action.annotation.InteractionConfig;
import net.solvevex.plum.interaction.action.annotation.InteractionConfigUtils;
import net.solvevex.plum.interaction.interaction.annotation.InteractionPostion;
import net.solvevex.plum.interaction.interaction.annotation.Result;
import net.solvevex.plum.interaction.interaction.annotation.View;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.MainWindowRegion;
import net.solvevex.util.StringUtils;

public abstract class AbstractMethodInteractionBuilder implements InteractionAnnotationProcessor {
	protected Method method;

	protected Context context;

	public AbstractMethodInteractionBuilder(Method method) {
		this.method = method;
	}

	protected abstract Interaction createInstance();

	protected boolean isMultiphase() {
		return false;
	}

	/**
	 * Annotations are read from the method argument here, not from the method field set in the
	 * constructor.
	 */
	@Override
	public Interaction build(Object model, Component view, Method method, Context context) {
		Interaction interaction = createInstance();

		InteractionConfig interactionConfig = InteractionConfigUtils.getInteractionConfig(method);
		Result resultAnnotation = method.getAnnotation(Result.class);

		// These stay null when the method has no Result annotation, and the nulls are still passed
		// to the interaction below.
		Class<? extends Component>[] resultViewClasses = null;
		String[] resultStyles = null;
		if (resultAnnotation != null) {
			resultViewClasses = resultAnnotation.viewClasses();
			resultStyles = resultAnnotation.styles();
		}

		// An instance that is both types gets both init calls, the three-argument one first.
		if (interaction instanceof AbstractInteraction) {
			AbstractInteraction abstractInteraction = (AbstractInteraction) interaction;
			abstractInteraction.init(model, view, context);
		}

		if (interaction instanceof AbstractSimpleInteraction) {
			AbstractSimpleInteraction simpleInteraction = (AbstractSimpleInteraction) interaction;
			simpleInteraction.init(model, view, method, context);
			simpleInteraction.setMultiphase(isMultiphase());

			String title = getActionTitle(interactionConfig, method);
			String desc;
			// An empty description becomes null, so the interaction has no description rather than
			// an empty one.
			if (interactionConfig.getDescription().isEmpty()) {
				desc = null;
			} else {
				desc = interactionConfig.getDescription();
			}
			simpleInteraction.setName(title);
			simpleInteraction.setDescription(desc);
			simpleInteraction.setViewClasses(resultViewClasses);
			simpleInteraction.setStyles(resultStyles);

			View subView = method.getAnnotation(View.class);
			// The region is set only when a View annotation is present; without one, setRegion is
			// not called at all.
			if (subView != null) {
				MainWindowRegion reg = null;
				if (subView.area() == InteractionPostion.CHILD_WINDOW) {
					reg = MainWindowRegion.MAIN_CONTENT;
				}
				simpleInteraction.setRegion(reg);
			}
		}

		return interaction;
	}

	/**
	 * Uses the configured name, or, when that is empty, a readable form of the Java method name
	 * from StringUtils.camelCaseToHumanReadable.
	 */
	private String getActionTitle(InteractionConfig interactionConfig, Method method) {
		String name = interactionConfig.getName();
		if (name.isEmpty()) {
			name = StringUtils.camelCaseToHumanReadable(method.getName());
		}
		return name;
	}

	/**
	 * Instantiates cls, or defaultCls when cls is null, through its no-argument constructor; any
	 * reflective failure is rethrown wrapped in a RuntimeException.
	 */
	protected Interaction createInstance(Class cls, Class defaultCls) {
		Class finalCls = cls != null ? cls : defaultCls;
		try {
			return (Interaction) finalCls.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}

/*
 * Builds an application window for a single-method interaction: the window title and the one
 * button's caption are the method's name, and each click starts the interaction. The foot panel is
 * hidden, so the body with that button is all that shows. The model must be an
 * AbstractSimpleInteraction even though DialogInteraction is the reported model class.
 */
package net.solvevex.plum.lib.viewbuilder;

import net.solvevex.plum.interaction.AbstractSimpleInteraction;
import net.solvevex.plum.interaction.interaction.DialogInteraction;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.AppView;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public class GenericSingleMethodInteractionViewBuilder extends
		AbstractSimpleViewBuilder {
	public Component build(Object model, ViewBuildContext context) {
		MainWindow view = null;
		// Declared final so the anonymous click listener can capture it.
		final AbstractSimpleInteraction interaction = (AbstractSimpleInteraction) model;
		try {
			view = new AppView();

			String name = interaction.getMethod().getName();
			view.setTitle(name);

			Button btn = new Button();
			btn.setCaption(name);
			btn.addClickListener(new ClickEventListener() {
				@SuppressWarnings("unchecked")
				public void onClick(Component source) {
					interaction.start();
				}
			});
			view.getBodyPanel().addChild(btn);

			view.getFootPanel().hide();
			return view;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public Class getModelClass() {
		return DialogInteraction.class;
	}

	@Override
	public Class getViewClass() {
		return AppView.class;
	}
}

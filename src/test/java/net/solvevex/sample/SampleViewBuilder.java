package net.solvevex.sample;

import net.solvevex.plum.interaction.testapp.Item;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

/**
 * An application's view builder outside the framework's package, found only when its package is
 * given to PlumFactory.
 */
public class SampleViewBuilder extends AbstractSimpleViewBuilder {

    @Override
    public Component build(Object model, ViewBuildContext context) {
        return new Label("item " + ((Item) model).getName());
    }

    @Override
    public Class getModelClass() {
        return Item.class;
    }

    @Override
    public Class getViewClass() {
        return Label.class;
    }
}

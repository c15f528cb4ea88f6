/*
 * Renders a Bean as a general Component by converting it to its toString text and asking the view
 * factory to build a view for that string. The constructor adds Component to the supported view
 * classes.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.model.Bean;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.grid.GridRowContent;
import net.solvevex.plum.viewgeneration.AbstractPrivateViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;

public class BeanViewBuilder extends AbstractPrivateViewBuilder {
    public BeanViewBuilder() {
        supportedViewClasses.add(Component.class);
    }

    @Override
    public Class getModelClass() {
        return Bean.class;
    }

    @Override
    public Component build(Object model, Class viewClass, ViewBuildContext context) {
        ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
        if(viewClass == Component.class) {
            String str = model.toString();
            return viewFactory.create(str, viewClass);
        }
        if(viewClass == GridRowContent.class) {

        }
        // Every view class other than Component yields null.
        return null;
    }
}

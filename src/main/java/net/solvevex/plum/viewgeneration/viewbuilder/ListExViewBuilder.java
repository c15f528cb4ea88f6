/*
 * Builds a ListView for a ListEx, adding one list item per element. Each item is filled with a
 * child view that the view factory builds for that element. Each child gets its own context,
 * derived from the parent and tied to its item view.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.common.ListEx;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.ListItemView;
import net.solvevex.plum.view.component.ListItemViewContent;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.FallbackPolicy;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpressions;
import net.solvevex.plum.viewgeneration.classexpr.ModelClassExpressions;

public class ListExViewBuilder extends AbstractSimpleViewBuilder {
    @Override
    public Component build(Object model, ViewBuildContext context) {
        ListEx listEx = (ListEx)model;
        Class itemClass = listEx.getItemClass();
        ListView listView = new ListView();
        ViewFactory factory = PlumApplicationContextUtils.getViewFactory();
        // An empty ListEx yields an empty ListView.
        for(Object obj: listEx) {
            ListItemView liv = listView.addItem();
            ViewBuildContext itemCtx = new ViewBuildContext(context, liv);
            // Candidate model classes derive from the list's declared item class rather than the
            // element's runtime class. The child view may be any class between ListItemViewContent
            // and Component.
            Component childView = factory.create(obj,
                                    ModelClassExpressions.downToAny(itemClass),
                                    ClassExpressions.between(ListItemViewContent.class, Component.class),
                                    FallbackPolicy.MODEL_CLASS_FIRST,
                    itemCtx
                    );
            liv.addChild(childView);
        }
        return listView;
    }

    @Override
    public Class getModelClass() {
        return ListEx.class;
    }

    @Override
    public Class getViewClass() {
        return ListView.class;
    }
}

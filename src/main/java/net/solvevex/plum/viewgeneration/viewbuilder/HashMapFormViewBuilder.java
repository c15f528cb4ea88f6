/*
 * Builds HashMap forms by delegating to whichever builder the view factory holds for Map with
 * FormView as view class, so HashMap models reuse the Map form.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import java.util.HashMap;
import java.util.Map;

import net.solvevex.plum.interaction.view.component.containers.window.FormView;

public class HashMapFormViewBuilder extends AbstractDelegateSimpleViewBuilder {
    @Override
    protected Class getDelegateModelClass() {
        return Map.class;
    }

    @Override
    public Class getModelClass() {
        return HashMap.class;
    }
    @Override
    public Class getViewClass() {
        return FormView.class;
    }
}

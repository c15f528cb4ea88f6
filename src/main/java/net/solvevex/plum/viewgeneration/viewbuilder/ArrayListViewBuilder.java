/*
 * Routes ArrayList models to a ListViewBuilder through the delegate base, giving them the views
 * that builder produces.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import java.util.ArrayList;

public class ArrayListViewBuilder extends AbstractDelegatePrivateViewBuilder {
    public ArrayListViewBuilder() {
        this.target = new ListViewBuilder();
    }

    @Override
    public Class getModelClass() {
        return ArrayList.class;
    }
}

/*
 * Applies ObjectViewBuilder's behavior to Integer models by changing only the model class.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

public class IntegerViewBuilder extends ObjectViewBuilder {
    @Override
    public Class getModelClass() {
        return Integer.class;
    }
}

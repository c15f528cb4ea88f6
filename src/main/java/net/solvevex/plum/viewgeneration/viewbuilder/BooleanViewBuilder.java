/*
 * Applies ObjectViewBuilder's behavior to Boolean models by changing only the model class.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

public class BooleanViewBuilder extends ObjectViewBuilder {
    @Override
    public Class getModelClass() {
        return Boolean.class;
    }
}

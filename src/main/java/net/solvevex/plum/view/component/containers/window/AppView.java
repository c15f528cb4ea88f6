/*
 * Extends MainWindow with a model object of any type, stored and returned as is.
 */
package net.solvevex.plum.view.component.containers.window;

public class AppView extends MainWindow {

    protected Object model;

    public Object getModel() {
        return this.model;
    }

    public void setModel(Object model) {
        this.model = model;
    }
}

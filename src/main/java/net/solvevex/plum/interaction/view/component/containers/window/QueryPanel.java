/*
 * Stacks a FormPanel of the given inputs in a top panel, above a bottom panel that receives
 * results; this form has no buttons of its own.
 */
package net.solvevex.plum.interaction.view.component.containers.window;

import java.util.List;

import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.layout.VerticalLayout;

public class QueryPanel extends Panel
{
    private VerticalLayout vbox;
    private Panel top;
    private Panel bottom;

    private FormPanel formPanel;
    private Component resultBox;
    
    public QueryPanel(List<Input> fields)
    {
        vbox = new VerticalLayout();
        top = new Panel();
        bottom = new Panel();
        this.addChild(vbox);
        vbox.addChild(top);
        vbox.addChild(bottom);
        formPanel = new FormPanel(fields);
        top.addChild(formPanel);
    }

    /**
     * Appends without removing earlier children, so repeated calls stack results in the bottom
     * panel.
     */
    public void setResult(Component result)
    {
        bottom.addChild(result);
    }
}

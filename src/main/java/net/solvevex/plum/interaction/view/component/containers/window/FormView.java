/*
 * An inline form panel that stacks an optional bold title and description, a FormPanel of inputs,
 * an OK/Reset button row and a result area, in that order. OK calls submit(), which runs the
 * panel's validation and, only if it passes, invokes the submit event listener. Reset
 * reinitialises every input and clears its error text. Each setResult overload replaces whatever
 * the result area showed before. The modal result is only stored and exposed here, and
 * setModalResult is the only code that assigns it.
 */
package net.solvevex.plum.interaction.view.component.containers.window;

import java.util.List;

import net.solvevex.common.TreeNode;
import net.solvevex.plum.interaction.Form;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.view.event.EventListener;
import net.solvevex.plum.view.layout.HorizontalLayout;
import net.solvevex.plum.view.layout.VerticalLayout;
import net.solvevex.plum.view.misc.Font;
import net.solvevex.plum.view.misc.FontWeight;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

public class FormView extends Panel implements Form
{
    private List<Input> inputs;
    private String path;
    private String description;
    
    private VerticalLayout vbox;
    
    private FormPanel formPanel;
    private HorizontalLayout buttonBox;
    private HorizontalLayout resultBox;

    private Button buttonOK;
    private Button buttonReset;

    private EventListener submitEventHandler;

    /**
     * Stays null until setModalResult is called.
     */
    private ModalResult modalResult;

    /**
     * Leaves path, description and the submit listener null, so no title is shown and submit only
     * validates until setSubmitEventHandler is called.
     */
    public FormView(List<Input> inputs)
    {
        this.inputs = inputs;
        init();
    }

    public FormView(String path, String description, List<Input> inputs)
    {
        this(path, description, inputs, null);
    }

    public FormView(String path, List<Input> inputs, EventListener submitEventHandler)
    {
        this(path, null, inputs, submitEventHandler);
    }

    public FormView(String path, String description, List<Input> inputs, EventListener submitEventHandler)
    {
        this.path = path;
        this.description = description;
        this.inputs = inputs;
        this.submitEventHandler = submitEventHandler;
        init();
    }

    private void init()
    {
        vbox = new VerticalLayout();
        // The vertical box goes in first, so the title and form sit above the buttons and result
        // area that are added to this panel afterwards.
        this.addChildren(new TreeNode[]{vbox});

        if (path!=null) {
            Font font = new Font();
            font.setSize("large");
            font.setWeight(FontWeight.BOLD);

            net.solvevex.plum.view.component.Label pathLabel = new net.solvevex.plum.view.component.Label(path);
            pathLabel.setFont(font);
            vbox.addChild(pathLabel);

            // The description check is nested under the path check, so a description never shows
            // without a path.
            if (description!=null) {
                net.solvevex.plum.view.component.Label descLabel = new net.solvevex.plum.view.component.Label(description);
                vbox.addChild(descLabel);
            }
        }

        formPanel = new FormPanel(inputs);
        vbox.addChild(formPanel);
        
        buttonBox = new HorizontalLayout();
        this.addChild(buttonBox);

        Button buttonOK = new Button();
        buttonOK.setCaption("OK");
        buttonOK.setMargin(2);
        // Any event reaching this listener runs submit(), so a click goes through validation just
        // like a programmatic submit.
        buttonOK.addClickListener(new AbstractEventListener()
        {
            @Override
            public void process(Component source, String eventName, Object... parameters)
            {
                FormView.this.submit();
            }
        });

        buttonBox.addChild(buttonOK);
        this.buttonOK = buttonOK;
        
        Button buttonReset = new Button();
        buttonReset.setCaption("Reset");
        buttonReset.setMargin(2);
        buttonReset.addClickListener(new ClickEventListener()
        {
            @Override
            public void onClick(Component source)
            {
                FormView.this.reset();
            }
            
        });

        buttonBox.addChild(buttonReset);
        this.buttonReset = buttonReset;
        
        resultBox = new HorizontalLayout();
        this.addChild(resultBox);
    }

    /**
     * Listeners added here run on each Reset click, alongside the listener that resets the form.
     */
    public void addResetListener(ClickEventListener listener)
    {
        this.buttonReset.addClickListener(listener);
    }
    
    @Override
    public List<Input> getAllInputs()
    {
        // Returns the constructor's list with hidden inputs included, while getInput finds visible
        // inputs only.
        return inputs;
    }

    @Override
    public Input getInput(String name)
    {
        return formPanel.getInput(name);
    }
    
    @Override
    public boolean contains(List<Input> inputs)
    {
        return formPanel.contains(inputs);
    }

    public EventListener getSubmitEventHandler()
    {
        return submitEventHandler;
    }

    public void setSubmitEventHandler(EventListener submitEventHandler)
    {
        this.submitEventHandler = submitEventHandler;
    }
    
    @Override
    public ModalResult getModalResult()
    {
        return modalResult;
    }

    public void setModalResult(ModalResult modalResult)
    {
        this.modalResult = modalResult;
        this.markDirty();
    }

    public void setResult(String result)
    {
        resultBox.removeAllChildren();
        net.solvevex.plum.view.component.Label label = new net.solvevex.plum.view.component.Label(result);
        resultBox.addChild(label);
        this.markDirty();
    }
    
    /**
     * Generates a view matching any class for the result; when the factory yields null, the area
     * is left empty.
     */
    public void setResult(Object result)
    {
        ViewFactory factory = PlumApplicationContextUtils.getViewFactory();
        Component view = factory.create(result, ViewClassExpressions.any(), ViewBuildContext.DEFAULT);
        resultBox.removeAllChildren();
        if (view!=null) {
            resultBox.addChild(view);
        }
        this.markDirty();
    }

    /**
     * Passing null simply clears the result area.
     */
    public void setResult(Component result)
    {
        resultBox.removeAllChildren();
        if (result!=null) {
            resultBox.addChild(result);
        }
        this.markDirty();
    }

    @Override
    public void submit()
    {
        boolean pass = formPanel.validate();

        if (pass) {
            EventListener handler = this.getSubmitEventHandler();
            if (handler!=null) {
                // The listener receives no source component, an empty event name and no
                // parameters, so it is not told which button or event caused the submit.
                handler.process(null, "", new Object[0]);
            }
        }
    }
    
    @Override
    public void reset()
    {
        formPanel.reset();
    }
    
    @Override
    public void focus()
    {
        formPanel.focus();
    }
}

/*
 * A modal dialog that places a FormPanel of inputs above a footer holding OK and Cancel buttons.
 * OK closes the dialog with ModalResult.OK only when the panel's validation passes, while Cancel
 * closes it with ModalResult.CANCEL without validating. The Form methods delegate to the panel,
 * and submit() reuses the OK button, so a programmatic submit closes the dialog along the same
 * path as a click.
 */
package net.solvevex.plum.interaction.view.component.containers.window;

import java.util.List;

import net.solvevex.plum.interaction.Form;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.Dialog;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.view.layout.HorizontalLayout;

public class FormDialog extends Dialog implements Form
{
    private FormPanel formPanel;
    private HorizontalLayout gridFooter;
    private Button defaultSubmitButton;

    public FormDialog(List<Input> inputs)
    {
        PlumApplicationContextUtils.getViewFactory();
        
        formPanel = new FormPanel(inputs);
        this.getContentPanel().addChild(formPanel);
        gridFooter = new HorizontalLayout();
        
        this.getContentPanel().addChild(gridFooter);

        Button btnOk = new Button();
        btnOk.setCaption("OK");
        btnOk.setMargin(2);

        // A failed validation leaves the dialog open, and the panel has already written the errors
        // into each row's error label.
        btnOk.addClickListener(new ClickEventListener()
        {
            @Override
            public void onClick(Component source)
            {
                boolean pass = formPanel.validate();
                if (pass) {
                    FormDialog.this.closeDialog(ModalResult.OK);
                }
            }
            
        });

        gridFooter.addChild(btnOk);
        // Kept so that submit() can trigger the same closing path as a user click.
        defaultSubmitButton = btnOk;
        
        Button cancelBtn = new Button();
        cancelBtn.setCaption("Cancel");
        cancelBtn.setMargin(2);

        cancelBtn.addClickListener(new ClickEventListener()
        {
            @Override
            public void onClick(Component source)
            {
                FormDialog.this.closeDialog(ModalResult.CANCEL);
            }

        });

        gridFooter.addChild(cancelBtn);
        
        // Focuses the first visible input's component; with no visible inputs the component list
        // is empty and get(0) throws.
        formPanel.getFieldComponent(0).focus();
    }
    
    @Override
    public List<Input> getAllInputs()
    {
        return formPanel.getFields();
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

    @Override
    public void submit()
    {
        boolean pass = formPanel.validate();
        
        // When validation passes, clicking the default button runs the OK listener, which
        // validates a second time before closing with OK.
        if (pass && defaultSubmitButton!=null) {
            defaultSubmitButton.click();
        }
    }
    
    @Override
    public void reset()
    {
        formPanel.reset();
    }
}

/*
 * Builds a four-column grid with one row per input (label, generated editor, description and error
 * text) and validates the inputs. Construction initialises every input's value and, for visible
 * inputs only, keeps a name lookup, the editor components in display order and the red error
 * labels that validate() and reset() later rewrite. validate() clears errors, fires a stateChange
 * event on each editor, checks the visible inputs and reports whether none has errors. A result
 * area below the grid can show a string or a view generated for any object.
 */
package net.solvevex.plum.interaction.view.component.containers.window;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.viewclass.FormField;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.attribute.Border;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.component.grid.Grid;
import net.solvevex.plum.view.component.grid.Row;
import net.solvevex.plum.view.layout.HorizontalLayout;
import net.solvevex.plum.view.misc.BorderStyle;
import net.solvevex.plum.view.misc.Color;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

public class FormPanel extends Panel
{
    private Grid gridLayout;
    private HorizontalLayout buttonBox;
    private HorizontalLayout resultBox;

    /**
     * The caller's list as given, hidden inputs included; getFields and contains use it directly.
     */
    private List<Input> fields;
    /**
     * Holds editors for visible inputs only, so an index here counts visible fields, not positions
     * in fields.
     */
    private List<Component> fieldComponents = new ArrayList<>();
    private Map<String, Input>  map = new HashMap<String, Input>();
    private Map<String, Label>  errorLabelMap = new HashMap<String, Label>();
    
    public FormPanel(List<Input> fields)
    {
        this.fields = fields;
        init();
    }

    private void init()
    {
        ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
        
        gridLayout = new Grid(4);
        this.addChild(gridLayout);
        
        buttonBox = new HorizontalLayout();
        this.addChild(buttonBox);

        resultBox = new HorizontalLayout();
        this.addChild(resultBox);

        Border border=new Border(1, BorderStyle.SOLID, Color.WHITE);

        for (Input field : fields) {
            // The row is added before the visibility check, so a hidden input still gets a
            // bordered row with no cells.
            Row row = gridLayout.addRow();
            row.setBorder(border);
            
            // Values are initialised for every input, hidden ones too, before the visibility
            // check.
            field.initValue();
            if (!field.isVisible()) {
                continue;
            }

            map.put(field.getName(), field);

            Label label = new Label();
            label.setMargins(new int[]{0, 20, 0, 20});
            String displayName = I18nUtils.getI18nText(field.getDisplayName(), field.getLocaleKey());
            label.setText(displayName);
            
            row.addCellContent(label);

            // The factory picks a FormField-compatible view for the input, and updateView then
            // renders its current value.
            Component component = viewFactory.create(
                    field,
                    ViewClassExpressions.downToAny(FormField.class),
                    ViewBuildContext.DEFAULT);
            fieldComponents.add(component);
            component.updateView();
            
            row.addCellContent(component);

            Label labelDesc = new Label();
            labelDesc.setText(field.getDescription());
            row.addCellContent(labelDesc);
            
            Label labelError = new Label();
            labelError.setColor(Color.RED);
            // Shows any errors the input already carries after initValue.
            labelError.setText(field.getErrorsAsString());
            row.addCellContent(labelError);
            errorLabelMap.put(field.getName(), labelError);
        }
    }

    public List<Input> getFields()
    {
        return this.fields;
    }

    public Input getInput(String name)
    {
        return map.get(name);
    }
    
    public Component getFieldComponent(int index)
    {
        return fieldComponents.get(index);
    }
    
    public boolean contains(List<Input> inputs)
    {
        // Checks against all inputs, hidden ones included; an empty argument list yields true.
        return fields.containsAll(inputs);
    }

    public void setResult(String result)
    {
        resultBox.removeAllChildren();
        net.solvevex.plum.view.component.Label label = new net.solvevex.plum.view.component.Label(result);
        resultBox.addChild(label);
        this.markDirty();
    }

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
    
    private void updateFieldValues()
    {
        for (Component comp : fieldComponents) {
            comp.notifyEventListeners("stateChange");
        }
    }

    public boolean validate()
    {
        for (Input field : fields) {
            field.clearErrors();
        }
        
        // Fires stateChange on each editor after the errors are cleared, so anything those
        // listeners record carries into the checks below.
        updateFieldValues();

        int errorCount=0;
        for (Input field : fields) {

            if (!field.isVisible()) {
                continue;
            }

            // An input that already has errors at this point is not validated again, and those
            // existing errors are what its label shows.
            if (!field.hasErrors()) {
                field.validate();
            }

            String errorText;
            if (field.hasErrors()) {
                ++errorCount;
                errorText = field.getErrorsAsString();
            }
            else {
                // Emptying the label stops an error from an earlier attempt from lingering once
                // the input passes.
                errorText = "";
            }

            Label errorLabel = errorLabelMap.get(field.getName());
            errorLabel.setText(errorText);
        }

        // For example, three visible inputs with one failing give errorCount 1 and a false result;
        // hidden inputs never count.
        return errorCount==0;
    }

    public void reset()
    {
        for (Input field : fields) {
            field.initValue();
            field.clearErrors();
            Label labelError = errorLabelMap.get(field.getName());
            // invisible fields have no error label
            if (labelError != null) {
                labelError.setText("");
            }
        }

        // Redraws the editors so they show the reinitialised values.
        this.updateView(true);
        this.markDirty();
    }

    @Override
    public void focus()
    {
        // Needs at least one visible input, otherwise get(0) throws.
        fieldComponents.get(0).focus();
        this.markDirty();
    }
}

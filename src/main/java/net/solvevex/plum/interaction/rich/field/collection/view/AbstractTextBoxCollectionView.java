/*
 * Collection view whose rows are text boxes, where subclasses only turn text into a value with
 * str2Obj and values are shown with toString.
 */
package net.solvevex.plum.interaction.rich.field.collection.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.TextBox;

public abstract class AbstractTextBoxCollectionView<T>
        extends AbstractCollectionView<TextBox, T> {

    @Override
    protected TextBox createInputComponent() {
        return new TextBox();
    }

    @Override
    protected T getInputValue(TextBox input) {
        T v = null;
        // Any exception from str2Obj, such as on empty text or "abc" for a number, leaves the
        // value null, so the base class treats that row as empty.
        try {
            v = str2Obj(input.getText());
        } catch (Exception e) {
            // 不是有效的数值
        }
        return v;
    }

    @Override
    protected void setInputValue(TextBox input, T value) {
        String text = null;
        // A null element is shown as an empty text box.
        if (value == null) {
            text = "";
        } else {
            text = value.toString();
        }
        input.setText(text);
    };

    protected abstract T str2Obj(String str);

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }

}

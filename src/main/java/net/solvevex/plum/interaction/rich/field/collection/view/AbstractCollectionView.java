/*
 * Builds an editable list input: a vertical body holding one row per list element, plus a footer
 * with an Add button that appends a blank row. Each row holds an input component made by the
 * subclass and a Remove button that deletes that row. Subclasses supply how to create an input and
 * how to read and write its value, and may widen isEmpty, which decides which trailing rows
 * getValue drops. init must run before getValue or setValue, because both use body. State changes
 * in any row's input are re-sent as this view's own stateChange event.
 */
package net.solvevex.plum.interaction.rich.field.collection.view;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.StateChangeListener;
import net.solvevex.plum.view.layout.HorizontalBox;
import net.solvevex.plum.view.layout.VerticalBox;

public abstract class AbstractCollectionView<I extends Component, V>
        extends AbstractFieldView {

    /**
     * Key under which a Remove button stores its row box, so the click handler can delete the
     * whole row.
     */
    private static final String ROW_CONTAINER = "rowContainer";

    /**
     * Key under which a row box stores its input component, so getValue and setValue can reach the
     * input from the row.
     */
    private static final String INPUT = "input";

    /**
     * Number of blank rows shown after init and after setValue(null).
     */
    private int INIT_EMPTY_ROWS = 3;

    /**
     * Holds the rows in list order; its children are what getValue reads and setValue rebuilds.
     */
    private Component body;

    private Component footer;

    @Override
    public void init() {
        body = createBody();
        footer = createFooter();
        this.addChild(body);
        this.addChild(footer);
    }

    private Component createBody() {
        Component box = new VerticalBox();
        for (int i = 0; i < INIT_EMPTY_ROWS; i++) {
            Component row = createRow();
            box.addChild(row);
        }
        return box;
    }

    private Component createFooter() {
        HorizontalBox box = new HorizontalBox();
        Button addButton = new Button(I18nUtils.getI18nText("Add",
                "abstractCollectionView.add"));
        addButton.addClickListener(new ClickEventListener() {
            @Override
            public void onClick(Component source) {
                Component row = createRow();
                body.addChild(row);
            }
        });
        box.addChild(addButton);
        return box;
    }

    private Component createRow() {
        HorizontalBox box = new HorizontalBox();
        I inputComponent = createInputComponent();
        // 传播stateChange事件(主要是由组件值变化触发)
        inputComponent.addEventListener("stateChange",
                new StateChangeListener() {
            @Override
            public void onStateChange() {
                notifyEventListeners("stateChange");
            }
        });
        Button removeButton = new Button(I18nUtils.getI18nText("Remove",
                "abstractCollectionView.remove"));
        box.addChild(inputComponent);
        box.addChild(removeButton);
        removeButton.setExtraAttribute(ROW_CONTAINER, box);
        removeButton.addClickListener(new ClickEventListener() {
            @Override
            public void onClick(Component source) {
                // The source is the Remove button, and its attribute is the row box set in
                // createRow, so removing it takes the input with it.
                Component comp = (Component) source
                        .getExtraAttribute(ROW_CONTAINER);
                comp.remove();
            }
        });
        box.setExtraAttribute(INPUT, inputComponent);
        return box;
    }

    protected abstract I createInputComponent();

    protected abstract V getInputValue(I input);

    protected abstract void setInputValue(I input, V value);

    /**
     * By default only null counts as empty; subclasses whose inputs read back as empty text
     * override this.
     */
    protected boolean isEmpty(V value) {
        return value == null;
    }

    /**
     * 假设：
     * - value为null表示所有值都没有。
     * - value为空集合也表示没有值
     */
    @Override
    public Object getValue() {
        // Reads every row, keeping empty values between filled ones but remembering the last
        // non-empty index. For example, rows reading [5, null, 7, null, null] give
        // lastNotEmptyIndex 2 and return [5, null, 7]; all-empty rows return an empty list, never
        // null.
        List<V> list = new ArrayList<V>();
        int lastNotEmptyIndex = -1;
        int i = 0;
        for (Component row : body.getChildrenComponents()) {
            I inputComponent = (I) row.getExtraAttribute(INPUT);
            V inputValue = getInputValue(inputComponent);
            list.add(inputValue);
            if (!isEmpty(inputValue)) {
                lastNotEmptyIndex = i;
            }
            i++;
        }
        // 删除末端的空值
        int size = list.size();
        // Removes from the end so the indices still to be removed stay valid.
        for (i = size - 1; i > lastNotEmptyIndex; i--) {
            list.remove(i);
        }
        return list;
    }

    @Override
    public void setValue(Object value) {
        // Rebuilds the body from scratch with one row per element, so an empty list leaves no rows
        // at all.
        List<V> listValue = (List<V>) value;
        body.removeAllChildren();
        if (value != null) {
            for (V v : listValue) {
                Component row = createRow();
                body.addChild(row);
                I inputComponent = (I) row.getExtraAttribute(INPUT);
                setInputValue(inputComponent, v);
            }
        } else {
            // 设置空值时，需要至少显示INIT_EMPTY_ROWS个行用于输入
            List<V> list = new ArrayList<V>();
            // A null value recurses with a list of INIT_EMPTY_ROWS nulls, so the user gets three
            // blank rows to type into.
            for (int i = 0; i < INIT_EMPTY_ROWS; i++) {
                list.add(null);
            }
            setValue(list);
        }
    }

    public void setValue(List<V> value, boolean notify) {
        // The old value is read before the rows are replaced; the new value passed to listeners is
        // the argument as given, not the trimmed list a later getValue would return.
        List<V> oldValue = (List<V>) getValue();
        List<V> newValue = value;
        setValue(newValue);
        if (notify) {
            notifyEventListeners("stateChange");
            notifyEventListeners("valueChange", new Object[] { oldValue, newValue });
        }
    }

    /**
     * Double dispatch, so the visitor picks its overload by this view's type.
     */
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }

}

/*
 * Editable list field shown as a vertical stack of rows, each holding one input component and a
 * remove button, with an add button in a footer below. Subclasses supply the input component type
 * and the conversion between that component and a value V. getValue walks the rows in order and
 * reads each input through the INPUT attribute stored on the row, while setValue discards all rows
 * and rebuilds one per list element. init must run first, because body is only created there.
 * State changes in any row's input are relayed as a "stateChange" of the whole view.
 */
package net.solvevex.plum.interaction.input.collection.view;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.StateChangeListener;
import net.solvevex.plum.view.layout.HorizontalLayout;
import net.solvevex.plum.view.layout.VerticalLayout;

public abstract class AbstractCollectionView<I extends Component, V> extends
		AbstractFieldView {

	/**
	 * Key under which each remove button stores its own row box, so one shared click handler can
	 * find the row to drop.
	 */
	private static final String ROW_CONTAINER = "rowContainer";
	/**
	 * Key under which each row box stores its input component; getValue and setValue read it back.
	 */
	private static final String INPUT = "input";
	/**
	 * Number of blank rows made by init and by setValue(null).
	 */
	private int INIT_EMPTY_ROWS = 3;
	private Component body;
	private Component footer;

	/**
	 * Must be called before getValue, setValue or any add click, since they all use body; body is
	 * added before footer so the add button sits under the rows.
	 */
	public void init() {
		this.body = createBody();
		this.footer = createFooter();
		addChild(body);
		addChild(footer);
	}

	private Component createBody() {
		VerticalLayout box = new VerticalLayout();

		for (int i = 0; i < INIT_EMPTY_ROWS; i++) {
			Component row = createRow();
			box.addChild(row);
		}

		return box;
	}

	private Component createFooter() {
		HorizontalLayout box = new HorizontalLayout();

		Button addButton = new Button(I18nUtils.getI18nText("Add",
				"abstractCollectionView.add"));
		addButton.addClickListener(new ClickEventListener() {
			@Override
			public void onClick(Component source) {
				// The new row is appended after the existing ones, so its value becomes the last
				// list element.
				Component row = createRow();
				body.addChild(row);
			}
		});

		box.addChild(addButton);

		return box;
	}

	private Component createRow() {
		HorizontalLayout box = new HorizontalLayout();

		I inputComponent = createInputComponent();
		// Relaying each row's change lets listeners on the view hear edits without knowing about
		// individual rows.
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
				// source is the clicked button, and its attribute gives the row box; removing that
				// box from body removes its value from later getValue results.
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
	 * Default emptiness is only null; subclasses can widen it, which changes which trailing rows
	 * getValue drops.
	 */
	protected boolean isEmpty(V value) {
		return value == null;
	}

	@Override
	public Object getValue() {
		List<V> list = new ArrayList<V>();

		// Only trailing empties are dropped: [a, null, b, null] gives [a, null, b], and all-empty
		// rows give [].
		int lastNotEmptyIndex = -1;
		int i = 0;
		for (Component row : this.body.getChildrenComponents()) {
			@SuppressWarnings("unchecked")
			I inputComponent = (I) row.getExtraAttribute(INPUT);
			V inputValue = getInputValue(inputComponent);
			list.add(inputValue);

			if (!isEmpty(inputValue)) {
				lastNotEmptyIndex = i;
			}

			i++;
		}

		// drop trailing empty rows
		for (i = list.size() - 1; i > lastNotEmptyIndex; i--) {
			list.remove(i);
		}

		return list;
	}

	@Override
	public void setValue(Object value) {
		@SuppressWarnings("unchecked")
		List<V> listValue = (List<V>) value;
		// Old rows are discarded first, so the row count equals the list size; an empty list
		// leaves no rows at all.
		this.body.removeAllChildren();

		// A null value builds a list of INIT_EMPTY_ROWS nulls and recurses once; the recursion
		// ends because that list is not null.
		if (value != null) {
			for (V v : listValue) {
				Component row = createRow();
				body.addChild(row);

				@SuppressWarnings("unchecked")
				I inputComponent = (I) row.getExtraAttribute(INPUT);
				// The row exists before its value is set, so each subclass's setInputValue decides
				// how a null element is shown.
				setInputValue(inputComponent, v);
			}
		} else {
			List<V> list = new ArrayList<V>();
			for (int i = 0; i < INIT_EMPTY_ROWS; i++) {
				list.add(null);
			}
			setValue(list);
		}
	}

	public void setValue(List<V> value, boolean notify) {
		// The old value must be read before setValue replaces the rows, otherwise it would already
		// hold the new list; it is trimmed by getValue while newValue is passed on as given.
		List<V> oldValue = (List<V>) getValue();
		List<V> newValue = value;
		setValue(newValue);
		// With notify false the rows are replaced and no listener is told.
		if (notify) {
			notifyEventListeners("stateChange");
			notifyEventListeners("valueChange", new Object[] { oldValue, newValue });
		}
	}

	/**
	 * The static type of this picks the visit overload, which is why each subclass repeats this
	 * method.
	 */
	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}

}

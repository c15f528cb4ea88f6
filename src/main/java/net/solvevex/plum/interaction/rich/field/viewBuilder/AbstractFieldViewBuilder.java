/*
 * Builds components for a RichField, either a form input or a read-only grid cell label, depending
 * on the requested view class. A form field becomes a selector when its input method is SELECT,
 * and otherwise an input view. Within each branch, a null collection type means a single value and
 * any other type means a collection. Each input is tied to its field by an anonymous
 * AbstractController whose updateViewState and updateModelState copy the value between model and
 * view. Collection values are converted with CollectionType.convert, using the field's item class
 * and index field name. Subclasses provide the single-value view and, for collections, the view
 * instance.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.rich.field.CollectionType;
import net.solvevex.plum.interaction.rich.field.InputMethod;
import net.solvevex.plum.interaction.rich.field.OptionStyle;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.rich.field.viewclass.FormField;
import net.solvevex.plum.view.component.AdvancedListBox;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.ListBox;
import net.solvevex.plum.view.component.OptionContent;
import net.solvevex.plum.view.component.RadioBox;
import net.solvevex.plum.view.component.grid.GridCellContent;
import net.solvevex.plum.view.component.grid.datagrid.Column;
import net.solvevex.plum.view.component.listbox.DropdownList;
import net.solvevex.plum.view.component.listbox.MultipleSelectorView;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.view.component.listbox.SelectionMode;
import net.solvevex.plum.view.component.listbox.SingleSelector;
import net.solvevex.plum.viewgeneration.AbstractPrivateViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.ViewPrivillege;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;
import net.solvevex.util.StringUtils;

public abstract class AbstractFieldViewBuilder extends
		AbstractPrivateViewBuilder {

	static {
		// Registers the two view classes this builder answers for, and build dispatches on exactly
		// these.
		addSupportedViewClasses(FormField.class, GridCellContent.class);
	}

	@Override
	public Component build(Object model, Class viewClass, ViewBuildContext context) {
		// The classes are compared by identity, so a subclass of FormField or GridCellContent
		// falls through to null.
		if (viewClass == FormField.class) {
			return buildFormField(model, context);
		} else if (viewClass == GridCellContent.class) {
			return createGridCellContent(model, context);
		}

		return null;
	}

	/**
	 * Shows the UI value as text in a Label. Without a context the text stays whole, and with a
	 * column width of 0 or less it is not truncated.
	 */
	protected Component createGridCellContent(Object model, ViewBuildContext context) {

		RichField richField = (RichField) model;

		String text = this.toStr(richField);

		if (context != null) {
			Column col = context.get(Column.class);
			if (col.getWidth() > 0) {
				// Width 10 with "abcdefghijklmn" (14 chars) gives substring(0, 7) + "..." =
				// "abcdefg...", which is exactly 10 chars.
				text = this.truncateString(text, col.getWidth());
			}
		}

		Label label = new Label();
		label.setText(text);
		return label;
	}

	protected String toStr(RichField richField) {
		// Subclasses can override this to format the cell text differently from
		// StringUtils.obj2Str.
		return StringUtils.obj2Str(richField.getUIValue());
	}

	private String truncateString(String str, int maxSize) {
		if (str.length() > maxSize) {
			// Keeps maxSize - 3 characters so that the result with the ellipsis is exactly maxSize
			// long. Text at or under the limit is returned unchanged.
			return str.substring(0, maxSize - 3) + "...";
		}

		return str;
	}

	public Component buildFormField(Object model, ViewBuildContext context) {

		RichField field = (RichField) model;

		Component result = null;

		if (field.getInputMethod() == InputMethod.SELECT) {
			result = this.createSelectComponent(field);
		} else {
			result = this.createInputComponent(field);
		}

		return result;
	}

	abstract protected Component createSingleInputView(RichField input);

	protected Component createInputComponent(RichField input) {
		Component component = null;

		// A collection field goes through createCollectionInputView, which relies on
		// createCollectionInputViewInstance.
		if (input.getCollectionType() == null) {
			component = createSingleInputView(input);
		} else {
			component = createCollectionInputView(input);
		}

		// The read-only flag is applied after either branch, so single and collection views behave
		// alike.
		if (input.getPrivillege() == ViewPrivillege.READ_ONLY) {
			component.setReadOnly(true);
		}

		return component;
	}

	/**
	 * Returns null by default. createCollectionInputView calls init on the result, so any builder
	 * whose fields can have a collection type must override this.
	 */
	protected AbstractFieldView createCollectionInputViewInstance(RichField field) {
		return null;
	}

	/**
	 * mainly, convert the collection type of the richfield to the collection
	 * type of the AbstractFieldView
	 */
	protected Component createCollectionInputView(RichField input) {

		AbstractFieldView view = this.createCollectionInputViewInstance(input);
		// init runs before the controller is attached; the multiline views create their TextArea
		// there, and their getValue and setValue use it.
		view.init();
		
		// The reference is not kept; the controller is only constructed here with the field and
		// view.
		new AbstractController<RichField, AbstractFieldView>(
				input, view) {

			@Override
			public void updateViewState() {
				if (this.getModel().getUIValue() != null) {
					Object modelValue = this.getModel().getUIValue();
					// The view always receives a List, whatever the field's collection type is. A
					// null UI value calls setValue(null), which the multiline views show as empty
					// text.
					List<String> viewValue = (List) CollectionType.convert(
							modelValue, this.getModel().getItemClass(),
							CollectionType.LIST, this.getModel()
									.getIndexFieldName());

					this.getView().setValue(viewValue);
				} else {
					this.getView().setValue(null);
				}
			}

			@Override
			public void updateModelState() {
				Object viewValue = this.getView().getValue();
				// The conversion goes the other way, from the view's List to the field's own
				// collection type.
				Object modelValue = CollectionType.convert(viewValue, this
						.getModel().getItemClass(),
						this.getModel().getCollectionType(), this.getModel()
								.getIndexFieldName());
				this.getModel().setUIValue(modelValue);
			}
		};

		return view;
	}

	protected Component createSelectComponent(RichField input) {
		Component component = null;

		List<?> list = input.getOptions();
		// The null option is placed at index 0 of the options list returned by getOptions, so it
		// comes first.
		if (input.isNullable()) {
			list.add(0, null);
		}

		List<Component> views = new ArrayList<Component>();
		ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();

		// Non-null options get a view from the factory, for OptionContent or any subtype. The null
		// option gets a null view, which keeps views index-aligned with list for ObjectOptions.
		for (Object option : list) {
			Component view = null;
			if (option != null) {
				view = viewFactory.create(option,
						ViewClassExpressions.downToAny(OptionContent.class));
			}
			views.add(view);
		}

		Options options = new ObjectOptions((List) list, views);

		// A single value uses a DropdownList for TEXT style and a RadioBox otherwise. The
		// controller casts either one to SingleSelector.
		if (input.getCollectionType() == null) {
			Component selector;
			if (input.getOptionStyle() == OptionStyle.TEXT) {
				DropdownList dropdownList = new DropdownList();
				dropdownList.setOptions(options);
				selector = dropdownList;
			} else {
				RadioBox radioBox = new RadioBox();
				radioBox.setOptions(options);
				selector = radioBox;
			}

			new AbstractController<RichField, Component>(input, selector) {
				@Override
				public void updateViewState() {
					SingleSelector ss = (SingleSelector) this.getView();
					ss.setSelectedValue(this.getModel().getUIValue());
				}

				@Override
				public void updateModelState() {
					SingleSelector ss = (SingleSelector) this.getView();
					this.getModel().setUIValue(ss.getSelectedValue());
				}
			};
			
			component = selector;
		} else {
			// A collection value uses a ListBox for TEXT style and an AdvancedListBox otherwise,
			// both in MULTIPLE mode.
			Component multipleSelector;
			if (input.getOptionStyle() == OptionStyle.TEXT) {
				ListBox listBox = new ListBox(SelectionMode.MULTIPLE);
				listBox.setOptions(options);
				multipleSelector = listBox;
			} else {
				AdvancedListBox alistBox = new AdvancedListBox(
						SelectionMode.MULTIPLE);
				alistBox.setOptions(options);
				multipleSelector = alistBox;
			}

			new AbstractController<RichField, Component>(input,
					multipleSelector) {
				@Override
				public void updateViewState() {
					Object value = this.getModel().getUIValue();

					Class itemClass = this.getModel().getItemClass();

					// The selection is exchanged as a Set, so duplicates in the model value
					// collapse to one selected entry.
					Set<Object> set = (Set) CollectionType.convert(value,
							itemClass, Set.class, this.getModel()
									.getIndexFieldName());

					MultipleSelectorView<Object> msview = (MultipleSelectorView<Object>) this
							.getView();

					msview.setSelectedValues(set, true);
				}

				@Override
				public void updateModelState() {
					MultipleSelectorView<Object> msview = (MultipleSelectorView<Object>) this
							.getView();

					Set<Object> set = msview.getSelectedValues();

					Class itemClass = this.getModel().getItemClass();

					CollectionType toType = this.getModel()
							.getCollectionType();

					// The selected Set is converted back to the field's collection type before it
					// is stored.
					Object collection = CollectionType.convert(set, itemClass,
							toType, this.getModel().getIndexFieldName());

					this.getModel().setUIValue(collection);
				}
			};
			component = multipleSelector;
		}

		return component;
	}
}

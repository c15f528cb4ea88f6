/*
 * Builds the view for an Input model, either as an editable form field or as a read-only grid cell
 * label. For a form field, a select input becomes a dropdown, radio box or list box filled with
 * per-option views from the view factory, while a keyed-in input becomes a subclass-made single
 * view or a collection view. Each editable view is paired with an anonymous AbstractController
 * whose updateViewState and updateModelState copy the input's UI value to and from the view,
 * converting collections where needed.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.input.CollectionType;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.InputMethod;
import net.solvevex.plum.interaction.input.OptionStyle;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.input.viewclass.FormField;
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

/**
 * 输入内容呈现器构造器抽象基类,子类只需要重载创建单值输入框与列表输入框即可
 * <p>
 * 类视图：FormField,GridCellContent。
 * FormField：与输入联系起来的视图
 * GridCellContent：只将输入作为表格的内容展示
 */
public abstract class AbstractInputViewBuilder extends
		AbstractPrivateViewBuilder {
	/**
	 * Registers the two view classes that build can dispatch on.
	 */
	public AbstractInputViewBuilder() {
		addSupportedViewClasses(FormField.class, GridCellContent.class);
	}

	/**
	 * Returns null for any view class other than FormField or GridCellContent.
	 */
	public Component build(Object model, Class viewClass, ViewBuildContext context) {
		if (viewClass == FormField.class) {
			return buildFormField(model,context);
		} else if (viewClass == GridCellContent.class) {
			return createGridCellContent(model, context);
		} else {
			return null;
		}
	}

	/**
	 * The cell shows the input's UI value as text; when a context is given, it must hold a Column,
	 * and a positive column width caps the text length.
	 */
	protected Component createGridCellContent(Object model, ViewBuildContext context) {
		Input richField = (Input) model;
		String text = toStr(richField);
		
		if(context != null) {
			Column col = context.get(Column.class);
			if(col.getWidth() > 0) {
				text = truncateString(text,col.getWidth());				
			}
		}

		
		Label label = new Label();
		label.setText(text);
		return label;
	}
	
	/**
	 * Subclasses can override this to format the cell text differently.
	 */
	protected String toStr(Input richField) {
		return StringUtils.obj2Str(richField.getUIValue());		
	}
	
	/**
	 * Keeps the result at maxSize characters including the "..." suffix, for example "abcdefghij"
	 * with maxSize 8 becomes "abcde...". Widths below 3 make substring throw when the text is
	 * longer than the width.
	 */
	private String truncateString(String str,int maxSize) {
		if(str.length() > maxSize) {
			return str.substring(0,maxSize-3) + "...";
		}
		return str;
	}

	/**
	 * The input method alone decides the branch; any method other than SELECT is treated as
	 * keyed-in.
	 */
	public Component buildFormField(Object model, ViewBuildContext context) {
		Input field = (Input) model;
		Component result = null;

		if (field.getInputMethod() == InputMethod.SELECT) {
			result = createSelectComponent(field);
		} else {
			result = createKeyinComponent(field);
		}

		return result;
	}

	/**
	 * A null collection type means a single value; read-only privilege is applied after either
	 * kind of view is built.
	 */
	protected Component createKeyinComponent(Input input) {
		Component component = null;
		
		if (input.getCollectionType() == null) {
			component = createSingleKeyinView(input);
		} else {
			component = createCollectionKeyinView(input);
		}
		
		//设置字段的只读特性
		if(input.getPrivillege() == ViewPrivillege.READ_ONLY){
			component.setReadOnly(true);
		}

		return component;
	}

	/**
	 * 默认不创建,需要使用创建集合输入组件的输入构造器需要重载该实现
	 * @param field
	 * @return
	 */
	protected AbstractFieldView createCollectionKeyinViewInstance(Input field) {
		return null;
	}

	/**
	 * 创建单值输入组件
	 * 
	 * @param field
	 * @return
	 */
	protected abstract Component createSingleKeyinView(Input field);

	/**
	 * 创建列表输入组件
	 * 
	 * @param input
	 * @return
	 */
	protected Component createCollectionKeyinView(Input input) {
		AbstractFieldView view = createCollectionKeyinViewInstance(input);
		// init is called before the controller is attached, so the view is set up before any value
		// is pushed into it.
		view.init();

		// The controller is not kept in a variable; the view's binding to the input rests only on
		// this construction.
		new AbstractController<Input, AbstractFieldView>(input, view) {
			@Override
			public void updateViewState() {
				// 设置值
				if (getModel().getUIValue() != null) {
					Object modelValue = getModel().getUIValue();

					// 转换成列表值
					List<String> viewValue = (List<String>) CollectionType
							.convert(modelValue, getModel().getItemClass(),
									CollectionType.LIST,
									getModel().getIndexFieldName());

					getView().setValue(viewValue);
				} else {
					getView().setValue(null);
				}
			}

			@Override
			public void updateModelState() {
				// 将视图值写回数据体
				Object viewValue = getView().getValue();

				// 转换为正常的集合
				Object modelValue = CollectionType.convert(viewValue,
						getModel().getItemClass(), getModel()
								.getCollectionType(), getModel()
								.getIndexFieldName());

				getModel().setUIValue(modelValue);
			}
		};

		return view;
	}

	protected Component createSelectComponent(Input input) {
		Component component = null;

		// 获得可选列表值
		List<?> list = input.getOptions();

		// 为每个list值生成显示视图
		List<Component> views = new ArrayList<Component>();
		ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();

		// A null option keeps a null view at the same index, so the option and view lists stay
		// aligned.
		for (Object option : list) {
			Component view = null;
			if (option != null) {
				view = viewFactory.create(option,
						ViewClassExpressions.downToAny(OptionContent.class));
			}
			views.add(view);
		}

		// Hook for subclasses to build options differently; by default it pairs each option with
		// its view.
		Options options = createOptions(input, list, views);

		if (input.getCollectionType() == null) {
			
			// TEXT style gives a dropdown and any other style gives radio buttons; both are later
			// cast to SingleSelector by the controller.
			if(input.getOptionStyle() == OptionStyle.TEXT) {
				DropdownList dropdownList = new DropdownList();
				dropdownList.setOptions(options);
				component = dropdownList;				
			}else {
				RadioBox radioBox = new RadioBox();
				radioBox.setOptions(options);
				component = radioBox;				
			}


			new AbstractController<Input, Component>(input, component) {
				@Override
				public void updateViewState() {
					SingleSelector ss = (SingleSelector) getView();
					ss.setSelectedValue(getModel().getUIValue());
				}

				@Override
				public void updateModelState() {
					SingleSelector ss = (SingleSelector) getView();
					getModel().setUIValue(ss.getSelectedValue());
				}
			};
		} else {
			// Multi-value inputs allow multiple selection; TEXT style gives a plain list box, and
			// any other style gives an advanced list box.
			if(input.getOptionStyle() == OptionStyle.TEXT) {
				ListBox box = new ListBox(SelectionMode.MULTIPLE);
				box.setOptions(options);
				component = box;				
			}else {
				AdvancedListBox box = new AdvancedListBox(SelectionMode.MULTIPLE);
				box.setOptions(options);
				component = box;					
			}


			new AbstractController<Input, Component>(input, component) {

				@Override
				public void updateViewState() {
					Object value = getModel().getUIValue();
					Class itemClass = getModel().getItemClass();
					// The model value is converted to a Set, since the multi-select view works on
					// sets of selected values.
					Set<Object> set = (Set<Object>) CollectionType.convert(value,
							itemClass, Set.class, getModel().getIndexFieldName());

					MultipleSelectorView<Object> msview = (MultipleSelectorView<Object>) getView();
					msview.setSelectedValues(set, true);
				}

				@Override
				public void updateModelState() {					
					MultipleSelectorView<Object> msview = (MultipleSelectorView<Object>) getView();
					Set<Object> set = msview.getSelectedValues();
					Class itemClass = getModel().getItemClass();
					CollectionType toType = getModel().getCollectionType();
					// The selected set is converted back to the input's own collection type, for
					// example a list, before being stored.
					Object collection = CollectionType.convert(set,itemClass, toType, getModel().getIndexFieldName());
					getModel().setUIValue(collection);
				}
			};
		}

		return component;
	}

	protected Options createOptions(Input field, List<?> list,
			List<Component> views) {
		return new ObjectOptions((List<Object>) list, views);
	}


}

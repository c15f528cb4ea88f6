/*
 * Turns a List model into either a ListView of per-item child views or a DataGrid table, chosen by
 * exact comparison of the requested view class in build. The list view asks the application view
 * factory for a view of each element. The grid takes its columns from the first element's readable
 * properties and asks the context's view factory for a view of every cell value.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.model.Bean;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.ListItemViewContent;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.component.grid.datagrid.DataGrid;
import net.solvevex.plum.viewgeneration.AbstractPrivateViewBuilder;
import net.solvevex.plum.viewgeneration.FallbackPolicy;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpr;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpressions;
import net.solvevex.plum.viewgeneration.classexpr.ModelClassExpressions;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

import org.apache.commons.beanutils.PropertyUtils;

public class ListViewBuilder extends AbstractPrivateViewBuilder {

	//视图选项
	public static String OPTION_ITEM_VIEW_CLASS = "item_view_class";
	
	public ListViewBuilder() {
		addSupportedViewClasses(ListView.class, DataGrid.class);
	}
	
	@Override
	public Component build(Object model, Class viewClass, ViewBuildContext context) {
		List thisModel = (List)model;
		// Exact equality is used, so a subclass of ListView or DataGrid falls through to null.
		if (ListView.class == viewClass) {
			return createListView(thisModel, context);
		} else if (DataGrid.class == viewClass) {
			return createDataGrid(thisModel, context);
		}
		return null;
	}

	private Component createListView(List model, ViewBuildContext context) {
		ListView listView = new ListView();
		
		ViewFactory factory = PlumApplicationContextUtils.getViewFactory();
		// The option is read once for the whole list; when it is unset, the default chosen below
		// is assigned on the first element and reused for every later one.
		ClassExpr itemViewClassExpr 
			= (ClassExpr)context.getViewOption(model, OPTION_ITEM_VIEW_CLASS);
		for (Object obj : model) {
			ClassExpr modelClassExpr = ModelClassExpressions.defaultClass(obj)
					.append(ModelClassExpressions.downToAny(Bean.class));
			if (null == itemViewClassExpr) {
				itemViewClassExpr = 
						ClassExpressions.between(ListItemViewContent.class, Component.class);
			}
			Component childView = factory.create(obj, modelClassExpr, itemViewClassExpr, 
					FallbackPolicy.MODEL_CLASS_FIRST, context);
			listView.addItemChild(childView);
		}
		return listView;
	}
	
	private Component createDataGrid(List model, ViewBuildContext context) {
		// An empty list yields no grid at all, because columns can only be derived from a first
		// element.
		if (model.isEmpty()) {
			return null;
		}
		
		List<String> headers = new ArrayList<>();
		List<String> names = new ArrayList<>();
		Object firstItem = model.get(0);
		// Only the first item's own declared fields with a getter become columns; inherited fields
		// are not included.
		for (Field field : firstItem.getClass().getDeclaredFields()) {
			if (PropertyUtils.isReadable(firstItem, field.getName())) {
				names.add(field.getName());
			}
		}
		for (String name : names) {
			try {
				PropertyDescriptor pd = PropertyUtils.getPropertyDescriptor(
						firstItem, name);
				// FeatureDescriptor.getDisplayName falls back to the property name when no display
				// name was set, so headers normally equal the field names.
				headers.add(pd.getDisplayName());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		
		List<List<Component>> rows = new ArrayList<>();
		for (Object item : model) {
			List<Component> row = new ArrayList<>();
			for (String name : names) {
				try {
					// Each later item is read with the first item's column names; an item lacking
					// one of those properties makes the reflective call fail, and the exception is
					// rethrown unchecked, aborting the whole grid.
					Object value = PropertyUtils.getProperty(item, name);
					if (null == value) {
						// A null property becomes an empty string so the factory still produces a
						// cell and every row keeps one component per header.
						value = "";
					}
					Component comp = context.getViewFactory().create(value, ViewClassExpressions.any());
					row.add(comp);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			rows.add(row);
		}
		
		DataGrid dataGrid = new DataGrid(headers.toArray(new String[0]));
		dataGrid.setData(rows);
		dataGrid.updateView();
		return dataGrid;
	}

	@Override
	public Class getModelClass() {
		return List.class;
	}

}

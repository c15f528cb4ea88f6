/*
 * Option list backed by its own copy of the given objects. Views come from a supplied parallel
 * list, or are made on each request as a Label of the object's toString, with null shown as an
 * empty label.
 */
package net.solvevex.plum.view.component.listbox;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;

public class ObjectOptions implements Options {
	protected List objects;
	protected List<Component> views;

	public ObjectOptions(List options, boolean nullable) {
		super();
		// options can't be set directly, as user might change it later
		this.objects = new ArrayList(options);
		if (nullable) {
			// The null entry goes first and shifts every real option up one; e.g. [a, b] becomes
			// [null, a, b], and indexOf(a) returns 1.
			this.objects.add(0, null);
		}
	}

	public ObjectOptions(List options) {
		this(options, false);
	}

	public ObjectOptions(List options,List<Component> views) {
		super();
		// options can't be set directly, as user might change it later
		this.objects = new ArrayList(options);
		// The views list is kept as given and indexed in step with objects.
		this.views = views;
	}
	
	public ObjectOptions(Object[] options) {
		super();
		this.objects = new ArrayList();
		for (Object obj : options) {
			this.objects.add(obj);
		}
	}

	@Override
	public Object get(int index) {
		return this.objects.get(index);
	}

	@Override
	public Component getView(int index) {
		if(this.views!=null){
			return this.views.get(index);
		}else{
			Object obj = this.objects.get(index);
			String str=obj==null?"":obj.toString();
			// A new Label is created on every call.
			return new Label(str);
		}
	}

	@Override
	public int indexOf(Object obj) {
		return this.objects.indexOf(obj);
	}

	@Override
	public int size() {
		return this.objects.size();
	}
}

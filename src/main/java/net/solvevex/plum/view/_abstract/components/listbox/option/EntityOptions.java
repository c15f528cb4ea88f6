/*
 * Option list of entity objects that finds items by entity id rather than by object identity or
 * equals, and builds each option's view through the application ViewFactory. The entity metadata
 * is fetched once in the constructor from the current repository, so one must be available when
 * the list is created. Every later indexOf lookup reuses that metadata.
 */
package net.solvevex.plum.view._abstract.components.listbox.option;

import java.util.List;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.context.RepositoryContextUtils;
import net.solvevex.plum.repository.meta.Entity;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.OptionContent;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

public class EntityOptions extends ObjectOptions{
	private Entity entityMeta;
	
	
	public EntityOptions(List list, boolean nullable, Class entityClass) {
		super(list, nullable);
		Repository repo = RepositoryContextUtils.getRepository();
		entityMeta = repo.getEntityMeta(entityClass);
	}



	@Override
	public Component getView(int index) {
		ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
		Object model = get(index);
		// Each call builds a new view for the option at index, requesting a view class expression
		// based on OptionContent.
		return viewFactory.create(model
				, ViewClassExpressions.downToAny(OptionContent.class));
	}
	
	
	@Override
	public int indexOf(Object obj) {
		// A null argument is not compared by id; it goes through the plain list lookup, which
		// finds a null entry if one exists.
		if (obj == null) {
			return objects.indexOf(obj);
		}
		
		return find(obj.getClass(), obj);
	}


	/**
	 * Linear scan returning the first position whose element has the same id as obj by the entity
	 * metadata, or -1 when none does.
	 */
	private int find(Class clazz, Object obj) {		
		for (int i = 0; i < objects.size(); i++) {
			Object o = get(i);
			if (entityMeta.idEquals(obj, o)) {
				return i;
			}
		}
		return -1;
	}
	
	
	
	



}

package net.solvevex.plum.lib.extra.entityGrid.view;

import java.io.Serializable;
import java.util.List;

import net.solvevex.common.OgnlLocator;
import net.solvevex.plum.interaction.InputFactory;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.composite.BeanInputs;
import net.solvevex.plum.lib.extra.entityGrid.model.Entity;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang3.StringUtils;

public class EntityUtils {

	/**
	 * Sets each input's value on the bean property of the same name, in list order. Any failure is
	 * rethrown unchecked, and properties set before it keep their new values.
	 */
	public static void updateEntity(List<Input> richObject, Object entity) {

		for (Input richField : richObject) {
			try {

				PropertyUtils.setProperty(entity, richField.getName(),
						richField.getValue());

			} catch (Exception e) {

				throw new RuntimeException(e);
			}
		}

	}

	@SuppressWarnings("unchecked")
	public static BeanInputs createRichObject(Entity entityMeta, Object entity) {
		BeanInputs richObject = InputFactory.create(entityMeta.getEntityClass(),entity);
		List<Input> list = richObject.getInputs();
		Serializable id = entityMeta.getId(entity);
		String entityName = entityMeta.getName();
		// An entity without an id gets no locators. Otherwise each input's locator combines the
		// entity name with a lower-cased first letter (Repository.getChildNode upper-cases it
		// back), the id's string form and the field name.
		if(id!=null){
			for (Input field : list) {
				OgnlLocator ognlLocator = new OgnlLocator(
						StringUtils.uncapitalize(entityName), id.toString(), field
								.getName());
				field.setOgnlLocator(ognlLocator);
			}
		}
		
		return richObject;
	}
}

/*
 * Form field for choosing a list of entities. Its button opens an EntitySelectDialog over entities
 * of the configured class, fetched from the repository with the field's filter and sort. On OK the
 * dialog's selection becomes the value, the label shows its toString, and listeners get a
 * stateChange event. init must run before setValue, since setValue writes to the label.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.sort.Sort;
import net.solvevex.plum.interaction.InteractionUtils;
import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.interaction.input.EntityInput;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.lib.extra.entityGrid.model.EntityCollection;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.context.RepositoryContextUtils;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.containers.window.ModalResult;

/**
 * 实体集合表单 View
 * 
 * 
 */
public class EntityCollectionFormFieldView extends AbstractFieldView {
    /**
     * Shows a label with the chosen entities and a Change button. The chosen entities are kept as
     * a raw List and returned as the field value.
     */
    private EntityInput field;
    private Class entityClass;
    private Button changeBtn;
    private Label label;
    /**
     * Null until a value is set; passed to the dialog as the preselection, where null means
     * nothing is preselected.
     */
    private List selection;

    public EntityCollectionFormFieldView(EntityInput field, Class entityClass) {
	this.field = field;
	this.entityClass = entityClass;
    }

    @Override
    public void init() {
	label = new Label();
	changeBtn = new Button(I18nUtils.getI18nText("Change", "entityCollectionFormFieldView.change"));
	changeBtn.addClickListener(new ClickEventListener() {
	    @Override
	    public void onClick(Component source) {
		select();
	    }
	});

	addChild(label);
	addChild(changeBtn);
    }

    private void select() {
	Repository repo = RepositoryContextUtils.getRepository();
	Condition condition = null;
	List<Sort> sorts = null;
	// The filter builds its condition from the field's bean, so the choices can depend on other
	// values of that bean; without a filter or a sort the condition and sorts stay null.
	if (field.getOptionFilter() != null) {
	    condition = field.getOptionFilter().createCondition(field.getBean());
	}
	if (field.getSort() != null) {
	    // A single sort is wrapped in a one-element list because the collection takes a list.
	    sorts = new ArrayList<Sort>();
	    sorts.add(field.getSort());
	}
	EntityCollection entityCollection = new EntityCollection(repo, entityClass, condition, sorts);
	EntitySelectDialog dialog = new EntitySelectDialog(entityCollection, selection);
	dialog.setTitle("Select " + entityClass.getSimpleName());
	// On any other result the value and the label stay as before and no event is sent.
	if (InteractionUtils.showModal(dialog) == ModalResult.OK) {
	    setValue(dialog.getSelection());
	    notifyEventListeners("stateChange");
	}
    }

    @Override
    public Object getValue() {
	return this.selection;
    }

    @Override
    public void setValue(Object value) {
	this.selection = (List) value;
	// A null value shows an empty label rather than the text null.
	label.setText(value == null ? "" : value.toString());
    }

}

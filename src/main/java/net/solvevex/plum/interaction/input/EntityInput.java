/*
 * Input for values of a persisted entity class, tagged ENTITY, carrying an option filter and a
 * sort that are stored here for later use.
 */
package net.solvevex.plum.interaction.input;

import net.solvevex.plum.domain.repository.sort.Sort;
import net.solvevex.plum.interaction.input.annotation.common.OptionFilter;

public class EntityInput extends Input {

    private OptionFilter optionFilter;
    private Sort sort;

    public EntityInput(String name, Class clazz, CollectionType complexValueType) {
        super(name, clazz, InputType.ENTITY, complexValueType);
        // Set after the super constructor, which puts the method to KEYIN; SELECT is what makes
        // InputType.ENTITY load options from the repository.
        this.inputMethod = InputMethod.SELECT;
    }

    public OptionFilter getOptionFilter() {
        return    optionFilter;
    }

    public void setOptionFilter(OptionFilter optionFilter) {
        this.optionFilter = optionFilter;
    }

    public Sort getSort() {
        return sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }
}

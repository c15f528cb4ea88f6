/*
 * Yields a model's runtime class, followed by the classes of any appended expressions.
 */
package net.solvevex.plum.viewgeneration.classexpr;

import java.util.ArrayList;
import java.util.List;

public class DefaultModelClass extends AppendableClassExpr {
	private Object model;

	public DefaultModelClass(Object model) {
		this.model = model;
	}

	public List<Class> getClasses() {
		// The model is read on each call, so a null model fails here rather than at construction.
		Class modelClass = model.getClass();

		List<Class> result = new ArrayList<Class>();
		result.add(modelClass);
		result.addAll(super.getClasses());
		return result;
	}

}

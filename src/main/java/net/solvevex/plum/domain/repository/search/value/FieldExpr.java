/*
 * Names an entity field whose value must be read from each instance before the expression can be
 * evaluated.
 */
package net.solvevex.plum.domain.repository.search.value;

public class FieldExpr extends Value {
	private String fieldName;

	public FieldExpr(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldName() {
		return fieldName;
	}

}

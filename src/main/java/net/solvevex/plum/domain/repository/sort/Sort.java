package net.solvevex.plum.domain.repository.sort;

/**
 * One sort key: a field name and its direction.
 */
public class Sort {
	private String fieldName;
	private Direction direction;

	public Sort(String fieldName, Direction direction) {
		this.fieldName = fieldName;
		this.direction = direction;
	}

	public String getFieldName() {
		return fieldName;
	}

	public Direction getDirection() {
		return direction;
	}
}

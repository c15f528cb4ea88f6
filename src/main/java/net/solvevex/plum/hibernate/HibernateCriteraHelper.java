/*
 * Translates a single comparison from a search condition into a Hibernate criterion. Each method
 * chooses between two forms based on the condition type. FIELD_CONSTANT compares the field with a
 * value. Every other type treats the second operand as another property name and compares the two
 * columns, so that operand must be a String.
 */
package net.solvevex.plum.hibernate;

import net.solvevex.plum.domain.repository.search.condition.ConditionType;

import org.hibernate.Criteria;
import org.hibernate.criterion.CriteriaQuery;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.PropertyExpression;
import org.hibernate.criterion.Restrictions;

public class HibernateCriteraHelper {

	public static Criterion lt(ConditionType conditionType, String fieldName,
			Object operand2) {

		Criterion criterion;
		// For example, lt(FIELD_CONSTANT, "age", 18) gives age < 18, while any other type with
		// operand "limit" gives age < limit.
		if (conditionType == ConditionType.FIELD_CONSTANT) {
			criterion = Restrictions.lt(fieldName, operand2);
		} else {
			// The cast throws ClassCastException if a non-String operand reaches the
			// field-to-field branch; the same holds in every method below.
			criterion = Restrictions.ltProperty(fieldName, (String) operand2);
		}
		return criterion;
	}

	public static Criterion le(ConditionType conditionType, String fieldName,
			Object operand2) {

		Criterion criterion;
		if (conditionType == ConditionType.FIELD_CONSTANT) {
			criterion = Restrictions.le(fieldName, operand2);
		} else {
			criterion = Restrictions.leProperty(fieldName, (String) operand2);
		}
		return criterion;
	}

	public static Criterion eq(ConditionType conditionType, String fieldName,
			Object operand2) {

		Criterion criterion;
		if (conditionType == ConditionType.FIELD_CONSTANT) {
			// a null constant matches rows where the field is null
			criterion = Restrictions.eqOrIsNull(fieldName, operand2);
		} else {
			criterion = Restrictions.eqProperty(fieldName, (String) operand2);
		}
		return criterion;
	}

	public static Criterion ne(ConditionType conditionType, String fieldName,
			Object operand2) {

		Criterion criterion;
		if (conditionType == ConditionType.FIELD_CONSTANT) {
			// a null constant matches rows where the field is not null
			criterion = Restrictions.neOrIsNotNull(fieldName, operand2);
		} else {
			criterion = Restrictions.neProperty(fieldName, (String) operand2);
		}
		return criterion;
	}

	public static Criterion gt(ConditionType conditionType, String fieldName,
			Object operand2) {

		Criterion criterion;
		if (conditionType == ConditionType.FIELD_CONSTANT) {
			criterion = Restrictions.gt(fieldName, operand2);
		} else {
			criterion = Restrictions.gtProperty(fieldName, (String) operand2);
		}
		return criterion;
	}

	public static Criterion ge(ConditionType conditionType, String fieldName,
			Object operand2) {

		Criterion criterion;
		if (conditionType == ConditionType.FIELD_CONSTANT) {
			criterion = Restrictions.ge(fieldName, operand2);
		} else {
			criterion = Restrictions.geProperty(fieldName, (String) operand2);
		}
		return criterion;
	}

	public static Criterion ilike(ConditionType conditionType,
			String fieldName, Object operand2) {

		Criterion criterion;
		if (conditionType == ConditionType.FIELD_CONSTANT) {
			// The value is used as the pattern as given, so it must carry its own % or _
			// wildcards; matching ignores case.
			criterion = Restrictions.ilike(fieldName, operand2);
		} else {
			// Hibernate's Restrictions has no case-insensitive field-to-field like, so toSqlString
			// is overridden to lower both columns. The other field's content acts as the pattern,
			// so any % or _ stored in it work as wildcards.
			criterion = new PropertyExpression(fieldName, (String) operand2, " like ") {
				@Override
				public String toSqlString(Criteria criteria, CriteriaQuery criteriaQuery) {
					// getColumn turns each property name into its SQL column, taking the
					// criteria's aliases into account.
					return "lower(" + criteriaQuery.getColumn(criteria, fieldName) + ") like lower("
							+ criteriaQuery.getColumn(criteria, (String) operand2) + ")";
				}
			};
		}
		return criterion;
	}

}

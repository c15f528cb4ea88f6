/*
 * Turns a search Condition tree into a Hibernate Criterion by double dispatch. A condition's
 * accept reaches one of the visit methods for its kind, and that method hands the condition to its
 * operator's accept, which lands in a typed visit(operator, condition) overload. Logical nodes
 * recurse into both sides and combine the two results. Leaf nodes go through commonVisit and
 * create, which pick a per-type switch and leave the actual Restrictions call to
 * HibernateCriteraHelper. Association prefixes seen along the way build up in paths and are
 * returned with the criterion in a BuildResult.
 */
package net.solvevex.plum.hibernate;

import java.util.HashSet;
import java.util.Set;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.search.condition.ConditionType;
import net.solvevex.plum.domain.repository.search.condition.FieldConstantCondition;
import net.solvevex.plum.domain.repository.search.condition.FieldsCondition;
import net.solvevex.plum.domain.repository.search.condition.LogicalCondition;
import net.solvevex.plum.domain.repository.search.condition.Visitor;
import net.solvevex.plum.domain.repository.search.operator.BooleanOperator;
import net.solvevex.plum.domain.repository.search.operator.CollectionOperator;
import net.solvevex.plum.domain.repository.search.operator.DateOperator;
import net.solvevex.plum.domain.repository.search.operator.GenericOperator;
import net.solvevex.plum.domain.repository.search.operator.IntegerOperator;
import net.solvevex.plum.domain.repository.search.operator.LogicalOperator;
import net.solvevex.plum.domain.repository.search.operator.LongOperator;
import net.solvevex.plum.domain.repository.search.operator.ObjectOperator;
import net.solvevex.plum.domain.repository.search.operator.Operator;
import net.solvevex.plum.domain.repository.search.operator.StringOperator;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

/**
 * Visitor that turns a Condition tree into one Criterion and collects the association paths that
 * need aliases. paths accumulates across visits, so an instance serves one build only.
 */
public class HibernateCriterionBuilder implements Visitor {

	/**
	 * Filled during the traversal that internalBuild starts and never cleared, which is why build
	 * makes a new instance each time.
	 */
	private Set<String> paths = new HashSet<String>();

	/**
	 * A fresh builder per call keeps paths from one condition out of another's result.
	 */
	public static BuildResult build(Condition condition) {
		HibernateCriterionBuilder builder = new HibernateCriterionBuilder();
		return builder.internalBuild(condition);
	}

	private BuildResult internalBuild(Condition condition) {
		// If the root operator has no mapping, the criterion here is null.
		Criterion criterion = (Criterion) condition.accept(this);

		// paths is read only after the whole traversal has finished, so it holds the prefixes from
		// every leaf in the tree.
		return new BuildResult(criterion, paths);
	}

	@Override
	public Object visit(LogicalCondition condition) {
		// The operator's accept picks the matching overload, which for a logical node is
		// visit(LogicalOperator, LogicalCondition).
		return condition.getOperator().accept(this, condition);
	}

	@Override
	public Object visit(FieldConstantCondition condition) {
		String fieldName = condition.getLeft().getFieldName();
		// For "owner.address.city" the recorded path is "owner.address". A name without a dot adds
		// no path. Only field-constant conditions record paths; field-field conditions do not.
		int index = fieldName.lastIndexOf('.');

		if (index >= 0) {
			String path = fieldName.substring(0, index);
			// This is a set, so a path used several times produces a single alias.
			paths.add(path);
		}

		// The path is recorded before dispatching, so it stays in the set even when the operator
		// later maps to null or throws.
		return condition.getOperator().accept(this, condition);
	}

	@Override
	public Object visit(FieldsCondition condition) {
		// Neither field of a field-field condition adds a path, even when its name contains dots.
		return condition.getOperator().accept(this, condition);
	}

	@Override
	public Object visit(LogicalOperator operator, LogicalCondition condition) {
		// Stays null unless the operator is AND or OR.
		Criterion criterion = null;

		// 左树和右树的Criterion
		Criterion c1 = (Criterion) condition.getLeft().accept(this);
		// Both subtrees are visited first so their paths are collected. AND becomes a conjunction
		// and OR a disjunction; any other operator returns null.
		Criterion c2 = (Criterion) condition.getRight().accept(this);

		if (LogicalOperator.AND == operator) {
			// For example, a AND (b OR c) yields conjunction(a, disjunction(b, c)), because the
			// right subtree is built before this line runs.
			criterion = Restrictions.conjunction(new Criterion[] { c1, c2 });
		} else if (LogicalOperator.OR == operator) {
			criterion = Restrictions.disjunction(new Criterion[] { c1, c2 });
		}

		return criterion;
	}

	@Override
	public Object visit(BooleanOperator operator, Condition condition) {
		// All seven typed overloads funnel into commonVisit. Which overload runs only routes on
		// the static type, and the real choice is made in create by instanceof.
		return commonVisit(operator, condition);
	}

	@Override
	public Object visit(IntegerOperator operator, Condition condition) {
		return commonVisit(operator, condition);
	}

	@Override
	public Object visit(LongOperator operator, Condition condition) {
		return commonVisit(operator, condition);
	}

	@Override
	public Object visit(StringOperator operator, Condition condition) {
		return commonVisit(operator, condition);
	}

	@Override
	public Object visit(DateOperator operator, Condition condition) {
		return commonVisit(operator, condition);
	}

	@Override
	public Object visit(CollectionOperator operator, Condition condition) {
		return commonVisit(operator, condition);
	}

	@Override
	public Object visit(ObjectOperator operator, Condition condition) {
		return commonVisit(operator, condition);
	}

	/**
	 * Any condition type other than these two yields null.
	 */
	private Object commonVisit(Operator operator, Condition condition) {
		Criterion criterion = null;
		if (condition instanceof FieldConstantCondition) {
			FieldConstantCondition fieldConstantCondition = (FieldConstantCondition) condition;
			String name = fieldConstantCondition.getLeft().getFieldName();
			// The right side's value is passed on unchanged, and FIELD_CONSTANT tells the helper
			// to treat it as a constant rather than as a property name.
			Object value = fieldConstantCondition.getRight().getValue();
			criterion = create(operator, ConditionType.FIELD_CONSTANT, name,
					value);
		} else if (condition instanceof FieldsCondition) {
			FieldsCondition fieldsCondition = ((FieldsCondition) condition);
			String name1 = fieldsCondition.getLeft().getFieldName();
			String name2 = fieldsCondition.getRight().getFieldName();
			// Here the second field name travels in the value slot. With FIELD_FIELD the helper
			// casts it back to String and compares two columns, so startDate LESS_THAN endDate
			// becomes ltProperty("startDate", "endDate").
			criterion = create(operator, ConditionType.FIELD_FIELD, name1,
					name2);
		}
		return criterion;
	}

	private Criterion create(Operator operator, ConditionType conditionType,
			String fieldName, Object value) {

		Criterion criterion = null;
		// Integer and date operators share the generic comparison set through getGenericOperator.
		// Long, collection and any other operator types reach the exception below.
		if ((operator instanceof IntegerOperator)
				|| (operator instanceof DateOperator)) {
			// The type-specific constant is converted to a GenericOperator, so one switch serves
			// both integer and date comparisons.
			criterion = createGeneric(operator.getGenericOperator(),
					conditionType, fieldName, value);
		} else if (operator instanceof StringOperator) {
			criterion = createString((StringOperator) operator, conditionType,
					fieldName, value);
		} else if (operator instanceof BooleanOperator) {
			criterion = createBoolean((BooleanOperator) operator,
					conditionType, fieldName, value);
		} else if (operator instanceof ObjectOperator) {
			criterion = createObject((ObjectOperator) operator, conditionType,
					fieldName, value);
		} else {
			// The message names the operator's class, so it shows which enum type has no mapping.
			throw new RuntimeException("operator not supported:"
					+ operator.getClass());
		}
		return criterion;
	}

	private Criterion createGeneric(GenericOperator operator,
			ConditionType conditionType, String fieldName, Object operand2) {
		Criterion criterion = null;
		// Each case passes conditionType on unchanged, and the helper decides between a constant
		// comparison and a property comparison.
		switch (operator) {
		case LESS_THAN:
			criterion = HibernateCriteraHelper.lt(conditionType, fieldName,
					operand2);
			break;
		case LESS_THAN_OR_EQUAL:
			criterion = HibernateCriteraHelper.le(conditionType, fieldName,
					operand2);
			break;
		case EQUAL:
			criterion = HibernateCriteraHelper.eq(conditionType, fieldName,
					operand2);
			break;
		case NOT_EQUAL:
			criterion = HibernateCriteraHelper.ne(conditionType, fieldName,
					operand2);
			break;
		case GREATER_THAN:
			criterion = HibernateCriteraHelper.gt(conditionType, fieldName,
					operand2);
			break;
		case GREATER_THAN_OR_EQUAL:
			criterion = HibernateCriteraHelper.ge(conditionType, fieldName,
					operand2);
			break;
		// Operators without a mapping here yield a null criterion.
		default:
			break;
		}

		return criterion;
	}

	private Criterion createString(StringOperator operator,
			ConditionType conditionType, String fieldName, Object operand2) {

		Criterion criterion = null;

		// Only LIKE, EQUAL and NOT_EQUAL are mapped. Any other StringOperator constant falls to
		// default and gives a null criterion.
		switch (operator) {
		// LIKE is case-insensitive.
		case LIKE:
			criterion = HibernateCriteraHelper.ilike(conditionType, fieldName,
					operand2);
			break;
		case EQUAL:
			criterion = HibernateCriteraHelper.eq(conditionType, fieldName,
					operand2);
			break;
		case NOT_EQUAL:
			criterion = HibernateCriteraHelper.ne(conditionType, fieldName,
					operand2);
			break;
		default:
			break;
		}
		return criterion;
	}

	private Criterion createBoolean(BooleanOperator operator,
			ConditionType conditionType, String fieldName, Object operand2) {

		Criterion criterion = null;

		// Booleans support only equality and inequality. A null constant under EQUAL becomes an
		// is-null test through the helper.
		switch (operator) {
		case EQUAL:
			criterion = HibernateCriteraHelper.eq(conditionType, fieldName,
					operand2);
			break;
		case NOT_EQUAL:
			criterion = HibernateCriteraHelper.ne(conditionType, fieldName,
					operand2);
			break;
		default:
			break;
		}
		return criterion;
	}

	private Criterion createObject(ObjectOperator operator,
			ConditionType conditionType, String fieldName, Object operand2) {

		Criterion criterion = null;

		// This is the same mapping as createBoolean. Any other ObjectOperator constant gives a
		// null criterion.
		switch (operator) {
		case EQUAL:
			criterion = HibernateCriteraHelper.eq(conditionType, fieldName,
					operand2);
			break;
		case NOT_EQUAL:
			criterion = HibernateCriteraHelper.ne(conditionType, fieldName,
					operand2);
			break;
		default:
			break;
		}
		return criterion;
	}

}

/*
 * Static shortcuts that turn a field name and a value into a FieldConstantCondition, or two
 * conditions into a LogicalCondition. Each comparison method wraps the field in a FieldExpr and
 * the value in a ConstantExpr and pairs them with an operator constant fixed for that method. Java
 * overload resolution on the static type of the second argument decides which method runs, and so
 * which operator is stored. The results can be nested through and/or here or chained through
 * ConditionBuilder.
 */
package net.solvevex.plum.domain.repository.search.condition;

import java.util.Date;

import net.solvevex.plum.domain.repository.search.operator.BooleanOperator;
import net.solvevex.plum.domain.repository.search.operator.DateOperator;
import net.solvevex.plum.domain.repository.search.operator.IntegerOperator;
import net.solvevex.plum.domain.repository.search.operator.LogicalOperator;
import net.solvevex.plum.domain.repository.search.operator.StringOperator;
import net.solvevex.plum.domain.repository.search.value.ConstantExpr;
import net.solvevex.plum.domain.repository.search.value.FieldExpr;

/**
 * Filter 构建语法糖
 * <p/>
 */
public class Conditions {

    /**
     * Grouping is exactly what the caller nests: and(or(a, b), c) tests (a OR b) AND c.
     */
    public static Condition and(Condition condition1, Condition condition2) {
        return new LogicalCondition(condition1, condition2, LogicalOperator.AND);
    }

    public static Condition or(Condition condition1, Condition condition2) {
        return new LogicalCondition(condition1, condition2, LogicalOperator.OR);
    }


    /**
     * Reached by any value whose static type fits no narrower overload, including a boxed Integer
     * or Long, because Java first tries overloads that match by subtyping before considering
     * unboxing; equals("n", Integer.valueOf(3)) lands here, not in the int version. A bare null
     * literal does not compile, since the String, Date and Object versions all apply and neither
     * String nor Date is more specific than the other.
     */
    public static Condition equals(final String field, final Object value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.EQUAL);
    }

    /**
     * Resolved by the same rules as the Object equals above: boxed numbers and other unmatched
     * types come here.
     */
    public static Condition notEquals(final String field, final Object value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.NOT_EQUAL);
    }


//    ----------------------------------Integer操作------------------------------------



    public static Condition equals(final String field, final int value) {
        // An int literal or variable picks this version; a short or char argument also lands here,
        // because widening to int is the closest primitive match. equals("age", 30) builds an
        // EQUAL test against the constant 30.
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.EQUAL);
    }

    public static Condition notEquals(final String field, final int value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.NOT_EQUAL);
    }


    /**
     * The field's value is the left operand and the constant the right: lessThan("age", 18) keeps
     * rows whose age is below 18.
     */
    public static Condition lessThan(final String field, final int value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.LESS_THAN);
    }

    public static Condition lessThanOrEquals(final String field, final int value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.LESS_THAN_OR_EQUAL);
    }

    public static Condition greaterThan(final String field, final int value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.GREATER_THAN);
    }

    public static Condition greaterThanOrEquals(final String field, final int value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.GREATER_THAN_OR_EQUAL);
    }


//    ---------------------------------Long操作---------------------------------------



    public static Condition equals(final String field, final long value) {
        // Selected only when the argument is already long, such as 30L; an int argument prefers
        // the int version because int is the more specific primitive type.
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.EQUAL);
    }

    public static Condition notEquals(final String field, final long value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.NOT_EQUAL);
    }


    /**
     * Same operand order as the int versions: the field is compared against the constant, so
     * greaterThan("id", 100L) keeps ids above 100.
     */
    public static Condition lessThan(final String field, final long value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.LESS_THAN);
    }

    public static Condition lessThanOrEquals(final String field, final long value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.LESS_THAN_OR_EQUAL);
    }

    public static Condition greaterThan(final String field, final long value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.GREATER_THAN);
    }

    public static Condition greaterThanOrEquals(final String field, final long value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), IntegerOperator.GREATER_THAN_OR_EQUAL);
    }


//    ------------------------------------String操作------------------------------------------



    public static Condition equals(final String field, final String value) {
        // A String argument matches this version exactly; in memory StringOperator.EQUAL ignores
        // case, so "abc" equals "ABC".
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), StringOperator.EQUAL);
    }

    public static Condition notEquals(final String field, final String value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), StringOperator.NOT_EQUAL);
    }

    /**
     * The pattern is stored as given; when StringOperator.LIKE runs in memory, % stands for any
     * run of characters and the whole field must match, so like("name", "Jo%") keeps "John" but
     * not "AJo".
     */
    public static Condition like(final String field, final String value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), StringOperator.LIKE);
    }

//    ------------------------------------Boolean操作------------------------------------------




    public static Condition equals(final String field, final boolean value) {
        // Takes a primitive boolean; a literal true or false matches it directly.
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), BooleanOperator.EQUAL);
    }

    /**
     * Takes a boxed Boolean, unlike equals; a primitive true still lands here, because no
     * primitive boolean overload exists and, once boxing is allowed, Boolean is more specific than
     * Object.
     */
    public static Condition notEquals(final String field, final Boolean value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), BooleanOperator.NOT_EQUAL);
    }


    //    -----------------------------------Date操作-------------------------------------------


    public static Condition equals(final String field, final Date value) {
        // Dates are compared by their millisecond values when evaluated in memory, not by object
        // identity.
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), DateOperator.EQUAL);
    }

    public static Condition notEquals(final String field, final Date value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), DateOperator.NOT_EQUAL);
    }


    /**
     * lessThan("created", d) keeps rows whose date falls strictly before d; a date at the same
     * millisecond is excluded.
     */
    public static Condition lessThan(final String field, final Date value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), DateOperator.LESS_THAN);
    }

    public static Condition lessThanOrEquals(final String field, final Date value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), DateOperator.LESS_THAN_OR_EQUAL);
    }

    public static Condition greaterThan(final String field, final Date value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), DateOperator.GREATER_THAN);
    }

    /**
     * Inclusive bound: a value at the same millisecond as the constant passes.
     */
    public static Condition greaterThanOrEquals(final String field, final Date value) {
        return new FieldConstantCondition(new FieldExpr(field), new ConstantExpr(value), DateOperator.GREATER_THAN_OR_EQUAL);
    }


    public static void main(String[] args) {
    }
}

/*
 * Double-dispatch target for search conditions. The first three overloads take a whole condition
 * by its concrete class; the rest take an operator together with the condition that holds it,
 * which is how each operator enum's accept calls back here. Each method returns Object, so an
 * implementation decides what a visit produces.
 */
package net.solvevex.plum.domain.repository.search.condition;

import net.solvevex.plum.domain.repository.search.operator.BooleanOperator;
import net.solvevex.plum.domain.repository.search.operator.CollectionOperator;
import net.solvevex.plum.domain.repository.search.operator.DateOperator;
import net.solvevex.plum.domain.repository.search.operator.IntegerOperator;
import net.solvevex.plum.domain.repository.search.operator.LogicalOperator;
import net.solvevex.plum.domain.repository.search.operator.LongOperator;
import net.solvevex.plum.domain.repository.search.operator.ObjectOperator;
import net.solvevex.plum.domain.repository.search.operator.StringOperator;

public interface Visitor {

    //　Filter类型解析
    /**
     * 解析Logical条件
     *
     * @param condition
     * @return
     */
    public Object visit(LogicalCondition condition);

    /**
     * 解析字段间比较条件
     *
     * @param condition
     * @return
     */
    public Object visit(FieldsCondition condition);

    /**
     * 解析字段常数比较条件
     *
     * @param condition
     * @return
     */
    public Object visit(FieldConstantCondition condition);


    //    各操作符类型解析


    public Object visit(final LogicalOperator operator, final LogicalCondition condition);


    /**
     * Called by BooleanOperator.accept; each enum's accept binds to an overload at compile time by
     * its own type, so a new operator enum needs its own overload here.
     */
    public Object visit(final BooleanOperator operator, final Condition condition);

    public Object visit(final IntegerOperator operator, final Condition condition);

    public Object visit(final LongOperator operator, final Condition condition);


    public Object visit(final StringOperator operator, final Condition condition);

    public Object visit(final DateOperator operator, final Condition condition);

    /**
     * Receives CollectionOperator IN and NOT_IN, whose right operand is a Set.
     */
    public Object visit(final CollectionOperator operator, final Condition condition);


    /**
     * Receives ObjectOperator, which compares through the left operand's equals.
     */
    public Object visit(final ObjectOperator operator, final Condition condition);


}

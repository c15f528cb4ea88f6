package net.solvevex.plum.domain.repository.search.operator;

import java.util.Set;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.search.condition.Visitor;

public enum CollectionOperator implements Operator {

    IN(GenericOperator.IN) {
        @Override
        Boolean localOperate(final Object value, final Set set) {
            // Membership follows the Set's own rules, e.g. equals and hashCode for a HashSet. value
            // may be null only if the Set accepts null lookups.
            return set.contains(value);
        }
    },
    NOT_IN(GenericOperator.NOT_IN) {
        @Override
        Boolean localOperate(final Object value, final Set set) {
            return !set.contains(value);
        }
    };


    private GenericOperator genericOperator;

    CollectionOperator(GenericOperator genericOperator) {
        this.genericOperator = genericOperator;
    }

    @Override
    public GenericOperator getGenericOperator() {
        return genericOperator;
    }


    abstract Boolean localOperate(final Object value, final Set set);

    /**
     * 对内存value进行操作
     *
     * @param o1
     * @param o2
     * @return
     */
    @Override
    public Boolean operate(final Object o1, final Object o2) {
        // The second argument must be a Set, or the cast throws ClassCastException.
        return localOperate(o1, (Set) o2);
    }


    @Override
    public Object accept(Visitor visitor, Condition condition) {
        return visitor.visit(this, condition);
    }
}

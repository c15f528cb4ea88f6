/*
 * Leaf condition that holds one fixed value and hands it back unchanged.
 */
package net.solvevex.plum.domain.repository.search.condition;

public class SimpleValueCondition extends Condition {
    /**
     * Any object, null included; it is returned as is and never evaluated.
     */
    Object simpleValue;

    public SimpleValueCondition(Object simpleValue) {
        this.simpleValue = simpleValue;
    }

    @Override
    public Object getValue() {
        return this.simpleValue;
    }

    @Override
    public String toString() {
        // A null value gives "null".
        return String.valueOf(this.simpleValue);
    }
}

/*
 * BigDecimal-valued input tagged BIGDECIMAL; a null collection type means a single value.
 */
package net.solvevex.plum.interaction.input;

import java.math.BigDecimal;

public class BigDecimalInput extends Input {

    public BigDecimalInput(String name, CollectionType complexValueType) {
        super(name, BigDecimal.class, InputType.BIGDECIMAL, complexValueType);
    }
}

/*
 * Declares a boolean check over a map of field names to values.
 */
package net.solvevex.plum.interaction.input.validation;

import java.util.Map;

public interface MultipleValueValidator {

    boolean validate(Map<String,Object> fieldValueMap);

}

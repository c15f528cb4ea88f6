/*
 * Maps enum parameters onto targetClass, which must be an enum type. Initial values are constant
 * names converted with Enum.valueOf. Since no options are annotated, the options fall back to
 * every constant of the enum in declaration order.
 */
package net.solvevex.plum.interaction.annotation.parameter.helper;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.annotation.parameter.EnumParameter;

public class EnumParameterWrapper extends AbstractParameterWrapper {
    private EnumParameter getEnumParameter() {
        return (EnumParameter) this.parameter;
    }

    @Override
    Object[] getAnnotatedInitValue() {
        return getEnumParameter().initValue();
    }

    @Override
    Object[] getAnnotatedOptionValues() {
        return new Object[0];
    }

    @Override
    public List<Object> getOptions() {
        List<Object> annotatedOptions = super.getOptions();
        if (annotatedOptions.isEmpty()) {
            List<Object> enumValues = new ArrayList<>();
            for (Object obj : targetClass.getEnumConstants()) {
                enumValues.add(obj);
            }
            return enumValues;
        }
        return annotatedOptions;
    }

    @Override
    public Object value2Object(Object value) {
        String strValue = (String) value;
        // A name that matches no constant throws IllegalArgumentException. For example, "RED"
        // fails against an enum that has no RED constant.
        return Enum.valueOf(targetClass, strValue);
    }

}

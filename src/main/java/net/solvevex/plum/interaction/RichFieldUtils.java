/*
 * Copies values between a model bean and inputs, matching each input's name to a bean property
 * through Commons BeanUtils PropertyUtils, and collects input values in list order.
 */
package net.solvevex.plum.interaction;

import java.util.List;

import net.solvevex.plum.interaction.input.Input;

import org.apache.commons.beanutils.PropertyUtils;

public class RichFieldUtils {

    public static void readModelValues(Object model, List<Input> fields) {
        for (Input input : fields) {
            try {
                Object value = PropertyUtils.getProperty(model, input.getName());
                input.setInitValue(value);
            }
            catch(Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void writeModelValue(List<Input> fields, Object model) {
        // Properties are set one at a time; if one fails, the exception ends the loop and the
        // properties set before it stay written.
        for (Input input : fields) {
            try {
                PropertyUtils.setProperty(model, input.getName(), input.getValue());
            }
            catch(Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static Object[] getValuesAsArray(List<Input> fields) {
        Object[] values = new Object[fields.size()];
        for (int i=0; i<fields.size(); i++) {
            // Array position i holds the value of the input at list position i.
            values[i] = fields.get(i).getValue();
        }

        return values;
    }

}

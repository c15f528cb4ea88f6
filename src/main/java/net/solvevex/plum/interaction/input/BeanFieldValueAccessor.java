/*
 * Reads and writes one named property of a given object through Commons BeanUtils PropertyUtils,
 * so an Input can keep its value directly in that property; any reflection failure is rethrown
 * wrapped in an unchecked RuntimeException.
 */
package net.solvevex.plum.interaction.input;

import org.apache.commons.beanutils.PropertyUtils;

public class BeanFieldValueAccessor implements FieldValueAccessor {

    private Object bean;
    private String fieldName;

    public BeanFieldValueAccessor(Object bean, String fieldName) {
        this.bean = bean;
        this.fieldName = fieldName;
    }

    @Override
    public Object get() {
        try {
            return PropertyUtils.getProperty(bean, fieldName);
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    @Override
    public void set(Object val) {
        try {
            PropertyUtils.setProperty(bean, fieldName, val);
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}

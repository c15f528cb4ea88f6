/*
 * Describes one form field: its name, display text, item class, InputType tag, optional collection
 * type, options, validators and collected errors. The value itself lives behind a
 * FieldValueAccessor, an in-memory ObjectHolder by default, so swapping in a
 * BeanFieldValueAccessor makes reads and writes go to a bean property instead. An initial value is
 * kept separately and copied into the accessor by initValue, and a FieldConverter, when set,
 * translates between the stored value and its UI form.
 */
package net.solvevex.plum.interaction.input;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.solvevex.common.OgnlLocator;
import net.solvevex.plum.interaction.input.annotation.common.FieldConverter;
import net.solvevex.plum.interaction.input.validation.ValidationPolicy;
import net.solvevex.plum.interaction.input.validation.Validator;
import net.solvevex.plum.viewgeneration.ViewPrivillege;
import net.solvevex.util.StringUtils;

public class Input {

    protected String name;

    protected String localeKey;

    protected String displayName;

    protected String description;

    protected Class itemClass;

    protected InputType type;

    /**
     * Starts as KEYIN (the constructor sets it too); setOptions(list, true) and EntityInput switch
     * it to SELECT.
     */
    protected InputMethod inputMethod = InputMethod.KEYIN;

    /**
     * Null means a single value; otherwise it decides how a list of initial values is packed.
     */
    protected CollectionType collectionType;

    /**
     * Property read from each element to key it when the collection type is MAP.
     */
    protected String indexFieldName;

    protected ViewPrivillege privillege;

    protected Object initValue;

    protected List<?> options;

    protected OptionStyle optionStyle = OptionStyle.TEXT;

    protected boolean nullable = true;

    protected boolean visible = true;

    /**
     * With STOP_AT_FIRST_FAILURE, validate returns at the first failing validator; any other
     * policy runs all of them.
     */
    protected ValidationPolicy validationPolicy = ValidationPolicy.STOP_AT_FIRST_FAILURE;

    protected List<Validator> validators = new ArrayList<>();

    /**
     * Messages pile up across validate calls until clearErrors empties the list.
     */
    protected List<String> errors = new ArrayList<>();

    /**
     * Replaceable through setValueAccessor; every read and write of the value goes through it.
     */
    private FieldValueAccessor valueAccessor = new ObjectHolder();

    protected Object bean;

    protected Map<Object, Object> extraAttributes = new HashMap<>();

    protected FieldConverter converter;

    protected OgnlLocator ognlLocator;

    protected String bind;

    protected boolean hiddenOnBind = true;

    public Input(String name, Class itemClass, InputType valueType) {
        this.name = name;
        this.itemClass = itemClass;
        this.type = valueType;
        this.inputMethod = InputMethod.KEYIN;
        //使用驼峰命名法命名的属性名称转换为用可读英文短语: HelloWorld ==> "Hello World"
        this.displayName = StringUtils.camelCaseToHumanReadable(name);
    }

    public Input(String name, Class itemClass, InputType valueType, CollectionType complexValueType) {
        this(name, itemClass, valueType);
        this.collectionType = complexValueType;
    }

    @SuppressWarnings("Duplicates")
    public boolean validate() {

        int failureCount = 0;
        // Each validator gets its own getValue call, so validators check the accessor's current
        // value, not initValue.
        for(Validator v: validators) {
            boolean result = v.validate(getValue());
            if (result == false) {
                ++failureCount;
                addError(v.getErrorMessage());
                if (validationPolicy == ValidationPolicy.STOP_AT_FIRST_FAILURE) {
                    return false;
                }
            }
        }

        // True only when every validator passed; an empty validator list gives true.
        return failureCount == 0;
    }

    public void addError(String error) {
        errors.add(error);
    }

    public List<String> getErrors() {
        return errors;
    }

    public String getErrorsAsString() {
        // Each message is followed by a semicolon, so ["a", "b"] becomes "a;b;" and no errors give
        // an empty string.
        StringBuilder sb = new StringBuilder();
        for(String error: errors) {
            sb.append(error);
            sb.append(";");
        }

        return sb.toString();
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    public void clearErrors() {
        errors.clear();
    }

    public Object getInitValue() {
        return initValue;
    }

    public void setInitValue(Object initValue) {
        this.initValue = initValue;
    }

    /**
     * Chosen over the Object overload only when the argument's static type is a List; bindValue's
     * Object argument never reaches it.
     */
    public void setInitValue(List<Object> list) {

        Object value;

        // Without a collection type only the first element is kept, e.g. [5, 7] gives 5, and an
        // empty list gives null.
        if (collectionType == null) {
            if(!list.isEmpty())
                value = list.get(0);
            else
                value = null;

        }else {
            value = collectionType.fromList(list, getItemClass(), indexFieldName);
        }

        this.initValue = value;
    }

    public String getIndexFieldName() {
        return indexFieldName;
    }

    public void setIndexFieldName(String indexFieldName) {
        this.indexFieldName = indexFieldName;
    }

    public List<?> getOptions() {
        return options;
    }
    public void setOptions(List<?> options) {
        this.options = options;
    }

    public void setOptions(List<?> options, boolean useSelectInputMethod) {
        // Copies the list, unlike the one-argument setter, which keeps the caller's list.
        this.options = new ArrayList<>(options);

        if(useSelectInputMethod)
            this.inputMethod = InputMethod.SELECT;
    }

    public OptionStyle getOptionStyle() {
        return optionStyle;
    }

    public void setOptionStyle(OptionStyle optionStyle) {
        this.optionStyle = optionStyle;
    }

    public Object getUIValue() {
        // Reads go accessor then converter, and setUIValue runs the reverse, so the converter must
        // map both ways for a value to round-trip.
        Object value = valueAccessor.get();

        if(converter != null) {
            value = converter.toUIValue(value);
        }

        return value;
    }

    public void setUIValue(Object val) {
        if(converter != null) {
            val = converter.toFieldValue(val);
        }
        valueAccessor.set(val);
    }

    /**
     * Raw value without conversion; this is what validate checks.
     */
    public Object getValue() {
        return valueAccessor.get();
    }
    public void setValue(Object val) {
        valueAccessor.set(val);
    }

    public void initValue() {
        // Copies initValue into the accessor, overwriting whatever value it held.
        valueAccessor.set(getInitValue());
    }

    public void addValidator(Validator validator) {
        validators.add(validator);
    }

    public InputType getType() {
        return type;
    }

    public ViewPrivillege getPrivillege() {
        return privillege;
    }

    public void setPrivillege(ViewPrivillege privillege) {
        this.privillege = privillege;
    }

    public Class getItemClass() {
        return itemClass;
    }

    public void setItemClass(Class clazz) {
        this.itemClass = clazz;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocaleKey() {
        return localeKey;
    }

    public void setLocaleKey(String localeKey) {
        this.localeKey = localeKey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void  setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isNullable() {
        return nullable;
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public FieldValueAccessor getValueAccessor() {
        return valueAccessor;
    }

    public void setValueAccessor(FieldValueAccessor valueAccessor) {
        this.valueAccessor = valueAccessor;
    }

    public FieldConverter getConverter() {
        return converter;
    }

    public void setConverter(FieldConverter converter) {
        this.converter = converter;
    }

    public Object getBean() {
        return bean;
    }

    public void setBean(Object bean) {
        this.bean = bean;
    }

    public OgnlLocator getOgnlLocator() {
        return ognlLocator;
    }

    public void setOgnlLocator(OgnlLocator ognlLocator) {
        this.ognlLocator = ognlLocator;
    }

    public String getBind() {
        return bind;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    public boolean canBind() {
        // Null or empty bind text means the input cannot be bound.
        return bind != null && !bind.isEmpty();
    }

    public void bindValue(Object value) {
        // The argument is stored as the init value and then pushed into the accessor, so both hold
        // it; the input is hidden unless hiddenOnBind was cleared.
        setInitValue(value);
        initValue();

        if(isHiddenOnBind()) {
            setVisible(false);
        }

    }

    public boolean isHiddenOnBind() {
        return hiddenOnBind;
    }

    public void setHiddenOnBind(boolean hiddenOnBind) {
        this.hiddenOnBind = hiddenOnBind;
    }

    public InputMethod getInputMethod() {
        return inputMethod;
    }

    public void setInputMethod(InputMethod inputMethod) {
        this.inputMethod = inputMethod;
    }

    public CollectionType getCollectionType() {
        return collectionType;
    }

    public Map<Object, Object> getExtraAttributes() {
        return extraAttributes;
    }

    public Object getExtraAttribute(Object key) {
        return extraAttributes.get(key);
    }

    /**
     * Keys are limited to classes here, though lookups accept any object.
     */
    public void setExtraAttribute(Class key, Object value) {
        extraAttributes.put(key, value);
    }

    @Override
    public String toString(){
        return this.name;
    }
}

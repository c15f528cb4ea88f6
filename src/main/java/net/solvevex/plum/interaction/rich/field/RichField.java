/*
 * Holds one form field's description, its current value, its validators and the errors they
 * report. The value is not kept in a field of its own: getValue and setValue go straight to a
 * FieldValueAccessor, which is an ObjectHolder unless replaced. getUIValue and setUIValue add a
 * FieldConverter step when one is set. The start value is kept apart in initValue and reaches the
 * accessor only when initValue() is called.
 */
package net.solvevex.plum.interaction.rich.field;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.solvevex.common.OgnlLocator;
import net.solvevex.plum.interaction.field.rich.annotation.common.FieldConverter;
import net.solvevex.plum.interaction.input.validation.ValidationPolicy;
import net.solvevex.plum.interaction.input.validation.Validator;
import net.solvevex.plum.viewgeneration.ViewPrivillege;

public class RichField {

	protected String name;
	protected String localeKey;
	protected String displayName;
	protected String description;
	/**
	 * Class of one item; when collectionType is set, the value is a collection of such items built
	 * by collectionType.fromList.
	 */
	protected Class itemClass;
	protected ValueType valueType;
	protected InputMethod inputMethod;
	protected CollectionType collectionType;
	protected String indexFieldName;
	protected ViewPrivillege privillege;
	protected Object initValue;
	protected List<?> options;
	protected OptionStyle optionStyle = OptionStyle.TEXT;
	protected boolean nullable = true;
	protected boolean visible = true;
	
	/**
	 * Only STOP_AT_FIRST_FAILURE ends validate early; any other policy runs every validator.
	 */
	protected ValidationPolicy validationPolicy = ValidationPolicy.STOP_AT_FIRST_FAILURE;
	protected List<Validator> validators = new ArrayList<>();
	protected List<String> errors = new ArrayList<>();

    /**
     * Every read and write of the field's value goes through this accessor, so replacing it with
     * setValueAccessor changes where the value lives.
     */
    private FieldValueAccessor valueAccessor = new ObjectHolder();
	protected Object bean;
	protected Map<Object, Object> extraAttributes = new HashMap<Object, Object>();
	protected FieldConverter converter;
	protected OgnlLocator ognlLocator;
	
	/**
	 * Leaves collectionType null, so setInitValue(List) keeps a single element instead of building
	 * a collection.
	 */
	public RichField(String name, Class itemClass, ValueType valueType) {
		this.name = name;
		this.itemClass = itemClass;
		this.valueType = valueType;
	}

	public RichField(String name, Class itemClass, ValueType valueType, CollectionType complexValueType) {
		this.name = name;
		this.itemClass = itemClass;
		this.valueType = valueType;
		this.collectionType = complexValueType;
	}

	/**
	 * Messages are appended and never cleared here, so hasErrors can stay true after a later run
	 * returns true. With three validators where only the second fails, STOP_AT_FIRST_FAILURE
	 * records one message and returns false without running the third. Another policy runs all
	 * three, records the same one message and also returns false. With no validators the result is
	 * true.
	 */
	public boolean validate(){
		int failureCount = 0;
		for(Validator v:validators){
			boolean result = v.validate(this.getValue());
			if(!result){
				failureCount ++;
				addError(v.getErrorMessage());
				if(this.validationPolicy == ValidationPolicy.STOP_AT_FIRST_FAILURE){
					return false;
				}
			}
		}
		return failureCount == 0;
	}
	
	public void addError(String error){
		errors.add(error);
	}
	
	/**
	 * Returns the field's own list, so a caller that modifies it changes the field's errors.
	 */
	public List<String> getErrors(){
		return errors;
	}
	
	/**
	 * Every message is followed by a semicolon, so errors a and b give "a;b;" and an empty list
	 * gives an empty string.
	 */
	public String getErrorsAsString(){
		StringBuilder sb = new StringBuilder();
		for( String error : errors){
			sb.append(error);
			sb.append(";");
		}
		return sb.toString();
	}
	
	public boolean hasErrors(){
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
	 * Java picks this overload only when the argument's static type is List<Object>; a
	 * List<String>, for example, goes to setInitValue(Object) and is stored unchanged.
	 */
	public void setInitValue(List<Object> list) {
		Object value;
		// Single-valued field: keeps the first element, drops the rest, and uses null for an empty
		// list, so [5, 7] becomes 5.
		if(collectionType == null){
			if(!list.isEmpty()){
				value = list.get(0);
			} else{
				value = null;
			}
		}else{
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

	/**
	 * Also sets inputMethod, which this class assigns nowhere else: an empty list gives TYPE and a
	 * non-empty one gives SELECT. A null list throws NullPointerException after options has
	 * already been assigned.
	 */
	public void setOptions(List<?> options) {
		this.options = options;
		if (options.isEmpty()) {
			this.inputMethod = InputMethod.TYPE;
		} else {
			this.inputMethod = InputMethod.SELECT;
		}
	}

	public OptionStyle getOptionStyle() {
		return optionStyle;
	}

	public void setOptionStyle(OptionStyle optionStyle) {
		this.optionStyle = optionStyle;
	}

	/**
	 * Converts the accessor's raw value only when a converter is set; the stored value itself is
	 * not changed.
	 */
	public Object getUIValue() {
		Object value = this.valueAccessor.get();
		if (converter != null) {
			value = converter.toUIValue(value);
		}
		return value;
	}

	/**
	 * Mirror of getUIValue: the incoming UI value is converted back to a field value before the
	 * accessor stores it.
	 */
	public void setUIValue(Object val) {
		if (converter != null) {
			val = converter.toFieldValue(val);
		}
		this.valueAccessor.set(val);
	}

	
	public Object getValue() {
		return this.valueAccessor.get();
	}

	public void setValue(Object val) {
		this.valueAccessor.set(val);
	}

	/**
	 * Overwrites whatever the accessor holds with initValue, which is null if it was never set.
	 */
	public void initValue(){
		this.valueAccessor.set(getInitValue());
	}
	
	public void addValidator(Validator validator) {
		validators.add(validator);
	}

	public ValueType getValueType() {
		return valueType;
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

	public void setDisplayName(String displayName) {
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
	
	public InputMethod getInputMethod() {
		return inputMethod;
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

	public void setExtraAttribute(Class key, Object value) {
		extraAttributes.put(key, value);
	}
	
	
	
}

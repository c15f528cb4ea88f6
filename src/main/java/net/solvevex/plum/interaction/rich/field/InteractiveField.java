/*
 * Models one editable value with its type, options, initial value and validators. Reads and writes
 * pass through a swappable FieldValueAccessor, an ObjectHolder by default, and initValue copies
 * the stored initial value into it. validate runs the validators against the current value,
 * stopping at the first failure or checking all, per the policy. setOptions also sets the input
 * method: SELECT for a non-empty list, TYPE for an empty one.
 */
package net.solvevex.plum.interaction.rich.field;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.input.validation.ValidationPolicy;
import net.solvevex.plum.interaction.input.validation.Validator;
import net.solvevex.plum.viewgeneration.ViewPrivillege;

// 一个可以交互的字段
public class InteractiveField
{
	protected String name;
	protected Class  itemClass;
	protected ValueType 	valueType;
	protected InputMethod	inputMethod;
	protected CollectionType collectionType;
	
	
	protected ViewPrivillege privillege;
	
	protected Object initValue;
	/**
	 * Stays null until setOptions runs.
	 */
	protected List<Object>	options;
	/**
	 * Defaults to true; validate does not consult it.
	 */
	protected boolean	nullable = true;
	
	
	/**
	 * Any policy other than this one makes validate call every validator before answering.
	 */
	protected ValidationPolicy validationPolicy = ValidationPolicy.STOP_AT_FIRST_FAILURE;
	protected List<Validator> validators = new ArrayList<Validator>();
	
	
	/**
	 * Swapping it via setValueAccessor changes where getValue and setValue go; the old accessor's
	 * value is not carried over.
	 */
	private FieldValueAccessor valueAccessor = new ObjectHolder();
	
	
	/**
	 * Leaves collectionType null, so setInitValue(List) treats the field as single-valued.
	 */
	public InteractiveField(String name,Class fieldClass,ValueType valueType)
	{
		this.name   = name;
		this.itemClass = fieldClass;
		
		this.valueType = valueType;
	}
	
	public InteractiveField(String name,Class fieldClass,ValueType valueType,CollectionType complexValueType)
	{
		this.name   = name;
		this.itemClass = fieldClass;
		
		this.valueType = valueType;
		this.collectionType = complexValueType;
	}
	
	
	public boolean validate()
	{
		int failureCount = 0;
		for(Validator v : validators)
		{
			boolean result = v.validate(getValue());
			if(result == false)
			{
				failureCount ++;
				if(this.validationPolicy == ValidationPolicy.STOP_AT_FIRST_FAILURE)
				{
					return false;
				}
			}
		}
		
		// Reached only without an early return; an empty list yields true, and two failures among
		// three validators give failureCount 2 and false.
		return (failureCount == 0);
	}
	
	public Object getInitValue()
	{
		return this.initValue;
	}
	
	/**
	 * An argument statically typed List<Object> selects the overload below instead, which may
	 * unwrap or convert it.
	 */
	public void setInitValue(Object initValue)
	{
		this.initValue = initValue;
	}
	
	/**
	 * Without a collection type it keeps the first element, so [7, 9] stores 7 and an empty list
	 * stores null; otherwise the collection type converts the whole list using the item class.
	 */
	public void setInitValue(List<Object> list)
	{
		Object value = null;
		if(this.collectionType == null)
		{
			if(!list.isEmpty())
			{
				value = list.get(0);
			}
		}
		else
		{
			value = this.collectionType.fromList(list, getItemClass());
		}
		this.initValue = value; 
	}
	
	
	
	public List<Object> getOptions()
	{
		return options;
	}
	
	/**
	 * options must be non-null because isEmpty is called on it; inputMethod stays null until this
	 * runs.
	 */
	public void setOptions(List<Object> options)
	{
		this.options = options;
		
		if(options.isEmpty())
		{
			this.inputMethod = InputMethod.TYPE;
		}
		else
		{
			this.inputMethod = InputMethod.SELECT;
		}
	}
	
	public Object getValue()
	{
		return valueAccessor.get();
	}
	
	public void setValue(Object val)
	{
		valueAccessor.set(val);
	}
	
	/**
	 * getValue does not see initValue until this copies it into the accessor.
	 */
	public void initValue()
	{
		setValue(getInitValue());
	}
	
	
	/**
	 * Validators run in insertion order, which under the stop-at-first policy decides which
	 * failure ends the check.
	 */
	public void addValidator(Validator validator)
	{
		validators.add(validator);
	}
	
	
	public ValueType getValueType()
	{
		return valueType;
	}
	

	public ViewPrivillege getPrivillege() {
		return privillege;
	}

	public void setPrivillege(ViewPrivillege privillege) {
		this.privillege = privillege;
	}


	public Class getItemClass()
	{
		return itemClass;
	}

	public void setItemClass(Class clazz)
	{
		this.itemClass = clazz;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public boolean isNullable()
	{
		return nullable;
	}

	public void setNullable(boolean nullable)
	{
		this.nullable = nullable;
	}

	public FieldValueAccessor getValueAccessor()
	{
		return valueAccessor;
	}

	public void setValueAccessor(FieldValueAccessor valueAccessor)
	{
		this.valueAccessor = valueAccessor;
	}

	public InputMethod getInputMethod()
	{
		return inputMethod;
	}

	public CollectionType getCollectionType()
	{
		return collectionType;
	}

}

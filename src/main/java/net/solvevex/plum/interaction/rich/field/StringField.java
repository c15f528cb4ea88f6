/*
 * A RichField fixed to String items and the STRING value type, with an optional collection type.
 * It adds display settings: masked and multi-line input, both false by default, and a width that
 * stays null until set.
 */
package net.solvevex.plum.interaction.rich.field;

public class StringField extends RichField{
	private boolean masked ;
	private boolean multiline;
	
	
	protected Integer width;


	public StringField(String name) {
		super(name, String.class, ValueType.STRING);
	}

	public StringField(String name, CollectionType complexValueType) {
		super(name, String.class, ValueType.STRING, complexValueType);
	}

	
	public boolean isMasked() {
		return masked;
	}

	public void setMasked(boolean masked) {
		this.masked = masked;
	}

	public boolean isMultiline() {
		return multiline;
	}

	public void setMultiline(boolean multiline) {
		this.multiline = multiline;
	}

	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	
	
	
}

package net.solvevex.plum.view.component;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.solvevex.plum.view.ComponentVisitor;

/**
 * Date and time input. The format is a SimpleDateFormat pattern, used both to show and to read the
 * value.
 */
public class DateTimePicker extends Component {
	private String format = "yyyy/MM/dd HH:mm:ss";
	private DateTimePickerMode mode = DateTimePickerMode.BOTH;
	private Date datetime;

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
		markDirty();
	}

	public DateTimePickerMode getMode() {
		return mode;
	}

	public void setMode(DateTimePickerMode mode) {
		this.mode = mode;
		markDirty();
	}

	public Date getDatetime() {
		return datetime;
	}

	public void setDatetime(Date datetime) {
		setDatetime(datetime, false);
	}

	/**
	 * With notify, fires stateChange, then valueChange with the old and new date.
	 */
	public void setDatetime(Date datetime, boolean notify) {
		Date oldValue = this.datetime;
		this.datetime = datetime;
		if (notify) {
			notifyEventListeners(EVENT_STATE_CHANGE);
			notifyEventListeners(EVENT_VALUE_CHANGE, oldValue, datetime);
		}
		markDirty();
	}

	/**
	 * The value in the picker's format, or null when there is no value.
	 */
	public String getDateTimeString() {
		if (datetime == null) {
			return null;
		}
		return new SimpleDateFormat(format).format(datetime);
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}

package net.solvevex.plum.view.component;

/**
 * Component holding one value of type T; both setters mark it dirty so the change is picked up on
 * the next sync.
 */
public abstract class AbstractDataComponent<T> extends Component {
	protected T data;
	/**
	 * Incremented each time the data is set, similar to an etag.
	 */
	private long dataVersion = 0L;

	/**
	 * Sets the data and changes the data version; no listeners are fired.
	 * 
	 * @param data
	 */
	public void setData(T data) {
		this.data = data;
		// change etag when changing value
		dataVersion++;
		markDirty();
	}

	/**
	 * Whether listeners be fired depends on parameter notify
	 * 
	 * @param data
	 * @param notify
	 */
	public void setData(T data, boolean notify) {
		Object oldValue = this.data;
		Object newValue = data;
		this.data = data;
		dataVersion++;
		if (notify) {
			// When notify is true, the state change fires before the value change, even if old and
			// new values are equal.
			notifyEventListeners(EVENT_STATE_CHANGE);
			notifyEventListeners(EVENT_VALUE_CHANGE, oldValue, newValue);
		}
		markDirty();
	}

	public T getData() {
		return data;
	}

	public long getDataVersion() {
		return dataVersion;
	}

	/**
	 * The data version as a string.
	 * 
	 * @return
	 */
	public String getDataVersionAsString() {
		return String.valueOf(dataVersion);
	}
}

package net.solvevex.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ContextImpl implements Context, Serializable {
	private static final long serialVersionUID = 1L;

	private Context parent;
	private Map<Object, Object> map = new HashMap<Object, Object>();

	public ContextImpl() {
		this(null);
	}

	/**
	 * parent may be null.
	 */
	public ContextImpl(Context parent) {
		this.parent = parent;
	}

	@Override
	public Object get(Object key) {
		return map.get(key);
	}

	@Override
	public void set(Object key, Object value) {
		map.put(key, value);
	}

	/**
	 * A key stored here with a null value does not hide the parents' value.
	 */
	@Override
	public Object search(Object key) {
		Object value = map.get(key);
		if (value == null && parent != null) {
			return parent.search(key);
		}
		return value;
	}

	@Override
	public boolean isEmpty() {
		return map.isEmpty();
	}
}

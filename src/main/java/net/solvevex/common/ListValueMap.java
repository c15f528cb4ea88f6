package net.solvevex.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps a list of values for each key, keys in insertion order. It is not a java.util.Map.
 */
public class ListValueMap<K, V> {

	private Map<K, List<V>> map = new LinkedHashMap<K, List<V>>();

	/**
	 * Replaces the values of key by this one value.
	 */
	public void put(K key, V value) {
		List<V> list = new ArrayList<V>();
		list.add(value);
		map.put(key, list);
	}

	/**
	 * Replaces the values of key by a copy of values.
	 */
	public void put(K key, List<V> values) {
		map.put(key, new ArrayList<V>(values));
	}

	/**
	 * Appends value to the values of key.
	 */
	public void add(K key, V value) {
		List<V> list = map.get(key);
		if (list == null) {
			list = new ArrayList<V>();
			map.put(key, list);
		}
		list.add(value);
	}

	/**
	 * Null when the key has no values.
	 */
	public List<V> get(K key) {
		return map.get(key);
	}

	public Set<K> keySet() {
		return map.keySet();
	}

	/**
	 * The first value of each key.
	 */
	public Map<K, V> toSingleValueMap() {
		Map<K, V> result = new LinkedHashMap<K, V>();
		for (Map.Entry<K, List<V>> entry : map.entrySet()) {
			result.put(entry.getKey(), entry.getValue().get(0));
		}
		return result;
	}
}

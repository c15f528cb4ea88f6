package net.solvevex.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values in insertion order, each found by its key. Safe for use from several threads.
 */
public class IndexedList<K, V> {

	private Map<K, V> map = new LinkedHashMap<K, V>();

	/**
	 * A value put again under an existing key keeps that key's place.
	 */
	public synchronized void put(K key, V value) {
		map.put(key, value);
	}

	public synchronized V get(K key) {
		return map.get(key);
	}

	public synchronized void remove(K key) {
		map.remove(key);
	}

	public synchronized int size() {
		return map.size();
	}

	/**
	 * A copy: later changes to this IndexedList do not show in it.
	 */
	public synchronized List<V> getList() {
		return new ArrayList<V>(map.values());
	}
}

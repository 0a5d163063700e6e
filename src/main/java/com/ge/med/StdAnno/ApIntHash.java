package com.ge.med.StdAnno;

import java.util.Hashtable;

/**
 * A table of integers by key; a missing key gives 0.
 */
public class ApIntHash {
	private final Hashtable<String, Integer> table = new Hashtable<>();

	/**
	 * A null key or value makes the Hashtable throw NullPointerException.
	 */
	public void putValue(String key, Integer value) {
		table.put(key, value);
	}

	public int getValue(String key) {
		// A null key is answered here because Hashtable.get would throw on it.
		Integer v = key == null ? null : table.get(key);
		return v == null ? 0 : v.intValue();
	}
}

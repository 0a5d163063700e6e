package com.ge.med.StdAnno;

import java.util.Hashtable;

/**
 * A table of strings by key. A number key is looked up by its decimal string; a missing key
 * gives "".
 */
public class ApStringHash {
	private final Hashtable<String, String> table = new Hashtable<>();

	/**
	 * A null key or value makes the Hashtable throw NullPointerException.
	 */
	public void putValue(String key, String value) {
		table.put(key, value);
	}

	public String getValue(String key) {
		String v = key == null ? null : table.get(key);
		return v == null ? "" : v;
	}

	public String getValue(long key) {
		// 42 looks up the key "42".
		return getValue(Long.toString(key));
	}
}

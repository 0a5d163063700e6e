package com.ge.med.StdAnno;

/**
 * An annotation extender that ApFactory loads from a class file. Implementations need a public
 * no-arg constructor.
 */
public interface ApExtender {
	public String getExtentionType();
}

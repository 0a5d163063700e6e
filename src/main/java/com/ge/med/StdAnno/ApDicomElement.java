package com.ge.med.StdAnno;

/**
 * One DICOM value as an annotation style reads it: the string, integer and floating forms,
 * and whether the image holds the element at all.
 */
public class ApDicomElement {
	/**
	 * Defaults describe an absent element: empty string, zero numbers, isValued false.
	 */
	public String apdString = "";
	public int apdInteger;
	public double apdFloat;
	public boolean isValued;
}

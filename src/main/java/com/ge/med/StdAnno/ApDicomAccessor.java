package com.ge.med.StdAnno;

/**
 * Reads the DICOM values of one image for an annotation style. The style's build() asks for
 * each element by group, element and value index, and names the type it wants.
 */
public interface ApDicomAccessor {
	/**
	 * Values for getValue's type argument.
	 */
	public static final int RETURN_INT_TYPE = 0;
	public static final int RETURN_FLOAT_TYPE = 1;
	public static final int RETURN_STRING_TYPE = 2;

	/**
	 * Returns the value, never null: an absent element gives isValued false and an empty
	 * apdString.
	 */
	public ApDicomElement getValue(int groupNumber, int elementNumber, int valueIndex, int type);
}

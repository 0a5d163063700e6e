package com.garberex.dicom;

/**
 * Exception class for DICOM related errors.
 */
public class DicomException extends Exception {

	/** Untyped exception */
	public static final int UNTYPED = 0;

	/** Constructs an DicomException that has no message. */
    public DicomException() {
	}

	/**
	 * Constructs an DicomException with a message. Can be used when throwing 
	 * an exception.
	 * @param s The exception message.
	 */
	public DicomException(String s) {
		super(s);
	}

	/**
	 * Constructs an DicomException with a message.
	 * @param g The group number.
	 * @param e The element number.
	 * @param s The exception message.
	 */
	public DicomException(int g, int e, String s) {
		// The message is prefixed with the tag string of group and element.
		super(DumpUtils.tagString(g,e) + " : " +  s);
	}

	 /**
	 * Constructs an DicomException with a message.
	 * @param dname The dictionary name of the element.
	 * @param s The exception message.
	 */
	public DicomException(int dname, String s) {
		// The message is prefixed with the dictionary description of dname.
		super(DDict.getDescription(dname)+ ": " + s);
	}

	/**
	 * Constructs a DicomException with a message.
	 * @param message The exception message.
	 * @param cause Throwable instance that caused this exception
	 */
	public DicomException(String message, Throwable cause) {
		super(message, cause);
	}
	
	/**
	 * Stays UNTYPED (0) unless built through dicomException, since no constructor sets it.
	 */
	public int getType() {
		return this.type;
	}
	
	
	private int type;
	
	/**
	 * Instantiate a DicomException with specified type and message.
	 * @param type the exception type
	 * @param message the exception message
	 */
	public static DicomException dicomException(int type, String message) {
		// Equivalent to passing a null cause.
		return dicomException(type, message, null);
	}
	
	/**
	 * Instantiate a DicomException with specified type, message and
	 * cause.
	 * @param type the exception type
	 * @param message the exception message
	 * @param cause Throwable instance that caused this exception
	 */
	public static DicomException dicomException(int type, String message, Throwable cause) {
		DicomException dicomException = new DicomException(message, cause);
		// Set after construction because no constructor takes a type.
		dicomException.type = type;
		return dicomException;
	}
}

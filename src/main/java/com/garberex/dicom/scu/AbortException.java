package com.garberex.dicom.scu;

/**
 * Thrown by a handler to have the SCU abort the association (A-ABORT) and stop.
 */
public class AbortException extends Exception {

	/**
	 * The message is carried into the SCUException that the SCU throws after aborting.
	 */
	public AbortException(String message) {
		super(message);
	}

	public AbortException(String message, Throwable cause) {
		super(message, cause);
	}
}

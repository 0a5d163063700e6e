package com.garberex.dicom.scu;

/**
 * A service class user operation failed: the association was rejected or aborted, or the peer
 * answered unexpectedly.
 */
public class SCUException extends Exception {

	public SCUException(String message) {
		super(message);
	}

	/**
	 * The cause is kept so that the exception behind the failure stays reachable.
	 */
	public SCUException(String message, Throwable cause) {
		super(message, cause);
	}
}

package com.garberex.dicom.network;

/**
 * Thrown when the peer sends an A-ABORT while a message is read.
 */
public class AbortException extends PduException {

	/**
	 * Kept so callers can read the peer's source and reason.
	 */
	private final Abort abort;

	public AbortException(String message, Abort abort) {
		super(message);
		this.abort = abort;
	}

	/**
	 * Returns the A-ABORT that was received.
	 */
	public Abort getAbort() {
		return abort;
	}
}

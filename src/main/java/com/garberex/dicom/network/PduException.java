package com.garberex.dicom.network;

import java.io.IOException;

/**
 * Signals a PDU that breaks the upper layer protocol: an unknown or unexpected PDU type, or a
 * malformed PDU.
 */
public class PduException extends IOException {

	public PduException(String message) {
		super(message);
	}

	/**
	 * Keeps the parsing error, such as an IllegalValueException, as the cause.
	 */
	public PduException(String message, Throwable cause) {
		super(message, cause);
	}
}

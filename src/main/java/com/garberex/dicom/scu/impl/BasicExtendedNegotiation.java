package com.garberex.dicom.scu.impl;

import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.scu.SOPClassExtendedNegotiation;

/**
 * Extended negotiation with raw service-class application information, for any SOP class. A null
 * SOP class is set by the SCU that sends it (for a C-GET, its service SOP class).
 */
public class BasicExtendedNegotiation implements SOPClassExtendedNegotiation {

	private SOPClassUID sopClassUID;

	/**
	 * Empty until fromBytes, so getBytes gives null only if null was passed in.
	 */
	private byte[] bytes = new byte[0];

	public BasicExtendedNegotiation(SOPClassUID sopClassUID) {
		this.sopClassUID = sopClassUID;
	}

	public SOPClassUID getSOPClassUID() {
		return sopClassUID;
	}

	/**
	 * Lets the C-GET SCU fill a null SOP class before the request is built.
	 */
	public void setSOPClassUID(SOPClassUID sopClassUID) {
		this.sopClassUID = sopClassUID;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public void fromBytes(byte[] input) {
		bytes = input;
	}
}

package com.garberex.dicom.scu;

import com.garberex.dicom.SOPClassUID;

/**
 * SOP Class Extended Negotiation for one SOP class: its service-class application information as
 * bytes.
 */
public interface SOPClassExtendedNegotiation extends AssociationItem {

	SOPClassUID getSOPClassUID();

	byte[] getBytes();

	/**
	 * Sets the state from the bytes the peer returned in the acknowledge.
	 */
	void fromBytes(byte[] input);
}

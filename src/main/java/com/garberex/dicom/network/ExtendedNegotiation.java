package com.garberex.dicom.network;

import com.garberex.dicom.UIDEntry;

/**
 * SOP Class Extended Negotiation (PS3.7 D.3.3.5): the service-class application information for
 * one SOP class.
 */
public class ExtendedNegotiation {

	private UIDEntry abstractSyntax;

	private byte[] data;

	public ExtendedNegotiation() {
	}

	/**
	 * The array is kept as given, not copied, so later changes by the caller show through.
	 */
	public ExtendedNegotiation(UIDEntry abstractSyntax, byte[] data) {
		this.abstractSyntax = abstractSyntax;
		this.data = data;
	}

	public UIDEntry getAbstractSyntax() {
		return abstractSyntax;
	}

	public void setAbstractSyntax(UIDEntry abstractSyntax) {
		this.abstractSyntax = abstractSyntax;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}

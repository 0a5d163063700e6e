package com.garberex.dicom.network;

import com.garberex.dicom.UIDEntry;
import com.garberex.dicom.UnknownUIDException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * SOP Class Extended Negotiation Sub-Item (0x56): 16-bit UID length, SOP class UID, then the
 * service-class application information up to the end of the item.
 */
class ExtendedNegotiationSubItem extends SubItem {

	private UIDEntry uidentry;

	private byte[] info;

	ExtendedNegotiationSubItem() {
	}

	ExtendedNegotiationSubItem(UIDEntry uidentry, byte[] info) {
		this.uidentry = uidentry;
		this.info = info;
	}

	UIDEntry getUIDEntry() {
		return uidentry;
	}

	byte[] getApplicationInfo() {
		return info;
	}

	int getType() {
		return 0x56;
	}

	int getValueLength() {
		// Two bytes of UID length, the UID, then the info: a 27-byte UID and 7 info bytes give 36.
		return 2 + ascii(uidentry.getValue()).length + info.length;
	}

	void writeValue(DataOutputStream out) throws IOException {
		byte[] uid = ascii(uidentry.getValue());
		out.writeShort(uid.length);
		out.write(uid);
		out.write(info);
	}

	void readValue(DataInputStream in, int length) throws IOException, UnknownUIDException {
		int uidlength = in.readUnsignedShort();
		uidentry = readUID(in, uidlength);
		// The info takes whatever the item length leaves after the UID: an item of length 36 with
		// a 27-byte UID leaves 7.
		info = new byte[length - 2 - uidlength];
		in.readFully(info);
	}
}

package com.garberex.dicom.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Maximum Length Sub-Item (0x51): the largest P-DATA-TF PDU length the sender receives, 0 for no
 * limit (PS3.8 D.1).
 */
class MaximumLengthSubItem extends SubItem {

	private int maxpdusize;

	MaximumLengthSubItem() {
	}

	/**
	 * A value of 0 offers no limit; PduOutputStream then falls back to its default size.
	 */
	MaximumLengthSubItem(int maxpdusize) {
		this.maxpdusize = maxpdusize;
	}

	int getMaxPduSize() {
		return maxpdusize;
	}

	int getType() {
		return 0x51;
	}

	int getValueLength() {
		return 4;
	}

	void writeValue(DataOutputStream out) throws IOException {
		out.writeInt(maxpdusize);
	}

	void readValue(DataInputStream in, int length) throws IOException {
		maxpdusize = in.readInt();
	}
}

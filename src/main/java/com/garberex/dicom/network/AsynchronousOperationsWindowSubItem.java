/*
 * Holds the two window limits of the 0x53 sub-item and writes them as two big-endian 16-bit values
 * through SubItem's write and read. The value length is fixed at 4.
 */
package com.garberex.dicom.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Asynchronous Operations Window Sub-Item (0x53): maximum number of operations invoked and
 * performed, 16 bits each.
 */
class AsynchronousOperationsWindowSubItem extends SubItem {

	private int invoked = 1;

	private int performed = 1;

	int getMaxNumberInvoked() {
		return invoked;
	}

	void setMaxNumberInvoked(int invoked) {
		this.invoked = invoked;
	}

	int getMaxNumberPerformed() {
		return performed;
	}

	void setMaxNumberPerformed(int performed) {
		this.performed = performed;
	}

	int getType() {
		return 0x53;
	}

	int getValueLength() {
		return 4;
	}

	void writeValue(DataOutputStream out) throws IOException {
		out.writeShort(invoked);
		out.writeShort(performed);
	}

	/**
	 * The length argument is not used because the value is always 4 bytes, and unsigned reads keep
	 * both limits in 0 to 65535.
	 */
	void readValue(DataInputStream in, int length) throws IOException {
		invoked = in.readUnsignedShort();
		performed = in.readUnsignedShort();
	}
}

/*
 * Holds one transfer syntax UID as the whole value of a 0x40 item, with no length prefix of its
 * own. The item header gives its size.
 */
package com.garberex.dicom.network;

import com.garberex.dicom.UIDEntry;
import com.garberex.dicom.UnknownUIDException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Transfer Syntax Sub-Item (0x40): one proposed, or the accepted, transfer syntax. Null stands for
 * an empty value.
 */
class TransferSyntaxItem extends SubItem {

	private UIDEntry transferSyntax;

	TransferSyntaxItem() {
	}

	TransferSyntaxItem(UIDEntry transferSyntax) {
		this.transferSyntax = transferSyntax;
	}

	UIDEntry getTransferSyntax() {
		return transferSyntax;
	}

	int getType() {
		return 0x40;
	}

	/**
	 * Null is written and counted as zero bytes. readUID turns an empty or all-padding value back
	 * into null, so both directions agree.
	 */
	int getValueLength() {
		return transferSyntax == null ? 0 : ascii(transferSyntax.getValue()).length;
	}

	void writeValue(DataOutputStream out) throws IOException {
		if (transferSyntax != null)
			out.write(ascii(transferSyntax.getValue()));
	}

	void readValue(DataInputStream in, int length) throws IOException, UnknownUIDException {
		transferSyntax = readUID(in, length);
	}
}

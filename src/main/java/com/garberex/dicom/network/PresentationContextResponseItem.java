package com.garberex.dicom.network;

import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.UIDEntry;
import com.garberex.dicom.UnknownUIDException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Presentation Context Item of an A-ASSOCIATE-AC (0x21): context id, a reserved byte, the result,
 * a reserved byte and one transfer syntax sub-item.
 */
class PresentationContextResponseItem extends SubItem {

	private int id;

	private int result;

	private TransferSyntaxItem tsitem;

	PresentationContextResponseItem() {
	}

	PresentationContextResponseItem(int id, int result, TransferSyntaxItem tsitem) {
		this.id = id;
		this.result = result;
		this.tsitem = tsitem;
	}

	int getID() {
		return id;
	}

	int getResult() {
		return result;
	}

	/**
	 * Returns the accepted transfer syntax, or null when the item carries none.
	 */
	UIDEntry getTransferSyntax() {
		return tsitem == null ? null : tsitem.getTransferSyntax();
	}

	int getType() {
		return 0x21;
	}

	int getValueLength() {
		// tsitem must not be null. For a rejected context, pass a TransferSyntaxItem holding null,
		// which writes an empty value.
		return 4 + tsitem.getLength();
	}

	void writeValue(DataOutputStream out) throws IOException {
		out.write(id);
		out.write(0);
		out.write(result);
		out.write(0);
		tsitem.write(out);
	}

	void readValue(DataInputStream in, int length) throws IOException, IllegalValueException, UnknownUIDException {
		id = in.readUnsignedByte();
		// The reserved bytes are read and discarded.
		in.readUnsignedByte();
		result = in.readUnsignedByte();
		in.readUnsignedByte();
		// If several transfer syntax items arrive, the last one wins; with none, tsitem stays
		// null.
		for (SubItem item : readSubItems(in, length - 4, false)) {
			if (item instanceof TransferSyntaxItem)
				tsitem = (TransferSyntaxItem) item;
		}
	}
}

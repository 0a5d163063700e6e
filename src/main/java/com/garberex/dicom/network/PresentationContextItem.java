/*
 * Encodes and decodes one proposed presentation context: the id, three reserved zero bytes, then
 * nested sub-items read by SubItem.readSubItems in request mode. Reading keeps the last abstract
 * syntax item seen and appends the transfer syntax items in order.
 */
package com.garberex.dicom.network;

import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.UnknownUIDException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Presentation Context Item of an A-ASSOCIATE-RQ (0x20): context id, three reserved bytes, one
 * abstract syntax sub-item and one or more transfer syntax sub-items.
 */
class PresentationContextItem extends SubItem {

	private int id;

	private AbstractSyntaxItem absitem;

	private List<TransferSyntaxItem> tsitems = new ArrayList<TransferSyntaxItem>();

	PresentationContextItem() {
	}

	PresentationContextItem(int id, AbstractSyntaxItem absitem, List<TransferSyntaxItem> tsitems) {
		this.id = id;
		this.absitem = absitem;
		this.tsitems = tsitems;
	}

	int getID() {
		return id;
	}

	AbstractSyntaxItem getAbstractSyntaxItem() {
		return absitem;
	}

	List<TransferSyntaxItem> getTransferSyntaxes() {
		return tsitems;
	}

	int getType() {
		return 0x20;
	}

	/**
	 * Here 4 counts the id and the three reserved bytes, and each nested item adds its 4-byte
	 * header. For example, a 17-byte abstract syntax UID and one 19-byte transfer syntax give 4 +
	 * 21 + 23 = 48.
	 */
	int getValueLength() {
		int length = 4 + absitem.getLength();
		for (TransferSyntaxItem tsitem : tsitems)
			length += tsitem.getLength();
		return length;
	}

	void writeValue(DataOutputStream out) throws IOException {
		out.write(id);
		out.write(new byte[3]);
		absitem.write(out);
		for (TransferSyntaxItem tsitem : tsitems)
			tsitem.write(out);
	}

	/**
	 * Passing length - 4 leaves only the sub-item bytes, and readSubItems throws
	 * IllegalValueException when one would overrun them.
	 */
	void readValue(DataInputStream in, int length) throws IOException, IllegalValueException, UnknownUIDException {
		id = in.readUnsignedByte();
		in.readFully(new byte[3]);
		for (SubItem item : readSubItems(in, length - 4, true)) {
			if (item instanceof AbstractSyntaxItem)
				absitem = (AbstractSyntaxItem) item;
			else if (item instanceof TransferSyntaxItem)
				tsitems.add((TransferSyntaxItem) item);
		}
		// A missing abstract syntax is rejected, but an empty transfer syntax list passes.
		if (absitem == null)
			throw new IllegalValueException("presentation context " + id + " without abstract syntax");
	}
}

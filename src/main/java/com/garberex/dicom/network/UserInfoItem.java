package com.garberex.dicom.network;

import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.UnknownUIDException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * User Information Item (0x50): a sequence of sub-items. The flag tells whether it belongs to an
 * A-ASSOCIATE-RQ, which decides the user identity sub-item that is read (0x58 in a request, 0x59
 * in an acknowledge); sub-items not known are skipped (PS3.7 D.3.3).
 */
class UserInfoItem extends SubItem {

	private final boolean request;

	/**
	 * Kept in the order added or read, which is the order writeValue writes them.
	 */
	private final List<SubItem> subitems = new ArrayList<SubItem>();

	UserInfoItem(boolean request) {
		this.request = request;
	}

	void addSubItem(SubItem subitem) {
		subitems.add(subitem);
	}

	List<SubItem> getSubItems() {
		return subitems;
	}

	int getType() {
		return 0x50;
	}

	/**
	 * Sums whole sub-items, headers included, as getLength gives them.
	 */
	int getValueLength() {
		int length = 0;
		for (SubItem subitem : subitems)
			length += subitem.getLength();
		return length;
	}

	void writeValue(DataOutputStream out) throws IOException {
		for (SubItem subitem : subitems)
			subitem.write(out);
	}

	void readValue(DataInputStream in, int length) throws IOException, IllegalValueException, UnknownUIDException {
		// The request flag decides which user identity sub-item type is expected.
		subitems.addAll(readSubItems(in, length, request));
	}

	int read(InputStream in) throws IOException, IllegalValueException, UnknownUIDException {
		// Wraps the stream so that the DataInputStream form of read does the work.
		return read(new DataInputStream(in));
	}
}

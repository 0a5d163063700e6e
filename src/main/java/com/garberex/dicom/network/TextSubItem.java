package com.garberex.dicom.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An item whose value is one unpadded text: a UID or a name.
 */
abstract class TextSubItem extends SubItem {

	String text;

	TextSubItem(String text) {
		this.text = text;
	}

	int getValueLength() {
		// A null text, as left by the no-argument constructors, writes an empty value.
		return ascii(text).length;
	}

	void writeValue(DataOutputStream out) throws IOException {
		out.write(ascii(text));
	}

	void readValue(DataInputStream in, int length) throws IOException {
		text = readString(in, length);
	}
}

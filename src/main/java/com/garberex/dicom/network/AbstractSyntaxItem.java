/*
 * Carries the abstract syntax UID of a proposed presentation context as the value of sub-item
 * 0x30, writing it as ASCII and reading it back through readUID into a registry entry.
 */
package com.garberex.dicom.network;

import com.garberex.dicom.UIDEntry;
import com.garberex.dicom.UnknownUIDException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Abstract Syntax Sub-Item (0x30) of a proposed presentation context.
 */
class AbstractSyntaxItem extends SubItem {

	private UIDEntry abstractSyntax;

	AbstractSyntaxItem() {
	}

	AbstractSyntaxItem(UIDEntry abstractSyntax) {
		this.abstractSyntax = abstractSyntax;
	}

	UIDEntry getAbstractSyntax() {
		return abstractSyntax;
	}

	int getType() {
		return 0x30;
	}

	/**
	 * Counts the same ASCII bytes that writeValue writes, so both must stay in step.
	 */
	int getValueLength() {
		return ascii(abstractSyntax.getValue()).length;
	}

	void writeValue(DataOutputStream out) throws IOException {
		out.write(ascii(abstractSyntax.getValue()));
	}

	/**
	 * A UID not in the registry throws UnknownUIDException.
	 */
	void readValue(DataInputStream in, int length) throws IOException, UnknownUIDException {
		abstractSyntax = readUID(in, length);
	}
}

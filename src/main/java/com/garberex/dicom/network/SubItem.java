package com.garberex.dicom.network;

import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.UID;
import com.garberex.dicom.UIDEntry;
import com.garberex.dicom.UnknownUIDException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An item or sub-item of the association PDUs (PS3.8 9.3.2 to 9.3.4, PS3.7 annex D): item type,
 * a reserved byte and the 16-bit length of the value that follows. getLength() and read() count
 * the whole item, the 4 header bytes included.
 */
abstract class SubItem {

	abstract int getType();

	/**
	 * Returns the length of the value, without the 4 header bytes.
	 */
	abstract int getValueLength();

	abstract void writeValue(DataOutputStream out) throws IOException;

	/**
	 * Reads exactly length value bytes.
	 */
	abstract void readValue(DataInputStream in, int length) throws IOException, IllegalValueException,
			UnknownUIDException;

	int getLength() {
		return 4 + getValueLength();
	}

	void write(DataOutputStream out) throws IOException {
		out.write(getType());
		// The reserved byte is always written as 0.
		out.write(0);
		// writeShort keeps only the low 16 bits, so a value longer than 65535 bytes cannot be
		// encoded.
		out.writeShort(getValueLength());
		writeValue(out);
	}

	int read(DataInputStream in) throws IOException, IllegalValueException, UnknownUIDException {
		int type = in.readUnsignedByte();
		// The check comes before the length is read, so a mismatch consumes only the type byte.
		if (type != getType())
			throw new IllegalValueException(String.format("item type %02X expected, %02X read", getType(), type));
		in.readUnsignedByte();
		int length = in.readUnsignedShort();
		readValue(in, length);
		// Returns the bytes consumed, the 4 header bytes included.
		return 4 + length;
	}

	/**
	 * Creates the item for a type, or null for a type that is skipped: an unknown one, the SOP
	 * Class Common Extended Negotiation (0x57), and the user identity sub-item of the other
	 * direction.
	 */
	static SubItem create(int type, boolean request) {
		switch (type) {
		case 0x10: return new ApplicationContextItem();
		case 0x20: return new PresentationContextItem();
		case 0x21: return new PresentationContextResponseItem();
		case 0x30: return new AbstractSyntaxItem();
		case 0x40: return new TransferSyntaxItem();
		case 0x50: return new UserInfoItem(request);
		case 0x51: return new MaximumLengthSubItem();
		case 0x52: return new ImplementationClassUIDSubItem();
		case 0x53: return new AsynchronousOperationsWindowSubItem();
		case 0x54: return new ScuScpRoleSubItem();
		case 0x55: return new ImplementationVersionNameSubItem();
		case 0x56: return new ExtendedNegotiationSubItem();
		// A 0x58 item is read only in a request and 0x59 only in an answer; each is skipped in the
		// other direction.
		case 0x58: return request ? new UserIdentityNegotiationRequestSubItem() : null;
		case 0x59: return request ? null : new UserIdentityNegotiationResponseSubItem();
		default: return null;
		}
	}

	/**
	 * Reads the items that fill length bytes; items of a type that create() does not know are
	 * skipped by their length.
	 */
	static List<SubItem> readSubItems(DataInputStream in, int length, boolean request) throws IOException,
			IllegalValueException, UnknownUIDException {
		List<SubItem> items = new ArrayList<SubItem>();
		while (length > 0) {
			int type = in.readUnsignedByte();
			in.readUnsignedByte();
			int itemlength = in.readUnsignedShort();
			// Each item must end within the enclosing length: with 10 bytes left, an item length
			// of 6 fits exactly and 7 is rejected.
			if (itemlength + 4 > length)
				throw new IllegalValueException(String.format("item %02X of length %d overruns its PDU or item", type, itemlength));
			SubItem item = create(type, request);
			if (item == null) {
				// Skipped items are still consumed, so the next item starts at the right byte.
				in.readFully(new byte[itemlength]);
			} else {
				item.readValue(in, itemlength);
				items.add(item);
			}
			// The check above keeps this from going below 0.
			length -= itemlength + 4;
		}
		return items;
	}

	static byte[] ascii(String s) {
		// One byte per character; null encodes as an empty value.
		return s == null ? new byte[0] : s.getBytes(StandardCharsets.ISO_8859_1);
	}

	/**
	 * Reads length bytes as text, without trailing NUL and space padding.
	 */
	static String readString(DataInputStream in, int length) throws IOException {
		byte[] buf = new byte[length];
		in.readFully(buf);
		// Both NUL and space padding are stripped: "AB" followed by a NUL reads as "AB".
		while (length > 0 && (buf[length - 1] == 0 || buf[length - 1] == ' '))
			length--;
		return new String(buf, 0, length, StandardCharsets.ISO_8859_1);
	}

	/**
	 * Reads a UID of length bytes; null when it is empty.
	 */
	static UIDEntry readUID(DataInputStream in, int length) throws IOException, UnknownUIDException {
		String uid = readString(in, length);
		// A value made only of padding also counts as empty.
		return uid.isEmpty() ? null : UID.getUIDEntry(uid);
	}
}

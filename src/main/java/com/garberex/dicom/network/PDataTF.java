package com.garberex.dicom.network;

import java.util.ArrayList;
import java.util.List;

/**
 * A P-DATA-TF PDU (PS3.8 9.3.5) as read into the PduReader's buffer: the PDV items, each located
 * by its offset in that buffer.
 */
class PDataTF implements Pdu {

	/**
	 * One presentation data value item: offset of its 4-byte length field in the PDU buffer, the
	 * item length (context id, control header and fragment), context id and control bits.
	 */
	static class PDV {
		int offset;

		int length;

		int pcid;

		boolean command;

		boolean last;
	}

	private final int length;

	private final List<PDV> pdvs = new ArrayList<PDV>();

	/**
	 * Parses the PDV items of the PDU in buf[0..length).
	 */
	PDataTF(byte[] buf, int length) throws PduException {
		this.length = length;
		// PDV items start after the 6-byte PDU header (type, reserved byte, 32-bit length).
		int offset = 6;
		while (offset < length) {
			// Fewer than 4 bytes left cannot hold a length field; -1 then fails the check below.
			int itemlength = length - offset < 4 ? -1 : getInt(buf, offset);
			// An item holds at least the context id and header bytes, and must fit in the PDU.
			if (itemlength < 2 || itemlength > length - offset - 4)
				throw new PduException("illegal length for PDV item: " + itemlength);
			// Byte 4 of an item is the context id and byte 5 the control header: bit 0 marks a
			// command, bit 1 the last fragment.
			int header = buf[offset + 5] & 0xFF;
			if (header > 3)
				throw new PduException("illegal value for header of PDV item: " + header);
			PDV pdv = new PDV();
			pdv.offset = offset;
			pdv.length = itemlength;
			pdv.pcid = buf[offset + 4] & 0xFF;
			pdv.command = (header & 1) != 0;
			pdv.last = (header & 2) != 0;
			pdvs.add(pdv);
			// An item of length 1002 at offset 6 puts the next one at 1012.
			offset += 4 + itemlength;
		}
	}

	static int getInt(byte[] buf, int offset) {
		return ((buf[offset] & 0xFF) << 24) | ((buf[offset + 1] & 0xFF) << 16) | ((buf[offset + 2] & 0xFF) << 8)
				| (buf[offset + 3] & 0xFF);
	}

	public int getType() {
		return 4;
	}

	/**
	 * Returns the size of the whole PDU, the 6 header bytes included; 6 means no PDV.
	 */
	int getLength() {
		return length;
	}

	List<PDV> getPDVs() {
		return pdvs;
	}

	@Override
	public String toString() {
		return "[P-DATA-TF, " + pdvs.size() + " PDV(s), length " + length + "]";
	}
}

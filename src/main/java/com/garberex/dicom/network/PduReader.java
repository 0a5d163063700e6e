package com.garberex.dicom.network;

import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.UnknownUIDException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads whole PDUs from the peer into one reusable buffer and returns them as Request,
 * Acknowledge, Reject, PDataTF, ReleaseRequest, ReleaseResponse or Abort.
 */
class PduReader {

	/**
	 * The bytes of the last PDU read, from its type byte on; the array may be longer.
	 */
	static class PduBuffer {
		/**
		 * Starts at 16384 bytes, doubles as larger PDUs arrive and never shrinks.
		 */
		private byte[] bytes = new byte[16384];

		private int length;

		byte[] getBytes() {
			return bytes;
		}

		/**
		 * Returns 6 plus the PDU length.
		 */
		int getLength() {
			return length;
		}
	}

	private final DataInputStream in;

	private final PduBuffer buffer = new PduBuffer();

	PduReader(InputStream in) {
		this.in = new DataInputStream(in);
	}

	PduBuffer getPduBuffer() {
		return buffer;
	}

	/**
	 * Blocks until a whole PDU has been read. End of stream throws an EOFException.
	 */
	Pdu read() throws IOException, PduException {
		in.readFully(buffer.bytes, 0, 6);
		// The 32-bit length is unsigned. Masking it into a long keeps values of 2^31 and above
		// positive, so the check keeps 6 + length within int range.
		long pdulength = PDataTF.getInt(buffer.bytes, 2) & 0xFFFFFFFFL;
		if (pdulength > Integer.MAX_VALUE - 6)
			throw new PduException("PDU length too large: " + pdulength);
		int length = 6 + (int) pdulength;
		int pos = 6;
		while (pos < length) {
			if (pos == buffer.bytes.length) {
				// The buffer grows only when full, doubling but never beyond the PDU size: a
				// length field of 40000 (40006 bytes in all) grows it 16384, 32768, 40006.
				byte[] bytes = new byte[(int) Math.min((long) length, 2L * buffer.bytes.length)];
				System.arraycopy(buffer.bytes, 0, bytes, 0, pos);
				buffer.bytes = bytes;
			}
			// Reads up to the end of the PDU or of the buffer, whichever comes first.
			int n = Math.min(length, buffer.bytes.length) - pos;
			in.readFully(buffer.bytes, pos, n);
			pos += n;
		}
		buffer.length = length;
		int type = buffer.bytes[0] & 0xFF;
		// The parsers get the whole PDU, its 6-byte header included.
		ByteArrayInputStream pdu = new ByteArrayInputStream(buffer.bytes, 0, length);
		try {
			switch (type) {
			case 1:
				AssociateRequestPdu arqpdu = new AssociateRequestPdu();
				arqpdu.read(pdu);
				return arqpdu.getRequest();
			case 2:
				AssociateAcknowledgePdu ackpdu = new AssociateAcknowledgePdu();
				ackpdu.read(pdu);
				return ackpdu.getAcknowledge();
			case 3:
				AssociateRejectPdu rjpdu = new AssociateRejectPdu();
				rjpdu.read(pdu);
				return rjpdu.getReject();
			case 4:
				// PDataTF holds offsets into the shared buffer, so its PDVs are valid only until
				// the next read().
				return new PDataTF(buffer.bytes, length);
			case 5:
				// Release PDUs carry only reserved bytes, so their content is not parsed.
				return new ReleaseRequest();
			case 6:
				return new ReleaseResponse();
			case 7:
				AbortPdu abortpdu = new AbortPdu();
				abortpdu.read(pdu);
				return abortpdu.getAbort();
			default:
				throw new PduException("unrecognized PDU type: " + type);
			}
		} catch (IllegalValueException ex) {
			throw new PduException("invalid PDU of type " + type + ": " + ex.getMessage(), ex);
		} catch (UnknownUIDException ex) {
			throw new PduException("invalid PDU of type " + type + ": " + ex.getMessage(), ex);
		}
	}
}

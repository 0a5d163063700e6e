package com.garberex.dicom.network;

import com.garberex.dicom.IllegalValueException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A-ASSOCIATE-RJ PDU (PS3.8 9.3.4): type 3, a reserved byte, length 4, a reserved byte, result,
 * source and reason.
 */
class AssociateRejectPdu {

	private Reject reject;

	AssociateRejectPdu() {
	}

	AssociateRejectPdu(int result, int source, int reason) {
		reject = new Reject(result, source, reason);
	}

	Reject getReject() {
		return reject;
	}

	void write(OutputStream out) throws IOException {
		// Type 3, reserved, length 4 in bytes 2 to 5, reserved, then result, source and reason in
		// bytes 7 to 9.
		out.write(new byte[] { 3, 0, 0, 0, 0, 4, 0, (byte) reject.getResult(), (byte) reject.getSource(),
				(byte) reject.getReason() });
		out.flush();
	}

	/**
	 * Reads the 10 bytes of the PDU, its type byte included.
	 */
	void read(InputStream in) throws IOException, IllegalValueException {
		byte[] pdu = new byte[10];
		// Throws EOFException when the stream ends before 10 bytes.
		new DataInputStream(in).readFully(pdu);
		if (pdu[0] != 3)
			throw new IllegalValueException("PDU-type field of Associate Reject PDU not 3 but " + pdu[0]);
		// Masked so values 128 to 255 stay positive.
		reject = new Reject(pdu[7] & 0xFF, pdu[8] & 0xFF, pdu[9] & 0xFF);
	}
}

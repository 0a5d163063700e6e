package com.garberex.dicom.network;

import com.garberex.dicom.IllegalValueException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A-ABORT PDU (PS3.8 9.3.8): type 7, a reserved byte, length 4, two reserved bytes, source and
 * reason.
 */
class AbortPdu {

	private Abort abort;

	AbortPdu() {
	}

	AbortPdu(int source, int reason) {
		abort = new Abort(source, reason);
	}

	Abort getAbort() {
		return abort;
	}

	void write(OutputStream out) throws IOException {
		// Type 7, reserved, length 4 big endian in bytes 2 to 5, two reserved bytes, source,
		// reason; the casts keep the low 8 bits.
		out.write(new byte[] { 7, 0, 0, 0, 0, 4, 0, 0, (byte) abort.getSource(), (byte) abort.getReason() });
		out.flush();
	}

	/**
	 * Reads the 10 bytes of the PDU, its type byte included.
	 */
	void read(InputStream in) throws IOException, IllegalValueException {
		byte[] pdu = new byte[10];
		// Throws EOFException when the stream ends before 10 bytes.
		new DataInputStream(in).readFully(pdu);
		if (pdu[0] != 7)
			throw new IllegalValueException("PDU-type field of Abort PDU not 7 but " + pdu[0]);
		// Masked so values 128 to 255 stay positive.
		abort = new Abort(pdu[8] & 0xFF, pdu[9] & 0xFF);
	}
}

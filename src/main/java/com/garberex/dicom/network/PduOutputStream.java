package com.garberex.dicom.network;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Splits the bytes of one command set or data set into P-DATA-TF PDUs of one PDV each (PS3.8
 * 9.3.5 and annex E): PDU header (type 4, reserved, length), PDV item length, presentation
 * context id and message control header, then the fragment. close() sends the last fragment with
 * the last-fragment bit set; it does not close the underlying stream.
 */
class PduOutputStream extends OutputStream {

	/**
	 * PDU length used when the peer sets no limit (0).
	 */
	static final int DEFAULT_MAX_PDU_SIZE = 16384;

	private final OutputStream out;

	private final int pcid;

	private final byte header;

	/**
	 * The PDU being built: 6 bytes PDU header, 6 bytes PDV header, then the fragment.
	 */
	private final byte[] buf;

	/**
	 * Fragment bytes start at 12, after the PDU header and the PDV header.
	 */
	private int count = 12;

	/**
	 * @param maxpdusize the peer's maximum PDU length; the PDU length field never exceeds it
	 * @param header 1 for a command set, 0 for a data set
	 */
	PduOutputStream(OutputStream out, int maxpdusize, int pcid, byte header) {
		this.out = out;
		this.pcid = pcid;
		this.header = header;
		// A maxpdusize of 6 or less, 0 included, falls back to 16384. With 16384 the buffer is
		// 16390 bytes, the PDU length field at most 16384, and each PDU carries at most 16378
		// fragment bytes.
		buf = new byte[6 + (maxpdusize > 6 ? maxpdusize : DEFAULT_MAX_PDU_SIZE)];
	}

	@Override
	public void write(int b) throws IOException {
		// A single byte takes the array path so that the PDU splitting stays in one place.
		write(new byte[] { (byte) b }, 0, 1);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		while (len > 0) {
			// A full PDU is sent only when more bytes follow, so close() always has a fragment
			// to mark as the last one.
			if (count == buf.length)
				sendPdu(false);
			int n = Math.min(len, buf.length - count);
			System.arraycopy(b, off, buf, count, n);
			count += n;
			off += n;
			len -= n;
		}
	}

	@Override
	public void close() throws IOException {
		// Even with nothing written, an empty last fragment is sent (PDV item length 2).
		sendPdu(true);
		out.flush();
	}

	private void sendPdu(boolean last) throws IOException {
		// The PDU length leaves out its 6-byte header; the PDV item length covers context id,
		// control header and fragment, that is count - 10.
		putInt(2, count - 6);
		putInt(6, count - 10);
		buf[0] = 4;
		buf[10] = (byte) pcid;
		buf[11] = (byte) (header | (last ? 2 : 0));
		out.write(buf, 0, count);
		// The header bytes are rewritten on every send, so only the fragment position is reset.
		count = 12;
	}

	private void putInt(int offset, int value) {
		buf[offset] = (byte) (value >> 24);
		buf[offset + 1] = (byte) (value >> 16);
		buf[offset + 2] = (byte) (value >> 8);
		buf[offset + 3] = (byte) value;
	}
}

package com.garberex.dicom.network;

import com.garberex.dicom.DicomException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/* package */class DimseReader {

	private PduReader pduReader;

	private PDataTF.PDV curpdv; // this variable is read to determine some next-steps

	private Iterator it;

	private byte[] curbuf;

	private int curoffset;

	private int curavail;

	/**
	 * -1 means no PDV of the current message has been seen; the first PDV fixes the id.
	 */
	private int curpcid = -1;

	public DimseReader(PduReader pduReader) {
		this.pduReader = pduReader;
	}

	public ULServiceMessage read(PDataTF pDataTF) throws IOException, PduException,
			DicomException {
		// Initialize fields
		curpcid = -1;
		// A PDataTF of length 6 carries no PDV; read the next one instead
		if (pDataTF.getLength() == 6)
			nextPDataTF();
		else
			initFromPDataTF(pDataTF);
		// The first PDV of a message must be a command fragment.
		if (!nextPDV(true))
			throw new PduException("PDV not of command type");
		PDataTFInputStream pDataTFin = new PDataTFInputStream(true);
		Command cmd = new Command();
		// command sets are always implicit VR little endian
		cmd.read(pDataTFin, 8193, true);
		// Set input stream config to stream the rest of the data
		if (cmd.hasData())
			pDataTFin = new PDataTFInputStream(false);
		else
			pDataTFin = null; // Remove pointer to previous InputStream (GC)
		return new Dimse(curpcid, cmd, pDataTFin);
	}

	private void initFromPDataTF(PDataTF pDataTF) {
		it = pDataTF.getPDVs().iterator();
		// PDV offsets index into this buffer.
		curbuf = pduReader.getPduBuffer().getBytes();
		curavail = 0;
		curoffset = 0;
		curpdv = null;
	}

	private void nextPDataTF() throws IOException, AbortException, PduException {
		Pdu pdu;
		while (true) {
			pdu = pduReader.read();
			if (pdu.getType() == 4) {
				// P-DATA-TF PDUs of length 6 carry no PDV and are skipped.
				if (pduReader.getPduBuffer().getLength() != 6)
					break; // Skip empty PDataTF pdu's
			} else if (pdu.getType() == 7) {
				// An A-ABORT between fragments ends the message with an AbortException that
				// carries the Abort.
				throw new AbortException("Association aborted: " + pdu, (Abort) pdu);
			} else {
				throw new PduException("Unexpected pdu received: " + pdu);
			}
		}

		initFromPDataTF((PDataTF) pdu);
	}

	private boolean nextPDV(boolean cmd) throws IOException, PduException {
		// Stops once the last fragment of the wanted kind has been consumed.
		if (curpdv != null && curpdv.command == cmd && curpdv.last) {
			return false;
		} else if (!it.hasNext()) {
			nextPDataTF();
			return nextPDV(cmd);
		}
		curpdv = (PDataTF.PDV) it.next();
		// Skips item length (4), context id (1) and header (1): a PDV of length 102 at offset 10
		// yields 100 bytes from offset 16.
		curoffset = curpdv.offset + 6;
		curavail = curpdv.length - 2;
		// A PDV of the other kind becomes current anyway; the stream then sees its end.
		if (curpdv.command != cmd)
			return false;
		if (curpcid == -1) {
			curpcid = curpdv.pcid;
		} else if (curpcid != curpdv.pcid) {
			throw new PduException("presentation context id inconsistent: "
					+ curpdv.pcid + " (read), " + curpcid + " (previous)");
		}
		return true;
	}

	private class PDataTFInputStream extends InputStream {

		private boolean cmd;

		private byte tempbuf[] = new byte[1];

		PDataTFInputStream(boolean cmd) {
			this.cmd = cmd;
		}

		@Override
		public int read() throws IOException {
			if (read(tempbuf, 0, 1) == -1)
				return -1;
			// Masked to 0..255 so a 0xFF byte is not mistaken for end of stream.
			return tempbuf[0] & 0xFF;
		}

		@Override
		public int read(byte[] buf, int offset, int len) throws IOException, PduException {
			if (buf == null) {
				throw new NullPointerException();
			} else if (offset < 0 || len < 0 || offset + len > buf.length) {
				throw new IndexOutOfBoundsException();
			} else if (len == 0) {
				return 0;
			}
			// Copy from the current PDV if data is left
			int n = Math.min(curavail, len);
			if (n > 0) {
				System.arraycopy(curbuf, curoffset, buf, offset, n);
				curoffset = curoffset + n;
				curavail = curavail - n;
				return n;
			}

			// Read all next available PDV's
			while (curavail == 0) {
				if (!nextPDV(cmd))
					return -1; // No more data available
			}
			n = Math.min(curavail, len);
			if (n > 0) {
				System.arraycopy(curbuf, curoffset, buf, offset, n);
				curoffset = curoffset + n;
				curavail = curavail - n;
				return n;
			}
			throw new IOException("Internal exception when reading from PDV");
		}
	}
}

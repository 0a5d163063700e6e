package com.garberex.dicom.network;

import com.garberex.dicom.DicomException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Message-oriented access to an association: writes and reads whole upper layer service
 * messages (Request, Acknowledge, Reject, Abort, ReleaseRequest, ReleaseResponse) and DIMSE
 * messages, whose data sets are streamed. A write may be made from another thread while a read
 * blocks, for example to cancel an operation.
 */
public class AssociationIO {

	private final OutputStream out;

	private final PduReader pduReader;

	private final DimseReader dimseReader;

	private final DimseWriter dimseWriter;

	/**
	 * The negotiated contexts: the Acknowledge written or read.
	 */
	private Acknowledge acknowledge;

	/**
	 * The peer's maximum PDU length, from the Request or Acknowledge it sent; 0 means no limit.
	 */
	private int maxpdusizepeer;

	/**
	 * The sender's own limit on the PDU length, 0 for none.
	 */
	private int maxsendpdusize;

	/**
	 * The last DIMSE message read; its data set must be consumed before the next PDU is read.
	 */
	private Dimse lastDimse;

	/**
	 * @param in stream which reads from the remote application
	 * @param out stream which writes to the remote application
	 */
	public AssociationIO(InputStream in, OutputStream out) {
		this.out = out;
		pduReader = new PduReader(in);
		dimseReader = new DimseReader(pduReader);
		dimseWriter = new DimseWriter(out);
	}

	/**
	 * Writes a message. A DIMSE message is sent in its presentation context, which must be
	 * accepted, with the context's transfer syntax for the data set, in P-DATA-TF PDUs within the
	 * peer's maximum length.
	 */
	public synchronized void write(ULServiceMessage message) throws IOException, DicomException {
		switch (message.getMessageType()) {
		case ULServiceMessage.ASS_REQUEST:
			// encoded in memory first, so an encoding failure writes nothing
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			new AssociateRequestPdu((Request) message).write(bout);
			out.write(bout.toByteArray());
			break;
		case ULServiceMessage.ASS_ACKNOWLEDGE:
			// Kept so later DIMSE writes can find their accepted contexts.
			acknowledge = (Acknowledge) message;
			new AssociateAcknowledgePdu(acknowledge).write(out);
			break;
		case ULServiceMessage.ASS_REJECT:
			Reject reject = (Reject) message;
			new AssociateRejectPdu(reject.getResult(), reject.getSource(), reject.getReason()).write(out);
			break;
		case ULServiceMessage.ABORT:
			Abort abort = (Abort) message;
			new AbortPdu(abort.getSource(), abort.getReason()).write(out);
			break;
		case ULServiceMessage.REL_REQUEST:
			// A-RELEASE-RQ: type 5, length 4, four reserved bytes.
			out.write(new byte[] { 5, 0, 0, 0, 0, 4, 0, 0, 0, 0 });
			break;
		case ULServiceMessage.REL_RESPONSE:
			// A-RELEASE-RP: type 6, same layout as the release request.
			out.write(new byte[] { 6, 0, 0, 0, 0, 4, 0, 0, 0, 0 });
			break;
		case ULServiceMessage.DIMSE:
			Dimse dimse = (Dimse) message;
			PresentationContext pc = acknowledge == null ? null
					: acknowledge.findPresentationContext(dimse.getPresentationContextId());
			// Checked before any byte is written, so a refused message leaves no partial PDU.
			if (pc == null || pc.getResult() != Acknowledge.ACCEPTANCE)
				throw new DicomException("presentation context " + dimse.getPresentationContextId() + " is not accepted");
			// the smaller of the two limits, 0 being none; DimseWriter's size counts the 6-byte
			// PDU header as well
			int maxpdusize = maxpdusizepeer > 0 && (maxsendpdusize <= 0 || maxpdusizepeer < maxsendpdusize)
					? maxpdusizepeer : maxsendpdusize;
			// For example 16384 becomes 16390 once the header is counted.
			maxpdusize = (maxpdusize > 0 ? maxpdusize : PduOutputStream.DEFAULT_MAX_PDU_SIZE) + 6;
			dimseWriter.write(dimse, maxpdusize, true, true, pc.getAcceptedTS().getConstant(), true);
			break;
		default:
			throw new DicomException("cannot write message " + message.getMessageTypeName());
		}
		// Every message is flushed, so the peer sees it without waiting for the next.
		out.flush();
	}

	/**
	 * Blocks until the next message has been read. For a DIMSE message only the command is read;
	 * its data set is read while the caller reads it, and what the caller leaves is skipped at
	 * the next call.
	 */
	public ULServiceMessage read() throws IOException, DicomException {
		// The previous data set is drained first, or the PDU reader would start inside its
		// remaining P-DATA-TF PDUs.
		if (lastDimse != null) {
			InputStream data = lastDimse.getDataSetInputStream();
			lastDimse = null;
			if (data != null) {
				byte[] skip = new byte[8192];
				while (data.read(skip) != -1)
					;
			}
		}
		Pdu pdu = pduReader.read();
		if (pdu instanceof Request) {
			// The peer's limit from its request bounds the DIMSE messages this side sends.
			maxpdusizepeer = ((Request) pdu).getMaxPduSize();
		} else if (pdu instanceof Acknowledge) {
			// Stored so incoming DIMSE messages resolve their contexts and transfer syntax.
			acknowledge = (Acknowledge) pdu;
			maxpdusizepeer = acknowledge.getMaxPduSize();
		} else if (pdu instanceof PDataTF) {
			Dimse dimse = (Dimse) dimseReader.read((PDataTF) pdu);
			PresentationContext pc = acknowledge == null ? null
					: acknowledge.findPresentationContext(dimse.getPresentationContextId());
			// implicit VR little endian unless the context says otherwise, as in Association
			dimse.setDatasetTransferSyntax(pc == null || pc.getAcceptedTS() == null ? 8193 : pc.getAcceptedTS().getConstant());
			// Remembered so the next read skips what the caller left of its data set.
			lastDimse = dimse;
			return dimse;
		}
		// Every other PDU the reader returns is itself the message.
		return (ULServiceMessage) pdu;
	}

	/**
	 * Limits the length of the PDUs sent below the peer's maximum; 0 for no own limit.
	 */
	public void setMaxSendPduSize(int maxsendpdusize) {
		this.maxsendpdusize = maxsendpdusize;
	}

	public void addProgressListener(AssociationIOProgressListener listener) {
		dimseWriter.addProgressListener(listener);
	}

	public void removeProgressListener(AssociationIOProgressListener listener) {
		dimseWriter.removeProgressListener(listener);
	}
}

package com.garberex.dicom.scu;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.network.AssociationIO;
import com.garberex.dicom.network.Command;
import com.garberex.dicom.network.Dimse;
import com.garberex.dicom.network.ULServiceMessage;
import com.garberex.log.JdtLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Connected C-STORE service class user for one presentation context.
 */
public class CStoreSCU {

	protected JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(CStoreSCU.class);

	private final AssociationIO associationIO;

	private final int presentationContextID;

	private final SOPClassUID sopClassUID;

	public CStoreSCU(AssociationIO associationIO, int presentationContextID, SOPClassUID sopClassUID) {
		this.associationIO = associationIO;
		this.presentationContextID = presentationContextID;
		this.sopClassUID = sopClassUID;
	}

	public AssociationIO getAssociationIO() {
		return associationIO;
	}

	/**
	 * Sends a C-STORE request for the data set, whose SOP instance UID (0008,0018) it names, and
	 * returns the C-STORE response.
	 */
	public Command cstore(DicomObject dataset, int priority) throws SCUException, DicomException, IOException {
		// Each request gets a new message ID.
		Command request = Command.createCStoreReq(SCUFactory.getMessageID(), sopClassUID.getConstant(),
				dataset.getString(0x00080018, 0), priority);
		associationIO.write(new Dimse(presentationContextID, request, dataset));
		return readResponse();
	}

	/**
	 * Sends a C-STORE request whose data set is copied from the stream, which must be encoded in
	 * the transfer syntax of the presentation context, and returns the C-STORE response.
	 */
	public Command cstore(String sopInstanceUID, InputStream data, int priority) throws SCUException,
			DicomException, IOException {
		Command request = Command.createCStoreReq(SCUFactory.getMessageID(), sopClassUID.getConstant(),
				sopInstanceUID, priority);
		// No data set object: the command is written first and the data set bytes follow through
		// the stream.
		Dimse dimse = new Dimse(presentationContextID, request, (DicomObject) null);
		// Deferred, so that write leaves the data set to the stream below.
		dimse.setDeferredWriting(true);
		associationIO.write(dimse);
		// Closing the stream ends the data set, so the response is read only after that.
		try (OutputStream out = dimse.getDataSetOutputStream()) {
			// The bytes are copied as they are, not re-encoded, which is why they must already be
			// in the context's transfer syntax.
			data.transferTo(out);
		}
		return readResponse();
	}

	/**
	 * The next message must be a DIMSE with a C-STORE-RSP (0x8001); anything else, such as an
	 * abort, ends in an SCUException.
	 */
	private Command readResponse() throws SCUException, DicomException, IOException {
		ULServiceMessage message = associationIO.read();
		if (message.getMessageType() != ULServiceMessage.DIMSE) {
			log.error("unexpected message received when expecting C-STORE response: " + message);
			throw new SCUException("unexpected message received when expecting C-STORE response: " + message);
		}
		Command response = ((Dimse) message).getCommand();
		if (response.getCommandType() != 0x8001)
			throw new SCUException("unexpected response command received: " + response.getCommandName());
		return response;
	}
}

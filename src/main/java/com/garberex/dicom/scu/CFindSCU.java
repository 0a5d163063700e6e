package com.garberex.dicom.scu;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.network.Abort;
import com.garberex.dicom.network.AssociationIO;
import com.garberex.dicom.network.Command;
import com.garberex.dicom.network.Dimse;
import com.garberex.dicom.network.PduException;
import com.garberex.dicom.network.ReleaseRequest;
import com.garberex.dicom.network.StatusCode;
import com.garberex.dicom.network.ULServiceMessage;
import com.garberex.log.JdtLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Connected C-FIND service class user.
 */
public class CFindSCU {

	protected JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(CFindSCU.class);
	
	private AssociationIO associationIO;
	
	private SOPClassUID sopClassUID;
	
	private int presentationContextID;
	
	private Command findreq = null;

	private boolean canceled = false;
	
	/**
	 * Initialize the C-FIND SCU
	 * @param associationIO the AssociationIO
	 * @param presentationContextID the presentation context ID
	 * @param sopClassUID the specified SOP Class UID
	 */
	public CFindSCU(AssociationIO associationIO, int presentationContextID, SOPClassUID sopClassUID) {
		this.associationIO = associationIO;
		this.presentationContextID = presentationContextID;
		this.sopClassUID = sopClassUID;
	}
	
	/**
	 * Get the AssociationIO object.
	 * @return the Association IO
	 */
	public AssociationIO getAssociationIO() {
		return associationIO;
	}
	
	/**
	 * Execute a C-FIND request.
	 * @param identifier the request identifier DICOM object
	 * @param priority the priority of the request (LOW, HIGH or MEDIUM)
	 * @param handler the handler for callbacks during the request
	 * @return the collection of pending response datasets
	 * @throws SCUException exceptions regarding the C-FIND SCU
	 * @throws DicomException DICOM exceptions
	 * @throws IOException I/O exceptions while executing the C-FIND request
	 */
	public Collection cfind(DicomObject identifier, int priority, ResponseHandler handler) throws SCUException, DicomException, IOException {
		
		// Each request takes a fresh message ID from the factory, and the cancel request is built
		// from this command.
		int messageID = SCUFactory.getMessageID();
		Command findreq = Command.createCFindReq(messageID, sopClassUID.getConstant(), priority);
		Dimse dimse = new Dimse(presentationContextID, findreq, identifier);
		
		// a cancel of an earlier request does not carry over to this one
		canceled = false;
		associationIO.write(dimse);
		
		// The command is stored only after the write succeeds, so ccancelfind still refuses if the
		// write threw.
		this.findreq = findreq;
		
		// handle response
		List list = new ArrayList();		
		// Reads until a final status arrives; pending responses loop back for the next message.
		while (true) {
			ULServiceMessage message = associationIO.read();
			switch (message.getMessageType()) {
			// Message type 1004 is a DIMSE message; 1007 is an abort, and any other type ends the
			// request with an exception.
			case 1004: // DIMSE message
				if (handleCFindResponse(list, (Dimse)message, handler)) return list;
				break;
			case 1007: // abort
				log.error("abort received when expecting dimse: " + message);
				throw new SCUException("abort received when expecting dimse: " + message);
			default:
				log.error("unexpected pdu received when expecting dimse: " + message);
				throw new SCUException("unexpected pdu received when expecting dimse: " + message);
			}			
		}
		
	}
	
	/**
	 * Cancel a pending C-FIND request.
	 * @throws SCUException exceptions regarding the C-FIND SCU
	 * @throws DicomException DICOM exceptions
	 * @throws IOException I/O exceptions while executing the C-FIND request
	 */
	public void ccancelfind() throws SCUException, DicomException, IOException {
		
		// check if C-FIND request was sent
		if (findreq == null) {
			log.error("error sending C-CANCEL-FIND: unable to cancel before C-FIND request has been sent");
			throw new SCUException("error sending C-CANCEL-FIND: unable to cancel before C-FIND request has been sent");
		}
		
		// The cancel request is built from the stored find request, and the flag is set only after
		// the write succeeds.
		Command ccancelfindreq = Command.createCCancel(findreq);
		Dimse dimse = new Dimse(presentationContextID, ccancelfindreq, null);
		associationIO.write(dimse);
		canceled = true;
		
	}
	
	/**
	 * Response handler to handle the C-FIND response.
	 * @param responses list to add data sets to when pending
	 * @param dimse the C-FIND response DIMSE services
	 * @param handler the handler for callbacks during the request
	 * @return true if final response, false if not
	 * @throws IOException I/O exceptions while writing an abort
	 * @throws DicomException DICOM exceptions
	 * @throws SCUException on an unexpected response command
	 */
	private boolean handleCFindResponse(List responses, Dimse dimse, ResponseHandler handler) throws IOException, DicomException, SCUException {
		
		Command cmd = dimse.getCommand();
		
		// 0x8020 is the C-FIND response command type; any other command aborts the association
		// before throwing.
		if (cmd.getCommandType() != 0x8020) {
			log.error("unexpected response command received: " + cmd.getCommandName() + ", aborting");
			associationIO.write(new Abort(0, 0));
			throw new SCUException("unexpected response command received: " + cmd.getCommandName() + ", aborting");
		}
		
		StatusCode statusCode = StatusCode.forCFIND(cmd.getStatus());
		
		if(statusCode.isSuccess()) {
			handler.success(dimse);
			log.debug("received success C-FIND response");
			return true;
		} else
		if (statusCode.isPending()) {
			handler.pending(dimse);
			// After a cancel, pending datasets still reach the handler but are left out of the
			// returned list.
			if (!canceled) {
				log.debug("received pending C-FIND response, adding response dataset to collection");
				responses.add(dimse.getDataSet());
			} else {
				log.debug("received pending C-FIND response when already canceled, omitting response dataset from collection");
			}
			return false;
		} else 
		if (statusCode.isFailure()) {
			handler.failed(dimse);
			return true;
		}
		// The cancel status ends the request whether or not a cancel was sent; an unrequested
		// cancel is only logged.
		if (statusCode.isCancel()) {
			handler.canceled(dimse);
			if (canceled) {
				// expected after a cancel request
				return true;
			} else {
				// no cancel was requested
				log.error("unexpected status of canceled in C-FIND response");
				return true;
			}
		}  else
		if (statusCode.isUnknown()) {
			// An unknown status aborts the association and returns the partial list instead of
			// throwing.
			log.error("unknown status code returned for C-FIND: " + statusCode + ",aborting");
			associationIO.write(new Abort(0, 0));		
			return true;
		} else {
			// this is weird as the status should be one of the above
			log.error("internal error: code should not reach this point");
			throw new SCUException("internal error: code should not reach this point");
		}
	}
	
	/**
	 * Close the connection and send A-RELEASE. Must always be executed to release the SCU properly.
	 * @throws DicomException exc
	 * @throws IOException exc
	 * @throws PduException exc
	 * @throws SCUException exc
	 */
	public void close() throws DicomException, IOException, PduException, SCUException {
		
		associationIO.write(new ReleaseRequest());
			
		ULServiceMessage message = associationIO.read();
			
		// 1006: release response
		if (message.getMessageType() != 1006) {
			throw new SCUException("unexpected release response message: " + message.getMessageType());
		}
	
	}
	
	/**
	 * Handler for C-FIND SCU requests, to be used to customize handling the response.
	 */
	public static interface ResponseHandler {
		/**
		 * Callback for a pending response.
		 * @param dimse the DIMSE service messages
		 */
		void pending(Dimse dimse);
		/**
		 * Callback for a successful response.
		 * @param dimse the DIMSE service messages
		 */
		void success(Dimse dimse);
		/**
		 * Callback for a failed response.
		 * @param dimse the DIMSE service messages
		 */
		void failed(Dimse dimse);
		/**
		 * Callback for a canceled response.
		 * @param dimse the DIMSE service messages
		 */
		void canceled(Dimse dimse);
	}
	
}

package com.garberex.dicom.scu.impl;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.TransferSyntax;
import com.garberex.dicom.TransferSyntaxUID;
import com.garberex.dicom.network.Abort;
import com.garberex.dicom.network.AssociationIO;
import com.garberex.dicom.network.Command;
import com.garberex.dicom.network.Dimse;
import com.garberex.dicom.network.ExtendedNegotiation;
import com.garberex.dicom.network.StatusCode;
import com.garberex.dicom.network.ULServiceMessage;
import com.garberex.dicom.scu.AbortException;
import com.garberex.dicom.scu.AssociationRequest;
import com.garberex.dicom.scu.AssociationResult;
import com.garberex.dicom.scu.CGetExtendedNegotiation;
import com.garberex.dicom.scu.MultiCGetSCU;
import com.garberex.dicom.scu.MultiCGetSCUHandler;
import com.garberex.dicom.scu.SCUException;
import com.garberex.dicom.scu.SCUFactory;
import com.garberex.dicom.scu.SCUPresentationContext;
import com.garberex.dicom.scu.SCUProgressEvent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * C-GET service class user (PS3.4 C.4.3): the retrieved objects come back as C-STORE
 * sub-operations on the same association, for which it takes the SCP role of each storage SOP
 * class, and are handed to the caller's handler.
 */
public class BasicMultiCGetSCU extends BasicSCU implements MultiCGetSCU {

	private final SOPClassUID serviceSOPClassUID;

	private final List<SOPClassUID> storageSOPClassUIDs;

	private final List<TransferSyntaxUID> additionalTransferSyntaxes;

	private final CGetExtendedNegotiation extendedNegotiation;

	/**
	 * Read by createAssociationRequest, so it must be set before that call.
	 */
	private boolean combineStorageTransferSyntaxes = false;

	private CGetExtendedNegotiation returnedExtendedNegotiation;

	/**
	 * The C-GET request being executed, for cancelGet.
	 */
	private volatile Command getRequest;

	private int getPresentationContextId;

	public BasicMultiCGetSCU(String host, int port, String calledAETitle, String localAETitle,
			SOPClassUID serviceSOPClassUID, List<SOPClassUID> storageSOPClassUIDs,
			List<TransferSyntaxUID> additionalTransferSyntaxes, CGetExtendedNegotiation extendedNegotiation) {
		super(host, port, calledAETitle, localAETitle);
		this.serviceSOPClassUID = serviceSOPClassUID;
		this.storageSOPClassUIDs = storageSOPClassUIDs;
		this.additionalTransferSyntaxes = additionalTransferSyntaxes;
		this.extendedNegotiation = extendedNegotiation;
	}

	/**
	 * Proposes the service SOP class with explicit and implicit VR little endian, and each storage
	 * SOP class with those and the additional transfer syntaxes: in one context when combined,
	 * else in one context per transfer syntax, so that the peer may accept several. Each storage
	 * SOP class gets a role selection for the SCP role.
	 */
	public AssociationRequest createAssociationRequest() {
		BasicAssociationRequest request = new BasicAssociationRequest();
		TransferSyntaxUID[] little = { TransferSyntax.ExplicitVRLittleEndianUID, TransferSyntax.ImplicitVRLittleEndianUID };
		request.addAssociationItem(new Context(request.nextPresentationContextId(), serviceSOPClassUID, little));
		// Starts from the two little endian syntaxes and appends the others once each: with
		// additional [explicit VR, X] the list is [explicit VR, implicit VR, X].
		List<TransferSyntaxUID> tsuids = new ArrayList<TransferSyntaxUID>(List.of(little));
		if (additionalTransferSyntaxes != null) {
			for (TransferSyntaxUID tsuid : additionalTransferSyntaxes) {
				if (!tsuids.contains(tsuid))
					tsuids.add(tsuid);
			}
		}
		for (SOPClassUID storage : storageSOPClassUIDs) {
			// Two storage classes and three syntaxes give 2 storage contexts when combined, 6
			// otherwise.
			if (combineStorageTransferSyntaxes) {
				request.addAssociationItem(new Context(request.nextPresentationContextId(), storage,
						tsuids.toArray(new TransferSyntaxUID[0])));
			} else {
				for (TransferSyntaxUID tsuid : tsuids)
					request.addAssociationItem(new Context(request.nextPresentationContextId(), storage, new TransferSyntaxUID[] { tsuid }));
			}
			// Asks for the SCP role, so that the peer may send C-STORE sub-operations for this SOP
			// class.
			request.addAssociationItem(new RoleSelection(storage, 0, 1));
		}
		if (extendedNegotiation != null) {
			// Changes the caller's negotiation object; its SOP class stays set after this call.
			if (extendedNegotiation.getSOPClassUID() == null)
				extendedNegotiation.setSOPClassUID(serviceSOPClassUID);
			request.addAssociationItem(extendedNegotiation);
		}
		return request;
	}

	/**
	 * Negotiates, and keeps the extended negotiation that the peer returns for the service SOP
	 * class.
	 */
	@Override
	public AssociationResult associate(AssociationRequest assocRequest) throws SCUException, IOException {
		AssociationResult result = super.associate(assocRequest);
		// Cleared first, so that a value from an earlier association is never kept.
		returnedExtendedNegotiation = null;
		ExtendedNegotiation[] extnegs = result.getAcknowledge().getExtendedNegotiations();
		if (extnegs != null) {
			for (ExtendedNegotiation extneg : extnegs) {
				// If the peer returns several for the service SOP class, the last one is kept.
				if (serviceSOPClassUID.equals(extneg.getAbstractSyntax())) {
					returnedExtendedNegotiation = new CGetExtendedNegotiation();
					returnedExtendedNegotiation.setSOPClassUID(serviceSOPClassUID);
					returnedExtendedNegotiation.fromBytes(extneg.getData());
				}
			}
		}
		return result;
	}

	/**
	 * Sends the C-GET request, answers each C-STORE request with the status that the handler
	 * returns, and hands each C-GET response to the handler, until the final one. An
	 * AbortException from the handler aborts the association.
	 */
	public void executeGet(DicomObject identifier, int priority, MultiCGetSCUHandler handler) throws IOException,
			SCUException {
		AssociationIO io = getAssociationIO();
		// A null transfer syntax takes any context accepted for the SOP class.
		SCUPresentationContext pc = findAcceptedContext(serviceSOPClassUID.getValue(), null);
		if (pc == null)
			throw new SCUException("no accepted presentation context for " + serviceSOPClassUID.getName());
		try {
			Command request = Command.createCGetReq(SCUFactory.getMessageID(), serviceSOPClassUID.getConstant(), priority);
			// START comes before the write and END after it.
			fireProgress(SCUProgressEvent.C_GET_REQUEST_SEND, SCUProgressEvent.START, request);
			io.write(new Dimse(pc.getPresentationContextId(), request, identifier));
			// Set before getRequest, which is volatile, so that a cancel that sees the request
			// also sees this context ID.
			getPresentationContextId = pc.getPresentationContextId();
			getRequest = request;
			fireProgress(SCUProgressEvent.C_GET_REQUEST_SEND, SCUProgressEvent.END, request);
			// C-STORE sub-operations and pending C-GET responses may come in any order until a
			// final response.
			while (true) {
				ULServiceMessage message = io.read();
				if (message.getMessageType() != ULServiceMessage.DIMSE)
					throw new SCUException("unexpected message received during C-GET: " + message);
				Dimse dimse = (Dimse) message;
				Command command = dimse.getCommand();
				// C-STORE-RQ: one retrieved object as a sub-operation.
				if (command.getCommandType() == 0x0001) {
					onCStoreRequest(io, dimse, handler);
				} else if (command.getCommandType() == 0x8010) {
					StatusCode status = StatusCode.forCGet(command.getStatus());
					BasicCGetItemResponse response = new BasicCGetItemResponse(command,
							command.hasData() ? dimse.getDataSet() : null, status);
					fireProgress(SCUProgressEvent.C_GET_RESPONSE_RECEIVE, SCUProgressEvent.END, response);
					handler.onCGetResponse(response);
					// The first final response ends the C-GET, whether it reports success, warning
					// or failure.
					if (!status.isPending())
						return;
				} else {
					// Any other command aborts the association before the exception, since the
					// exchange cannot go on.
					abort(Abort.DICOM_UL_SERVICE_USER, Abort.REASON_NOT_SPECIFIED);
					throw new SCUException("unexpected command received during C-GET: " + command.getCommandName());
				}
			}
		} catch (DicomException ex) {
			throw new SCUException("C-GET failed: " + ex, ex);
		} finally {
			// Cleared on every exit, so that a later cancelGet reports that there is no C-GET to
			// cancel.
			getRequest = null;
		}
	}

	private void onCStoreRequest(AssociationIO io, Dimse dimse, MultiCGetSCUHandler handler) throws IOException,
			DicomException, SCUException {
		fireProgress(SCUProgressEvent.C_STORE_REQUEST_RECEIVE, SCUProgressEvent.END, dimse.getCommand());
		SCUPresentationContext context = null;
		// The context stays null when the ID matches none of the proposed contexts; the handler
		// gets it as is.
		for (SCUPresentationContext pc : associationResult.getPresentationContexts()) {
			if (pc.getPresentationContextId() == dimse.getPresentationContextId())
				context = pc;
		}
		StatusCode status;
		try {
			// The handler may read all of the data set stream, part of it or none.
			status = handler.onCStoreRequest(context, dimse.getCommand(), dimse.getDataSetInputStream());
		} catch (AbortException ex) {
			// The peer is told by an A-ABORT before the SCUException is thrown.
			abort(Abort.DICOM_UL_SERVICE_USER, Abort.REASON_NOT_SPECIFIED);
			throw new SCUException("C-GET aborted by the handler: " + ex.getMessage(), ex);
		}
		// the whole data set is received before it is answered
		InputStream data = dimse.getDataSetInputStream();
		if (data != null)
			data.transferTo(OutputStream.nullOutputStream());
		// Built from the request's command, with the status code the handler returned.
		Command response = Command.createCStoreRsp(dimse.getCommand(), status.getCode());
		io.write(new Dimse(dimse.getPresentationContextId(), response, (DicomObject) null));
		fireProgress(SCUProgressEvent.C_STORE_RESPONSE_SEND, SCUProgressEvent.END, response);
	}

	/**
	 * Sends a C-CANCEL request for the C-GET being executed, from another thread.
	 */
	public void cancelGet() throws IOException, SCUException {
		// Read once into a local, since executeGet may clear the field on its own thread
		// meanwhile.
		Command request = getRequest;
		if (request == null)
			throw new SCUException("no C-GET request to cancel");
		try {
			getAssociationIO().write(new Dimse(getPresentationContextId, Command.createCCancel(request), (DicomObject) null));
		} catch (DicomException ex) {
			throw new SCUException("C-CANCEL failed: " + ex, ex);
		}
		fireProgress(SCUProgressEvent.C_CANCEL_REQUEST_SEND, SCUProgressEvent.END, request);
	}

	public CGetExtendedNegotiation getReturnedCGetExtendedNegotiation() {
		// Null until an association returns an extended negotiation for the service SOP class.
		return returnedExtendedNegotiation;
	}

	public void setCombineStorageTransferSyntaxes(boolean combineStorageTransferSyntaxes) {
		this.combineStorageTransferSyntaxes = combineStorageTransferSyntaxes;
	}

	public boolean isCombineStorageTransferSyntaxes() {
		return combineStorageTransferSyntaxes;
	}
}

package com.garberex.dicom.scu.impl;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.TransferSyntax;
import com.garberex.dicom.TransferSyntaxUID;
import com.garberex.dicom.UID;
import com.garberex.dicom.UnknownUIDException;
import com.garberex.dicom.network.Command;
import com.garberex.dicom.network.StatusCode;
import com.garberex.dicom.scu.AssociationRequest;
import com.garberex.dicom.scu.CStoreItemRequest;
import com.garberex.dicom.scu.CStoreSCU;
import com.garberex.dicom.scu.MultiCStoreSCU;
import com.garberex.dicom.scu.SCUException;
import com.garberex.dicom.scu.SCUPresentationContext;
import com.garberex.dicom.scu.SCUProgressEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stores files or data sets over one association. For each SOP class and transfer syntax of the
 * items it proposes a context with that transfer syntax and explicit and implicit VR little
 * endian; an item goes in the context accepted with its own transfer syntax, else in any context
 * accepted for its SOP class.
 */
public class BasicMultiCStoreSCU extends BasicSCU implements MultiCStoreSCU {

	private final CStoreItemRequest[] itemRequests;

	public BasicMultiCStoreSCU(String host, int port, String calledAETitle, String localAETitle,
			CStoreItemRequest[] itemRequests) {
		super(host, port, calledAETitle, localAETitle);
		this.itemRequests = itemRequests;
	}

	/**
	 * Items that cannot be read, or name an unknown UID, are left out and keep or get a NODICOM,
	 * EXCEPTION or FAILURE status.
	 */
	public AssociationRequest createAssociationRequest() {
		BasicAssociationRequest request = new BasicAssociationRequest();
		// One context per distinct SOP class and transfer syntax: ten items of one class in one
		// syntax give a single context.
		Set<String> proposed = new HashSet<String>();
		for (CStoreItemRequest item : itemRequests) {
			// Items already failed are skipped; a null transfer syntax becomes the text "null" in
			// the key.
			if (item.getStatus() != CStoreItemRequest.NOT_SENT || !proposed.add(item.getSopClass() + "/" + item.getTransferSyntax()))
				continue;
			try {
				List<TransferSyntaxUID> tsuids = new ArrayList<TransferSyntaxUID>();
				// The item's own syntax comes first, ahead of the little endian ones.
				if (item.getTransferSyntax() != null)
					tsuids.add((TransferSyntaxUID) UID.getUIDEntry(item.getTransferSyntax()));
				// An item in explicit VR little endian gives [explicit VR, implicit VR], without
				// duplicates.
				for (TransferSyntaxUID tsuid : new TransferSyntaxUID[] { TransferSyntax.ExplicitVRLittleEndianUID,
						TransferSyntax.ImplicitVRLittleEndianUID }) {
					if (!tsuids.contains(tsuid))
						tsuids.add(tsuid);
				}
				request.addAssociationItem(new Context(request.nextPresentationContextId(),
						(SOPClassUID) UID.getUIDEntry(item.getSopClass()), tsuids.toArray(new TransferSyntaxUID[0])));
			} catch (UnknownUIDException ex) {
				item.setThrowable(ex);
				item.setStatus(CStoreItemRequest.FAILURE);
			}
		}
		return request;
	}

	/**
	 * Stores the items still NOT_SENT. A cancel stops before the next item with an SCUException.
	 */
	public void executeStore() throws IOException, SCUException {
		getAssociationIO();
		for (CStoreItemRequest item : itemRequests) {
			// Checked before each item, so items after a cancel stay NOT_SENT.
			checkCancelled();
			if (item.getStatus() == CStoreItemRequest.NOT_SENT)
				store(item);
		}
	}

	private void store(CStoreItemRequest item) throws IOException, SCUException {
		// For an item without a transfer syntax both lookups are the same.
		SCUPresentationContext pc = findAcceptedContext(item.getSopClass(), item.getTransferSyntax());
		if (pc == null)
			pc = findAcceptedContext(item.getSopClass(), null);
		if (pc == null) {
			item.setThrowable(new SCUException("no accepted presentation context for SOP class " + item.getSopClass()));
			item.setStatus(CStoreItemRequest.FAILURE);
			return;
		}
		// START is fired only once a context is found; items failed above fire no event.
		fireProgress(SCUProgressEvent.C_STORE_REQUEST_SEND, SCUProgressEvent.START, item);
		DicomObject dataset;
		try {
			// Read only now, so that one item's data set at a time is held in memory.
			dataset = item.readDicomObject();
		} catch (DicomException ex) {
			item.setThrowable(ex);
			item.setStatus(CStoreItemRequest.NODICOM);
			return;
		} catch (IOException ex) {
			item.setThrowable(ex);
			item.setStatus(CStoreItemRequest.EXCEPTION);
			return;
		}
		try {
			Command response = new CStoreSCU(getAssociationIO(), pc.getPresentationContextId(), pc.getAbstractSyntax())
					.cstore(dataset, 0);
			setResult(item, response);
		} catch (DicomException | IOException | SCUException ex) {
			// the association is in an unknown state; the store ends here
			item.setThrowable(ex);
			item.setStatus(CStoreItemRequest.EXCEPTION);
			throw new SCUException("C-STORE failed: " + ex, ex);
		}
		fireProgress(SCUProgressEvent.C_STORE_RESPONSE_RECEIVE, SCUProgressEvent.END, item);
	}

	/**
	 * Sets the item status from the C-STORE response's status.
	 */
	static void setResult(CStoreItemRequest item, Command response) throws DicomException {
		// Success and warning map to their statuses; every other status becomes FAILURE.
		StatusCode status = StatusCode.forCStore(response.getStatus());
		item.setStatus(status.isSuccess() ? CStoreItemRequest.SUCCESS
				: status.isWarning() ? CStoreItemRequest.WARNING : CStoreItemRequest.FAILURE);
		// Warnings get a throwable too, which carries the status.
		if (!status.isSuccess())
			item.setThrowable(new SCUException("C-STORE status " + status));
	}
}

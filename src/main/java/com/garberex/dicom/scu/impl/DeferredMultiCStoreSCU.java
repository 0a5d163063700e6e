/*
 * Sends already encoded DICOM streams with C-STORE over one association. createAssociationRequest
 * turns each given pair of SOP class and transfer syntax into its own presentation context.
 * executeStore, called after associate, walks the iterator and stores every item still NOT_SENT in
 * the accepted context that matches both its SOP class and its transfer syntax exactly. An item
 * without such a context is marked FAILURE and skipped; a failing C-STORE marks the item EXCEPTION
 * and ends the run with an SCUException, leaving the association open for release or abort.
 */
package com.garberex.dicom.scu.impl;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.TransferSyntaxUID;
import com.garberex.dicom.scu.AssociationRequest;
import com.garberex.dicom.scu.CStoreItemRequest;
import com.garberex.dicom.scu.CStoreSCU;
import com.garberex.dicom.scu.DeferredCStoreItemRequest;
import com.garberex.dicom.scu.MultiCStoreSCU;
import com.garberex.dicom.scu.SCUException;
import com.garberex.dicom.scu.SCUPresentationContext;
import com.garberex.dicom.scu.SCUProgressEvent;
import com.garberex.util.tuple.ImmutablePair;

import java.io.IOException;
import java.util.Iterator;

/**
 * Stores DICOM streams over one association without parsing their data sets: each goes, as it
 * is, in the context accepted with exactly its SOP class and transfer syntax. The contexts are
 * the given pairs.
 */
public class DeferredMultiCStoreSCU extends BasicSCU implements MultiCStoreSCU {

	/**
	 * Consumed as executeStore runs; items already handed out are not seen again by a later call.
	 */
	private final Iterator<DeferredCStoreItemRequest> itemRequests;

	private final ImmutablePair<SOPClassUID, TransferSyntaxUID>[] proposedPresentationContexts;

	public DeferredMultiCStoreSCU(String host, int port, String calledAETitle, String localAETitle,
			Iterator<DeferredCStoreItemRequest> itemRequests,
			ImmutablePair<SOPClassUID, TransferSyntaxUID>[] proposedPresentationContexts) {
		super(host, port, calledAETitle, localAETitle);
		this.itemRequests = itemRequests;
		this.proposedPresentationContexts = proposedPresentationContexts;
	}

	public AssociationRequest createAssociationRequest() {
		BasicAssociationRequest request = new BasicAssociationRequest();
		// Each pair becomes one context with a single transfer syntax, with odd ids in pair order:
		// two pairs give ids 1 and 3.
		for (ImmutablePair<SOPClassUID, TransferSyntaxUID> pair : proposedPresentationContexts) {
			request.addAssociationItem(new Context(request.nextPresentationContextId(), pair.getLeft(),
					new TransferSyntaxUID[] { pair.getRight() }));
		}
		return request;
	}

	/**
	 * Stores the streams one by one, as the iterator hands them out, until cancelled.
	 */
	public void executeStore() throws IOException, SCUException {
		// Called only for its check, so executeStore fails before taking any item when no
		// association is open.
		getAssociationIO();
		while (itemRequests.hasNext()) {
			// Checked before each next(), so on cancel the remaining items stay in the iterator
			// and the association stays open.
			checkCancelled();
			DeferredCStoreItemRequest item = itemRequests.next();
			// Items whose status is not NOT_SENT are skipped.
			if (item.getStatus() == CStoreItemRequest.NOT_SENT)
				store(item);
		}
	}

	private void store(DeferredCStoreItemRequest item) throws IOException, SCUException {
		SCUPresentationContext pc = findAcceptedContext(item.getSopClass(), item.getTransferSyntax());
		// A missing context fails only this item; the loop in executeStore goes on with the next
		// one.
		if (pc == null) {
			item.setThrowable(new SCUException("no accepted presentation context for SOP class " + item.getSopClass()
					+ " and transfer syntax " + item.getTransferSyntax()));
			item.setStatus(CStoreItemRequest.FAILURE);
			return;
		}
		fireProgress(SCUProgressEvent.C_STORE_REQUEST_SEND, SCUProgressEvent.START, item);
		try {
			// The stream is sent with the matched context's id and SOP class;
			// BasicMultiCStoreSCU.setResult records the outcome on the item.
			BasicMultiCStoreSCU.setResult(item, new CStoreSCU(getAssociationIO(), pc.getPresentationContextId(),
					pc.getAbstractSyntax()).cstore(item.getSopInstanceUID(), item.getInputStream(), 0));
		} catch (DicomException | IOException | SCUException ex) {
			item.setThrowable(ex);
			item.setStatus(CStoreItemRequest.EXCEPTION);
			// Unlike a missing context, a failed transfer stops the whole run after the item is
			// marked.
			throw new SCUException("C-STORE failed: " + ex, ex);
		}
		// Reached only when the C-STORE returned without an exception.
		fireProgress(SCUProgressEvent.C_STORE_RESPONSE_RECEIVE, SCUProgressEvent.END, item);
	}
}

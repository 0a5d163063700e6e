package com.garberex.dicom.scu;

import com.garberex.dicom.network.Acknowledge;

/**
 * The outcome of an accepted association: the acknowledge and the proposed presentation
 * contexts with their results.
 */
public class AssociationResult {

	private final Acknowledge acknowledge;

	private final SCUPresentationContext[] presentationContexts;

	public AssociationResult(Acknowledge acknowledge, SCUPresentationContext[] presentationContexts) {
		this.acknowledge = acknowledge;
		// Kept as given; C-GET sub-operations look up their context by ID in this array.
		this.presentationContexts = presentationContexts;
	}

	public Acknowledge getAcknowledge() {
		return acknowledge;
	}

	public SCUPresentationContext[] getPresentationContexts() {
		return presentationContexts;
	}
}

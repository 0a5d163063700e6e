package com.garberex.dicom.scu;

import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.TransferSyntaxUID;

/**
 * Describes one proposed presentation context and its negotiated outcome.
 */
public interface SCUPresentationContext {

	/**
	 * @return Returns the presentationContextId.
	 */
	int getPresentationContextId();

	/**
	 * @return SOPClassUID
	 */
	SOPClassUID getAbstractSyntax();

	/**
	 * Shortcut for getAcceptedTransferSyntax if the context is accepted, or the first
	 * context transfer syntax if it is not.
	 * @return TransferSyntaxUID
	 */
	TransferSyntaxUID getTransferSyntax();

	/**
	 * @return Returns the supported TransferSyntax(es).
	 */
	TransferSyntaxUID[] getTransferSyntaxes();

	/**
	 * @return the transfer syntax that was accepted by the SCP or null of none was accepted.
	 */
	TransferSyntaxUID getAcceptedTransferSyntax();

	/**
	 * When false, getAcceptedTransferSyntax returns null.
	 */
	boolean isAccepted();

	int getResult();

}

package com.garberex.dicom.network;

/**
 * Told how many data set bytes an AssociationIO has sent, one call per P-DATA-TF PDU.
 */
public interface AssociationIOProgressListener {

	void dataBytesSent(long numberOfBytes);
}

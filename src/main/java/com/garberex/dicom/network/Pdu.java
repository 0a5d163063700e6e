package com.garberex.dicom.network;

/**
 * A protocol data unit of the DICOM upper layer (PS3.8 section 9.3).
 */
public interface Pdu {

	/**
	 * Returns the PDU type: 1 A-ASSOCIATE-RQ, 2 A-ASSOCIATE-AC, 3 A-ASSOCIATE-RJ, 4 P-DATA-TF,
	 * 5 A-RELEASE-RQ, 6 A-RELEASE-RP, 7 A-ABORT.
	 */
	int getType();
}

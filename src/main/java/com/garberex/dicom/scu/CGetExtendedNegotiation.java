package com.garberex.dicom.scu;

import com.garberex.dicom.SOPClass;
import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.scu.impl.BasicExtendedNegotiation;

/**
 * C-GET specific extended negotiation bahaviour object.
 * Must only be set on a C-GET SOP class UID.
 * 
 */
public class CGetExtendedNegotiation extends BasicExtendedNegotiation {

	private boolean relationalRetrieval = false;
	
	private boolean enhancedMultiFrameImageConversion = false;

	/**
	 * Create a new C-GET specific extended negotiation object.
	 */
	public CGetExtendedNegotiation() {
		// The no-argument constructor skips the SOP class check, so any class UID can be assigned
		// later.
		super(null);
	}
	
	/**
	 * Create a new C-GET specific extended negotiation object.
	 * @param sopClassUID the sop class uid of the abstract syntax. Must be a C-GET compatible query information model.
	 */
	public CGetExtendedNegotiation(SOPClassUID sopClassUID) {
		super(sopClassUID);
		// Only the three C-GET query/retrieve models are accepted; a null UID throws a
		// NullPointerException here.
		if (!sopClassUID.equals(SOPClass.PatientRootQueryRetrieveInformationModelGETUID) &&
			!sopClassUID.equals(SOPClass.StudyRootQueryRetrieveInformationModelGETUID) &&
			!sopClassUID.equals(SOPClass.PatientStudyOnlyQueryRetrieveInformationModelGETUID))
			throw new IllegalArgumentException("specified SOP class is not of a query/retrieve information model C-GET");
	}

	/**
	 * Returns if relational retrieval is supported.
	 * 
	 * @return
	 * true if relational retrieval is supported
	 * false if not
	 */
	public boolean isRelationalRetrieval() {
		return relationalRetrieval;
	}

	/**
	 * Set if relational retrieval is supported.
	 * 
	 * @param relationalRetrieval
	 * true if relational retrieval is supported
	 * false if not
	 */
	public void setRelationalRetrieval(boolean relationalRetrieval) {
		this.relationalRetrieval = relationalRetrieval;
	}

	/**
	 * Returns if enhanced multi-frame image conversion is supported.
	 * 
	 * @return
	 * true if enhanced multi-frame image conversion is supported
	 * false if not
	 */
	public boolean isEnhancedMultiFrameImageConversion() {
		return enhancedMultiFrameImageConversion;
	}

	/**
	 * Set if enhanced multi-frame image conversion is supported.
	 * 
	 * @param enhancedMultiFrameImageConversion
	 * true if enhanced multi-frame image conversion is supported
	 * false if not
	 */
	public void setEnhancedMultiFrameImageConversion(boolean enhancedMultiFrameImageConversion) {
		this.enhancedMultiFrameImageConversion = enhancedMultiFrameImageConversion;
	}

	/**
	 * Get the raw data representation of the request status.
	 * @return the raw byte array
	 */
	@Override
	public byte[] getBytes() {

		// A single byte is sent unless multi-frame conversion is on, so peers that know only the
		// one-byte form still parse it.
		if (!enhancedMultiFrameImageConversion) {
			// old-style byte array of length 1 only
			// construct a shorter byte array
			byte[] data = new byte[1];
			data[0] = relationalRetrieval ? (byte)0x01 : (byte)0x00;
			return data;
		}
		
		// construct a full byte array for the longer status info
		byte[] data = new byte[2];
		data[0] = relationalRetrieval ? (byte)0x01 : (byte)0x00;
		// This byte is always 1, since this branch runs only when the multi-frame flag is set.
		data[1] = (byte)0x01;
		return data;
		
	}

	/**
	 * Override the status by extracting the information from the raw byte representation.
	 * @param input the byte array to extract the status information from
	 */
	@Override
	public void fromBytes(byte[] input) {
		
		if (input == null) return;
		
		// Only 0x01 counts as true; a short array clears the multi-frame flag, and null leaves
		// both flags unchanged.
		relationalRetrieval = (input.length > 0 && input[0] == (byte)0x01);
		enhancedMultiFrameImageConversion = (input.length > 1 && input[1] == (byte)0x01);

	}
	
}

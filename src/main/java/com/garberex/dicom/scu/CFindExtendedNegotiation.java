package com.garberex.dicom.scu;

import com.garberex.dicom.SOPClass;
import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.scu.impl.BasicExtendedNegotiation;

/**
 * C-FIND specific extended negotiation bahaviour object.
 * Must only be set on a C-FIND SOP class UID.
 * 
 */
public class CFindExtendedNegotiation extends BasicExtendedNegotiation {

	private boolean relationalQueries = false;
	
	private boolean dateTimeMatching = false;
	
	private boolean fuzzySemanticMatching = false;
	
	private boolean timezoneQueryAdjustment = false;
	
	private boolean enhancedMultiFrameImageConversion = false;

	/**
	 * Create a new C-FIND specific extended negotiation object.
	 */
	public CFindExtendedNegotiation() {
		// The no-argument constructor skips the SOP class check, so any class UID can be assigned
		// later by the base class.
		super(null);
	}
	
	/**
	 * Create a new C-FIND specific extended negotiation object.
	 * @param sopClassUID the sop class uid of the abstract syntax. Must be a C-FIND compatible query information model.
	 */
	public CFindExtendedNegotiation(SOPClassUID sopClassUID) {
		super(sopClassUID);
		// Only the three C-FIND query/retrieve models are accepted; a null UID fails here with a
		// NullPointerException, since the base constructor has already run.
		if (!sopClassUID.equals(SOPClass.PatientRootQueryRetrieveInformationModelFINDUID) &&
			!sopClassUID.equals(SOPClass.StudyRootQueryRetrieveInformationModelFINDUID) &&
			!sopClassUID.equals(SOPClass.PatientStudyOnlyQueryRetrieveInformationModelFINDUID))
			throw new IllegalArgumentException("specified SOP class is not of a query/retrieve information model C-FIND");
	}

	/**
	 * Returns if relational queries are supported.
	 * 
	 * @return
	 * true if relational queries are supported
	 * false if not
	 */
	public boolean isRelationalQueries() {
		return relationalQueries;
	}

	/**
	 * Set if relational queries are supported.
	 * 
	 * @param relationalQueries
	 * true if relational queries are supported
	 * false if not
	 */
	public void setRelationalQueries(boolean relationalQueries) {
		this.relationalQueries = relationalQueries;
	}

	/**
	 * Returns if date time matching is supported.
	 * 
	 * @return
	 * true if date time matching is supported
	 * false if not
	 */
	public boolean isDateTimeMatching() {
		return dateTimeMatching;
	}

	/**
	 * Set if date time matching is supported.
	 * 
	 * @param dateTimeMatching
	 * true if date time matching is supported
	 * false if not
	 */
	public void setDateTimeMatching(boolean dateTimeMatching) {
		this.dateTimeMatching = dateTimeMatching;
	}

	/**
	 * Returns if fuzzy semantic matching is supported.
	 * 
	 * @return
	 * true if fuzzy semantic matching is supported
	 * false if not
	 */
	public boolean isFuzzySemanticMatching() {
		return fuzzySemanticMatching;
	}

	/**
	 * Set if fuzzy semantic matching is supported.
	 * 
	 * @param fuzzySemanticMatching
	 * true if fuzzy semantic matching is supported
	 * false if not
	 */
	public void setFuzzySemanticMatching(boolean fuzzySemanticMatching) {
		this.fuzzySemanticMatching = fuzzySemanticMatching;
	}

	/**
	 * Returns if timezone query adjustment is supported.
	 * 
	 * @return
	 * true if timezone query adjustment is supported
	 * false if not
	 */
	public boolean isTimezoneQueryAdjustment() {
		return timezoneQueryAdjustment;
	}

	/**
	 * Set if timezone query adjustment is supported.
	 * 
	 * @param timezoneQueryAdjustment
	 * true if timezone query adjustment is supported
	 * false if not
	 */
	public void setTimezoneQueryAdjustment(boolean timezoneQueryAdjustment) {
		this.timezoneQueryAdjustment = timezoneQueryAdjustment;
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

		// When only the relational flag may be set, a single byte is sent, so peers that know only
		// the one-byte form still parse it.
		if (!dateTimeMatching &&
			!fuzzySemanticMatching &&
			!timezoneQueryAdjustment &&
			!enhancedMultiFrameImageConversion) {
			// old-style byte array of length 1 only
			// construct a shorter byte array
			byte[] data = new byte[1];
			data[0] = relationalQueries ? (byte)0x01 : (byte)0x00;
			return data;
		}
		
		// construct a full byte array for the longer status info
		byte[] data = new byte[5];
		// Byte order is fixed: relational, date-time, fuzzy, timezone, multi-frame; fromBytes
		// reads the same positions.
		data[0] = relationalQueries ? (byte)0x01 : (byte)0x00;
		data[1] = dateTimeMatching ? (byte)0x01 : (byte)0x00;
		data[2] = fuzzySemanticMatching ? (byte)0x01 : (byte)0x00;
		data[3] = timezoneQueryAdjustment ? (byte)0x01 : (byte)0x00;
		data[4] = enhancedMultiFrameImageConversion ? (byte)0x01 : (byte)0x00;
		return data;
		
	}

	/**
	 * Override the status by extracting the information from the raw byte representation.
	 * @param input the byte array to extract the status information from
	 */
	@Override
	public void fromBytes(byte[] input) {
		
		// A null input leaves all flags as they were, while a short array clears every flag it
		// does not cover.
		if (input == null) return;
		
		// Only the exact value 0x01 counts as true; any other byte value reads as false.
		relationalQueries = (input.length > 0 && input[0] == (byte)0x01);
		dateTimeMatching = (input.length > 1 && input[1] == (byte)0x01);
		fuzzySemanticMatching = (input.length > 2 && input[2] == (byte)0x01);
		timezoneQueryAdjustment = (input.length > 3 && input[3] == (byte)0x01);
		enhancedMultiFrameImageConversion = (input.length > 4 && input[4] == (byte)0x01);
		
	}
	
}

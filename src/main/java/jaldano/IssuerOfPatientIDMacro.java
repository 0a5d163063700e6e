package jaldano;

import com.garberex.dicom.DicomObject;

/**
 * Issuer Of Patient ID Macro Class
 */
public class IssuerOfPatientIDMacro {

	/**
	 * SR Tag (0010,0021)
	 */
	public SRString issuerOfPatientID;

	/**
	 * Default constructor, sets IssuerOfPatientID to an empty string
	 */
	public IssuerOfPatientIDMacro() {
		this( "" );
	}

	/**
	 * Constructor
	 * 
	 * @param issuer
	 *            String Issuer of Patient ID
	 */
	public IssuerOfPatientIDMacro(String issuer) {
		// Holds the value of tag (0010,0021); an empty issuer is allowed.
		issuerOfPatientID = new SRString( 1048609, issuer );
	}

	public void setValue(String issuer) {
		issuerOfPatientID.setValue( issuer );
	}

	/**
	 * fill() method
	 * 
	 * @param dcm
	 *            DicomObject where attribute value stored
	 */
	public void fill(DicomObject dcm) {
		// Overwrites the value with whatever getJDTString returns for the tag in dcm.
		issuerOfPatientID.setValue( SRCommon.getJDTString( dcm,
				1048609 ));
	}
}

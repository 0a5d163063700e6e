/*
 * Holds one patient ID entry for the XML tree. The constructor creates an SRString for the ID,
 * optionally takes an IssuerOfPatientIDMacro, and creates one for the ID type, appending their
 * elements to the inherited xmlTag in that order. The setters change values on the existing
 * SRString objects without appending again, and a null or empty ID is rejected both in the
 * constructor and in setPatientID.
 */
package jaldano;

/**
 * Patient IDs Item Class
 */
public class PatientIDsItem extends SRItem {

	public enum PatientIDType {
		TEXT, RFID, BARCODE
	}

	
	/**
	 * SR String (0010,0020) PatientID Tag
	 */
	private SRString patientID;
	
	
	public String getPatientID() {
		return patientID.getValue();
	}
	
	public void setPatientID(String id) {
		if( id == null || id.length() == 0 )
			throw new IllegalArgumentException( "Illegal Patient ID: " + id );
		patientID.setValue( id );
	}
	
	
	/**
	 * SR IssuerOfPatientIDMacro
	 */
	public IssuerOfPatientIDMacro issuerOfPatientIDMacro;
	
	/**
	 * SR TypeOfPatientID Tag
	 */
	private SRString typeOfPatientID;
	
	public String getTypeOfPatientID() {
		return typeOfPatientID.getValue();
	}
	
	public void setTypeOfPatientID(PatientIDType type) {
		typeOfPatientID.setValue( type.toString() );
	}
	
	/**
	 * Constructor
	 * 
	 * @param id
	 *            String
	 */
	public PatientIDsItem(String id, PatientIDType type) {
		this( id, null, type );
	}

	
	/**
	 * Constructor
	 * 
	 * @param id
	 *            String
	 */
	public PatientIDsItem(String id, IssuerOfPatientIDMacro issuerOfPatientIDMacro, PatientIDType type) {
		if( id == null || id.length() == 0 )
			throw new IllegalArgumentException( "Illegal Patient ID: " + id );

		// Patient ID
		patientID = new SRString( 1048608, id );
		xmlTag.appendChild( patientID.xmlTag );

		// Issuer of Patient ID
		if( issuerOfPatientIDMacro != null ) {
			this.issuerOfPatientIDMacro = issuerOfPatientIDMacro;
			xmlTag.appendChild( this.issuerOfPatientIDMacro.issuerOfPatientID.xmlTag );
		}
		
		// Type of Patient ID
		typeOfPatientID = new SRString( 1048610, type.toString() );
		xmlTag.appendChild( typeOfPatientID.xmlTag );
	}
}

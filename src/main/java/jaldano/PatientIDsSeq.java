package jaldano;

import com.garberex.dicom.DicomObject;

import java.util.logging.Level;

/** DICOM SR IOD PatientIDsSeq Sequence wrapper CLASS. */
public class PatientIDsSeq extends SRSeq {

	/** Default CONSTRUCTOR. */
	PatientIDsSeq() {
		this(0);
	}

	/** 
	* Creates a new instance of Patient ID Sequence with "max" number of items to be used. 
	* @param max of items (= max occurrences of this element)
	*/
	PatientIDsSeq(int max)	{
		// The tag number 1052674 is passed as an int descriptor; fill() reads the same number back
		// from the DICOM object, so both places must change together.
		super(1052674, max);
	}

	public void appendChild(PatientIDsItem child)	{
		super.appendChild(child);
	}

	public void removeChild(PatientIDsItem child)	{
		super.removeChild(child);
	}

	/**
	 * Rejecting other SRNode types here keeps the sequence holding only PatientIDsItem children,
	 * even when a caller goes through the base-class signature.
	 */
	protected void appendChild(SRNode child)	{
		if (child instanceof PatientIDsItem) 
			super.appendChild(child);
		else
			throw new IllegalArgumentException("child is not PatientIDsItem instance.");
	}

	protected void removeChild(SRNode child)	{
		if (child instanceof PatientIDsItem) 
			super.removeChild(child);
		else
			throw new IllegalArgumentException("child is not PatientIDsItem instance.");
	}

    /** 
     * Fill the content of the node Patient ID Sequence in XML.
     * @param dcm - The DICOM object where data were stored.
     */	
	public void fill(DicomObject dcm) {
		SRCommon.logger.info("> fill():\t" + dcm + " size: " + dcm.getSize(1052674));

		// getSize is called again on every pass, so the bound follows the object as it is read; an
		// absent sequence gives no iterations.
		for (int i = 0; i < dcm.getSize(1052674); i++) {			
			try {
				DicomObject item = (DicomObject) dcm.get(1052674, i);
				if(item != null) {					
					IssuerOfPatientIDMacro issuerOfPatientIDMacro = new IssuerOfPatientIDMacro();
					issuerOfPatientIDMacro.fill(item);

					// PatientIDType.valueOf throws on a null or unknown type string; the catch
					// below then skips only this item and the loop goes on with the next one.
					PatientIDsItem patientIDsItem = new PatientIDsItem(/*PatientID*/SRCommon.getJDTString(item, 1048608), /*IssuerOfPatientIDMacro*/issuerOfPatientIDMacro, /*TypeOfPatientID*/PatientIDsItem.PatientIDType.valueOf(SRCommon.getJDTString(item, 1048610))); 
					this.appendChild(patientIDsItem);
				}
			} catch (Exception ex) {
				// A failing item is logged and dropped rather than aborting the fill, so the
				// sequence may end up with fewer children than the DICOM object has items.
				SRCommon.logger.log(Level.WARNING, null, ex);
			}
		}
		SRCommon.logger.info("< fill()");
	}
}

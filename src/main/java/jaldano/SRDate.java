package jaldano;

import java.time.LocalDate;

/**
 * An SR element of VR DA. The element holds the XML-Schema form YYYY-MM-DD; setValue also takes
 * the DICOM form YYYYMMDD (or the old YYYY.MM.DD).
 */
public class SRDate extends SRString {

    public SRDate(int tag) {
        super(tag);
    }

    @Override
    public void setValue(String value) {
        // DICOM forms become YYYY-MM-DD; input already in that form passes unchanged.
        super.setValue(SRDateTime.dicomDateToXS(value));
    }

    /** Sets today's date. */
    public void setCurrent() {
        // LocalDate.toString gives YYYY-MM-DD, which setValue leaves as it is.
        setValue(LocalDate.now().toString());
    }
}

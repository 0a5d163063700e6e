package jaldano;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * An SR element of VR TM. The element holds the XML-Schema form HH:MM:SS[.F]; setValue also
 * takes the DICOM form HH[MM[SS[.F]]].
 */
public class SRTime extends SRString {

    public SRTime(int tag) {
        super(tag);
    }

    @Override
    public void setValue(String value) {
        super.setValue(SRDateTime.dicomTimeToXS(value));
    }

    /** Sets the current time. */
    public void setCurrent() {
        // Whole seconds only, no fraction; the text still goes through dicomTimeToXS in setValue.
        setValue(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
    }
}

package jaldano;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An SR element of VR DT. The element holds the XML-Schema form YYYY-MM-DDTHH:MM:SS[.f][+HH:MM];
 * setValue also takes the DICOM form YYYY[MM[DD[HH[MM[SS[.F]]]]]][&ZZXX], whose missing parts
 * become 01 or 00. The static helpers convert between the DICOM and the XML-Schema forms of
 * dates, times and date-times; input of the other form, or neither form, is returned unchanged.
 */
public class SRDateTime extends SRString {
    /**
     * The dots are optional, for the old YYYY.MM.DD form.
     */
    private static final Pattern DCM_DA = Pattern.compile("(\\d{4})\\.?(\\d{2})\\.?(\\d{2})");
    private static final Pattern XS_DA = Pattern.compile("(\\d{4})-(\\d{2})-(\\d{2})");
    /**
     * Minutes, seconds and a fraction of up to 6 digits are optional.
     */
    private static final Pattern DCM_TM = Pattern.compile("(\\d{2})(\\d{2})?(\\d{2})?(\\.\\d{1,6})?");
    private static final Pattern XS_TM = Pattern.compile("(\\d{2}):(\\d{2}):(\\d{2})(\\.\\d+)?");
    /**
     * Every part after the year is optional; group 8 is a zone such as +HHMM.
     */
    private static final Pattern DCM_DT = Pattern.compile("(\\d{4})(\\d{2})?(\\d{2})?(\\d{2})?(\\d{2})?(\\d{2})?(\\.\\d{1,6})?([+-]\\d{4})?");
    /**
     * Groups 8 and 9 hold the zone hours with sign and the zone minutes.
     */
    private static final Pattern XS_DT = Pattern.compile("(\\d{4})-(\\d{2})-(\\d{2})T(\\d{2}):(\\d{2}):(\\d{2})(\\.\\d+)?(?:([+-]\\d{2}):(\\d{2}))?");

    public SRDateTime(int tag) {
        super(tag);
    }

    @Override
    public void setValue(String value) {
        // XML-Schema input has hyphens, does not match DCM_DT and passes unchanged.
        super.setValue(dicomDateTimeToXS(value));
    }

    /** Sets the current date and time. */
    public void setCurrent() {
        // No fraction and no zone; the value is already in the XML-Schema form.
        setValue(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
    }

    /** YYYYMMDD (or YYYY.MM.DD) to YYYY-MM-DD */
    public static String dicomDateToXS(String date) {
        Matcher m = match(DCM_DA, date);
        return m == null ? date : m.group(1) + "-" + m.group(2) + "-" + m.group(3);
    }

    /** YYYY-MM-DD to YYYYMMDD */
    public static String xsDateToDICOM(String xsDate) {
        Matcher m = match(XS_DA, xsDate);
        return m == null ? xsDate : m.group(1) + m.group(2) + m.group(3);
    }

    /** HH[MM[SS[.F]]] to HH:MM:SS[.F] */
    public static String dicomTimeToXS(String time) {
        Matcher m = match(DCM_TM, time);
        // Missing minutes and seconds become 00: "1430" gives "14:30:00", "14" gives "14:00:00".
        return m == null ? time : m.group(1) + ":" + part(m.group(2), "00") + ":" + part(m.group(3), "00") + part(m.group(4), "");
    }

    /** HH:MM:SS[.F] to HHMMSS[.F] */
    public static String xsTimeToDICOM(String xsTime) {
        Matcher m = match(XS_TM, xsTime);
        return m == null ? xsTime : m.group(1) + m.group(2) + m.group(3) + part(m.group(4), "");
    }

    /** YYYY[MM[DD[HH[MM[SS[.F]]]]]][&ZZXX] to YYYY-MM-DDTHH:MM:SS[.F][&ZZ:XX] */
    public static String dicomDateTimeToXS(String dateTime) {
        Matcher m = match(DCM_DT, dateTime);
        if (m == null) {
            return dateTime;
        }
        // "+0100" gives "+01:00": sign and hours, a colon, then minutes.
        String zone = m.group(8) == null ? "" : m.group(8).substring(0, 3) + ":" + m.group(8).substring(3);
        // Missing month and day become 01 and missing time parts 00, so a year YYYY alone gives
        // YYYY-01-01T00:00:00.
        return m.group(1) + "-" + part(m.group(2), "01") + "-" + part(m.group(3), "01") + "T" + part(m.group(4), "00") + ":"
                + part(m.group(5), "00") + ":" + part(m.group(6), "00") + part(m.group(7), "") + zone;
    }

    /** YYYY-MM-DDTHH:MM:SS[.F][&ZZ:XX] to YYYYMMDDHHMMSS[.F][&ZZXX] */
    public static String xsDateTimeToDICOM(String xsDateTime) {
        Matcher m = match(XS_DT, xsDateTime);
        if (m == null) {
            return xsDateTime;
        }
        // Groups 8 and 9 join back into the zone, "+01" and "00" giving "+0100".
        return m.group(1) + m.group(2) + m.group(3) + m.group(4) + m.group(5) + m.group(6) + part(m.group(7), "")
                + part(m.group(8), "") + part(m.group(9), "");
    }

    private static Matcher match(Pattern p, String value) {
        // Returns null for null input, so each converter returns null unchanged.
        if (value == null) {
            return null;
        }
        // The value is trimmed and must match whole; a partial match counts as no match.
        Matcher m = p.matcher(value.trim());
        return m.matches() ? m : null;
    }

    private static String part(String group, String missing) {
        return group == null ? missing : group;
    }
}

package com.ge.med.terra.tap.util.dicom;

/**
 * Value representations as numbers: the two VR characters packed, first char in the high byte
 * ("SQ" is 'S' &lt;&lt; 8 | 'Q' = 21329).
 */
public class vr {

    private vr() {
    }

    /** @return the packed VR; for a choice such as "US or SS" the first; 0 without a VR */
    public static int StringVRint(String s) {
        if (s == null) {
            return 0;
        }
        s = s.trim();
        // Fewer than two characters give 0, the same as null.
        if (s.length() < 2) {
            return 0;
        }
        return (s.charAt(0) << 8) | s.charAt(1);
    }

    /** @return the two characters of a packed VR */
    public static String intVRString(int v) {
        // 0 gives an empty string, so an element without a VR prints no VR.
        return v == 0 ? "" : "" + (char) (v >> 8) + (char) (v & 0xFF);
    }
}

package com.ge.med.cse.cvf.util;

import com.ge.med.terra.jami.XpDicomElement;
import com.ge.med.terra.jami.XpDicomObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers on DICOM values.
 */
public final class DicomUtils {

    private DicomUtils() {
    }

    /**
     * An MR single-voxel spectroscopy (ProbeQ) image, by the rule of the MR annotation style: made
     * by "GE MEDICAL SYSTEMS" with a software version (0018,1020) of 14 or more, it carries the
     * spectro quantitations (0043,1093); otherwise its usage tag (0043,1035) is 1.
     */
    public static boolean isMRProbeQImage(XpDicomObject dobj) {
        if (dobj == null) {
            return false;
        }
        String manufacturer = value(dobj, 0x0008, 0x0070);
        String version = value(dobj, 0x0018, 0x1020);
        int ver = 0;
        if (manufacturer != null && manufacturer.trim().equals("GE MEDICAL SYSTEMS") && version != null) {
            // Only the leading digits of the first value count. For example, "14.0\2" gives 14 and
            // "15.0" gives 15.
            Matcher m = Pattern.compile("^\\s*(\\d+)").matcher(version.split("\\\\")[0]);
            ver = m.find() ? Integer.parseInt(m.group(1)) : 0;
        }
        // Other manufacturers and missing or non-numeric versions count as version 0, so the usage
        // tag decides.
        if (ver < 14) {
            String usage = value(dobj, 0x0043, 0x1035);
            return usage != null && usage.trim().equals("1");
        }
        // Presence alone decides, and the value is not read.
        return value(dobj, 0x0043, 0x1093) != null;
    }

    private static String value(XpDicomObject dobj, int group, int element) {
        XpDicomElement e = new XpDicomElement(group, element);
        dobj.getValue(e);
        return e.getStringValue();
    }
}

package com.ge.med.terra.tap.util.dicom;

import com.garberex.dicom.SOPClass;
import com.garberex.dicom.TransferSyntax;
import com.garberex.dicom.UID;
import com.ge.med.terra.tap.Tap;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Parses lists of SOP classes or transfer syntaxes into the toolkit's UID constants.
 */
public class SOPClassUtil {

    private SOPClassUtil() {
    }

    /**
     * @param list entries separated by commas or blanks; each a constant ("4132", "0x1024"), a UID
     *             ("1.2.840.10008.1.2") or a constant's name in SOPClass or TransferSyntax
     *             ("StudyRootQueryRetrieveInformationModelFIND", "ExplicitVRLittleEndian").
     *             Unknown entries are logged and left out.
     * @return the constants, or null when the list is null or holds none
     */
    public static int[] parseSOPClasses(String list) {
        if (list == null) {
            return null;
        }
        int[] ids = new int[0];
        // Trimming first keeps a leading separator from giving an empty first entry; an empty list
        // still yields one empty entry, which is skipped below.
        for (String s : list.trim().split("[,\\s]+")) {
            if (s.length() == 0) {
                continue;
            }
            try {
                int id = parse(s);
                // The array grows by one per parsed entry, so unknown entries leave no gaps.
                ids = Arrays.copyOf(ids, ids.length + 1);
                ids[ids.length - 1] = id;
            } catch (Exception ex) {
                Tap.log.warning("Unknown SOP class or transfer syntax: " + s);
            }
        }
        // The result is null, not an empty array, when nothing could be parsed.
        return ids.length == 0 ? null : ids;
    }

    private static int parse(String s) throws Exception {
        if (Character.isDigit(s.charAt(0))) {
            // A dot marks a UID; otherwise Integer.decode reads decimal, 0x hex or leading-zero
            // octal, so "0x1024" and "4132" give the same constant.
            return s.indexOf('.') >= 0 ? UID.getUIDEntry(s).getConstant() : Integer.decode(s);
        }
        for (Class<?> c : new Class<?>[] { SOPClass.class, TransferSyntax.class }) {
            try {
                Field f = c.getField(s);
                // Only public static int fields count; a field of any other kind falls through to
                // the next class.
                if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) {
                    return f.getInt(null);
                }
            } catch (NoSuchFieldException ex) {
                // try the next class
            }
        }
        // parseSOPClasses catches this, logs the entry and leaves it out.
        throw new IllegalArgumentException(s);
    }
}

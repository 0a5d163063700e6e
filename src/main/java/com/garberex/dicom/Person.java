package com.garberex.dicom;

import com.garberex.dicom.charset.DicomCharset;
import com.garberex.dicom.charset.DicomCharsetCoder;

import java.io.ByteArrayOutputStream;

/**
 * The value of a PN (person name) data element: up to three component groups (single byte,
 * ideographic, phonetic) separated by '=', each of components separated by '^'.
 */
public class Person {
    private final String name;

    /**
     * @param pnValue the decoded person name; null is taken as empty
     */
    public Person(String pnValue) {
        this.name = pnValue == null ? "" : pnValue;
    }

    /**
     * Encodes the component groups, each in its own character set. Where a group leaves the first
     * character set through ISO 2022 escapes, each component switches back before the '^' and '='
     * delimiters.
     *
     * @param singleCharset charset of the single byte group, and of the delimiters
     * @param ideographicCharset charset of the ideographic group
     * @param phoneticCharset charset of the phonetic group
     * @return the encoded value
     */
    public byte[] encode(DicomCharset singleCharset, DicomCharset ideographicCharset, DicomCharset phoneticCharset) {
        DicomCharsetCoder coder = Jdt.getCharsetCoder();
        DicomCharset[] groupCharsets = {singleCharset, ideographicCharset, phoneticCharset};
        // Components switch back to this set before each delimiter: the single byte set when it
        // has a G0 escape, else ISO_2022_IR_6.
        DicomCharset base = singleCharset.getEscapeSequenceG0() != null ? singleCharset : DicomCharset.ISO_2022_IR_6;
        // The limit -1 keeps trailing empty groups, so "Doe^John==" splits into three groups and
        // both '=' are written back.
        String[] groups = name.split("=", -1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int g = 0; g < groups.length; g++) {
            if (g > 0)
                out.write('=');
            // A fourth or later group uses the phonetic set.
            DicomCharset cs = groupCharsets[Math.min(g, 2)];
            // A group in the same set object as the delimiters needs no switch back, so it is
            // encoded whole.
            if (cs == singleCharset) {
                out.writeBytes(coder.encode(groups[g], cs));
                continue;
            }
            String[] components = groups[g].split("\\^", -1);
            for (int c = 0; c < components.length; c++) {
                if (c > 0)
                    out.write('^');
                // Each component is encoded from base, so the next '^' or '=' is written in the
                // base set.
                out.writeBytes(coder.encode(components[c], new DicomCharset[]{base, cs}));
            }
        }
        return out.toByteArray();
    }

    /**
     * @return the name as DICOM writes it
     */
    public String toDICOMString() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Defines a registry of DICOM character sets, each tied to a Java charset name, optional ISO 2022
 * escape sequences for G1 and G0, and a per-character byte length. Each public constant is built
 * through create, which puts it into a static map keyed by its defined term and probes the Java
 * charset once, logging a warning instead of failing when it is unavailable. Callers find entries
 * either by defined term or by escape-sequence bytes. DicomCharsetCoder uses these lookups and the
 * escape sequences to switch charsets while encoding, decoding and splitting multi-valued text.
 */
package com.garberex.dicom.charset;

import com.garberex.dicom.Jdt;
import com.garberex.log.JdtLogger;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class DicomCharset {
    /**
     * Declared before the constants because static initializers run in text order and create
     * writes warnings through this logger; moving it below them would leave it null during class
     * initialization.
     */
    protected static JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(DicomCharset.class);

    /**
     * Raw map from defined term to instance, filled only by create. It must also precede the
     * constants, or the first create call would hit a null map.
     */
    private static final HashMap map = new HashMap();
    public static final DicomCharset DEFAULT = create("" , "Default repertoire", null, null, "US-ASCII", 1);
    public static final DicomCharset ISO_IR_100 = create("ISO_IR 100" , "Latin alphabet No. 1", null, null, "ISO-8859-1", 1);
    public static final DicomCharset ISO_IR_101 = create("ISO_IR 101" , "Latin alphabet No. 2", null, null, "ISO-8859-2", 1);
    public static final DicomCharset ISO_IR_109 = create("ISO_IR 109" , "Latin alphabet No. 3", null, null, "ISO-8859-3", 1);
    public static final DicomCharset ISO_IR_110 = create("ISO_IR 110" , "Latin alphabet No. 4", null, null, "ISO-8859-4", 1);
    public static final DicomCharset ISO_IR_144 = create("ISO_IR 144" , "Cyrillic", null, null, "ISO-8859-5", 1);
    public static final DicomCharset ISO_IR_127 = create("ISO_IR 127" , "Arabic", null, null, "ISO-8859-6", 1);
    public static final DicomCharset ISO_IR_126 = create("ISO_IR 126" , "Greek", null, null, "ISO-8859-7", 1);
    public static final DicomCharset ISO_IR_138 = create("ISO_IR 138" , "Hebrew", null, null, "ISO-8859-8", 1);
    public static final DicomCharset ISO_IR_148 = create("ISO_IR 148" , "Latin alphabet No. 5", null, null, "ISO-8859-9", 1);
    public static final DicomCharset ISO_IR_13 = create("ISO_IR 13" , "Japanese", null, null, "JIS_X0201", 1);
    public static final DicomCharset ISO_IR_166 = create("ISO_IR 166" , "Thai", null, null, "TIS-620", 1);
    /**
     * Has only a G0 sequence; the coder checks for this exact instance and then leaves G1 empty
     * when it is the first charset.
     */
    public static final DicomCharset ISO_2022_IR_6 = create("ISO 2022 IR 6" , "Default repertoire (Code Extensions)", null, new byte[]{'(', 'B'} , "US-ASCII", 1);
    public static final DicomCharset ISO_2022_IR_100 = create("ISO 2022 IR 100" , "Latin alphabet No. 1 (Code Extensions)", new byte[]{'-', 'A'}, new byte[]{'(', 'B'}, "ISO-8859-1", 1);
    public static final DicomCharset ISO_2022_IR_101 = create("ISO 2022 IR 101" , "Latin alphabet No. 2 (Code Extensions)", new byte[]{'-', 'B'}, new byte[]{'(', 'B'}, "ISO-8859-2", 1);
    public static final DicomCharset ISO_2022_IR_109 = create("ISO 2022 IR 109" , "Latin alphabet No. 3 (Code Extensions)", new byte[]{'-', 'C'}, new byte[]{'(', 'B'}, "ISO-8859-3", 1);
    public static final DicomCharset ISO_2022_IR_110 = create("ISO 2022 IR 110" , "Latin alphabet No. 4 (Code Extensions)", new byte[]{'-', 'D'}, new byte[]{'(', 'B'}, "ISO-8859-4", 1);
    public static final DicomCharset ISO_2022_IR_144 = create("ISO 2022 IR 144" , "Cyrillic (Code Extensions)", new byte[]{'-', 'L'}, new byte[]{'(', 'B'}, "ISO-8859-5", 1);
    public static final DicomCharset ISO_2022_IR_127 = create("ISO 2022 IR 127" , "Arabic (Code Extensions)", new byte[]{'-', 'G'}, new byte[]{'(', 'B'}, "ISO-8859-6", 1);
    public static final DicomCharset ISO_2022_IR_126 = create("ISO 2022 IR 126" , "Greek (Code Extensions)", new byte[]{'-', 'F'}, new byte[]{'(', 'B'}, "ISO-8859-7", 1);
    public static final DicomCharset ISO_2022_IR_138 = create("ISO 2022 IR 138" , "Hebrew (Code Extensions)", new byte[]{'-', 'H'}, new byte[]{'(', 'B'}, "ISO-8859-8", 1);
    public static final DicomCharset ISO_2022_IR_148 = create("ISO 2022 IR 148" , "Latin alphabet No. 5 (Code Extensions)", new byte[]{'-', 'M'}, new byte[]{'(', 'B'}, "ISO-8859-9", 1);
    /**
     * Unlike the other single-byte entries, its G0 sequence is '(' 'J' rather than '(' 'B', and
     * its G1 sequence uses ')' rather than '-'.
     */
    public static final DicomCharset ISO_2022_IR_13 = create("ISO 2022 IR 13" , "Japanese (Code Extensions)", new byte[]{')', 'I'}, new byte[]{'(', 'J'}, "JIS_X0201", 1);
    public static final DicomCharset ISO_2022_IR_166 = create("ISO 2022 IR 166" , "Thai (Code Extensions)", new byte[]{'-', 'T'}, new byte[]{'(', 'B'}, "TIS-620", 1);
    /**
     * A charLength of 2 makes the coder read two bytes per character while this set is active.
     */
    public static final DicomCharset ISO_2022_IR_87 = create("ISO 2022 IR 87" , "Japanese (JIS X 0208)", null, new byte[]{'$', 'B'}, "x-JIS0208", 2);
    public static final DicomCharset ISO_2022_IR_159 = create("ISO 2022 IR 159" , "Japanese (JIS X 0212)", null, new byte[]{'$', '(', 'D'}, "JIS_X0212-1990", 2);
    public static final DicomCharset ISO_2022_IR_149 = create("ISO 2022 IR 149" , "Korean (KS X 1001)", new byte[]{'$', ')', 'C'}, null, "EUC-KR", 2);
    public static final DicomCharset ISO_2022_IR_58 = create("ISO 2022 IR 58" , "Simplified Chinese (GB 2312-80)", new byte[]{'$', ')', 'A'}, new byte[]{'(', 'B'}, "GB2312", 2);
    /**
     * The remaining entries use -1 because their characters have no fixed byte length.
     */
    public static final DicomCharset ISO_IR_192 = create("ISO_IR 192" , "Unicode in UTF-8", null, null, "UTF-8", -1);
    public static final DicomCharset GB18030 = create("GB18030" , "GB18030", null, null, "GB18030", -1);
    /**
     * Registered under its own term but resolved through the GB18030 Java charset.
     */
    public static final DicomCharset GBK = create("GBK" , "GBK", null, null, "GB18030", -1);    //GBK is decoded/encoded with GB18030
      
    private String description;
    private String definedTerm;
    private byte[] escapeSequenceG1;
    private byte[] escapeSequenceG0;
    private String jCharsetName;
    private int charLength;

    /**
     * Defaults charLength to -1. Instances built here are not placed in the map, so neither lookup
     * method finds them.
     */
    public DicomCharset(String definedTerm,
            String description,
            byte[] escapeSequenceG1,
            byte[] escapeSequenceG0,
            String jCharsetName) {
        this(definedTerm, description, escapeSequenceG1, escapeSequenceG0, jCharsetName, -1);
    }

    public DicomCharset(String definedTerm,
            String description,
            byte[] escapeSequenceG1,
            byte[] escapeSequenceG0,
            String jCharsetName,
            int charLength) {
        this.description = description;
        this.definedTerm = definedTerm;
        this.escapeSequenceG1 = escapeSequenceG1;
        this.escapeSequenceG0 = escapeSequenceG0;
        this.jCharsetName = jCharsetName;
        this.charLength = charLength;
    }

    /**
     * The order of the two escape-sequence parameters matches the constructor: G1 first, then G0.
     */
    private static DicomCharset create(String definedTerm,
            String description,
            byte[] escapeSequence1,
            byte[] escapeSequence2,
            String jCharsetName,
            int charLength) {

        DicomCharset dcs = new DicomCharset(definedTerm,
                description,
                escapeSequence1,
                escapeSequence2,
                jCharsetName,
                charLength);
        // Registration happens before the availability check, so a term whose Java charset is
        // missing is still found by lookup; the failure surfaces later from getJavaCharset.
        map.put(definedTerm, dcs);
        try {
            Charset.forName(jCharsetName);  //just test if the java charset is available
        } catch (IllegalCharsetNameException ex) {
            log.warn("charset "+ definedTerm + " ("+ jCharsetName +") not available, no decoding/encoding in this charset possible. " + ex);
        } catch (UnsupportedCharsetException ex) {
            log.warn("charset "+ definedTerm + " ("+ jCharsetName +") not available, no decoding/encoding in this charset possible. " + ex);
        }
        return dcs;
    }

    /**
     * Exact string match on the defined term; an unknown term, or one with different spacing or
     * case, yields null.
     */
    public static DicomCharset lookup(String definedTerm) {
        return (DicomCharset) map.get(definedTerm);
    }

    /**
     * Compares by content, not identity, against both sequences of every registered entry. Several
     * entries share the G0 bytes '(' 'B', so for that input the returned entry is whichever
     * HashMap iteration reaches first.
     */
    public static DicomCharset lookup(byte[] escapeSequence) {

        DicomCharset dc;
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            dc = (DicomCharset) map.get(it.next());
            // G1 is tested before G0 for each entry.
            if (Arrays.equals(escapeSequence, dc.escapeSequenceG1)) {
                return dc;
            } else if (Arrays.equals(escapeSequence, dc.escapeSequenceG0)) {
                return dc;
            }
        }
        // Reached when no entry matches; the coder treats this as an unknown escape sequence.
        return null;
    }

    /**
     *
     * @return the java charset for this DICOM charset
     * @throws java.nio.charset.UnsupportedCharsetException
     * @throws java.nio.charset.IllegalCharsetNameException
     */
    public Charset getJavaCharset() throws UnsupportedCharsetException, IllegalCharsetNameException {
        // The charset is resolved again on every call, so an unavailable name throws here each
        // time rather than once.
        return Charset.forName(jCharsetName);   //if charset is not available, this throws an Exception
    }

    public String getDefinedTerm() {
        return (definedTerm);
    }

    /**
     * The bytes exclude the leading ESC byte (27), which the coder writes on its own; null means
     * the set has no G1 designation.
     */
    public byte[] getEscapeSequenceG1() {
        return (escapeSequenceG1);
    }

    public byte[] getEscapeSequenceG0() {
        return (escapeSequenceG0);
    }

    /**
     * 1 or 2 for fixed-width sets, -1 for variable-width ones; the coder copies or decodes this
     * many bytes per character when code extensions are in use.
     */
    public int getCharLength() {
        return charLength;
    }
}

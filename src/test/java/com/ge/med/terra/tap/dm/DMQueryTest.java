/*
 * Tests DMQuery, which is built either from text of terms "(0xGGGG, 0xEEEE) = value" joined by AND
 * or from a DICOM identifier. A query reports its tags in order, prints itself back, writes its
 * values into a data set, and decides whether an object matches. Matching is case-sensitive,
 * supports the DICOM wildcards * and ?, needs every term to match and treats a missing or empty
 * value as universal. From an identifier, only elements with a real value become match terms.
 */
package com.ge.med.terra.tap.dm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ge.med.terra.tap.util.dicom.DicomData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class DMQueryTest {

    /** An object with the given values, by tag. */
    private static DMTagValueInterface obj(Object... tagsAndValues) {
        final Map<DMTag, Object> m = new HashMap<DMTag, Object>();
        for (int i = 0; i < tagsAndValues.length; i += 2) {
            m.put((DMTag) tagsAndValues[i], tagsAndValues[i + 1]);
        }
        return new DMTagValueInterface() {
            public Object getValue(DMTag tag) {
                return m.get(tag);
            }

            public void getValues(DMElement[] elements) {
            }
        };
    }

    /**
     * Patient ID, Modality and Study Instance UID, as numbered by the DICOM standard.
     */
    private static final DMTag PID = new DMTag(0x0010, 0x0020);
    private static final DMTag MOD = new DMTag(0x0008, 0x0060);
    private static final DMTag UID = new DMTag(0x0020, 0x000D);

    /** A data set that records what is written to it and gives the values it holds. */
    private static class Data extends DicomData {
        /**
         * Insertion order is kept, so getTags returns tags in the order they were put or written,
         * which the identifier test depends on.
         */
        final Map<DMTag, Object> values = new LinkedHashMap<DMTag, Object>();

        Data() {
            super(null);
        }

        @Override
        public void setValue(int group, int element, Object value) {
            values.put(new DMTag(group, element), value);
        }

        @Override
        public Object getValue(DMTag tag) {
            return values.get(tag);
        }

        @Override
        public DMTag[] getTags() {
            return values.keySet().toArray(new DMTag[0]);
        }
    }

    @Test
    public void parsesTermsJoinedByAndAndWritesThemBack() throws Exception {
        DMQuery q = new DMQuery("(0x0020, 0x000D) = 1.2.3 AND (0x0010, 0x0020) = 42 AND (0x0008, 0x0060) = MR");
        // Tags come back in the order of the text, as {group, element} pairs.
        assertArrayEquals(new int[][] { { 0x20, 0xD }, { 0x10, 0x20 }, { 8, 0x60 } }, q.getTags());
        assertEquals("(0x0020, 0x000D) = 1.2.3 AND (0x0010, 0x0020) = 42 AND (0x0008, 0x0060) = MR", q.toString());
        Data d = new Data();
        // One value is written per term, as the string from the text.
        q.writeDicom(d);
        assertEquals("1.2.3", d.values.get(UID));
        assertEquals("42", d.values.get(PID));
        assertEquals("MR", d.values.get(MOD));
        assertEquals(3, d.values.size());
        // a tag list without values, as the prefetch messages send it
        assertArrayEquals(new int[][] { { 0x10, 0x10 }, { 0x10, 0x20 } }, new DMQuery("(0x0010, 0x0010) AND (0x0010,0x0020)").getTags());
        // Blank text gives no terms rather than an error.
        assertEquals(0, new DMQuery("  ").getTags().length);
    }

    @Test(expected = DMException.class)
    public void refusesAMalformedTerm() {
        // The comma between group and element is missing, so parsing fails with DMException.
        new DMQuery("(0x0010 0x0020) = 1");
    }

    @Test
    public void matchesWithDicomWildcardsAndEveryTerm() {
        DMTagValueInterface mr = obj(PID, "PAT-42", MOD, "MR", UID, "1.2.3");
        // ? matches one character and * any run, so "PAT-4?" and "P*2" both match "PAT-42".
        assertTrue(new DMQuery("(0x0010, 0x0020) = PAT-4?").valid(mr));
        assertTrue(new DMQuery("(0x0010, 0x0020) = P*2").valid(mr));
        assertFalse(new DMQuery("(0x0010, 0x0020) = pat-42").valid(mr));
        // The whole value has to match, so "1.2" does not match "1.2.3" as a prefix.
        assertFalse(new DMQuery("(0x0020, 0x000D) = 1.2").valid(mr));
        assertFalse("a dot is no wildcard", new DMQuery("(0x0020, 0x000D) = 1.2.3").valid(obj(UID, "1x2x3")));
        assertTrue(new DMQuery("(0x0010, 0x0020) = PAT-42 AND (0x0008, 0x0060) = MR").valid(mr));
        // With AND every term has to match, so a Modality of CT fails although the ID matches.
        assertFalse(new DMQuery("(0x0010, 0x0020) = PAT-42 AND (0x0008, 0x0060) = CT").valid(mr));
        // universal matching: no value, an empty value, '*'; a missing value fails a real key
        assertTrue(new DMQuery("(0x0010, 0x0010)").valid(mr));
        assertTrue(new DMQuery("(0x0010, 0x0010) = ").valid(mr));
        assertTrue(new DMQuery("(0x0010, 0x0010) = *").valid(mr));
        assertFalse(new DMQuery("(0x0010, 0x0010) = A*").valid(mr));
        // A non-string value is compared by its text, so the integer 7 matches "7".
        assertTrue(new DMQuery("(0x0020, 0x0013) = 7").valid(obj(new DMTag(0x20, 0x13), 7)));
    }

    @Test
    public void identifierValuesRestrictAndReturnKeysDoNot() {
        Data id = new Data();
        // Specific Character Set (0008,0005) is not a match key, so it is left out of the tags.
        id.values.put(new DMTag(0x0008, 0x0005), "ISO_IR 100");
        id.values.put(PID, "PAT-42");
        // Null and empty values are return keys only, so they add no terms; only PID and the
        // wildcard UID remain.
        id.values.put(new DMTag(0x0010, 0x0010), null);
        id.values.put(MOD, "");
        id.values.put(UID, "1.2.*");
        DMQuery q = new DMQuery(id);
        assertArrayEquals(new int[][] { { 0x10, 0x20 }, { 0x20, 0xD } }, q.getTags());
        assertTrue(q.valid(obj(PID, "PAT-42", UID, "1.2.3")));
        // "1.3" does not match "1.2.*".
        assertFalse(q.valid(obj(PID, "PAT-42", UID, "1.3")));
    }
}

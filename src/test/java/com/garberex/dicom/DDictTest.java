package com.garberex.dicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DDictTest {

    @Test
    public void tagToNameAndVr() {
        // A tag is one int, with the group in the high 16 bits and the element in the low 16 bits.
        assertEquals("PatientName", DDict.getDescription(0x00100010));
        assertEquals("PN", DDict.getTypeCodeName(0x00100010));
        // 14 is the type code the dictionary gives PN. The two-argument form takes the group and
        // the element separately.
        assertEquals(14, DDict.getTypeCode(0x0010, 0x0010));
        assertEquals("SQ", DDict.getTypeCodeName(0x0040A730));
        // -73728 is 0xFFFEE000, the item tag, read as a signed int. Every tag in group FFFE is a
        // negative int.
        assertEquals("Item", DDict.getDescription(-73728));
        assertEquals(0x7FE0, DDict.getGroup(0x7FE00010));
        assertEquals(0x0010, DDict.getElement(0x7FE00010));
        // a repeating group finds its base entry
        assertEquals(0x60003000, DDict.lookupDDict(0x6002, 0x3000));
        // an unknown tag is -1 and UN, with a name that still works as an XML name
        assertEquals(-1, DDict.lookupDDict(0x0011, 0x0011));
        // Type code 0 goes with the UN name: an unknown tag gets no other VR.
        assertEquals(0, DDict.getTypeCode(0x0011, 0x0011));
        assertEquals("Unknown", DDict.getDescription(-1));
        assertNull(DDict.getEntry(-1));
    }

    @Test
    public void everyTagOfTheDictionaryHasAVrTheStreamsHandle() throws Exception {
        // the meta group and command group are in the dictionary
        assertEquals("UI", DDict.getTypeCodeName(0x00020010));
        assertEquals("OB", DDict.getTypeCodeName(0x00020001));
        assertEquals("US", DDict.getTypeCodeName(0x00000100));
        // the item tags have a VR of the short explicit header (not UN, OB, SQ, OW, UT, ...)
        for (int tag : new int[]{0xFFFEE000, 0xFFFEE00D, 0xFFFEE0DD}) {
            int t = DDict.getTypeCode(tag);
            // The short explicit header is 8 bytes: tag 4, VR 2 and length 2.
            assertEquals(8, LengthUtils.calculateHeaderLength(t, UID.ExplicitVRLittleEndian));
        }
        // OB takes the long header of 12 bytes: tag 4, VR 2, two reserved bytes and a length of 4.
        assertEquals(12, LengthUtils.calculateHeaderLength(DDict.getTypeCode("OB"), UID.ExplicitVRLittleEndian));
    }

    @Test
    public void vrNamesAndCodes() throws Exception {
        String[] standard = {"AE", "AS", "AT", "CS", "DA", "DS", "DT", "FD", "FL", "IS", "LO", "LT", "OB", "OD",
                "OF", "OL", "OV", "OW", "PN", "SH", "SL", "SQ", "SS", "ST", "SV", "TM", "UC", "UI", "UL", "UN", "UR",
                "US", "UT", "UV"};
        for (String vr : standard)
            assertEquals(vr, DDict.getTypeName(DDict.getTypeCode(vr)).substring(0, 2));
        try {
            DDict.getTypeCode("XY");
            fail();
        } catch (DicomException expected) {
        }
        try {
            DDict.getTypeName(99);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // US or SS and OB or OW are written as their first VR
        assertEquals("US", DDict.getTypeName(21).substring(0, 2));
        // fixed sizes: numbers and tags; not AS, OF or OD, whose values are text or one array
        assertEquals(2, DDict.getTypeFixed(DDict.getTypeCode("US")));
        assertEquals(8, DDict.getTypeFixed(DDict.getTypeCode("FD")));
        assertEquals(4, DDict.getTypeFixed(DDict.getTypeCode("AT")));
        assertEquals(0, DDict.getTypeFixed(DDict.getTypeCode("AS")));
        assertEquals(0, DDict.getTypeFixed(DDict.getTypeCode("OF")));
        // OF reports 4 here, the size of one float, although getTypeFixed gives 0 for it.
        assertEquals(4, DDictBase.getValueLength(DDict.getTypeCode("OF")));
        // OV is swapped in 8-byte units when the byte order changes.
        assertEquals(8, DDictBase.getLengthForEndianness(DDict.getTypeCode("OV")));
    }

    @Test
    public void privateTags() throws DicomException {
        // A creator tag sits in an odd group at element 0x0010 to 0x00FF. 0x1010 is a data element
        // of a block, not a creator.
        assertTrue(DDictBase.isPrivateCreatorTag(0x0019, 0x0010));
        assertFalse(DDictBase.isPrivateCreatorTag(0x0018, 0x0010));
        assertFalse(DDictBase.isPrivateCreatorTag(0x0019, 0x1010));
        assertTrue(DDictBase.isPrivateTag(0x0019, 0x1010));
        assertFalse(DDictBase.isPrivateTag(0x0019, 0x0010));
        // Odd groups up to 0x0007 do not count as private.
        assertFalse(DDictBase.isPrivateTag(0x0007, 0x1010));
        // Overlay groups are the even groups from 0x6000 to 0x601E, so the odd 0x6001 is not one.
        assertTrue(DDictBase.isOverlayGroup(0x601E));
        assertFalse(DDictBase.isOverlayGroup(0x6001));

        DDict.addEntry(new DDictEntry(0x0029, 0x1010, 16, "TestValue", "1", "TEST CREATOR"));
        // The block byte is not part of the match: 0x1110 finds the entry registered at 0x1010.
        // The returned key keeps only group 0x0029 and element byte 0x10.
        int dname = DDictBase.lookupDDict(0x0029, 0x1110, "TEST CREATOR");
        assertTrue(dname != -1);
        assertEquals(0x0029, DDict.getGroup(dname));
        assertEquals(0x10, DDict.getElement(dname));
        assertEquals("DS", DDict.getTypeCodeName(dname));
        assertEquals(16, DDict.getTypeCode(0x0029, 0x1010, "TEST CREATOR"));
        // A private entry is found only under its own creator. Another creator, or null, gives -1.
        assertEquals(-1, DDictBase.lookupDDict(0x0029, 0x1010, "OTHER"));
        assertEquals(-1, DDictBase.lookupDDict(0x0029, 0x1010, null));
        // an entry without a creator is found by its tag
        DDict.addEntry(new DDictEntry(0x0039, 0x1095, 6, "ApplicationSpecificData", "1"));
        assertEquals(0x00391095, DDict.lookupDDict(0x0039, 0x1095));
    }
}

package com.ge.med.terra.tap.util.dicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class DictionaryToolsTest {

    @Test
    public void dictionaryGivesNameVrAndVmByTag() {
        jdbDicomDict d = new jdbDicomDict();
        jdbDictElement e = d.getField(new tag((short) 0x0008, (short) 0x0000));
        assertEquals("Group Length", e.tagName);
        assertEquals(vr.StringVRint("UL"), e.vr);
        assertEquals("1", e.vm);
        assertEquals("Patient's Name", d.getDescription(0x0010, 0x0010));
        assertEquals(vr.StringVRint("PN"), d.getVR(0x0010, 0x0010));
        assertEquals("2-n", d.getVM(0x0008, 0x0008));
        // Where the dictionary lists several VRs for a tag, the first is taken.
        assertEquals("a choice of VRs gives the first", vr.StringVRint("OB"), d.getVR(0x7FE0, 0x0010));
        // An odd group number holds private tags, which the dictionary does not know; they give
        // null and VR 0.
        assertNull(d.getDescription(0x0009, 0x0001));
        assertEquals(0, d.getVR(0x0009, 0x0001));
    }

    @Test
    public void eachIodKeepsItsOwnEntitiesWithTheirModulesAndUniqueTags() {
        jdbCIODs c = new jdbCIODs();
        assertEquals(2, c.ciodList.size());
        jdbCIOD ct = (jdbCIOD) c.ciodList.get(0);
        jdbCIOD sc = (jdbCIOD) c.ciodList.get(1);
        assertEquals("1.2.840.10008.5.1.4.1.1.2", ct.uid);
        assertEquals("[Patient, Study, Series, Equipment, Image]", ct.getIeList().toString());
        assertEquals("[Patient, Study, Series, Image]", sc.getIeList().toString());
        for (jdbCIOD iod : Arrays.asList(ct, sc)) {
            for (jdbIE ie : iod.getIeList()) {
                // Each entity points back to its own IOD, not one shared across IODs.
                assertSame(ie + " of " + iod, iod, ie.iod);
            }
        }
        jdbIE image = ct.getIeList().get(4);
        assertEquals("[General Image, Image Plane, Image Pixel, VOI LUT, SOP Common]", image.getModules().toString());
        assertEquals(20, image.getTagList().size());
        assertEquals(new Vector<tag>(Arrays.asList(new tag((short) 8, (short) 0x18))), image.getUniqueTags());
    }

    @Test
    public void vrAndTagValueRules() {
        // The two VR letters as a big-endian 16-bit value: 'S' 0x53, 'Q' 0x51 give 0x5351 = 21329.
        assertEquals(21329, vr.StringVRint("SQ"));
        // Leading spaces are skipped and the first VR of a choice is taken.
        assertEquals(vr.StringVRint("US"), vr.StringVRint(" US or SS"));
        assertEquals(0, vr.StringVRint(null));
        assertEquals("SQ", vr.intVRString(21329));
        tagValue[] t = new tagValue[3];
        int[][] ge = { { 0x20, 0x0D }, { 0x08, 0x60 }, { 0x08, 0x18 } };
        for (int i = 0; i < 3; i++) {
            t[i] = new tagValue();
            t[i].group = ge[i][0];
            t[i].element = ge[i][1];
        }
        // Sorting is by group, then element: (0008,0018), (0008,0060), (0020,000D).
        Arrays.sort(t);
        assertEquals(0x18, t[0].element);
        assertEquals(0x60, t[1].element);
        assertEquals(0x20, t[2].group);
    }
}

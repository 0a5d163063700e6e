package com.ge.med.terra.tap.util.dicom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SOPClassUtilTest {

    @Test
    public void parsesConstantsUidsAndNames() {
        // Entries split on commas or whitespace. Constants may be decimal or hex (0x1027 = 4135),
        // and transfer syntax names and UIDs resolve too.
        assertArrayEquals(new int[] { 4132, 4135, 8193, 8195, 4141 }, SOPClassUtil.parseSOPClasses(
                "4132, 0x1027 ImplicitVRLittleEndian,1.2.840.10008.1.2.2  ModalityWorklistInformationModelFIND"));
        assertArrayEquals("an unknown entry is left out", new int[] { 4135 },
                SOPClassUtil.parseSOPClasses("NoSuchClass, StudyRootQueryRetrieveInformationModelFIND, 9.9.9.9"));
        // Null, blank or all-unknown input gives null, not an empty array.
        assertNull(SOPClassUtil.parseSOPClasses(null));
        assertNull(SOPClassUtil.parseSOPClasses(" "));
        assertNull(SOPClassUtil.parseSOPClasses("Foo"));
    }

    @Test
    public void newUidsAreValidAndDistinct() {
        String a = UidGenerator.newInstanceUID();
        // The 2.25 root followed by a decimal integer without leading zeros, within the
        // 64-character UID limit.
        assertTrue(a, a.matches("2\\.25\\.(0|[1-9][0-9]*)") && a.length() <= 64);
        assertNotEquals(a, UidGenerator.newInstanceUID());
    }
}

package com.garberex.dicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LicenceTest {

    @Test
    public void sleutelRefusesWithoutKey() throws Exception {
        ChildJvm r = ChildJvm.run("com.garberex.dicom.Sleutel");
        assertEquals(r.toString(), 0, r.exit);
        assertTrue(r.toString(), r.out.contains(ChildJvm.LICENCE_REFUSAL));
    }
}

package com.ge.med.terra.tap.dm.mwl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garberex.dicom.ChildJvm;
import com.ge.med.terra.tap.dm.DMSession;

import java.io.ByteArrayInputStream;

import org.junit.Test;

/**
 * The worklist object's self-test and the memory composite: both read DICOM, so they end at the
 * licence.
 */
public class WorklistAndMemoryTest {

    @Test
    public void worklistSelfTestEndsAtTheLicence() throws Exception {
        // The self-test exits with 0 after the licence refusal and never reaches its later output.
        ChildJvm r = ChildJvm.run(MwlObject.class.getName());
        assertEquals(r.toString(), 0, r.exit);
        assertTrue(r.toString(), r.out.contains(ChildJvm.LICENCE_REFUSAL));
        assertFalse(r.toString(), r.out.contains("is below me"));
    }

    @Test
    public void aMemoryCompositeReadsItsTagsBehindTheLicence() throws Exception {
        ChildJvm r = ChildJvm.run(WorklistAndMemoryTest.class.getName());
        assertEquals(r.toString(), 0, r.exit);
        assertTrue(r.toString(), r.out.contains(ChildJvm.LICENCE_REFUSAL));
        // Installing stops at the licence before the id is printed.
        assertFalse(r.toString(), r.out.contains("installed"));
    }

    /** Installs a stream in a memory session; the composite's id is its SOP Instance UID. */
    public static void main(String[] args) {
        // The 128 zero preamble bytes and "DICM" form the start of a DICOM file, with no data
        // elements after them.
        byte[] file = new byte[132];
        System.arraycopy("DICM".getBytes(), 0, file, 128, 4);
        DMSession s = new DMSession(new String[] { "mem" });
        s.install(new ByteArrayInputStream(file));
        System.out.println("installed " + s.getPeer().getComposites()[0].getID());
    }
}

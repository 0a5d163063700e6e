/*
 * Starts programs in a child JVM through ChildJvm and checks what they print and their exit code.
 * The key program and the data set job both print the licence refusal and still exit with 0, and
 * the data set job never reaches its closing line. The class's own main is also a child program:
 * it prints one UID value looked up through UID alone, in a JVM where no other registry class has
 * been loaded yet.
 */
package com.garberex.dicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class LicenceTest {

    @Test
    public void sleutelRefusesWithoutKey() throws Exception {
        ChildJvm r = ChildJvm.run("com.garberex.dicom.Sleutel");
        assertEquals(r.toString(), 0, r.exit);
        assertTrue(r.toString(), r.out.contains(ChildJvm.LICENCE_REFUSAL));
    }

    @Test
    public void dataSetJobEndsAtTheLicenceCheck() throws Exception {
        File f = File.createTempFile("dataset", ".dcm");
        f.deleteOnExit();
        // The file is only a zeroed 128-byte preamble and the "DICM" prefix, with no elements
        // after it.
        byte[] file = new byte[132];
        System.arraycopy("DICM".getBytes("US-ASCII"), 0, file, 128, 4);
        Files.write(f.toPath(), file);
        ChildJvm r = ChildJvm.run("com.garberex.dicom.DataSetStart", f.getPath());
        assertEquals(r.toString(), 0, r.exit);
        assertTrue(r.toString(), r.out.contains(ChildJvm.LICENCE_REFUSAL));
        assertFalse(r.toString(), r.out.contains("data set job done"));
    }

    @Test
    public void uidRegistryIsFilledBeforeTheFirstLookupThroughUid() throws Exception {
        // The whole output must be exactly the UID string and one newline, so a refusal text or
        // any other output fails the check.
        ChildJvm r = ChildJvm.run("com.garberex.dicom.LicenceTest", "8193");
        assertEquals(r.toString(), "1.2.840.10008.1.2\n", r.out);
    }

    /** Looks up a UID constant through UID alone, before SOPClass or TransferSyntax is touched. */
    public static void main(String[] args) throws Exception {
        System.out.println(UID.getUIDEntry(Integer.parseInt(args[0])).getValue());
    }
}

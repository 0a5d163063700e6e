package com.ge.med.terra.tap.dm.sessionFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garberex.dicom.ChildJvm;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.dm.DMObject;
import com.ge.med.terra.tap.dm.DMSession;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Test;

public class FileRepositoryTest {

    @Test
    public void anEmptyRepositoryAnswersEveryLevelAndRefusesOthers() throws Exception {
        // The directory does not exist yet; opening the session creates it.
        File dir = new File(Files.createTempDirectory("repo").toFile(), "new");
        DMSession s = new DMSession("file", dir.getPath(), null);
        assertTrue(dir.isDirectory());
        // Level names are matched without regard to case, and Exam is accepted as well as study.
        for (String level : new String[] { "PATIENT", "study", "Exam", "series", "image" }) {
            assertEquals(level, 0, s.getRelated(level, null).length);
        }
        try {
            s.getRelated("frame", null);
            fail();
        } catch (DMException ex) {
            assertEquals("Invalid IE type: frame", ex.getMessage());
        }
        try {
            s.installFiles(new File[] { new File(dir, "missing.dcm") }, true);
            fail();
        } catch (FileNotFoundException ex) {
            // nothing read
        }
        // Unknown messages are answered with null.
        assertNull(s.send("foo"));
        s.close();
    }

    /** Indexing a file reads its tags: the repository's start ends at the licence. */
    @Test
    public void readingAFilesTagsEndsAtTheLicence() throws Exception {
        File dir = Files.createTempDirectory("repo").toFile();
        // A 128-byte zero preamble and the DICM marker, with no elements after it.
        byte[] file = new byte[132];
        System.arraycopy("DICM".getBytes("US-ASCII"), 0, file, 128, 4);
        Files.write(new File(dir, "a.dcm").toPath(), file);
        ChildJvm r = ChildJvm.run(FileRepositoryTest.class.getName(), dir.getPath());
        assertEquals(r.toString(), 0, r.exit);
        assertTrue(r.toString(), r.out.contains(ChildJvm.LICENCE_REFUSAL));
        // The child exits at the licence before getRelated returns, so no patient count is
        // printed.
        assertFalse(r.toString(), r.out.contains("patients:"));
    }

    /** Opens the repository on the directory and lists its patients. */
    public static void main(String[] args) {
        DMObject[] p = new DMSession("file", args[0], null).getRelated("patient", null);
        System.out.println("patients: " + p.length);
    }
}

/*
 * Runs Jdt's main with standard output redirected into a buffer, then checks that the printed text
 * gives version, build and branch, and that the implementation version name and the build time
 * constant agree with that build.
 */
package com.garberex.dicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class JdtTest {

    @Test
    public void mainPrintsVersionBuildAndBranch() {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The PrintStream flushes automatically, so the lines printed by main are already in the
        // buffer when it is turned into a string.
        System.setOut(new PrintStream(buf, true));
        try {
            Jdt.main(new String[0]);
        } finally {
            // Restoring in finally keeps an exception from main from leaving System.out redirected
            // for the tests that run after this one.
            System.setOut(old);
        }
        String out = buf.toString();
        // Passing the whole output as the message shows what was printed when a check fails.
        assertTrue(out, out.contains("Version: 2.80"));
        assertTrue(out, out.contains("Build: 6376"));
        assertTrue(out, out.contains("Branch: release"));
        assertEquals("jdt280_6376", Jdt.DEFAULT_IMPLEMENTATION_VERSION_NAME);
        assertEquals(1664789381777L, Jdt.getBuildTime());
    }
}

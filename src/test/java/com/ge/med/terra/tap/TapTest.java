/*
 * Checks that Tap reads a key from system properties before the file named by Tap.PROPERTIES_FILE,
 * and that tap.logLevel from that file sets both Tap.logLevel and the logger's level; it runs in a
 * fresh JVM so Tap starts with these settings.
 */
package com.ge.med.terra.tap;

import static org.junit.Assert.assertEquals;

import com.garberex.dicom.ChildJvm;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class TapTest {

    @Test
    public void propertiesComeFromSystemThenFileAndSetTheLogLevel() throws Exception {
        File f = File.createTempFile("tap", ".properties");
        f.deleteOnExit();
        Files.write(f.toPath(), "a.b=file\nc.d=file\ntap.logLevel=4\n".getBytes("ISO-8859-1"));
        ChildJvm r = ChildJvm.run(TapTest.class.getName(), f.getPath());
        // System wins for a.b, the file gives c.d, a missing key gives the default or null, and
        // level 4 makes FINE loggable.
        assertEquals(r.toString(), "sys file def null 4 true\n", r.out);
    }

    /** Names the file, sets a.b, then prints what Tap reads. */
    public static void main(String[] args) {
        // Set before the first access to Tap, which reads this file.
        System.setProperty(Tap.PROPERTIES_FILE, args[0]);
        System.setProperty("a.b", "sys");
        System.out.println(Tap.getProperty("a.b") + " " + Tap.getProperty("c.d") + " " + Tap.getProperty("x.y", "def")
                + " " + Tap.getProperty("x.y") + " " + Tap.logLevel + " " + Tap.log.isLoggable(java.util.logging.Level.FINE));
    }
}

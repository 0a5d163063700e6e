/*
 * Tests the lookup order of the properties manager, which checks bundled values first, then system
 * properties, then a user file named by jami.properties, with later sources winning. Because the
 * table is loaded once on first use, the order test runs in a fresh JVM whose main sets everything
 * before the first lookup. Further tests cover a caller's default against a system property,
 * splitting number lists, and the outputs of two response-curve classes.
 */
package com.ge.med.terra.jami;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garberex.dicom.ChildJvm;
import com.ge.med.cse.cvf.base.CvResponseCurve;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class XpPropertiesManagerTest {

    /** Prints the values the manager gives in a fresh JVM, with the user file args[0]. */
    public static class Child {
        public static void main(String[] args) {
            System.setProperty("jami.properties", args[0]);
            System.setProperty("sys.key", "sys");
            System.setProperty("both.key", "sys");
            // The expected "[false,sys,user,u]" means the bundled value of jami.printproperties is
            // false, a key set only by the system reads "sys", the user file wins over the system
            // for both.key, and a key only in the file is found.
            System.out.println("[" + XpPropertiesManager.getProperty("jami.printproperties") + ","
                    + XpPropertiesManager.getProperty("sys.key") + "," + XpPropertiesManager.getProperty("both.key")
                    + "," + XpPropertiesManager.getProperty("user.key") + "]");
        }
    }

    @Test
    public void bundledThenSystemThenUserFile() throws Exception {
        File user = File.createTempFile("user", ".properties");
        user.deleteOnExit();
        // ISO-8859-1 is the encoding Properties.load uses for a byte stream.
        Files.write(user.toPath(), "both.key=user\nuser.key=u\n".getBytes("ISO-8859-1"));
        ChildJvm r = ChildJvm.run(Child.class.getName(), user.getPath());
        assertTrue(r.toString(), r.out.contains("[false,sys,user,u]"));
    }

    @Test
    public void defaultWinsOverSystemPropertyAndListsSkipEmptyTokens() {
        XpPropertiesManager.getProperty("jami.verbose"); // loads the table before the system property is set
        System.setProperty("xp.test.only.system", "s");
        // A system property set after loading is still found, yet a default passed by the caller
        // takes its place.
        assertEquals("s", XpPropertiesManager.getProperty("xp.test.only.system"));
        assertEquals("d", XpPropertiesManager.getProperty("xp.test.only.system", "d"));
        // Each character of the delimiter string splits, and empty tokens are dropped: "1,,2 3"
        // with ", " gives 1, 2, 3.
        assertArrayEquals(new int[] { 1, 2, 3 }, XpPropertiesManager.parseIntList("1,,2 3", ", "));
        assertArrayEquals(new double[] { 0.5, 1.5 }, XpPropertiesManager.parseDoubleList("0.5;1.5", ";"), 0);
        try {
            // A token that is not a number throws NumberFormatException rather than being skipped.
            XpPropertiesManager.parseIntList("1,x", ",");
            throw new AssertionError("a bad number must throw");
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void responseCurvesPlateauThenExponential() {
        XpResponseCurve xp = new XpResponseCurve();
        CvResponseCurve cv = new CvResponseCurve();
        // Each row holds two inputs, then the Xp result (checked exactly) and the Cv result
        // (checked within 1e-4).
        double[][] cases = { { 10, 50, 20, 20 }, { 10, -4, 10, 9.2 }, { 10, 150, 44, 43.2675 },
                { 50, -150, 20, 20.8008 }, { -10, -150, -44, -43.2675 }, { 10, -150, -20, -20 } };
        for (double[] c : cases) {
            assertEquals(c[2], xp.response(c[0], c[1]), 0);
            assertEquals(c[3], cv.response(c[0], c[1]), 1e-4);
        }
    }
}

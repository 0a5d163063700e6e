/*
 * Checks the static helpers of SRCommon, the conversions between DICOM and XML Schema date and
 * time forms, SRNumItem.toDS, and that content items refuse missing required values. The
 * TemporaryFolder rule gives each test a fresh directory for written files.
 */
package jaldano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The SRCommon helpers, the date forms and the checks of the content items.
 */
public class SRCommonTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void helpers() throws Exception {
        // Values are joined with a backslash; a null array gives an empty string.
        assertEquals("1\\-2", SRCommon.getMultipleValue(new int[] {1, -2}));
        assertEquals("0.5\\2.0", SRCommon.getMultipleValue(new double[] {0.5, 2}));
        assertEquals("", SRCommon.getMultipleValue((long[]) null));
        // The key joins name, ID, birth date and sex with underscores; a null birth date is left
        // out with its separator, while an empty sex still leaves the trailing underscore.
        assertEquals("DOE^J_42_M", SRCommon.getPatientIdentificationKey("DOE^J", "42", null, "M"));
        assertEquals("DOE^J_42_19700102_", SRCommon.getPatientIdentificationKey("DOE^J", "42", "19700102", ""));

        // The root element written out is DICOM.
        org.w3c.dom.Document dom = SRCommon.createDOM();
        dom.getDocumentElement().setAttribute("a", "b");
        File xml = tmp.newFile("dom.xml");
        SRCommon.writeXML(dom, xml, true);
        assertEquals("<DICOM a=\"b\"/>", new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8).trim());
        assertEquals("<DICOM a=\"b\"/>", SRCommon.toXMLString(dom).trim());
        try {
            // Writing into a folder that does not exist surfaces as a RuntimeException.
            SRCommon.writeXML(dom, new File(tmp.getRoot(), "missing/dom.xml"), true);
            fail("the XML was not written");
        } catch (RuntimeException expected) {
            // the folder does not exist
        }

        File dcm = tmp.newFile("a.dcm");
        // A 128-byte preamble followed by "DICM" passes; the same four bytes at offset 0 do not.
        byte[] header = new byte[132];
        System.arraycopy("DICM".getBytes(StandardCharsets.US_ASCII), 0, header, 128, 4);
        Files.write(dcm.toPath(), header);
        assertTrue(SRCommon.isDICOMFile(dcm));
        Files.write(dcm.toPath(), "DICM".getBytes(StandardCharsets.US_ASCII));
        assertFalse(SRCommon.isDICOMFile(dcm));
    }

    @Test
    public void dateForms() {
        // Both compact and dotted DICOM dates are accepted; xsDateToDICOM also passes compact
        // input through and returns null for null.
        assertEquals("2024-01-02", SRDateTime.dicomDateToXS("20240102"));
        assertEquals("2024-01-02", SRDateTime.dicomDateToXS("2024.01.02"));
        assertEquals("20240102", SRDateTime.xsDateToDICOM("2024-01-02"));
        assertEquals("20240102", SRDateTime.xsDateToDICOM("20240102"));
        assertNull(SRDateTime.xsDateToDICOM(null));
        // A four-digit time gets zero seconds; fractional seconds survive a round trip.
        assertEquals("07:05:00", SRDateTime.dicomTimeToXS("0705"));
        assertEquals("070503.25", SRDateTime.xsTimeToDICOM(SRDateTime.dicomTimeToXS("070503.25")));
        // A year alone is filled out to midnight on January 1st; fraction and UTC offset survive a
        // round trip; text that is no date-time comes back unchanged.
        assertEquals("2024-01-01T00:00:00", SRDateTime.dicomDateTimeToXS("2024"));
        assertEquals("20240102070503.1-0500", SRDateTime.xsDateTimeToDICOM(SRDateTime.dicomDateTimeToXS("20240102070503.1-0500")));
        assertEquals("yesterday", SRDateTime.dicomDateTimeToXS("yesterday"));
        // A DS value holds at most 16 characters, so toDS shortens long values like these, while
        // 12.5 stays as written.
        assertTrue(SRNumItem.toDS(0.1 + 0.2).length() <= 16);
        assertTrue(SRNumItem.toDS(-1.234567890123456e-200).length() <= 16);
        assertEquals("12.5", SRNumItem.toDS(12.5));
    }

    @Test
    public void contentItemsRejectMissingType1Values() {
        new SRDOMDoc();
        SRCode name = new SRCode("T", "99X", null, "Text");
        // Each call leaves out a required value or names an unknown relationship, and must throw
        // IllegalArgumentException.
        Runnable[] bad = {
            () -> new SRTextItem(SRRelationshipType.CONTAINS, null, null, "x", false),
            () -> new SRTextItem(null, null, name, "x", false),
            () -> new SRCompositeItem(SRRelationshipType.CONTAINS, null, null, null, false),
            () -> new SRSCoordItem(SRRelationshipType.CONTAINS, null, null, new double[] {1, 2}, null, false),
            () -> SRRelationshipType.getRelationshipType("OWNS"),
        };
        for (Runnable r : bad) {
            try {
                r.run();
                fail();
            } catch (IllegalArgumentException expected) {
                // Type 1 value missing or unknown term
            }
        }
        // Lookup accepts lower-case words separated by spaces; a null graphic type name gives null
        // rather than an exception.
        assertEquals(SRRelationshipType.HAS_ACQ_CONTEXT, SRRelationshipType.getRelationshipType("has acq context"));
        assertNull(SRGraphicType.getGraphicType(null));
    }
}

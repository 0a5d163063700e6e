/*
 * Builds a Comprehensive SR from another package, nesting a text item inside a findings container,
 * writes it to XML, reads that file into a second document and writes again. The two files must
 * match as decoded UTF-8 text, so nothing written may be lost or changed by the read.
 */
package srcaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jaldano.SRCode;
import jaldano.SRCommon;
import jaldano.SRContainerItem;
import jaldano.SRDOMDoc;
import jaldano.SRRelationshipType;
import jaldano.SRTextItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A caller outside jaldano builds nested SR content, as the README's example does.
 */
public class SRCallerTest {
    /**
     * Supplies a temporary directory that JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void nestedContentFromAnotherPackageSurvivesTheXMLRoundTrip() throws Exception {
        SRDOMDoc doc = new SRDOMDoc(SRCommon.COMPREHENSIVE_SR, "1.2.3.4");
        SRContainerItem findings = new SRContainerItem(SRRelationshipType.CONTAINS, null,
                new SRCode("121070", "DCM", null, "Findings"), SRCommon.COC_SEPARATE, null, true);
        doc.contentSeq.appendChild(findings);
        findings.contentSeq.appendChild(new SRTextItem(SRRelationshipType.CONTAINS, null,
                new SRCode("121071", "DCM", null, "Finding"), "no change", false));
        File first = tmp.newFile("first.xml");
        doc.writeXML(first);
        String written = new String(Files.readAllBytes(first.toPath()), StandardCharsets.UTF_8);
        // The full written text is the failure message, so a mismatch shows what was produced.
        assertTrue(written, written.contains(">no change<"));

        SRDOMDoc read = new SRDOMDoc(SRCommon.COMPREHENSIVE_SR, true);
        read.readXML(first);
        File second = tmp.newFile("second.xml");
        read.writeXML(second);
        // Comparing whole strings catches any reordering or formatting drift, not just lost
        // values.
        assertEquals(written, new String(Files.readAllBytes(second.toPath()), StandardCharsets.UTF_8));
    }
}

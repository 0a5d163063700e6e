package jaldano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garberex.dicom.ChildJvm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The EncapsulatedDocument start, in child JVMs: its argument checks, then the licence refusal.
 */
public class EncapsulatedDocumentTest {
    private static final String MAIN = "jaldano.EncapsulatedDocument";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void argumentChecksRunBeforeTheLicence() throws Exception {
        // An unknown option prints the usage and exits with 1.
        ChildJvm r = ChildJvm.run(MAIN, "-x");
        assertEquals(r.toString(), 1, r.exit);
        assertTrue(r.toString(), r.out.contains("--extract <DICOM Encapsulated Document>"));

        // The PDF name is checked before the input file is read, so a missing init.dcm still gives
        // exit 2.
        r = ChildJvm.run(MAIN, "-c", "init.dcm", "report.doc");
        assertEquals(r.toString(), 2, r.exit);
        assertTrue(r.toString(), r.out.contains("report.doc is not PDF file!"));
    }

    @Test
    public void createAndExtractEndAtTheLicence() throws Exception {
        File dcm = tmp.newFile("init.dcm");
        // A 128-byte zero preamble followed by the DICM marker.
        byte[] header = new byte[132];
        System.arraycopy("DICM".getBytes(StandardCharsets.US_ASCII), 0, header, 128, 4);
        Files.write(dcm.toPath(), header);
        // An empty file passes because its name ends in .pdf.
        File pdf = tmp.newFile("doc.pdf");

        ChildJvm r = ChildJvm.run(MAIN, "-c", dcm.getPath(), pdf.getPath());
        assertEquals(r.toString(), 0, r.exit);
        assertTrue(r.toString(), r.out.startsWith("Encapsulate PDF to DICOM..."));
        assertTrue(r.toString(), r.out.contains(ChildJvm.LICENCE_REFUSAL));

        r = ChildJvm.run(MAIN, "--extract", dcm.getPath());
        assertEquals(r.toString(), 0, r.exit);
        assertTrue(r.toString(), r.out.startsWith("Retrieve PDF form DICOM..."));
        assertTrue(r.toString(), r.out.contains(ChildJvm.LICENCE_REFUSAL));
    }
}

package jaldano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXException;

/**
 * The SR document jobs: new skeleton, content built in code, XML written and read back.
 */
public class SRDOMDocTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A document with patient data, references, an observer and one content item of each kind. */
    static SRDOMDoc buildReport(String sopClass) {
        // The second argument is the SOP instance UID, which is checked after reading back.
        SRDOMDoc doc = new SRDOMDoc(sopClass, "1.2.3.4");
        doc.patientName.setValue("DOE^JOHN");
        doc.patientID.setValue("123");
        doc.patientBirthDate.setValue("19700102");
        doc.patientSex.setValue("M");
        doc.studyInstanceUID.setValue("1.2.3");
        doc.seriesInstanceUID.setValue("1.2.3.1");
        doc.otherPatientIDsSeq.appendChild(new PatientIDsItem("A7", new IssuerOfPatientIDMacro("HOSP"), PatientIDsItem.PatientIDType.TEXT));
        doc.referencedPPSSeq.appendChild(new SRSOPRefItem("1.2.840.10008.3.1.2.3.3", "1.2.9"));
        doc.performedProcCodeSeq.appendChild(new SRCode("P1", "99X", "1.0", "Procedure"));
        doc.requestAttributesSeq.appendChild(new RequestAttributes("RP1", "SPS1"));
        // A verified flag needs a verifying observer. The validator tests remove it and expect
        // failure until the flag is unverified.
        doc.verificationFlag.setValue(SRCommon.VF_VERIFIED);
        doc.verifyingObserverSeq.appendChild(new SRVerifyingObsItem("SMITH^ANN", "HOSP", "20240102103000", new SRCode("O1", "99X", null, "Observer")));
        SRSeriesRefItem series = new SRSeriesRefItem(new SRSOPRefItem("1.2.840.10008.5.1.4.1.1.2", "1.2.3.1.1"), "1.2.3.1");
        series.referencedSOPSequence.appendChild(new SRSOPRefItem("1.2.840.10008.5.1.4.1.1.2", "1.2.3.1.2"));
        doc.currentReqProcEvidenceSeq.appendChild(new SRStudyRefItem(series, "1.2.3"));
        doc.contentTemplateSeq.appendChild(new SRContentTemplateItem("DCMR", "2000"));

        SRContainerItem findings = new SRContainerItem(SRRelationshipType.CONTAINS, null, code("Findings"), SRCommon.COC_SEPARATE, null, true);
        doc.contentSeq.appendChild(findings);
        // The attribute is written on the container's Item element.
        findings.xmlTag.setAttribute("app", "APP1");
        // 0x0040A032 is ObservationDateTime. A date-only value is written as midnight,
        // 2024-01-02T00:00:00.
        SRDateTime obs = new SRDateTime(0x0040A032);
        obs.setValue("20240102");
        SRContentSeq in = findings.contentSeq;
        in.appendChild(new SRTextItem(SRRelationshipType.CONTAINS, obs, code("Text"), "no change", false));
        in.appendChild(new SRCodeItem(SRRelationshipType.HAS_CONCEPT_MOD, null, code("Code"), code("Value"), false));
        in.appendChild(new SRNumItem(SRRelationshipType.CONTAINS, null, code("Num"), new SRCode("mm", "UCUM", null, "mm"), 12.5, false));
        SRDateItem date = new SRDateItem(SRRelationshipType.HAS_OBS_CONTEXT, null, code("Date"), false);
        date.date.setValue("20240102");
        in.appendChild(date);
        SRTimeItem time = new SRTimeItem(SRRelationshipType.HAS_OBS_CONTEXT, null, code("Time"), false);
        // Written as 10:30:00.
        time.time.setValue("1030");
        in.appendChild(time);
        SRDateTimeItem dateTime = new SRDateTimeItem(SRRelationshipType.HAS_OBS_CONTEXT, null, code("DateTime"), false);
        // The fraction and offset are kept: 2024-01-02T10:30:00.5+01:00.
        dateTime.dateTime.setValue("20240102103000.5+0100");
        in.appendChild(dateTime);
        SRPNameItem pName = new SRPNameItem(SRRelationshipType.HAS_OBS_CONTEXT, null, code("Person"), false);
        pName.personName.setValue("ROE^RICHARD^^DR");
        in.appendChild(pName);
        in.appendChild(new SRUIDRefItem(SRRelationshipType.HAS_OBS_CONTEXT, null, code("Uid"), "1.2.3.99", false));
        // By-reference kinds take a null concept name. Their reference or graphic type is the
        // required value instead.
        in.appendChild(new SRCompositeItem(SRRelationshipType.CONTAINS, null, null, new SRSOPRefItem("1.2.840.10008.5.1.4.1.1.88.22", "1.2.5"), false));
        SRImageItem image = new SRImageItem(SRRelationshipType.CONTAINS, null, null, new SRSOPRefItem("1.2.840.10008.5.1.4.1.1.2", "1.2.6"),
                "1\\3", new SRSOPRefItem("1.2.840.10008.5.1.4.1.1.11.1", "1.2.7"), null, true);
        in.appendChild(image);
        image.contentSeq.appendChild(new SRSCoordItem(SRRelationshipType.SELECTED_FROM, null, null, new double[] {1.5, 2}, SRGraphicType.POINT, false));
        in.appendChild(new SRWaveformItem(SRRelationshipType.CONTAINS, null, null, new SRSOPRefItem("1.2.840.10008.5.1.4.1.1.9.1.1", "1.2.8"),
                new int[] {1, 2}, false));
        in.appendChild(new SRTCoordItem(SRRelationshipType.CONTAINS, null, null, SRTemporalRangeType.SEGMENT, "0.5\\1.5", false));
        // This by-reference item must stay last. The validator test removes the last child of
        // findings to make Enhanced SR valid.
        in.appendChild(new SRReferencedItem(SRRelationshipType.INFERRED_FROM, new long[] {1, 1}));
        return doc;
    }

    static SRCode code(String meaning) {
        // The code value is the upper-cased meaning, for example "Num" gives NUM, always in scheme
        // 99X.
        return new SRCode(meaning.toUpperCase(), "99X", null, meaning);
    }

    static String write(SRDOMDoc doc, File file) throws Exception {
        doc.writeXML(file);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void newSkeletonDependsOnSOPClassAndPrivateGroup() {
        // With false, no element of group 0039 is written.
        SRDOMDoc comprehensive = new SRDOMDoc(SRCommon.COMPREHENSIVE_SR, false);
        // getDOM is static and is read right after each constructor, so each check sees the
        // skeleton just built.
        String xml = SRCommon.toXMLString(SRDOMDoc.getDOM());
        assertEquals(SRCommon.COMPREHENSIVE_SR, comprehensive.getSOPClassUID());
        // Only the Comprehensive skeleton has a synchronization module; the Enhanced one below has
        // none.
        assertNotNull(comprehensive.synchronizationModule);
        assertTrue(xml, xml.contains("<SynchronizationTrigger tag=\"0018,106A\" vr=\"CS\"/>"));
        assertFalse(xml, xml.contains("0039,"));
        assertTrue(xml, xml.contains("<ValueType_CONTAINER tag=\"0040,A040\" vr=\"CS\">CONTAINER</ValueType_CONTAINER>"));
        // The skeleton keeps 0008,1090 ahead of 0008,1110.
        assertTrue(xml, xml.indexOf("\"0008,1090\"") < xml.indexOf("\"0008,1110\""));

        // The third argument is the transfer syntax. The media storage SOP instance UID copies the
        // SOP instance UID.
        SRDOMDoc enhanced = new SRDOMDoc(SRCommon.ENHANCED_SR, "1.2.3", "1.2.840.10008.1.2");
        xml = SRCommon.toXMLString(SRDOMDoc.getDOM());
        assertEquals(SRCommon.ENHANCED_SR, enhanced.getSOPClassUID());
        assertEquals("1.2.3", enhanced.getSOPInstanceUID());
        assertNull(enhanced.synchronizationModule);
        assertTrue(xml, xml.contains("<PrivateCreator tag=\"0039,0010\" vr=\"LO\"/>"));
        assertTrue(xml, xml.contains("<MediaStorageSOPInstanceUID tag=\"0002,0003\" vr=\"UI\">1.2.3<"));
        assertTrue(xml, xml.contains(">1.2.840.10008.1.2</TransferSyntaxUID>"));
        assertTrue(xml, xml.contains(">" + SRCommon.MANUFACTURER + "</Manufacturer>"));
        // Content date and time are set at construction and held in xs form, not DICOM form.
        assertTrue(enhanced.contentDate.getValue().matches("\\d{4}-\\d\\d-\\d\\d"));
        assertTrue(enhanced.contentTime.getValue().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void contentBuiltInCodeIsWrittenAsXML() throws Exception {
        String xml = write(buildReport(SRCommon.COMPREHENSIVE_SR), tmp.newFile("sr.xml"));
        // DA is stored as 19700102 but written as an xs date.
        assertTrue(xml, xml.contains("<PatientBirthDate tag=\"0010,0030\" vr=\"DA\">1970-01-02</PatientBirthDate>"));
        assertTrue(xml, xml.contains("<Item app=\"APP1\">"));
        assertTrue(xml, xml.contains("<ObservationDateTime tag=\"0040,A032\" vr=\"DT\">2024-01-02T00:00:00</ObservationDateTime>"));
        assertTrue(xml, xml.contains("<Time tag=\"0040,A122\" vr=\"TM\">10:30:00</Time>"));
        assertTrue(xml, xml.contains(">2024-01-02T10:30:00.5+01:00</DateTime>"));
        assertTrue(xml, xml.contains("<ReferencedFrameNumber tag=\"0008,1160\" vr=\"IS\">1\\3</ReferencedFrameNumber>"));
        assertTrue(xml, xml.contains("<ReferencedWaveformChannels tag=\"0040,A0B0\" vr=\"US\">1\\2</ReferencedWaveformChannels>"));
        assertTrue(xml, xml.contains("<GraphicData tag=\"0070,0022\" vr=\"FL\">1.5\\2.0</GraphicData>"));
        assertTrue(xml, xml.contains("<ReferencedContentItemIdentifier tag=\"0040,DB73\" vr=\"UL\">1\\1</ReferencedContentItemIdentifier>"));
        // Relationship types are written with spaces, not underscores.
        assertTrue(xml, xml.contains("<RelationshipType tag=\"0040,A010\" vr=\"CS\">HAS CONCEPT MOD</RelationshipType>"));

        // This overload takes a path string instead of a File.
        String name = tmp.getRoot() + File.separator + "byname.xml";
        new SRDOMDoc().writeXML(name);
        assertTrue(new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8).contains("<DICOM>"));
    }

    @Test
    public void xmlReadBackGivesTheSameXMLAndPatientKey() throws Exception {
        File first = tmp.newFile("first.xml");
        String written = write(buildReport(SRCommon.COMPREHENSIVE_SR), first);
        SRDOMDoc read = new SRDOMDoc(SRCommon.COMPREHENSIVE_SR, true);
        read.readXML(first);
        // Reading and writing again must give identical text.
        assertEquals(written, write(read, tmp.newFile("second.xml")));
        assertEquals("DOE^JOHN_123_19700102_M", read.getPatientIdentificationKey());
        assertEquals("1.2.3.4", read.getSOPInstanceUID());
        assertTrue(new SRDOMValidator(read).validate());
    }

    @Test
    public void readingRejectsMalformedXMLAndSkipsUnknownElements() throws Exception {
        File broken = tmp.newFile("broken.xml");
        // The PatientName element is never closed, and the other file has the wrong root. Both
        // must raise SAXException.
        Files.write(broken.toPath(), "<DICOM><PatientName tag=\"0010,0010\">X</DICOM>".getBytes(StandardCharsets.UTF_8));
        File other = tmp.newFile("other.xml");
        Files.write(other.toPath(), "<HTML/>".getBytes(StandardCharsets.UTF_8));
        for (File f : new File[] {broken, other}) {
            try {
                new SRDOMDoc().readXML(f);
                fail(f.getName());
            } catch (SAXException expected) {
                // not an SR document
            }
        }

        File unknown = tmp.newFile("unknown.xml");
        // Foo carries a known tag but an unknown name. The content holds two items, a TEXT and a
        // CONTAINER.
        Files.write(unknown.toPath(), ("<DICOM><Foo tag=\"0018,106A\">X</Foo><PatientName tag=\"0010,0010\" vr=\"PN\">DOE</PatientName>"
                + "<ContentSequence tag=\"0040,A730\" vr=\"SQ\"><Item><RelationshipType tag=\"0040,A010\">CONTAINS</RelationshipType>"
                + "<ValueType tag=\"0040,A040\">TEXT</ValueType><TextValue tag=\"0040,A160\">no name</TextValue></Item>"
                + "<Item><RelationshipType tag=\"0040,A010\">CONTAINS</RelationshipType><ValueType tag=\"0040,A040\">CONTAINER</ValueType>"
                + "<ContinuityOfContent tag=\"0040,A050\">SEPARATE</ContinuityOfContent></Item></ContentSequence></DICOM>").getBytes(StandardCharsets.UTF_8));
        SRDOMDoc doc = new SRDOMDoc();
        doc.readXML(unknown);
        assertEquals("DOE", doc.patientName.getValue());
        // Only the name was read, so the key is the name plus one underscore.
        assertEquals("DOE_", doc.getPatientIdentificationKey());
        // Only one of the two items is kept.
        assertEquals(1, doc.contentSeq.size());
        // The default constructor writes no group 0039.
        assertFalse(SRCommon.toXMLString(SRDOMDoc.getDOM()).contains("0039,"));
    }
}

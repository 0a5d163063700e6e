/*
 * Checks SRDOMValidator.validate by building reports with SRDOMDocTest.buildReport, changing one
 * value at a time and asserting the verdict. Within a test each change is undone before the next,
 * so each failing assertion is caused by the one rule just broken.
 */
package jaldano;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules of SRDOMValidator: flags, sequence counts, value types per SOP class, units, UIDs.
 */
public class SRDOMValidatorTest {

    /**
     * A new validator per call, so each assertion sees the document as the preceding mutations
     * left it.
     */
    private static boolean valid(SRDOMDoc doc) {
        return new SRDOMValidator(doc).validate();
    }

    @Test
    public void newDocumentFailsButIsStillWritten() {
        SRDOMDoc doc = new SRDOMDoc();
        assertFalse(valid(doc));
        // Failing validation does not stop serialisation: the DOM still gives XML with a
        // ContentSequence element.
        assertTrue(SRCommon.toXMLString(SRDOMDoc.getDOM()).contains("<ContentSequence"));
    }

    @Test
    public void flagsAndObservers() {
        SRDOMDoc doc = SRDOMDocTest.buildReport(SRCommon.COMPREHENSIVE_SR);
        assertTrue(valid(doc));
        doc.completionFlag.setValue("DONE");
        assertFalse(valid(doc));
        doc.completionFlag.setValue(SRCommon.CF_COMPLETE);
        doc.continuityOfContent.setValue("SOMETIMES");
        assertFalse(valid(doc));
        doc.continuityOfContent.setValue(SRCommon.COC_CONTINUOUS);
        assertTrue(valid(doc));
        // Removing the first verifying observer invalidates a report still flagged as verified,
        // and flagging it unverified makes it valid again.
        doc.verifyingObserverSeq.removeChild(doc.verifyingObserverSeq.children.get(0));
        assertFalse(valid(doc));
        doc.verificationFlag.setValue(SRCommon.VF_UNVERIFIED);
        assertTrue(valid(doc));
        // A UID component with a leading zero, as 02 here, is rejected.
        doc.setSOPInstanceUID("1.02.3");
        assertFalse(valid(doc));
        doc.setSOPInstanceUID("1.2.3");
        doc.mediaStorageSOPInstanceUID.setValue("1.2.4");
        assertFalse(valid(doc));
    }

    @Test
    public void sequenceCountsAndUnits() {
        SRDOMDoc doc = SRDOMDocTest.buildReport(SRCommon.COMPREHENSIVE_SR);
        // One extra reference pushes this sequence past its allowed item count.
        doc.referencedPPSSeq.appendChild(new SRSOPRefItem("1.2", "1.3"));
        assertFalse(valid(doc));

        doc = SRDOMDocTest.buildReport(SRCommon.COMPREHENSIVE_SR);
        doc.contentSeq.appendChild(new SRNumItem(SRRelationshipType.CONTAINS, null, SRDOMDocTest.code("Num"), null, 1.0, false));
        assertFalse(valid(doc));
    }

    @Test
    public void valueTypesAllowedBySOPClass() {
        // the report holds NUM, SCOORD, TCOORD and a by-reference item
        assertFalse(valid(SRDOMDocTest.buildReport(SRCommon.BASIC_TEXT_SR)));
        assertFalse(valid(SRDOMDocTest.buildReport(SRCommon.ENHANCED_SR)));
        SRDOMDoc doc = SRDOMDocTest.buildReport(SRCommon.ENHANCED_SR);
        SRContentSeq findings = ((SRContainerItem) doc.contentSeq.children.get(0)).contentSeq;
        // Dropping the last item of the first container's content is enough for Enhanced SR to
        // accept the report.
        findings.removeChild(findings.children.get(findings.size() - 1));
        assertTrue(valid(doc));

        doc = SRDOMDocTest.buildReport(SRCommon.BASIC_TEXT_SR);
        doc.contentSeq.removeChild(doc.contentSeq.children.get(0));
        doc.contentSeq.appendChild(new SRTextItem(SRRelationshipType.CONTAINS, null, SRDOMDocTest.code("Text"), "x", false));
        assertTrue(valid(doc));
    }
}

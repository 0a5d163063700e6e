package jaldano;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Checks an SR document against the rules of the SR Document General and SR Document Content
 * modules (PS3.3 C.17.2, C.17.3) and of the SR IODs. Every rule that fails is logged as a
 * warning; nothing is thrown, so a new, still incomplete document can be written all the same.
 */
public class SRDOMValidator {
    /** value types that a Basic Text SR does not allow */
    private static final EnumSet<SRValueType> NOT_BASIC = EnumSet.of(SRValueType.VT_NUM, SRValueType.VT_SCOORD, SRValueType.VT_TCOORD);

    private final SRDOMDoc doc;
    /**
     * Set true at the start of each validate; any failing check clears it.
     */
    private boolean valid;

    public SRDOMValidator(SRDOMDoc doc) {
        this.doc = doc;
    }

    /**
     * @return true if the document follows all the rules checked here
     */
    public boolean validate() {
        valid = true;
        // The UIDs of the file meta information must equal the SOP Class and Instance UIDs of the
        // data set.
        check(doc.mediaStorageSOPClassUID.getValue().equals(doc.sopClassUID.getValue()), "(0002,0002) differs from (0008,0016)");
        check(doc.mediaStorageSOPInstanceUID.getValue().equals(doc.sopInstanceUID.getValue()), "(0002,0003) differs from (0008,0018)");
        // These elements are Type 1 and must have a value.
        SRString[] type1 = {doc.sopClassUID, doc.sopInstanceUID, doc.studyInstanceUID, doc.seriesInstanceUID, doc.contentDate,
            doc.contentTime, doc.instanceNumber};
        for (SRString element : type1) {
            check(!element.isEmpty(), "Type 1 element " + element.xmlTag.getTagName() + " is empty");
        }
        check(SRCommon.SR.equals(doc.getModality()), "Modality is not SR: " + doc.getModality());
        check(SRValueType.VT_CONTAINER.toString().equals(doc.getValueType()), "Value Type is not CONTAINER: " + doc.getValueType());
        check(doc.documentTitle.getValue().length() > 0, "Document title has no code value");
        oneOf(doc.continuityOfContent, SRCommon.COC_SEPARATE, SRCommon.COC_CONTINUOUS);
        oneOf(doc.completionFlag, SRCommon.CF_PARTIAL, SRCommon.CF_COMPLETE);
        oneOf(doc.verificationFlag, SRCommon.VF_UNVERIFIED, SRCommon.VF_VERIFIED);
        // Reads as: if VERIFIED, then at least one Verifying Observer.
        check(!SRCommon.VF_VERIFIED.equals(doc.verificationFlag.getValue()) || doc.verifyingObserverSeq.size() > 0,
                "VERIFIED document without Verifying Observer");
        // Document-level checks come first, then every node under the root.
        checkNodes(doc.root);
        SRCommon.logger.info("< validate(): " + valid);
        return valid;
    }

    /** Checks every node under the element: sequence sizes, UIDs and content items. */
    private void checkNodes(Element element) {
        // Nodes are found through the user data that SRNode attaches to each element.
        Object node = element.getUserData(SRCommon.USER_DATA);
        if (node instanceof SRSeq) {
            SRSeq seq = (SRSeq) node;
            // A max of 0 means no limit.
            check(seq.getMax() == 0 || seq.size() <= seq.getMax(), element.getTagName() + " holds " + seq.size() + " items, max " + seq.getMax());
        } else if (node instanceof SRUID) {
            String uid = ((SRUID) node).getValue();
            // An empty UID passes here, since Type 1 UIDs are checked above. Otherwise up to 64
            // characters of dot-separated numbers without leading zeros: "1.2.840" passes, "1.02"
            // fails.
            check(uid.length() == 0 || (uid.length() <= 64 && uid.matches("(0|[1-9][0-9]*)(\\.(0|[1-9][0-9]*))*")), "Illegal UID: " + uid);
        } else if (node instanceof SRContentItem) {
            checkContentItem((SRContentItem) node);
        }
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                checkNodes((Element) child);
            }
        }
    }

    private void checkContentItem(SRContentItem item) {
        String sopClass = doc.getSOPClassUID();
        boolean basic = SRCommon.BASIC_TEXT_SR.equals(sopClass);
        // A null value type marks a by-reference relationship, which neither Basic Text SR nor
        // Enhanced SR allows.
        if (item.valueType == null) {
            check(!basic && !SRCommon.ENHANCED_SR.equals(sopClass), "By-reference relationship not allowed in " + sopClass);
        } else {
            check(!basic || !NOT_BASIC.contains(item.valueType), item.valueType + " content item not allowed in Basic Text SR");
        }
        if (item instanceof SRNumItem) {
            SRNumItem num = (SRNumItem) item;
            // The unit is required only when there is a value.
            check(num.value == null || num.unit != null, "NUM content item without unit: " + item.conceptName);
        }
    }

    private void oneOf(SRString element, String... values) {
        List<String> allowed = Arrays.asList(values);
        check(allowed.contains(element.getValue()), element.xmlTag.getTagName() + " is not one of " + allowed + ": " + element.getValue());
    }

    /**
     * Logs and carries on, so one run reports every failed rule.
     */
    private void check(boolean ok, String message) {
        if (!ok) {
            SRCommon.logger.warning("SR validation: " + message);
            valid = false;
        }
    }
}

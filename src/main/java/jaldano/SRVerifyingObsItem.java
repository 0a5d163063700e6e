package jaldano;

/**
 * An item of the Verifying Observer Sequence (0040,A073).
 */
public class SRVerifyingObsItem extends SRItem {
    public SRString verifyingOrganization;
    public SRDateTime verificationDateTime;
    public SRPName verifyingObserverName;
    /** Verifying Observer Identification Code Sequence (0040,A088), Type 2: present even when empty */
    public SRCodeSeq verifyingObserverIdCodeSeq;

    /**
     * @param observerName Verifying Observer Name (0040,A075)
     * @param organization Verifying Organization (0040,A027)
     * @param verifDateTime Verification DateTime (0040,A030)
     * @param observerIdCode Verifying Observer Identification Code, may be null
     */
    public SRVerifyingObsItem(String observerName, String organization, String verifDateTime, SRCode observerIdCode) {
        // Elements are appended in tag order: (0040,A027), (0040,A030), (0040,A075), then
        // (0040,A088).
        verifyingOrganization = new SRString(0x0040A027, organization);
        xmlTag.appendChild(verifyingOrganization.xmlTag);
        verificationDateTime = new SRDateTime(0x0040A030);
        verificationDateTime.setValue(verifDateTime);
        xmlTag.appendChild(verificationDateTime.xmlTag);
        verifyingObserverName = new SRPName(0x0040A075);
        verifyingObserverName.setValue(observerName);
        xmlTag.appendChild(verifyingObserverName.xmlTag);
        // At most one item, checked by SRDOMValidator. The sequence is appended even when
        // observerIdCode is null, because Type 2 needs it present.
        verifyingObserverIdCodeSeq = new SRCodeSeq(0x0040A088, 1);
        xmlTag.appendChild(verifyingObserverIdCodeSeq.xmlTag);
        if (observerIdCode != null) {
            verifyingObserverIdCodeSeq.appendChild(observerIdCode);
        }
    }
}

/*
 * Passes its tag to SRSeq and adds an appendChild typed for RequestAttributes items.
 */
package jaldano;

/** Request Attributes Sequence (0040,0275). */
public class RequestAttributesSeq extends SRSeq {

    public RequestAttributesSeq(int tag) {
        super(tag);
    }

    public void appendChild(RequestAttributes child) {
        super.appendChild(child);
    }
}

/*
 * Only verifying observer items can be appended from outside, through this forwarding overload.
 */
package jaldano;

/** Verifying Observer Sequence (0040,A073). */
public class SRVerifyingObsSeq extends SRSeq {

    public SRVerifyingObsSeq(int tag) {
        super(tag);
    }

    public void appendChild(SRVerifyingObsItem child) {
        super.appendChild(child);
    }
}

package com.ge.med.terra.jami;

/**
 * The layer item of a region of interest.
 */
@SuppressWarnings("serial")
public class XpImageRoiVc extends XpVisualComponent {

    /**
     * The item only refers to the region; the viewport owns the list.
     */
    private final RoiActor roiActor;

    public XpImageRoiVc(RoiActor roiActor) {
        this.roiActor = roiActor;
    }

    public RoiActor getRoiActor() {
        return roiActor;
    }
}

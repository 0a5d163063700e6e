package com.ge.med.terra.jami;

import com.ge.med.terra.jami.capable.Replicable;

/**
 * A user annotation on an image: a text with an arrow to its target, which may be hidden.
 */
public class XpUserAnnotationModel implements Replicable {

    private boolean selected = false;
    private boolean showTarget = true;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowTarget() {
        return showTarget;
    }

    /** Shows or hides the arrow to the target. */
    public void setShowTarget(boolean showTarget) {
        this.showTarget = showTarget;
    }

    @Override
    public Object clone() {
        // Builds a new model instead of using Object.clone, so no CloneNotSupportedException can
        // arise; both flags are copied.
        XpUserAnnotationModel copy = new XpUserAnnotationModel();
        copy.selected = selected;
        copy.showTarget = showTarget;
        return copy;
    }
}

package com.ge.med.terra.jami.annotation;

import com.ge.med.StdAnno.ApGroup;
import com.ge.med.StdAnno.ApImageAccessor;
import com.ge.med.StdAnno.ApStyle;
import com.ge.med.terra.jami.XpDicomObject;

import java.util.SortedMap;

/**
 * The annotation of one image, computed by an annotation style: the model's properties are the
 * style's run-time variables, its items are the style's groups. All groups are shown at first.
 */
public class XpAnnotationModel {

    private final ApStyle style;
    private XpDicomObject dicomObject = null;

    public XpAnnotationModel(ApStyle style) {
        this.style = style;
        // Until an image is set, the style reads values through an accessor over null.
        style.setValueAccessor(new ApImageAccessor(null));
        for (ApGroup g : style.getTopGroups()) {
            // A group state of true means hidden, so false shows every group.
            g.setGroupState(false);
        }
    }

    public ApStyle getStyle() {
        return style;
    }

    /** @return the annotated image, null for none */
    public XpDicomObject getDicomObject() {
        return dicomObject;
    }

    /** Annotates another image: the style reads its values anew on the next build. */
    public void setDicomObject(XpDicomObject image) {
        // Compared by identity: setting the same image again keeps the style's computed state.
        if (image != dicomObject) {
            dicomObject = image;
            style.setValueAccessor(new ApImageAccessor(image));
            style.reset();
        }
    }

    public void setProperty(String name, String value) {
        style.setRTVar(name, value);
    }

    public void setProperty(String name, int value) {
        style.setRTVar(name, value);
    }

    public void setProperty(String name, double value) {
        style.setRTVar(name, value);
    }

    /** @return true while the item (a group of the style) is shown */
    public boolean queryAnnotationItem(String name) {
        // Inverted, since the group state is true when the group is hidden.
        return !style.getGroupState(name);
    }

    /** Shows (activate) or hides the items with their sub-items; unknown names are ignored. */
    public void setAnnotationItems(String[] names, boolean activate) {
        for (String name : names) {
            ApGroup g = style.getGroup(name);
            if (g != null) {
                // activate true stores false, which is the shown state.
                g.setGroupState(!activate);
            }
        }
    }

    /** Computes the text from the image and the properties. */
    public void build() {
        style.build(style);
    }

    /** @return the shown text of an area (0 to 7) by line, as ApStyle.getAreaText gives it */
    public SortedMap<Integer, String> getAreaText(int area) {
        return style.getAreaText(area);
    }
}

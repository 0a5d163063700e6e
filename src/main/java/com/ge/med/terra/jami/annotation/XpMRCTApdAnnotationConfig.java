package com.ge.med.terra.jami.annotation;

import com.ge.med.terra.jami.XpAnnotationVc;
import com.ge.med.terra.jami.XpDicomElement;
import com.ge.med.terra.jami.XpDicomObject;
import com.ge.med.terra.jami.XpImageOrientation;
import com.ge.med.terra.jami.XpMedicalImage2DVc;
import com.ge.med.terra.jami.XpVisualComponent;
import com.ge.med.terra.jami.capable.FrameOwner;
import com.ge.med.terra.jami.render.XpImageRenderAttributes;
import com.ge.med.terra.jami.render.XpImageRenderAttributesOwner;

import javax.swing.JComponent;

/**
 * Sets the properties of an image's annotation from the component that shows the image: the
 * render attributes, the patient directions at the four edges, the display orientation and the
 * results of the regions of interest.
 */
public class XpMRCTApdAnnotationConfig {

    public void configAnnotation(XpAnnotationVc avc, JComponent component) {
        XpAnnotationModel am = avc.getAnnotationModel();
        // With no model there are no properties to set.
        if (am == null) return;
        if (component instanceof XpImageRenderAttributesOwner) {
            setRenderAttributes(avc, (XpImageRenderAttributesOwner) component);
        }
        if (component instanceof XpVisualComponent) {
            // Runs for any visual component; one that is not a FrameOwner gets empty directions.
            setRASCorners(avc, (XpVisualComponent) component);
        }
        if (component instanceof XpMedicalImage2DVc) {
            XpMedicalImage2DVc mivc = (XpMedicalImage2DVc) component;
            XpImageOrientation ior = mivc.getDisplayOrientation();
            if (ior != null) {
                am.setProperty("currentOrientation", ior.toString());
            }
            // getImageVc rebuilds the region items from the viewport before they are read.
            setROIInfo(avc, mivc.getImageVc());
        }
    }

    /** Sets the zoom factor. */
    protected void setRenderAttributes(XpAnnotationVc avc, XpImageRenderAttributesOwner iraOwner) {
        XpAnnotationModel am = avc.getAnnotationModel();
        XpImageRenderAttributes ira = iraOwner.getImageRenderAttributes();
        if (am == null || ira == null) return;
        am.setProperty("zoomFactor", ira.getZoom());
    }

    /**
     * Sets the patient direction at the right, left, bottom and top edges (rasEast, rasWest,
     * rasSouth, rasNorth: "R", "L", "A", "P", "S" or "I") from the image orientation (0020,0037)
     * of the component's frame; "" when the frame has none.
     */
    protected void setRASCorners(XpAnnotationVc avc, XpVisualComponent vc) {
        XpAnnotationModel am = avc.getAnnotationModel();
        if (am == null) return;
        Object frame = vc instanceof FrameOwner ? ((FrameOwner) vc).getFrame() : null;
        double[] cos = new double[6];
        boolean known = false;
        if (frame instanceof XpDicomObject) {
            XpDicomElement iop = new XpDicomElement(0x0020, 0x0037);
            ((XpDicomObject) frame).getValue(iop);
            // (0020,0037) holds six direction cosines: first those of the row, then those of the
            // column.
            String[] v = iop.value == null ? new String[0] : iop.getStringValue().split("\\\\");
            try {
                for (int i = 0; i < 6; i++) {
                    // Fewer than six values, or one that is not a number, throws here and leaves
                    // the directions empty.
                    cos[i] = Double.parseDouble(v[i].trim());
                }
                known = v.length >= 6;
            } catch (RuntimeException e) {
                known = false;
            }
        }
        // The row direction points to the right edge and the column direction to the bottom; e.g.
        // "1\0\0\0\1\0" gives L east, R west, P south and A north.
        am.setProperty("rasEast", known ? direction(cos[0], cos[1], cos[2]) : "");
        am.setProperty("rasWest", known ? direction(-cos[0], -cos[1], -cos[2]) : "");
        am.setProperty("rasSouth", known ? direction(cos[3], cos[4], cos[5]) : "");
        am.setProperty("rasNorth", known ? direction(-cos[3], -cos[4], -cos[5]) : "");
    }

    /** The patient direction nearest to a direction given in DICOM patient axes (x to the left, y to the back, z to the head). */
    private static String direction(double x, double y, double z) {
        // On equal sizes x wins over y, and y over z.
        if (Math.abs(x) >= Math.abs(y) && Math.abs(x) >= Math.abs(z)) return x > 0 ? "L" : "R";
        if (Math.abs(y) >= Math.abs(z)) return y > 0 ? "P" : "A";
        return z > 0 ? "S" : "I";
    }

    /** Sets the results of the regions of interest in the image component; none here. */
    protected void setROIInfo(XpAnnotationVc avc, JComponent jc) {
    }
}

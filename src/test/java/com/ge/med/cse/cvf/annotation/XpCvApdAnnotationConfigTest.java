/*
 * Checks the MR annotation settings on a viewport. After update, area 7 shows the window and the
 * info labels of ROIs in its result lines. Area 1 shows the patient position and pixel value
 * reported by the cursor probe. The image's position, orientation and pixel spacing turn column
 * and row into millimetres.
 */
package com.ge.med.cse.cvf.annotation;

import static org.junit.Assert.assertEquals;

import com.ge.med.StdAnno.ApStyle;
import com.ge.med.cse.cvf.roi.CvContinuousReporter;
import com.ge.med.terra.jami.RoiActor;
import com.ge.med.terra.jami.XpDicomImage;
import com.ge.med.terra.jami.XpImagePort;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.jami.XpMedicalImage2DVc;
import com.ge.med.terra.jami.capable.InfoLabelReporter;
import com.ge.med.terra.jami.capable.Visible;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class XpCvApdAnnotationConfigTest {

    /**
     * An ROI that is always visible, is selected only when the test sets the flag, and reports its
     * fixed label.
     */
    static class Roi implements RoiActor, Visible, InfoLabelReporter {
        final String label;
        boolean selected;

        Roi(String label) {
            this.label = label;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isVisible() {
            return true;
        }

        public String getInfoLabel() {
            return label;
        }
    }

    /**
     * Reads the first value of a segment from the style of the annotation model behind the layers.
     */
    private static String text(XpMedicalImage2DVc layers, int area, int line) {
        ApStyle style = layers.getAnnotationVc().getAnnotationModel().getStyle();
        return style.getSegStringAt(area, line, 0);
    }

    @Test
    public void mrConfigReportsRoisCursorAndWindow() {
        Map<Integer, String> v = new HashMap<Integer, String>();
        v.put(XpDicomImage.tag(0x0008, 0x0008), "ORIGINAL\\PRIMARY\\AXIAL");
        v.put(XpDicomImage.tag(0x0008, 0x0060), "MR");
        v.put(XpDicomImage.tag(0x0020, 0x0032), "-100\\-50\\20");
        // Rows run along x and columns along y; pixel spacing 0.5\2 gives 0.5 mm between rows and
        // 2 mm between columns.
        v.put(XpDicomImage.tag(0x0020, 0x0037), "1\\0\\0\\0\\1\\0");
        v.put(XpDicomImage.tag(0x0028, 0x0030), "0.5\\2");
        BufferedImage px = new BufferedImage(4, 4, BufferedImage.TYPE_USHORT_GRAY);
        // The pixel at column 3, row 1 holds 1234, the value the probe reports below.
        px.getRaster().setSample(3, 1, 0, 1234);
        XpImagePort port = new XpImagePort(new XpMedicalImage[] {new XpDicomImage(px, v, 0)});
        // Window -100..300 is width 400 around level 100.
        port.setWinMinMax(-100, 300);
        XpMedicalImage2DVc layers = (XpMedicalImage2DVc) port.getComponent(0);
        Roi a = new Roi("A: 10.0"), b = new Roi("B: 20.0"), c = new Roi("C: 30.0");
        port.add(a);
        port.add(b);
        port.add(c);
        CvContinuousReporter probe = new CvContinuousReporter();
        layers.getImageVc().add(probe);
        // The probe reports column 3, row 1 of the current frame; update then rebuilds the text
        // from it and the ROIs.
        probe.report(port.getFrame(), 3, 1);

        layers.getAnnotationVc().update();
        assertEquals("W =   400 L =   100 ", text(layers, 7, 0) + layers.getAnnotationVc().getAnnotationModel()
                .getStyle().getSegStringAt(7, 0, 1));
        assertEquals("C: 30.0", text(layers, 7, -2));    // roiResult3
        assertEquals("B: 20.0", text(layers, 7, -3));
        assertEquals("A: 10.0", text(layers, 7, -4));
        // x = -100 + 3 columns * 2 mm (to the right), y = -50 + 1 row * 0.5 mm (to the front)
        assertEquals("R 94.00mm", text(layers, 1, 11));
        assertEquals("A 49.50mm", text(layers, 1, 12));
        // Row and column leave z at the position's 20. Negative x reads as R, negative y as A and
        // positive z as S, each shown unsigned with two decimals.
        assertEquals("S 20.00mm", text(layers, 1, 13));
        assertEquals("V = 1234 ", text(layers, 1, 14));

        // ROI C is deleted and B selected: B leads, then A
        port.remove(c);
        b.selected = true;
        // Hiding the probe empties its cursor line, and with two ROIs left the third result line
        // is empty.
        probe.setVisible(false);
        layers.getAnnotationVc().update();
        assertEquals("B: 20.0", text(layers, 7, -2));
        assertEquals("A: 10.0", text(layers, 7, -3));
        assertEquals("", text(layers, 7, -4));
        assertEquals("", text(layers, 1, 11));
    }
}

/*
 * Builds a DICOM frame with chosen elements and paints it in a viewport, then reads the text the
 * viewport's annotation model computed for each screen area. The checks cover patient name
 * formatting, window width and level, and orientation markers. A second paint after changing the
 * window and the annotation items shows that the text follows the port's state.
 */
package com.ge.med.terra.jami.annotation;

import static org.junit.Assert.assertEquals;

import com.ge.med.terra.jami.XpDicomImage;
import com.ge.med.terra.jami.XpImagePort;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.jami.XpMedicalImage2DVc;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class XpAnnotationModelTest {

    /** A 4x4 frame with the given values, "group,element" in hex. */
    static XpDicomImage image(String... values) {
        Map<Integer, String> m = new HashMap<Integer, String>();
        for (int i = 0; i < values.length; i += 2) {
            String[] t = values[i].split(",");
            // "0028,1050" parses as group 0x0028 and element 0x1050.
            m.put(XpDicomImage.tag(Integer.parseInt(t[0], 16), Integer.parseInt(t[1], 16)), values[i + 1]);
        }
        BufferedImage px = new BufferedImage(4, 4, BufferedImage.TYPE_USHORT_GRAY);
        for (int i = 0; i < 16; i++) {
            px.getRaster().setSample(i % 4, i / 4, 0, i * 10);
        }
        return new XpDicomImage(px, m, 0);
    }

    @Test
    public void aViewportAnnotatesItsFrame() {
        XpMedicalImage[] frames = {
            image("0008,0060", "MR", "0010,0010", "DOE^JOHN", "0020,0037", "1\\0\\0\\0\\1\\0",
                    "0028,1050", "40", "0028,1051", "400") };
        XpImagePort port = new XpImagePort(frames);
        // The port and its image layer need a size and a layout before painting, or the annotation
        // layer has no area to fill.
        port.setSize(200, 200);
        port.doLayout();
        XpMedicalImage2DVc layers = (XpMedicalImage2DVc) port.getComponent(0);
        layers.doLayout();
        BufferedImage screen = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = screen.createGraphics();
        port.paint(g);     // paints the image, then the annotation
        XpAnnotationModel am = layers.getAnnotationVc().getAnnotationModel();
        // The caret-separated patient name appears with a comma, as the third line of area 1.
        assertEquals("DOE, JOHN", am.getAreaText(1).get(2));
        // Area 7 shows width 400 and level 40 taken from the frame's window elements, in
        // fixed-width fields.
        assertEquals("W =   400 L =    40 ", am.getAreaText(7).get(0));
        assertEquals("L", am.getAreaText(0).get(0));    // the patient's left at the right edge
        // Area 2 gets the marker derived from the orientation vector 1\0\0\0\1\0.
        assertEquals("A", am.getAreaText(2).get(0));

        // Window 0..100 gives W = 100 and L = (0 + 100) / 2 = 50 on the next paint.
        port.setWinMinMax(0, 100);
        // After the items are changed to Top_Marker alone, the first line of area 2 is empty.
        am.setAnnotationItems(new String[] {"Top_Marker"}, false);
        port.paint(g);
        assertEquals("W =   100 L =    50 ", am.getAreaText(7).get(0));
        assertEquals(null, am.getAreaText(2).get(0));
        g.dispose();
    }
}

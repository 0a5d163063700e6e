package com.ge.med.cse.cvf.roi;

import com.ge.med.terra.jami.CPoint;
import com.ge.med.terra.jami.XpDicomElement;
import com.ge.med.terra.jami.XpDicomObject;
import com.ge.med.terra.jami.XpImage;
import com.ge.med.terra.jami.XpVisualComponent;

/**
 * The cursor probe: it reports the patient position (right, anterior and superior positive,
 * in mm) and the rescaled value of one pixel of a frame. It is hidden until it reports.
 */
@SuppressWarnings("serial")
public class CvContinuousReporter extends XpVisualComponent {

    private CPoint ras = new CPoint(0, 0, 0);
    private double value = 0;

    public CvContinuousReporter() {
        // Hidden until the first report, so the initial position 0,0,0 and value 0 are never
        // shown.
        setVisible(false);
    }

    /**
     * Reports the pixel at column col and row row of the frame, placed by the frame's image
     * position (0020,0032), image orientation (0020,0037) and pixel spacing, and shows the probe.
     */
    public void report(XpImage frame, int col, int row) {
        // Missing or unparsable values count as 0, so a frame without orientation puts every pixel
        // at its image position.
        double[] pos = numbers(frame, 0x0020, 0x0032, 3);
        double[] cos = numbers(frame, 0x0020, 0x0037, 6);
        // The column index steps along the row direction (first three cosines) by spacing X, and
        // the row index steps along the column direction (last three) by spacing Y. For example,
        // column 10 at 0.5 mm gives dx = 5 mm.
        double dx = col * frame.getPixelDimensionX(), dy = row * frame.getPixelDimensionY();
        double[] p = new double[3];
        for (int i = 0; i < 3; i++) {
            p[i] = pos[i] + dx * cos[i] + dy * cos[3 + i];
        }
        // DICOM patient axes point to the left, the back and the head
        ras = new CPoint(-p[0], -p[1], p[2]);
        // The stored sample of band 0 goes through the rescale. For example, sample 1024 with
        // slope 1 and intercept -1024 gives 0.
        value = frame.getPixelData().getData().getSampleDouble(col, row, 0) * frame.getRescaleSlope()
                + frame.getRescaleIntercept();
        setVisible(true);
    }

    private static double[] numbers(XpImage frame, int group, int element, int n) {
        double[] d = new double[n];
        // Frames that are not DICOM objects give all zeros.
        if (frame instanceof XpDicomObject) {
            XpDicomElement e = new XpDicomElement(group, element);
            ((XpDicomObject) frame).getValue(e);
            // Multi-valued DICOM strings are split on backslash. Values beyond those present stay
            // 0.
            String[] v = e.value == null ? new String[0] : e.getStringValue().split("\\\\");
            for (int i = 0; i < n && i < v.length; i++) {
                try {
                    d[i] = Double.parseDouble(v[i].trim());
                } catch (NumberFormatException x) {
                    d[i] = 0;
                }
            }
        }
        return d;
    }

    public CPoint getRAS() {
        return ras;
    }

    public double getValue() {
        return value;
    }
}

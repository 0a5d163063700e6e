package com.ge.med.terra.jami;

import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.util.Map;

/**
 * One frame of a DICOM image: its stored pixels and the DICOM values of its object, as text
 * keyed by tag ((group &lt;&lt; 16) | element), multiple values separated by a backslash.
 */
public class XpDicomImage implements XpMedicalImage {

    private final RenderedImage pixels;
    private final Map<Integer, String> values;
    private final int frameNumber;
    private double[] defaultWindow = null;

    /**
     * @param pixels the stored pixel values of the frame
     * @param values the DICOM values of the object
     * @param frameNumber the 0-based number of this frame in its object
     */
    public XpDicomImage(RenderedImage pixels, Map<Integer, String> values, int frameNumber) {
        this.pixels = pixels;
        this.values = values;
        this.frameNumber = frameNumber;
    }

    /**
     * The element must fit in 16 bits, or it overlaps the group; e.g. (0028,0030) gives
     * 0x00280030.
     */
    public static int tag(int group, int element) {
        return (group << 16) | element;
    }

    @Override
    public void getValue(XpDicomElement e) {
        // The pseudo tag (0000,0001) answers with the frame number instead of a stored value.
        e.value = (e.group == 0 && e.element == 1) ? Integer.valueOf(frameNumber) : values.get(tag(e.group, e.element));
    }

    @Override
    public void getValues(XpDicomElement[] elements) {
        for (XpDicomElement e : elements) {
            getValue(e);
        }
    }

    /** @return value number index of the tag as a number, or def when absent or not a number */
    private double number(int group, int element, int index, double def) {
        String v = values.get(tag(group, element));
        // Splits multiple values on the backslash; e.g. "0.5\0.7" with index 1 gives 0.7.
        String[] parts = v == null ? new String[0] : v.split("\\\\");
        try {
            return index < parts.length ? Double.parseDouble(parts[index].trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @Override
    public RenderedImage getPixelData() {
        return pixels;
    }

    @Override
    public double getPixelDimensionX() {
        // Pixel Spacing (0028,0030) lists the row spacing first, so the column distance is value
        // 1.
        return number(0x0028, 0x0030, 1, 1.0);
    }

    @Override
    public double getPixelDimensionY() {
        return number(0x0028, 0x0030, 0, 1.0);
    }

    @Override
    public XpSlice getSlice() {
        return null;
    }

    @Override
    public double getDefaultWindowWidth() {
        // (0028,1051) is Window Width; the computed window is used only when the object gives
        // none.
        return number(0x0028, 0x1051, 0, window()[0]);
    }

    @Override
    public double getDefaultWindowLevel() {
        return number(0x0028, 0x1050, 0, window()[1]);
    }

    /** The window over the frame's rescaled pixel values, for an object that gives none. */
    private double[] window() {
        // Computed once per frame from the pixel range, then cached.
        if (defaultWindow == null) {
            Raster r = pixels.getData();
            double[] s = r.getSamples(r.getMinX(), r.getMinY(), r.getWidth(), r.getHeight(), 0, (double[]) null);
            double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
            for (double v : s) {
                lo = Math.min(lo, v);
                hi = Math.max(hi, v);
            }
            double a = lo * getRescaleSlope() + getRescaleIntercept(), b = hi * getRescaleSlope() + getRescaleIntercept();
            // Width is at least 1; e.g. stored 0 to 4095 with slope 1 and intercept -1024 gives
            // width 4095 and level 1023.5.
            defaultWindow = new double[] { Math.max(1, Math.abs(b - a)), (a + b) / 2 };
        }
        return defaultWindow;
    }

    @Override
    public double getRescaleIntercept() {
        return number(0x0028, 0x1052, 0, 0.0);
    }

    @Override
    public double getRescaleSlope() {
        // (0028,1053) is Rescale Slope; the default of 1 with intercept 0 leaves stored values
        // unchanged.
        return number(0x0028, 0x1053, 0, 1.0);
    }

    @Override
    public double getAzimuth() {
        return 0;
    }
}

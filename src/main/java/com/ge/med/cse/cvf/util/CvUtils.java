package com.ge.med.cse.cvf.util;

import com.ge.med.idc.Capable;
import com.ge.med.terra.jami.XpDicomElement;
import com.ge.med.terra.jami.XpDicomObject;
import com.ge.med.terra.jami.XpImage;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.jami.XpPropertiesManager;
import com.ge.med.terra.jami.capable.FrameOwner;
import com.ge.med.terra.xpv.base.XPscreen;

import java.awt.Component;

import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * Helpers of the viewer: object creation, settings, texts and icons, and the limits of an
 * image's window.
 */
public final class CvUtils {

    private static CvDMSystem dmSystem = null;

    private CvUtils() {
    }

    /** @return the data-management system, made when first asked */
    public static synchronized CvDMSystem getDMSystem() {
        // Synchronized so only one system is ever made.
        if (dmSystem == null) {
            dmSystem = new CvDMSystem();
        }
        return dmSystem;
    }

    /** @return the number of images above which a series is too large for a command */
    public static int getLargeSeriesSize() {
        // Read on every call, so setProperty takes effect at once. Text that is not a number
        // throws NumberFormatException.
        return Integer.parseInt(CvPropertiesManager.getProperty("cvf.LargeSeriesSize", "1000").trim());
    }

    /** @return a new instance made with the public no-argument constructor, null on failure */
    public static Object createInstance(String className) {
        return XpPropertiesManager.create(className);
    }

    /** @return whether plugins are loaded at start (property cvf.plugin.Load) */
    public static boolean isPluginLoad() {
        return CvPropertiesManager.getBoolean("cvf.plugin.Load", false);
    }

    /** @return the modality (0008,0060) of the capable's frame, null without capable or frame */
    public static String getCurrentModality(Capable cap) {
        FrameOwner fo = cap == null ? null : (FrameOwner) cap.getCapable(FrameOwner.class.getName());
        Object frame = fo == null ? null : fo.getFrame();
        if (!(frame instanceof XpDicomObject)) {
            return null;
        }
        XpDicomElement e = new XpDicomElement(0x0008, 0x0060);
        ((XpDicomObject) frame).getValue(e);
        // Null also when the frame has no modality.
        return e.getStringValue();
    }

    /** @return the viewer's texts, CvResources.properties beside this class */
    public static ResourceBundle getResourceBundle() {
        return ResourceBundle.getBundle("com.ge.med.cse.cvf.util.CvResources");
    }

    /** @return the icon whose resource path the texts give under key, null when there is none */
    public static Icon getIcon(String key) {
        try {
            URL url = CvUtils.class.getResource(getResourceBundle().getString(key));
            return url == null ? null : new ImageIcon(url);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the lowest and highest rescaled value the image's stored pixels can take, from bits
     *         stored (0028,0101) and pixel representation (0028,0103); without an image, no limit
     */
    private static double[] range(XpMedicalImage img) {
        if (img == null) {
            // Without an image the range is unbounded, and getMaxWW gives Double.MAX_VALUE.
            return new double[] { -Double.MAX_VALUE, Double.MAX_VALUE };
        }
        XpDicomElement bits = new XpDicomElement(0x0028, 0x0101), sign = new XpDicomElement(0x0028, 0x0103);
        img.getValues(new XpDicomElement[] { bits, sign });
        // Without bits stored, the sample size of the first band of the pixel data is used.
        int n = bits.value != null ? Integer.parseInt(bits.getStringValue().trim())
                : img.getPixelData().getSampleModel().getSampleSize(0);
        boolean signed = sign.value != null && sign.getStringValue().trim().equals("1");
        // For example, 12 bits unsigned give 0 to 4095 and 16 bits signed give -32768 to 32767.
        // With slope 1 and intercept -1024, 12 bits unsigned give -1024 to 3071.
        double lo = signed ? -Math.pow(2, n - 1) : 0, hi = signed ? Math.pow(2, n - 1) - 1 : Math.pow(2, n) - 1;
        double a = lo * img.getRescaleSlope() + img.getRescaleIntercept();
        double b = hi * img.getRescaleSlope() + img.getRescaleIntercept();
        // Min and max put the ends back in order when the slope is negative.
        return new double[] { Math.min(a, b), Math.max(a, b) };
    }

    public static double getMinWL(XpMedicalImage img) {
        return range(img)[0];
    }

    public static double getMaxWL(XpMedicalImage img) {
        return range(img)[1];
    }

    public static double getMinWW(XpMedicalImage img) {
        // The window width is never below 1, whatever the image.
        return 1;
    }

    /** @return the width of the image's whole value range */
    public static double getMaxWW(XpMedicalImage img) {
        double[] r = range(img);
        // The plus one counts both ends, so -1024 to 3071 gives 4096.
        return img == null ? Double.MAX_VALUE : r[1] - r[0] + 1;
    }

    /** @return whether cine plays on the screen, or on the screen that holds the capable */
    public static boolean isCinePlaying(Capable cap) {
        // A component that is not a screen is traced up to its enclosing screen. Any other capable
        // is tested as it is.
        Object s = (cap instanceof Component && !(cap instanceof XPscreen))
                ? SwingUtilities.getAncestorOfClass(XPscreen.class, (Component) cap) : cap;
        return s instanceof XPscreen && ((XPscreen) s).isCine();
    }

    /** @return whether distances can be measured on the image: its pixel spacing (0028,0030) is known */
    public static boolean measurementsValid(XpImage img) {
        if (!(img instanceof XpDicomObject)) {
            return false;
        }
        XpDicomElement e = new XpDicomElement(0x0028, 0x0030);
        ((XpDicomObject) img).getValue(e);
        // Only the presence of pixel spacing counts, not its value.
        return e.value != null;
    }
}

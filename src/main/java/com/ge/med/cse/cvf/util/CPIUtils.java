package com.ge.med.cse.cvf.util;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.DicomWriter;
import com.garberex.dicom.SOPClass;
import com.garberex.dicom.UID;
import com.ge.med.terra.jami.XpCompositePort;
import com.ge.med.terra.jami.XpDicomElement;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.jami.XpViewport;
import com.ge.med.terra.jami.render.XpImageRenderAttributes;
import com.ge.med.terra.jami.render.XpImageRenderAttributesOwner;
import com.ge.med.terra.tap.dm.DMComposite;
import com.ge.med.terra.tap.dm.DMElement;
import com.ge.med.terra.tap.dm.DMObject;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.tap.dm.DMTag;
import com.ge.med.terra.tap.util.dicom.UidGenerator;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * Saves the state of a viewport as a grayscale softcopy presentation state (GSPS): the images it
 * refers to, the window of its first scene, its zoom and the presentation LUT, with the patient
 * and study of a DM object; the GSPS series of the study, the auxiliary tag that points from the
 * object to its state, and the vignette of the viewport.
 */
public final class CPIUtils {

    private static final Logger logger = Logger.getLogger(CPIUtils.class.getName());

    /** Patient and study values taken from the referenced object. */
    private static final int[][] COPIED = { { 0x0008, 0x0005 }, { 0x0010, 0x0010 }, { 0x0010, 0x0020 },
        { 0x0010, 0x0030 }, { 0x0010, 0x0040 }, { 0x0020, 0x000D }, { 0x0008, 0x0020 }, { 0x0008, 0x0030 },
        { 0x0008, 0x0090 }, { 0x0020, 0x0010 }, { 0x0008, 0x0050 } };
    private static final DMTag SERIES_UID = new DMTag(0x0020, 0x000E);
    private static final DMTag SERIES_NO = new DMTag(0x0020, 0x0011);
    /**
     * The longest side of the vignette in pixels.
     */
    private static final int VIGNETTE_SIZE = 128;

    private CPIUtils() {
    }

    /** @return the series of the object's study that match q, none when it has no study */
    private static DMObject[] studySeries(DMObject o, DMQuery q) {
        // Only the first related study is searched. A null result at either step gives an empty
        // array, never null.
        DMObject[] study = o.getRelated("study", null);
        DMObject[] s = (study != null && study.length > 0) ? study[0].getRelated("series", q) : null;
        return s != null ? s : new DMObject[0];
    }

    /** @return the presentation-state series (modality PR) of the object's study, or null */
    private static DMObject gspsSeries(DMObject o) {
        // When the study has several PR series, the first one found is used.
        DMObject[] s = studySeries(o, new DMQuery("(0x0008, 0x0060) = PR"));
        return s.length > 0 ? s[0] : null;
    }

    /**
     * Null or unparsable values count as 0, since String.valueOf(null) is "null".
     */
    private static int number(Object v) {
        try {
            return Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return the number of the study's presentation-state series, or for a new one, one above
     *         the highest series number of the study
     */
    public static int getGSPSSeriesNo(DMObject o) {
        // An existing PR series keeps its number, so later states join it. Otherwise series
        // numbers 1, 2 and 5 give 6.
        DMObject gsps = gspsSeries(o);
        if (gsps != null) {
            return number(gsps.getValue(SERIES_NO));
        }
        int max = 0;
        for (DMObject s : studySeries(o, null)) {
            max = Math.max(max, number(s.getValue(SERIES_NO)));
        }
        return max + 1;
    }

    /** @return the UID of the study's presentation-state series, a new one when it has none */
    public static String getGSPSSeriesUID(DMObject o) {
        DMObject gsps = gspsSeries(o);
        // While the study has no PR series, each call makes a different UID.
        return gsps != null ? String.valueOf(gsps.getValue(SERIES_UID)).trim() : UidGenerator.newInstanceUID();
    }

    /** @return the state of all the viewport's images as a DICOM file, null when it cannot be made */
    public static InputStream doSaveState(XpViewport vp, DMObject o, XpDicomElement[] override) {
        // Covers all images: 0-based start 0, exclusive end at the length.
        return save(vp, 0, vp.getImages().length, o, override);
    }

    /** @param image the 0-based index of the image in the viewport */
    public static InputStream doSaveState(XpViewport vp, int image, DMObject o, XpDicomElement[] override) {
        // An index out of range gives null and a warning.
        return save(vp, image, image + 1, o, override);
    }

    /**
     * @param from the first image, 1-based
     * @param to the last image, inclusive
     */
    public static InputStream doSaveState(XpViewport vp, int from, int to, DMObject o, XpDicomElement[] override) {
        // Turns a 1-based inclusive range into a 0-based start and exclusive end. For example,
        // from 2 to 4 selects indexes 1 to 3.
        return save(vp, from - 1, to, o, override);
    }

    /**
     * @return the state of the images from (0-based) up to to (exclusive), with the overriding
     *         elements set last, as a DICOM file
     */
    private static InputStream save(XpViewport vp, int from, int to, DMObject o, XpDicomElement[] override) {
        XpMedicalImage[] all = vp.getImages();
        // An empty or out-of-range selection gives null, not an empty state. The message shows the
        // range 1-based.
        if (from < 0 || to > all.length || from >= to) {
            logger.log(Level.WARNING, "No images " + (from + 1) + " to " + to + " in the viewport");
            return null;
        }
        XpMedicalImage[] images = Arrays.copyOfRange(all, from, to);
        try {
            DicomObject ps = new DicomObject();
            // One instant feeds both the instance creation and the presentation creation date and
            // time, so the two agree.
            Date now = new Date();
            String date = new SimpleDateFormat("yyyyMMdd").format(now);
            String time = new SimpleDateFormat("HHmmss").format(now);
            ps.set_ge(0x0008, 0x0016, SOPClass.GrayscaleSoftcopyPresentationStateUID.getValue());
            ps.set_ge(0x0008, 0x0012, date);
            ps.set_ge(0x0008, 0x0013, time);
            for (int[] t : COPIED) {
                Object v = o.getValue(new DMTag(t[0], t[1]));
                if (v != null) {
                    ps.set_ge(t[0], t[1], v.toString());
                }
            }
            // Modality PR is what gspsSeries searches for, so saved states are found by the series
            // lookups.
            ps.set_ge(0x0008, 0x0060, "PR");
            ps.set_ge(0x0008, 0x0070, "");
            ps.set_ge(0x0020, 0x0013, "1");
            ps.set_ge(0x0070, 0x0081, "");
            ps.set_ge(0x0070, 0x0082, date);
            ps.set_ge(0x0070, 0x0083, time);
            ps.set_ge(0x0070, 0x0084, System.getProperty("user.name", ""));
            references(ps, images);

            XpImageRenderAttributes ira = attributes(vp);
            // The display area, spacing and rescale come from the first selected image only and
            // are written for all referenced images.
            XpMedicalImage first = images[0];
            DicomObject area = new DicomObject();
            // The corners 1\1 and width\height cover the whole image in 1-based pixel coordinates.
            area.append_ge(0x0070, 0x0052, Integer.valueOf(1));
            area.append_ge(0x0070, 0x0052, Integer.valueOf(1));
            area.append_ge(0x0070, 0x0053, Integer.valueOf(first.getPixelData().getWidth()));
            area.append_ge(0x0070, 0x0053, Integer.valueOf(first.getPixelData().getHeight()));
            // Without render attributes the zoom counts as 1.
            double zoom = ira != null ? ira.getZoom() : 1;
            // Only a zoom of exactly 1 writes SCALE TO FIT with no ratio. Any other zoom writes
            // MAGNIFY with the ratio, so zoom 2 gives 2.0.
            area.set_ge(0x0070, 0x0100, zoom == 1 ? "SCALE TO FIT" : "MAGNIFY");
            // Presented pixel spacing lists row spacing first, so Y comes before X.
            area.append_ge(0x0070, 0x0101, ds(first.getPixelDimensionY()));
            area.append_ge(0x0070, 0x0101, ds(first.getPixelDimensionX()));
            if (zoom != 1) {
                area.set_ge(0x0070, 0x0103, Float.valueOf((float) zoom));
            }
            ps.set_ge(0x0070, 0x005A, area);
            // Without render attributes no window (VOI LUT) is written.
            if (ira != null) {
                DicomObject voi = new DicomObject();
                voi.set_ge(0x0028, 0x1050, ds(ira.getWindowLevel()));
                voi.set_ge(0x0028, 0x1051, ds(ira.getWindowWidth()));
                ps.set_ge(0x0028, 0x3110, voi);
            }
            XpDicomElement[] m = { new XpDicomElement(0x0028, 0x1052), new XpDicomElement(0x0028, 0x1054),
                new XpDicomElement(0x0028, 0x0004) };
            first.getValues(m);
            // The modality LUT is written only when the first image has a rescale intercept. A
            // missing rescale type is written as US.
            if (m[0].value != null) {
                ps.set_ge(0x0028, 0x1052, ds(first.getRescaleIntercept()));
                ps.set_ge(0x0028, 0x1053, ds(first.getRescaleSlope()));
                ps.set_ge(0x0028, 0x1054, m[1].value != null ? m[1].getStringValue() : "US");
            }
            // MONOCHROME1 gives the INVERSE presentation LUT shape. Any other or missing value
            // gives IDENTITY.
            boolean inverse = m[2].value != null && m[2].getStringValue().trim().equals("MONOCHROME1");
            ps.set_ge(0x2050, 0x0020, inverse ? "INVERSE" : "IDENTITY");

            // Overrides are set last, so they replace any value written above. Null entries and
            // entries without a value are skipped.
            if (override != null) {
                for (XpDicomElement e : override) {
                    if (e != null && e.value != null) {
                        ps.set_ge(e.group, e.element, e.value);
                    }
                }
            }
            // The whole file is built in memory before the stream is returned.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new DicomWriter().write(ps, out, true, UID.ExplicitVRLittleEndian, false, false);
            return new ByteArrayInputStream(out.toByteArray());
        } catch (Exception e) {
            logger.log(Level.WARNING, "Cannot make the presentation state", e);
            return null;
        }
    }

    /** Adds the referenced series, images and frames (for multi-frame objects) of the images. */
    private static void references(DicomObject ps, XpMedicalImage[] images) throws Exception {
        // Linked maps keep the order of first appearance for series and for instances within a
        // series. Frames of one instance collect in a single reference item.
        Map<String, Map<String, DicomObject>> series = new LinkedHashMap<String, Map<String, DicomObject>>();
        for (XpMedicalImage img : images) {
            XpDicomElement[] v = { new XpDicomElement(0x0020, 0x000E), new XpDicomElement(0x0008, 0x0016),
                new XpDicomElement(0x0008, 0x0018), new XpDicomElement(0x0000, 0x0001),
                new XpDicomElement(0x0028, 0x0008) };
            img.getValues(v);
            Map<String, DicomObject> refs = series.get(v[0].getStringValue());
            if (refs == null) {
                refs = new LinkedHashMap<String, DicomObject>();
                series.put(v[0].getStringValue(), refs);
            }
            DicomObject ref = refs.get(v[2].getStringValue());
            if (ref == null) {
                ref = new DicomObject();
                ref.set_ge(0x0008, 0x1150, v[1].getStringValue());
                ref.set_ge(0x0008, 0x1155, v[2].getStringValue());
                refs.put(v[2].getStringValue(), ref);
            }
            // Frame numbers are listed only for instances with more than one frame, as the
            // (0000,0001) value plus 1. For example, 0 gives frame 1.
            if (v[4].value != null && number(v[4].value) > 1 && v[3].value != null) {
                ref.append_ge(0x0008, 0x1160, String.valueOf(number(v[3].value) + 1));
            }
        }
        for (Map.Entry<String, Map<String, DicomObject>> s : series.entrySet()) {
            DicomObject item = new DicomObject();
            item.set_ge(0x0020, 0x000E, s.getKey());
            for (DicomObject ref : s.getValue().values()) {
                item.append_ge(0x0008, 0x1140, ref);
            }
            ps.append_ge(0x0008, 0x1115, item);
        }
    }

    /** @return the render attributes of the viewport's first scene, or its own, or null */
    private static XpImageRenderAttributes attributes(XpViewport vp) {
        // A composite port with scenes uses scene 0's attributes, even when the port owns its own.
        if (vp instanceof XpCompositePort && ((XpCompositePort) vp).getNumScenes() > 0) {
            return ((XpCompositePort) vp).getScene(0).getImageRenderAttributes();
        }
        return vp instanceof XpImageRenderAttributesOwner
                ? ((XpImageRenderAttributesOwner) vp).getImageRenderAttributes() : null;
    }

    /** @return the value as a decimal string (DS) of at most 16 characters */
    private static String ds(double v) {
        // DS values hold at most 16 characters. A longer Double text is rounded to 8 significant
        // digits, so 0.30000000000000004 becomes 0.3.
        String s = Double.toString(v);
        return s.length() <= 16 ? s : new BigDecimal(v).round(new MathContext(8)).stripTrailingZeros().toString();
    }

    /**
     * Writes value (UID:&lt;uid&gt; or PATH:&lt;file&gt; of the presentation state) into the
     * auxiliary tag of the object: private element (0029,1010) of creator CVF_GSPS.
     */
    public static void setAuxTag(DMObject o, String value) {
        // The creator at (0029,0010) reserves block 10xx of group 0029, so (0029,1010) belongs to
        // CVF_GSPS. Both are written in one call.
        DMElement creator = new DMElement(0x0029, 0x0010);
        creator.value = "CVF_GSPS";
        DMElement aux = new DMElement(0x0029, 0x1010);
        aux.value = value;
        o.getPeer().setValues(new DMElement[] { creator, aux });
    }

    /**
     * Writes the presentation state into a new file GSPS*.dcm in the directory of the object's
     * file; the stream is closed.
     *
     * @return the path of the file
     */
    public static String saveGSPSToFile(InputStream is, DMObject o) throws IOException {
        // The stream is closed on every path, also when the object has no file.
        try (InputStream in = is) {
            DMComposite[] c = o.getComposites();
            if (c.length == 0) {
                throw new IOException("No file for " + o);
            }
            // The file goes beside the file of the first composite.
            File dir = new File(c[0].getPeer().getFilePath()).getParentFile();
            // Each call makes a new unique name. REPLACE_EXISTING is needed because createTempFile
            // has already made the empty file.
            File f = File.createTempFile("GSPS", ".dcm", dir);
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return f.getPath();
        }
    }

    /**
     * Saves the vignette of the viewport, its display scaled to at most 128 pixels, as a new file
     * vignette*.png in the directory of property cvf.vignetteDir (default cvf-vignettes in the
     * temporary directory).
     *
     * @return true when the file was written
     */
    public static boolean saveVignetteFiles(XpViewport vp) {
        int w = vp.getWidth(), h = vp.getHeight();
        // A viewport with no size cannot give an image, since BufferedImage needs positive sides.
        if (w <= 0 || h <= 0) {
            logger.log(Level.WARNING, "The viewport has no size to make a vignette of");
            return false;
        }
        BufferedImage full = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = full.createGraphics();
        vp.printAll(g);
        g.dispose();
        // The factor is never above 1, so small viewports are not enlarged. For example, 512x256
        // gives 0.25 and a 128x64 vignette, and each side is at least 1 pixel.
        double s = Math.min(1.0, (double) VIGNETTE_SIZE / Math.max(w, h));
        BufferedImage v = new BufferedImage(Math.max(1, (int) (w * s)), Math.max(1, (int) (h * s)),
                BufferedImage.TYPE_INT_RGB);
        g = v.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(full, 0, 0, v.getWidth(), v.getHeight(), null);
        g.dispose();
        try {
            File dir = new File(CvPropertiesManager.getProperty("cvf.vignetteDir",
                    new File(System.getProperty("java.io.tmpdir"), "cvf-vignettes").getPath()));
            // When the directory cannot be made, createTempFile throws and false is returned.
            dir.mkdirs();
            // Returns false when no PNG writer takes the image.
            return ImageIO.write(v, "png", File.createTempFile("vignette", ".png", dir));
        } catch (IOException e) {
            logger.log(Level.WARNING, "Cannot save the vignette", e);
            return false;
        }
    }
}

/*
 * Reads a DICOM file, collects its text-valued elements into a tag-to-string map, splits the pixel
 * data into one gray image per frame and adds those images together as a new viewport of the
 * screen held by the singleton. setScreen must be called before load, because load adds the
 * viewport to that screen. After the viewport is added, the local DM database is searched for the
 * file's study, and the first match, or null, becomes the representative object.
 */
package com.ge.med.cse.cvf.base;

import com.garberex.dicom.DataElement;
import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.DicomReader;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.terra.jami.XpDicomImage;
import com.ge.med.terra.jami.XpImagePort;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.tap.dm.DMObject;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.xpv.base.XPscreen;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.awt.color.ColorSpace;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads DICOM image files into the screen, each in a viewport of its own.
 */
public final class CvImageLoader {

    /**
     * Created eagerly, so getInstance returns the same loader on every call and the screen set on
     * it is shared by all callers.
     */
    private static final CvImageLoader instance = new CvImageLoader();
    private XPscreen screen = null;

    private CvImageLoader() {
    }

    public static CvImageLoader getInstance() {
        return instance;
    }

    public void setScreen(XPscreen screen) {
        this.screen = screen;
    }

    public void dispose() {
        screen = null;
    }

    /**
     * Reads a DICOM file with uncompressed gray-scale pixel data (little endian) and shows all its
     * frames in a new viewport of the screen. Its study in the local database, if there, becomes
     * the representative object of the DM system.
     */
    public void load(File file) throws IOException, DicomException {
        DicomObject dcm;
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            dcm = new DicomReader().read(in);
        }
        // Keys come from the element tags, and the values of a multi-valued element are joined
        // with a backslash between them.
        Map<Integer, String> values = new HashMap<Integer, String>();
        for (Enumeration en = dcm.enumerateVRs(false); en.hasMoreElements();) {
            DataElement de = (DataElement) en.nextElement();
            int vr = de.getVR();
            if (vr == 0 || vr == 8 || vr == 10 || vr == 22 || vr == 24 || vr == 30 || vr == 34) {
                continue; // binary values and sequences
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < de.size(); i++) {
                sb.append(i == 0 ? "" : "\\").append(de.getString(i, true));
            }
            values.put(de.getTag(), sb.toString());
        }
        int rows = dcm.getInteger_ge(0x0028, 0x0010, 0), cols = dcm.getInteger_ge(0x0028, 0x0011, 0);
        int bits = dcm.getInteger_ge(0x0028, 0x0100, 0);
        boolean signed = "1".equals(values.get(XpDicomImage.tag(0x0028, 0x0103)));
        String nf = values.get(XpDicomImage.tag(0x0028, 0x0008));
        // A missing frame count means a single frame, and the stored text is trimmed before it is
        // parsed.
        int n = nf == null ? 1 : Integer.parseInt(nf.trim());
        byte[] px = dcm.getBytes_ge(0x7FE0, 0x0010, 0);
        XpMedicalImage[] frames = new XpMedicalImage[n];
        for (int f = 0; f < n; f++) {
            // Every frame shares the same value map and is given its own index.
            frames[f] = new XpDicomImage(frame(px, f, rows, cols, bits, signed), values, f);
        }
        screen.addViewport(new XpImagePort(frames));
        // The file's study key (0020,000D) is matched against the local database's studies, and
        // with no match the representative object is cleared to null.
        DMObject[] o = CvUtils.getDMSystem().getLocalDB().getRelated("study",
                new DMQuery("(0x0020, 0x000D) = " + values.get(XpDicomImage.tag(0x0020, 0x000D))));
        CvUtils.getDMSystem().setRepresentativeDMObject(o.length > 0 ? o[0] : null);
    }

    /** @return frame number f of the little-endian pixel data as a one-band image */
    private static BufferedImage frame(byte[] px, int f, int rows, int cols, int bits, boolean signed) {
        // Up to 8 bits gives one byte per sample; above that, two bytes go into a signed or
        // unsigned short buffer according to the pixel representation.
        int type = bits <= 8 ? DataBuffer.TYPE_BYTE : signed ? DataBuffer.TYPE_SHORT : DataBuffer.TYPE_USHORT;
        int bytes = bits <= 8 ? 1 : 2, size = rows * cols;
        WritableRaster r = Raster.createWritableRaster(
                new PixelInterleavedSampleModel(type, cols, rows, 1, cols, new int[] { 0 }), new Point(0, 0));
        // Frame f starts f * rows * cols * bytes into the data, so for 512 by 512 two-byte samples
        // frame 2 starts at byte 1048576.
        for (int i = 0, o = f * size * bytes; i < size; i++, o += bytes) {
            // The low byte is masked but the high byte keeps its sign, so the bytes 0x34, 0xFF
            // give -204; the next step masks this to 65332 for unsigned data and leaves -204 for
            // signed data.
            int v = bytes == 1 ? px[o] & 0xFF : (px[o] & 0xFF) | (px[o + 1] << 8);
            r.getDataBuffer().setElem(i, bytes == 2 && !signed ? v & 0xFFFF : v);
        }
        ComponentColorModel cm = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_GRAY), false, false,
                ComponentColorModel.OPAQUE, type);
        return new BufferedImage(cm, r, false, null);
    }
}

/*
 * Shows one frame of a set of medical images as gray levels through a window of rescaled pixel
 * values, with an annotation layer on top that fills the port. The window lives in the render
 * attributes as width and level; getWinMin and getWinMax read it back as bounds. The gray image is
 * cached in shown. setWinMinMax and refreshContents clear the cache, and the next paint rebuilds
 * it. Regions of interest and user annotations are held in lists that callers read and extend.
 */
package com.ge.med.terra.jami;

import com.ge.med.StdAnno.MRApStyle;
import com.ge.med.idc.FramePositioningCapable;
import com.ge.med.idc.WindowLevelCapable;
import com.ge.med.terra.jami.annotation.XpAnnotationModel;
import com.ge.med.terra.jami.capable.CPICapable;
import com.ge.med.terra.jami.capable.FrameCapable;
import com.ge.med.terra.jami.capable.ROICapable;
import com.ge.med.terra.jami.capable.UserAnnoCapable;
import com.ge.med.terra.jami.render.XpImageRenderAttributes;
import com.ge.med.terra.jami.render.XpImageRenderAttributesOwner;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.ArrayList;
import java.util.List;

/**
 * A viewport that shows one frame of a series of medical images in gray scale, through a window
 * of rescaled pixel values; it holds the regions of interest and user annotations put on it.
 */
@SuppressWarnings("serial")
public class XpImagePort extends XpCompositePort implements FrameCapable, FramePositioningCapable,
        WindowLevelCapable, XpImageRenderAttributesOwner, ROICapable, UserAnnoCapable, CPICapable {

    private final XpMedicalImage[] frames;
    private int frameIndex = 0;
    private final XpImageRenderAttributes ira = new XpImageRenderAttributes();
    /**
     * Gray image of the current frame under the current window; null means the next paint must
     * render it again.
     */
    private BufferedImage shown = null;
    private final List<RoiActor> rois = new ArrayList<RoiActor>();
    private final List<XpUserAnnotationModel> userAnnos = new ArrayList<XpUserAnnotationModel>();

    /** Shows the first of the frames, windowed by its default window. */
    public XpImagePort(XpMedicalImage[] frames) {
        this.frames = frames;
        // frames must hold at least one image, or this index fails.
        ira.setWindowing(frames[0].getDefaultWindowWidth(), frames[0].getDefaultWindowLevel());
        // the annotation of the shown frame lies over the image
        setLayout(new BorderLayout());
        add(new XpMedicalImage2DVc(this, new XpAnnotationModel(new MRApStyle())), BorderLayout.CENTER);
    }

    @Override
    public XpImage getFrame() {
        return frames[frameIndex];
    }

    @Override
    public int getNumFrames() {
        return frames.length;
    }

    @Override
    public int getFrameIndex() {
        return frameIndex;
    }

    @Override
    public XpImageRenderAttributes getImageRenderAttributes() {
        return ira;
    }

    @Override
    public int getNumScenes() {
        return 1;
    }

    @Override
    public XpImageRenderAttributesOwner getScene(int index) {
        return this;
    }

    @Override
    public double getWinMin() {
        return ira.getWindowMin();
    }

    @Override
    public double getWinMax() {
        return ira.getWindowMax();
    }

    @Override
    public void setWinMinMax(double min, double max) {
        // Turns bounds into width and level, so min 100 and max 300 give width 200 and level 200;
        // the cleared cache forces a new render.
        ira.setWindowing(max - min, (max + min) / 2);
        shown = null;
    }

    @Override
    public List getRois() {
        return rois;
    }

    @Override
    public void add(RoiActor roi) {
        rois.add(roi);
    }

    @Override
    public void remove(RoiActor roi) {
        rois.remove(roi);
    }

    @Override
    public List getUserAnnos() {
        return userAnnos;
    }

    @Override
    public void add(XpUserAnnotationModel ua) {
        userAnnos.add(ua);
    }

    @Override
    public void refreshContents() {
        shown = null;
        repaint();
    }

    @Override
    public XpMedicalImage[] getImages() {
        // Copies the array, so callers cannot replace frames; the images themselves are shared.
        return frames.clone();
    }

    @Override
    public XpImage getImageAt(int index) {
        return frames[index];
    }

    /** Maps the rescaled pixel values through the window onto 256 gray levels. */
    private BufferedImage render() {
        XpImage f = getFrame();
        Raster r = f.getPixelData().getData();
        int w = r.getWidth(), h = r.getHeight();
        double[] s = r.getSamples(r.getMinX(), r.getMinY(), w, h, 0, (double[]) null);
        // The width is kept above zero, so an empty window does not divide by zero; values above
        // min then go white and the rest black.
        double min = getWinMin(), width = Math.max(getWinMax() - min, Double.MIN_VALUE);
        int[] gray = new int[s.length];
        for (int i = 0; i < s.length; i++) {
            // Example: slope 1, intercept -1024, sample 1124 gives 100; with min 0 and width 200,
            // v is 0.5 and the gray level is round(127.5) = 128.
            double v = (s[i] * f.getRescaleSlope() + f.getRescaleIntercept() - min) / width;
            gray[i] = (int) Math.round(255 * Math.min(1, Math.max(0, v)));
        }
        BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
        WritableRaster out = bi.getRaster();
        out.setSamples(0, 0, w, h, 0, gray);
        return bi;
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Renders only after the window or contents changed, not on every repaint.
        if (shown == null) {
            shown = render();
        }
        // fit the frame into the viewport, keeping its aspect from the pixel spacing
        XpImage f = getFrame();
        // Size in millimetres, so non-square pixels keep their true aspect; 256 columns at 0.5 mm
        // give 128 mm.
        double iw = shown.getWidth() * f.getPixelDimensionX(), ih = shown.getHeight() * f.getPixelDimensionY();
        // The smaller ratio fits the whole frame. A 400 x 300 port and a 128 x 128 mm frame give a
        // scale of about 2.34, drawn 300 x 300 at x = 50.
        double scale = Math.min(getWidth() / iw, getHeight() / ih);
        int dw = (int) (iw * scale), dh = (int) (ih * scale);
        g.drawImage(shown, (getWidth() - dw) / 2, (getHeight() - dh) / 2, dw, dh, null);
    }
}

package com.ge.med.terra.jami;

import com.ge.med.idc.Capable;
import com.ge.med.terra.jami.annotation.XpAnnotationModel;
import com.ge.med.terra.jami.capable.FrameOwner;
import com.ge.med.terra.jami.render.XpImageRenderAttributes;
import com.ge.med.terra.jami.render.XpImageRenderAttributesOwner;

import java.awt.Component;

/**
 * The layers over the image of a viewport: the image layer, which holds an item for each region
 * of interest of the viewport, and the annotation. It gives the viewport's frame and render
 * attributes; the image is shown unturned.
 */
@SuppressWarnings("serial")
public class XpMedicalImage2DVc extends XpVisualComponent implements XpImageRenderAttributesOwner, FrameOwner {

    private final XpImagePort port;
    private final XpVisualComponent imageVc = new XpVisualComponent();
    private final XpAnnotationVc annotationVc;

    public XpMedicalImage2DVc(XpImagePort port, XpAnnotationModel annotation) {
        this.port = port;
        annotationVc = new XpAnnotationVc(annotation, this);
        // Added first, the annotation lies on top: Swing paints later children first, so the image
        // layer is beneath it.
        add(annotationVc);
        add(imageVc);
    }

    @Override
    public XpImage getFrame() {
        return port.getFrame();
    }

    @Override
    public XpImageRenderAttributes getImageRenderAttributes() {
        return port.getImageRenderAttributes();
    }

    @Override
    public Capable getCapable(String capableIFName) {
        try {
            // Answers with itself for any interface this class implements; an unknown name gives
            // null, not an error.
            return Class.forName(capableIFName).isInstance(this) ? this : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** @return the image layer, with an item for each region of interest of the viewport, in order */
    public XpVisualComponent getImageVc() {
        // Old region items are removed first, so each call mirrors the port's current list without
        // duplicates.
        for (Component c : imageVc.getComponents()) {
            if (c instanceof XpImageRoiVc) {
                imageVc.remove(c);
            }
        }
        for (Object roi : port.getRois()) {
            imageVc.add(new XpImageRoiVc((RoiActor) roi));
        }
        return imageVc;
    }

    public XpAnnotationVc getAnnotationVc() {
        return annotationVc;
    }

    public XpImageOrientation getDisplayOrientation() {
        // Always the unturned orientation, with text "0".
        return new XpImageOrientation(0, false);
    }

    /** Each layer covers the whole image. */
    @Override
    public void doLayout() {
        for (Component c : getComponents()) {
            // Every layer gets the full bounds, so the layers share coordinates.
            c.setBounds(0, 0, getWidth(), getHeight());
        }
    }
}

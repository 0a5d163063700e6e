package com.ge.med.terra.jami;

import com.ge.med.terra.jami.annotation.XpAnnotationModel;
import com.ge.med.terra.jami.annotation.XpMRCTApdAnnotationConfig;
import com.ge.med.terra.jami.capable.FrameOwner;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Map;

import javax.swing.JComponent;

/**
 * The annotation layer of an image: before each paint the configuration chosen for the image's
 * modality sets the model's properties from the image component, then the model's text is drawn
 * in the eight areas around the edges (0 right, 1 top right, 2 top, 3 top left, 4 left,
 * 5 bottom left, 6 bottom, 7 bottom right). The configuration class of a modality is named by
 * the property jami.annotation.config.&lt;modality&gt;, else jami.annotation.config.
 */
@SuppressWarnings("serial")
public class XpAnnotationVc extends XpVisualComponent {

    private static final int MARGIN = 4;

    private final XpAnnotationModel model;
    private final JComponent component;
    private XpMRCTApdAnnotationConfig config = null;
    private String configModality = null;

    /**
     * @param model the annotation
     * @param component the image component that is annotated, a FrameOwner
     */
    public XpAnnotationVc(XpAnnotationModel model, JComponent component) {
        this.model = model;
        this.component = component;
        setForeground(Color.white);
        setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
    }

    public XpAnnotationModel getAnnotationModel() {
        return model;
    }

    /** Sets the model's image and properties from the image component and computes the text. */
    public void update() {
        // The component must be a FrameOwner; otherwise this cast throws on every paint.
        XpImage frame = ((FrameOwner) component).getFrame();
        // A frame that carries no DICOM values is annotated as no image.
        XpDicomObject image = frame instanceof XpDicomObject ? (XpDicomObject) frame : null;
        model.setDicomObject(image);
        getConfig(image).configAnnotation(this, component);
        model.build();
    }

    private XpMRCTApdAnnotationConfig getConfig(XpDicomObject image) {
        // (0008,0060) is the DICOM Modality; with no image or no value, no modality name is used.
        XpDicomElement modality = new XpDicomElement(0x0008, 0x0060);
        if (image != null) {
            image.getValue(modality);
        }
        String mod = modality.value == null ? "" : modality.getStringValue().trim();
        // The configuration is created once per modality and kept until an image of another
        // modality arrives.
        if (config == null || !mod.equals(configModality)) {
            String name = XpPropertiesManager.getProperty("jami.annotation.config." + mod,
                    XpPropertiesManager.getProperty("jami.annotation.config", null));
            Object c = name == null ? null : XpPropertiesManager.create(name);
            // A missing class name, or one that does not create a configuration, falls back to the
            // base configuration.
            config = c instanceof XpMRCTApdAnnotationConfig ? (XpMRCTApdAnnotationConfig) c
                    : new XpMRCTApdAnnotationConfig();
            configModality = mod;
        }
        return config;
    }

    @Override
    protected void paintComponent(Graphics g) {
        // The text is rebuilt on every paint so it follows the current frame and render
        // attributes.
        update();
        g.setColor(getForeground());
        g.setFont(getFont());
        FontMetrics fm = g.getFontMetrics();
        int lh = fm.getHeight(), w = getWidth(), h = getHeight();
        for (int area = 0; area < 8; area++) {
            for (Map.Entry<Integer, String> line : model.getAreaText(area).entrySet()) {
                String text = line.getValue();
                int n = line.getKey();
                // Areas 3 to 5 are left aligned, 2 and 6 are centred, and the rest are right
                // aligned.
                int x = area >= 3 && area <= 5 ? MARGIN
                        : area == 2 || area == 6 ? (w - fm.stringWidth(text)) / 2 : w - MARGIN - fm.stringWidth(text);
                int y = area >= 1 && area <= 3 ? MARGIN + fm.getAscent() + n * lh
                        : area >= 5 ? h - MARGIN - fm.getDescent() + n * lh : h / 2 + n * lh;
                g.drawString(text, x, y);
            }
        }
    }
}

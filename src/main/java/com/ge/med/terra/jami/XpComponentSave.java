package com.ge.med.terra.jami;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * Renders a component off-screen, for printing and saving.
 */
public class XpComponentSave {

    /**
     * Lays the component out at w x h, paints it at oversample times the resolution and scales the result down
     * to w x h, which smooths text and lines.
     */
    public BufferedImage renderOffscreen(JComponent c, int w, int h, int oversample) {
        // An oversample below 1 is taken as 1, meaning no oversampling.
        int s = Math.max(1, oversample);
        BufferedImage big = new BufferedImage(w * s, h * s, BufferedImage.TYPE_INT_RGB);
        // The size is set before layout so the children are placed for w x h.
        c.setSize(w, h);
        c.doLayout();
        Graphics2D g = big.createGraphics();
        // Lets the component paint in its own w x h coordinates, e.g. 200 x 100 at 2 fills 400 x
        // 200 pixels.
        g.scale(s, s);
        c.printAll(g);
        g.dispose();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(big, 0, 0, w, h, null);
        g.dispose();
        return out;
    }
}

package com.ge.med.terra.jami.render;

import java.awt.image.IndexColorModel;
import java.util.ArrayList;
import java.util.List;

/**
 * How an image is rendered: its window of displayed values, zoom, color map and image operations.
 */
public class XpImageRenderAttributes {

    /**
     * The default window runs from 0 to 1, which is width 1 and level 0.5.
     */
    private double windowMin = 0;
    private double windowMax = 1;
    private double zoom = 1.0;
    private IndexColorModel colormap = null;
    private final List imageOperations = new ArrayList();

    public double getWindowMin() {
        return windowMin;
    }

    public double getWindowMax() {
        return windowMax;
    }

    public double getWindowWidth() {
        return windowMax - windowMin;
    }

    public double getWindowLevel() {
        return (windowMax + windowMin) / 2;
    }

    /** Sets the window to width values around level. */
    public void setWindowing(double width, double level) {
        // Width 400 at level 40 gives min -160 and max 240; the getters return that width and
        // level again.
        windowMin = level - width / 2;
        windowMax = windowMin + width;
    }

    public double getZoom() {
        return zoom;
    }

    /** @return the color map, null for gray scale */
    public IndexColorModel getColormap() {
        return colormap;
    }

    /** @return the image operations applied before display, in order */
    public List getImageOperations() {
        // This is the live list, not a copy, so changes made through it are seen by later calls.
        return imageOperations;
    }
}

package com.ge.med.idc;

/**
 * Paint statistics and automatic repaint of a component.
 */
public interface PaintStatCapable extends Capable {

    long getPaintCount();

    /**
     * Read and written as a pair with setAutoRepaint.
     */
    boolean isAutoRepaint();

    void setAutoRepaint(boolean autoRepaint);
}

package com.ge.med.terra.jami;

/**
 * Told when a viewport has finished painting, children included.
 */
public interface PaintListener {

    /**
     * Receives the viewport that finished, so one listener can serve several.
     */
    void paintComplete(XpViewport vp);
}

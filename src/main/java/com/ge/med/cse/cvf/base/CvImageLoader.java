package com.ge.med.cse.cvf.base;

import com.ge.med.terra.xpv.base.XPscreen;

/**
 * Loads images into the screen.
 */
public final class CvImageLoader {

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
}

package com.ge.med.cse.cvf.textpage;

/**
 * Manager of the host program's text pages. This program opens none; dispose is called at
 * dispose of the viewer.
 */
public final class TextPageManager {

    private static final TextPageManager instance = new TextPageManager();

    private TextPageManager() {
    }

    public static TextPageManager getInstance() {
        return instance;
    }

    /**
     * Nothing to release, because this program opens no text pages.
     */
    public void dispose() {
    }
}

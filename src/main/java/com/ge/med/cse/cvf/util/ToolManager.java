package com.ge.med.cse.cvf.util;

/**
 * Registry of the host program's tools. This program registers none; clear is called at dispose.
 */
public final class ToolManager {

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final ToolManager instance = new ToolManager();

    private ToolManager() {
    }

    public static ToolManager getInstance() {
        return instance;
    }

    public void clear() {
    }
}

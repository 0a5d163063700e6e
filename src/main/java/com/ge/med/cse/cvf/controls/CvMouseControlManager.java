package com.ge.med.cse.cvf.controls;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The left-button mouse mode shared by all mouse controllers; -1 while none is set. A change
 * fires the property "MouseMode".
 */
public final class CvMouseControlManager {

    private static final CvMouseControlManager instance = new CvMouseControlManager();
    private PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    private int mouseMode = -1;

    private CvMouseControlManager() {
    }

    public static CvMouseControlManager getInstance() {
        return instance;
    }

    public int getMouseMode() {
        return mouseMode;
    }

    public void setMouseMode(int mode) {
        int old = mouseMode;
        mouseMode = mode;
        // PropertyChangeSupport fires nothing when the old and new modes are equal.
        pcs.firePropertyChange("MouseMode", old, mode);
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        pcs.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        pcs.removePropertyChangeListener(l);
    }

    /** Forgets the listeners and the mode. */
    public void dispose() {
        // A new support object drops all listeners at once. Resetting the mode is not announced.
        pcs = new PropertyChangeSupport(this);
        mouseMode = -1;
    }
}

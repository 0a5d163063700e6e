package com.ge.med.idc;

import javax.swing.JComponent;

/**
 * A container of viewport components, one of which may be selected.
 */
public interface SelectionCapable extends Capable {

    /** @return the component at index, null if there is none */
    JComponent getViewportComponent(int index);

    /** @return the index of the selected component, -1 if none is selected */
    int getComponentSelection();

    /**
     * Valid indexes for getViewportComponent run from 0 to getNumComponents() - 1.
     */
    int getNumComponents();
}

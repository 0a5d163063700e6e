package com.ge.med.cse.cvf.base;

import com.ge.med.terra.xpv.base.XPscreen;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * The screen's selection manager (property jami.selectionmanager): a mouse press on a viewport
 * selects it.
 */
public class CVSelectionManager extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent e) {
        Component c = e.getComponent();
        // s is null for a component outside any screen, so the loop does nothing. A press on
        // anything but a viewport also selects nothing.
        XPscreen s = (XPscreen) SwingUtilities.getAncestorOfClass(XPscreen.class, c);
        for (int i = 0; s != null && i < s.getNumComponents(); i++) {
            if (s.getViewportComponent(i) == c) {
                s.setComponentSelection(i);
            }
        }
    }
}

package com.ge.med.terra.jami;

import java.awt.event.MouseAdapter;

import javax.swing.JComponent;

/**
 * Base of the mouse controllers: a controller listens to the mouse on its target component; this
 * base reacts to no event.
 */
public class XpMouseController extends MouseAdapter {

    private JComponent target = null;

    /** Moves the controller's listeners from the current target to vc (null for none). */
    public void setTarget(JComponent vc) {
        // Detaching first keeps the controller on at most one component; setting the same target
        // again does not add the listeners twice.
        if (target != null) {
            target.removeMouseListener(this);
            target.removeMouseMotionListener(this);
        }
        target = vc;
        if (vc != null) {
            vc.addMouseListener(this);
            vc.addMouseMotionListener(this);
        }
    }
}

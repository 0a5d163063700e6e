package com.ge.med.cse.cvf.controls;

import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.terra.jami.XpMouseController;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * A mouse controller made of one controller per mouse mode. The controller of the left-button
 * mode (impl_) listens to the target itself; this controller forwards the middle button to the
 * controller of the middle-button mode and shows the popup menu on the right button. Each mode has
 * properties (name, short description, icon, selected icon, cursor); the cursor of the left-button
 * mode is the target's.
 */
public class CvConfigurableMouseController extends XpMouseController {

    protected JPopupMenu popup_ = new JPopupMenu();
    protected XpMouseController impl_ = null;
    /**
     * Kept sorted by mode, so getSupportedModes returns increasing modes.
     */
    private final Map<Integer, XpMouseController> controllers = new TreeMap<Integer, XpMouseController>();
    private final Map<Integer, Map<String, Object>> modeProperties = new HashMap<Integer, Map<String, Object>>();
    private JComponent target = null;
    /**
     * Stays -1 until a left-button mode is set. middleMode works the same way.
     */
    private int leftMode = -1;
    private int middleMode = -1;

    /** Makes c the controller of the mode; the first controller, or a new one for the left-button mode, becomes impl_. */
    public void installController(XpMouseController c, int mode) {
        XpMouseController old = controllers.put(mode, c);
        // impl_ changes only when none is set or the replaced controller was impl_. The new one is
        // not attached to the target here.
        if (impl_ == null || impl_ == old) {
            // The displaced controller is detached so it stops listening.
            if (impl_ != null) {
                impl_.setTarget(null);
            }
            impl_ = c;
        }
    }

    /** Makes the mode's controller the one of the left button and shows the mode's cursor. */
    public void setLeftMouseButtonMode(int mode) {
        leftMode = mode;
        // An uninstalled mode leaves impl_ as it is, but leftMode and the cursor still change.
        if (controllers.containsKey(mode)) {
            // Detach first, so only one left-button controller listens to the target.
            if (impl_ != null) {
                impl_.setTarget(null);
            }
            impl_ = controllers.get(mode);
            impl_.setTarget(target);
        }
        if (target != null) {
            // A mode without a cursor property gives null, which makes the target use its parent's
            // cursor.
            target.setCursor((Cursor) getModeProperty(mode, "cursor_property"));
        }
    }

    public int getLeftMouseButtonMode() {
        return leftMode;
    }

    public void setMiddleButtonMode(int mode) {
        middleMode = mode;
    }

    public void putModeProperty(int mode, String key, Object value) {
        // Creates the mode's property map on first use.
        modeProperties.computeIfAbsent(mode, m -> new HashMap<String, Object>()).put(key, value);
    }

    public Object getModeProperty(int mode, String key) {
        Map<String, Object> p = modeProperties.get(mode);
        return p == null ? null : p.get(key);
    }

    /**
     * The default properties of a mode, from the texts MouseMode.&lt;mode&gt;.name and .shortdesc
     * and the icons MouseMode.&lt;mode&gt;.icon and .selectedicon; no default cursor.
     */
    public Object getMouseModeProperty(int mode, String key) {
        String k = "MouseMode." + mode;
        ResourceBundle texts = CvUtils.getResourceBundle();
        // Only these four keys have defaults. Any other key, including the cursor, gives null.
        if (key.equals("name_property") || key.equals("short_description_property")) {
            k += key.startsWith("name") ? ".name" : ".shortdesc";
            // Missing text gives null instead of the exception getString would throw.
            return texts.containsKey(k) ? texts.getString(k) : null;
        }
        if (key.equals("icon_property") || key.equals("selected_icon_property")) {
            return CvUtils.getIcon(k + (key.startsWith("icon") ? ".icon" : ".selectedicon"));
        }
        return null;
    }

    /** Adds the actions to the popup menu. */
    public void addActionGroup(List actions) {
        for (Object a : actions) {
            // Every element must be an Action, or a ClassCastException follows.
            popup_.add((Action) a);
        }
    }

    @Override
    public void setTarget(JComponent vc) {
        super.setTarget(vc);
        target = vc;
        // impl_ follows the target, so the left-button controller listens to the same component.
        if (impl_ != null) {
            impl_.setTarget(vc);
        }
    }

    /** @return the middle-button controller for a middle-button event, unless it already listens as impl_ */
    private XpMouseController middle(MouseEvent e) {
        XpMouseController c = SwingUtilities.isMiddleMouseButton(e) ? controllers.get(middleMode) : null;
        // This is null when the middle mode's controller is impl_. impl_ already gets the event,
        // and forwarding would handle it twice.
        return c == impl_ ? null : c;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // The right button shows the popup only when it has items.
        if (SwingUtilities.isRightMouseButton(e) && popup_.getComponentCount() > 0) {
            popup_.show(e.getComponent(), e.getX(), e.getY());
        } else if (middle(e) != null) {
            middle(e).mousePressed(e);
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (middle(e) != null) {
            middle(e).mouseClicked(e);
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (middle(e) != null) {
            middle(e).mouseReleased(e);
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (middle(e) != null) {
            middle(e).mouseDragged(e);
        }
    }

    /** @return the installed modes, in increasing order */
    public int[] getSupportedModes() {
        return controllers.keySet().stream().mapToInt(Integer::intValue).toArray();
    }
}

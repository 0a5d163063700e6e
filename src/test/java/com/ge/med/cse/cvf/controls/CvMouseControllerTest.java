/*
 * Tests a mouse controller that is configured from a Properties table of modes, controller classes
 * and popup-menu groups. The tests attach controllers to viewports on a screen and drive them with
 * synthetic mouse events and cine changes. They check four things: the popup is rebuilt for the
 * target's modality and is never shown during cine; the left-button mode is shared by every
 * controller on a screen and by the control manager singleton; middle-button events reach the
 * controller configured for the middle mode; and cine swaps modes not enabled during cine for a
 * default, then restores them. The manager singleton and the Recorder counters are static, so each
 * test sets the modes and counters it asserts on.
 */
package com.ge.med.cse.cvf.controls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ge.med.cse.cvf.action.XpShowArrowAction;
import com.ge.med.cse.cvf.action.XpWindowLevelAction;
import com.ge.med.terra.jami.XpDicomImage;
import com.ge.med.terra.jami.XpImagePort;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.jami.XpMouseController;
import com.ge.med.terra.xpv.base.XPscreen;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.junit.Test;

public class CvMouseControllerTest {

    /**
     * Named in props() as the controller for mode 5, which is also the middle-button mode. Its
     * counters are static, so a test can read them without a reference to the instance, and it
     * must reset them before counting.
     */
    public static class Recorder extends XpMouseController {
        static int presses, clicks;

        @Override
        public void mouseClicked(MouseEvent e) {
            clicks++;
        }

        @Override
        public void mousePressed(MouseEvent e) {
            presses++;
        }
    }

    /** A viewport that tells a screen location, so that a popup menu can be placed on it. */
    @SuppressWarnings("serial")
    static class Port extends XpImagePort {
        /**
         * Each viewport holds a single frame whose modality is the given string.
         */
        Port(String modality) {
            super(new XpMedicalImage[] { image(modality) });
        }

        @Override
        public Point getLocationOnScreen() {
            // A component that is not showing throws from the inherited call, so a fixed origin
            // lets the menu be placed in tests.
            return new Point(0, 0);
        }
    }

    /**
     * A 2x2 gray frame whose only DICOM element is Modality (0008,0060), which the controller uses
     * to choose its menu group.
     */
    static XpMedicalImage image(String modality) {
        Map<Integer, String> v = new HashMap<Integer, String>();
        v.put(XpDicomImage.tag(0x0008, 0x0060), modality);
        return new XpDicomImage(new BufferedImage(2, 2, BufferedImage.TYPE_BYTE_GRAY), v, 0);
    }

    static Properties props() {
        Properties p = new Properties();
        // The count is 2 while the keys are 0 and 2, yet the tests expect modes {0, 5}: the gap at
        // index 1 is passed over and key 2 is still read.
        p.setProperty("MouseMenu.Controller.count", "2");
        p.setProperty("MouseMenu.Controller.0", XpMouseController.class.getName());
        p.setProperty("MouseMenu.Controller.0.mode", "0");
        p.setProperty("MouseMenu.Controller.2", Recorder.class.getName());
        p.setProperty("MouseMenu.Controller.2.mode", "5");
        p.setProperty("MouseMenu.Controller.defaultMode", "0");
        // The middle button uses mode 5, so middle-button events go to Recorder.
        p.setProperty("MouseMiddleButtonMode", "5");
        p.setProperty("MouseMenu.group.count", "1");
        // The ".mr" suffix overrides the group count for the MR modality, adding group 1 to that
        // modality's menu only.
        p.setProperty("MouseMenu.group.count.mr", "2");
        p.setProperty("MouseMenu.0.count", "1");
        p.setProperty("MouseMenu.0.0", XpWindowLevelAction.class.getName());
        p.setProperty("MouseMenu.1.count", "1");
        // Group 1 holds one labelled submenu whose single action receives the ".param" value,
        // which the first test reads back as {"on"}.
        p.setProperty("MouseMenu.1.0.count", "1");
        p.setProperty("MouseMenu.1.0.label", "XP_ARROW_ON");
        p.setProperty("MouseMenu.1.0.0", XpShowArrowAction.class.getName());
        p.setProperty("MouseMenu.1.0.0.param", "on");
        // Only mode 0 stays during cine; any other left mode is replaced by mode 3 while cine is
        // on and restored when it ends.
        p.setProperty("MouseModesEnabledDuringCineOn", "0");
        p.setProperty("DefaultMouseModeDuringCineOn", "3");
        return p;
    }

    private static MouseEvent press(Port port, int button, int mask) {
        // Modifiers come from the mask and the popup-trigger flag is false, so the tests expect
        // the controller to react to the button itself.
        return new MouseEvent(port, MouseEvent.MOUSE_PRESSED, 0, mask, 1, 1, 1, false, button);
    }

    @Test
    public void menuPerModalityBuiltAgainWithoutDuplicatesAndNoneDuringCine() {
        XPscreen screen = new XPscreen();
        Port port = new Port("MR");
        screen.addViewport(port);
        CvMouseController mc = new CvMouseController(props());
        mc.setTarget(port); // built for the previous target: no modality
        // Before any press the menu has 2 entries; after the MR press it has 4, which shows the
        // press rebuilt it for the MR target.
        assertEquals(2, mc.popup_.getComponentCount());
        assertArrayEquals(new int[] { 0, 5 }, mc.getSupportedModes());

        boolean[] shown = { false };
        mc.popup_.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                shown[0] = true;
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }
            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        // With cine on, a right press must not open the menu, so the listener flag stays false.
        screen.setCine(true);
        mc.mousePressed(press(port, MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK));
        assertFalse(shown[0]);
        screen.setCine(false);
        // With no display the menu throws after its will-become-visible notice, which is why the
        // flag is checked after the catch.
        try {
            mc.mousePressed(press(port, MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK));
        } catch (java.awt.HeadlessException noDisplay) {
            // the menu cannot open a window here; it was about to be shown
        }
        assertTrue(shown[0]);
        assertEquals(4, mc.popup_.getComponentCount()); // the MR menu, once
        // Entry 3 is the submenu from group 1; its first item carries the arrow action with its
        // configured parameter.
        JMenuItem arrow = ((JMenu) mc.popup_.getComponent(3)).getItem(0);
        XpShowArrowAction a = (XpShowArrowAction) arrow.getAction();
        assertArrayEquals(new String[] { "on" }, a.getParams());
    }

    @Test
    public void leftModeSharedMiddleForwardedCineSwitch() {
        XPscreen screen = new XPscreen();
        Port p1 = new Port("CT"), p2 = new Port("CT");
        screen.addViewport(p1);
        screen.addViewport(p2);
        CvMouseController mc1 = new CvMouseController(props()), mc2 = new CvMouseController(props());
        mc1.setTarget(p1);
        mc2.setTarget(p2);
        // Setting the mode on one controller reaches the other controller on the screen and the
        // manager singleton.
        mc1.setLeftMouseButtonMode(5);
        assertEquals(5, mc2.getLeftMouseButtonMode());
        assertEquals(5, CvMouseControlManager.getInstance().getMouseMode());

        mc1.setLeftMouseButtonMode(0);
        Recorder.presses = 0;
        // The left mode is 0, but a middle press is still forwarded to the mode-5 controller, and
        // the same holds for the click below.
        mc1.mousePressed(press(p1, MouseEvent.BUTTON2, InputEvent.BUTTON2_DOWN_MASK));
        assertEquals(1, Recorder.presses);
        Recorder.clicks = 0;
        mc1.mouseClicked(new MouseEvent(p1, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON2));
        assertEquals(1, Recorder.clicks);

        mc1.setLeftMouseButtonMode(5);
        // The listener is called directly with a Cine change from false to true: mode 5 is not in
        // the cine list "0", so both controllers switch to 3, and switching back restores 5.
        mc1.cineListener.propertyChange(new PropertyChangeEvent(screen, "Cine", false, true));
        assertEquals(3, mc2.getLeftMouseButtonMode());
        mc1.cineListener.propertyChange(new PropertyChangeEvent(screen, "Cine", true, false));
        assertEquals(5, mc2.getLeftMouseButtonMode());
        mc1.setLeftMouseButtonMode(0);
        // Mode 0 is enabled during cine, so it is kept rather than switched to 3.
        mc1.cineListener.propertyChange(new PropertyChangeEvent(screen, "Cine", false, true));
        assertEquals(0, mc2.getLeftMouseButtonMode());
    }

    /**
     * The timeout fails the test if reading controllers up to a count of 4, past the last key 2,
     * does not end.
     */
    @Test(timeout = 10000)
    public void controllerCountAboveTheKeysEnds() {
        Properties p = props();
        p.setProperty("MouseMenu.Controller.count", "4");
        CvMouseController mc = new CvMouseController(p);
        mc.setTarget(new Port("CT"));
        assertArrayEquals(new int[] { 0, 5 }, mc.getSupportedModes());
    }

    @Test
    public void cineSwitchOnEveryScreenRestoresTheModeWithTwoViewports() {
        XPscreen first = new XPscreen(), screen = new XPscreen();
        Port p0 = new Port("CT"), p1 = new Port("CT"), p2 = new Port("CT");
        first.addViewport(p0);
        screen.addViewport(p1);
        screen.addViewport(p2);
        // A controller on another, earlier screen must not keep the cine change on the later
        // screen from reaching its own controllers.
        new CvMouseController(props()).setTarget(p0);
        CvMouseController mc1 = new CvMouseController(props()), mc2 = new CvMouseController(props());
        mc1.setTarget(p1);
        mc2.setTarget(p2);
        mc1.setLeftMouseButtonMode(5);
        // Here cine is switched through the screen itself rather than by calling the listener, and
        // the second viewport's controller follows.
        screen.setCine(true);
        assertEquals(3, mc2.getLeftMouseButtonMode());
        screen.setCine(false);
        assertEquals(5, mc2.getLeftMouseButtonMode());
    }
}

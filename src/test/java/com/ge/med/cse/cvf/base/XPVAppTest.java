/*
 * Checks XPVApp.init against the properties it reads: plugins receiving the screen, control area
 * panels and the default one, key bindings, and whether a control-area plugin is added. It also
 * checks viewport selection and capable lookup through a BaseAction, and a start with an image
 * file in a child JVM. Properties are global, so each change goes through set and is undone after
 * the test.
 */
package com.ge.med.cse.cvf.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garberex.dicom.ChildJvm;
import com.ge.med.cse.cvf.action.WindowActionsTest;
import com.ge.med.cse.cvf.action.XpWindowLevelAction;
import com.ge.med.cse.cvf.plugins.CvPlugin;
import com.ge.med.cse.cvf.util.CvPropertiesManager;
import com.ge.med.idc.Capable;
import com.ge.med.idc.CineCapable;
import com.ge.med.idc.WindowLevelCapable;
import com.ge.med.terra.jami.XpImagePort;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.jami.capable.FrameCapable;
import com.ge.med.terra.xpv.autoControls.XPcaAutoControlPanel;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import org.junit.After;
import org.junit.Test;

public class XPVAppTest {

    /**
     * Keeps the capable last given to any instance in a static field, so the test can see what
     * init passed to the plugin.
     */
    public static class Plugin implements CvPlugin {
        static Capable given;

        public void setCapable(Capable cap) {
            given = cap;
        }
    }

    @SuppressWarnings("serial")
    public static class PanelA extends XPcaAutoControlPanel {
        static PanelA last;

        /**
         * Records the newest instance, letting the test reach the panel that init created.
         */
        public PanelA() {
            last = this;
        }
    }

    @SuppressWarnings("serial")
    public static class PanelB extends XPcaAutoControlPanel {
    }

    /**
     * Both a control area panel and a plugin, used to see where a control-area plugin ends up.
     */
    @SuppressWarnings("serial")
    public static class PluginPanel extends XPcaAutoControlPanel implements CvPlugin {
        public void setCapable(Capable cap) {
        }
    }

    /**
     * The value each key had before its first change in a test, put back by restore.
     */
    private final Map<String, String> saved = new HashMap<String, String>();

    private void set(String key, String value) {
        if (!saved.containsKey(key)) {
            // Only the first change saves the old value, so a key set twice still returns to what
            // it held before the test; a key without a value is restored as "".
            saved.put(key, CvPropertiesManager.getProperty(key, ""));
        }
        CvPropertiesManager.setProperty(key, value);
    }

    @After
    public void restore() {
        for (Map.Entry<String, String> e : saved.entrySet()) {
            CvPropertiesManager.setProperty(e.getKey(), e.getValue());
        }
    }

    private static XpImagePort port() {
        return new XpImagePort(new XpMedicalImage[] { WindowActionsTest.image() });
    }

    @Test
    public void startBuildsScreenAndControlAreaLoadsPluginsAndBindsKeys() {
        set("cvf.plugin.Load", "true");
        set("cvf.plugins", "ControlArea:" + Plugin.class.getName());
        set("ControlAreas", PanelA.class.getName() + "," + PanelB.class.getName());
        set("DefaultApp", "XPVAppTest$PanelB");
        XPVApp app = new XPVApp();
        app.init();
        assertTrue(app.getScreen() instanceof BaseScreen);
        assertSame(app.getScreen(), Plugin.given);
        assertSame(app.getScreen(), PanelA.last.getScreen());
        // DefaultApp names PanelB, the second of ControlAreas, so index 1 is selected.
        assertEquals(1, app.getControlArea().getSelector().getSelectedIndex());

        XpImagePort p = port();
        app.getScreen().addViewport(p);
        // The viewport is added after init, yet the UP key bound on the screen under the action's
        // class name reaches it.
        Object key = app.getScreen().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("UP"));
        assertEquals("com.ge.med.cse.cvf.action.XpWLAction$WLUpAction", key);
        app.getScreen().getActionMap().get(key).actionPerformed(new ActionEvent(this, 0, null));
        // One step up raises the level from 2000 by 100, so the minimum goes from 1500 to 1600.
        assertEquals(1600, p.getWinMin(), 1e-9);
    }

    @Test
    public void controlAreaPluginIsAddedToTheControlAreaOnlyWhenPluginsLoad() {
        set("ControlAreas", CvPropertiesManager.getProperty("ControlAreas"));
        set("cvf.plugins", "ControlArea:" + PluginPanel.class.getName());
        XPVApp app = new XPVApp();
        app.init();
        // Without cvf.plugin.Load, the control-area plugin is not added and the selector keeps one
        // item.
        assertEquals(1, app.getControlArea().getSelector().getItemCount());

        set("cvf.plugin.Load", "true");
        app = new XPVApp();
        app.init();
        // With plugins loading, the plugin panel becomes a second item, named by its class, and
        // the selector is shown.
        assertEquals(2, app.getControlArea().getSelector().getItemCount());
        assertEquals(PluginPanel.class.getName(), app.getControlArea().getSelector().getItemAt(1));
        assertTrue(app.getControlArea().getSelector().isVisible());
    }

    @Test
    public void keyBindingStopsAtBadEntry() {
        set("KeyBoardAction", "3");
        set("KeyBoardAction.0", "XPControlArea," + XpWindowLevelAction.class.getName() + ",F5,0");
        set("KeyBoardAction.1", "XPScreen,no.such.Action,F6");
        set("KeyBoardAction.2", "XPScreen," + XpWindowLevelAction.class.getName() + ",F7");
        XPVApp app = new XPVApp();
        app.init();
        // Entry 0 binds F5 on the control area while it has focus, under the action's name "Window
        // Level". Entry 1 names a class that does not exist, so entry 2 is never bound and F7
        // stays free.
        Object name = app.getControlArea().getInputMap(JComponent.WHEN_FOCUSED).get(KeyStroke.getKeyStroke("F5"));
        assertEquals("Window Level", name);
        Action a = app.getControlArea().getActionMap().get(name);
        assertTrue(a instanceof XpWindowLevelAction);
        assertNull(app.getScreen().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("F7")));
    }

    @Test
    public void selectionWalkAndCapableLookup() {
        new XPVApp(); // sets the selection manager of the screens
        BaseScreen s = new BaseScreen();
        XpImagePort p0 = port(), p1 = port();
        s.addViewport(p0);
        s.addViewport(p1);
        BaseAction probe = new BaseAction() {
            protected String getName() {
                return "probe";
            }

            public void actionPerformed(ActionEvent e) {
            }
        };
        probe.setCapable(s);
        // The first viewport added starts selected.
        assertSame(p0, probe.getSelectedViewport());
        // A button press on p1, given to each of its mouse listeners, makes it the selected
        // viewport.
        MouseEvent press = new MouseEvent(p1, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1);
        for (MouseListener l : p1.getMouseListeners()) {
            l.mousePressed(press);
        }
        assertSame(p1, probe.getSelectedViewport());
        assertSame(p1, probe.findSelectedViewportByClass(FrameCapable.class));
        // The selected image port is FrameCapable but not CineCapable, so the search for a cine
        // capable finds nothing.
        assertNull(probe.findSelectedViewportByClass(CineCapable.class));
        assertArrayEquals(new Object[] { p0, p1 }, probe.findViewportsByClass(XpImagePort.class));
        assertSame(p1.getFrame(), probe.getFrame());
        // The screen itself serves WindowLevelCapable, while FrameCapable is served by the
        // selected viewport and turns null once the selection is cleared.
        assertSame(s, s.getCapable(WindowLevelCapable.class.getName()));
        assertSame(p1, s.getCapable(FrameCapable.class.getName()));
        s.setComponentSelection(-1);
        assertNull(probe.getSelectedViewport());
        assertNull(s.getCapable(FrameCapable.class.getName()));
    }

    @Test
    public void startWithImageFileEndsAtLicenceRefusal() throws Exception {
        // An empty temporary file is passed as the image; the child JVM must still exit with 0 and
        // print the licence refusal.
        File f = File.createTempFile("image", ".dcm");
        f.deleteOnExit();
        ChildJvm r = ChildJvm.run(XPVApp.class.getName(), f.getPath());
        assertEquals(r.toString(), 0, r.exit);
        assertTrue(r.toString(), r.out.contains(ChildJvm.LICENCE_REFUSAL));
    }
}

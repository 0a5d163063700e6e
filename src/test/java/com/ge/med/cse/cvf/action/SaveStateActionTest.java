/*
 * Drives XpSaveStateAction on one viewport of four frames and checks the user messages it logs.
 * Parameters are validated first, and then a range or "all" larger than cvf.LargeSeriesSize is
 * refused. Without a representative object or a selected viewport, the state is not saved. The
 * full path, opened from the viewport's popup menu, runs in a child JVM through main. The handler,
 * the representative object and the properties are shared static state, so tearDown undoes each
 * test's changes.
 */
package com.ge.med.cse.cvf.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garberex.dicom.ChildJvm;
import com.ge.med.cse.cvf.base.BaseScreen;
import com.ge.med.cse.cvf.controls.CvConfigurableMouseController;
import com.ge.med.cse.cvf.log.UserMessageLevel;
import com.ge.med.cse.cvf.util.CvPropertiesManager;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.terra.jami.XpImagePort;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.tap.dm.DMObject;
import com.ge.med.terra.tap.dm.peer.DMiObject;

import java.awt.Component;
import java.awt.event.MouseListener;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import org.junit.After;
import org.junit.Test;

/**
 * The save-state action on a screen with one viewport of four frames, an empty local database and
 * a representative object of a study without series. Building the state needs a DicomObject, so
 * the rules are checked up to that point here and the whole run in a child JVM.
 */
public class SaveStateActionTest {

    /**
     * The handler goes on the package logger, so records of loggers named below it reach it
     * through the usual parent handlers.
     */
    private static final Logger cvf = Logger.getLogger("com.ge.med.cse.cvf");
    private final List<String> messages = new ArrayList<String>();
    /**
     * Keeps only the text of records at the USER_MSG level, in the order logged.
     */
    private final Handler h = new Handler() {
        public void publish(LogRecord r) {
            if (r.getLevel() == UserMessageLevel.USER_MSG) {
                messages.add(r.getMessage());
            }
        }
        public void flush() {
        }
        public void close() {
        }
    };

    /** Sets up the screen, database and representative object; @return the screen */
    private static BaseScreen setUp(String localDB) {
        // Points the local database at the given folder and installs a representative object. Its
        // proxy answers getRelated with no related objects and every other call with null.
        CvPropertiesManager.setProperty("cvf.localDB", localDB);
        CvUtils.getDMSystem().setRepresentativeDMObject(new DMObject((DMiObject) Proxy.newProxyInstance(
                DMiObject.class.getClassLoader(), new Class<?>[] { DMiObject.class },
                (p, m, a) -> m.getName().equals("getRelated") ? new DMiObject[0] : null)));
        BaseScreen screen = new BaseScreen();
        XpMedicalImage i = WindowActionsTest.image();
        // The same image is placed four times, giving a viewport of four frames that the range
        // checks below count against.
        screen.addViewport(new XpImagePort(new XpMedicalImage[] { i, i, i, i }));
        return screen;
    }

    /**
     * Chooses "Save state of all images" in the viewport's menu, as the viewer builds it from its
     * settings; it ends at the licence refusal.
     */
    public static void main(String[] args) throws Exception {
        // Looks up the viewport's mouse controller and reads its private popup_ field through
        // reflection, then fires the first item of the submenu labelled "Save state of all
        // images".
        for (MouseListener l : setUp(args[0]).getViewportComponent(0).getMouseListeners()) {
            if (l instanceof CvConfigurableMouseController) {
                Field f = CvConfigurableMouseController.class.getDeclaredField("popup_");
                f.setAccessible(true);
                for (Component c : ((JPopupMenu) f.get(l)).getComponents()) {
                    if (c instanceof JMenu && ((JMenu) c).getText().equals("Save state of all images")) {
                        ((JMenu) c).getItem(0).getAction().actionPerformed(null);
                    }
                }
            }
        }
    }

    /**
     * Undoes each test's static changes so the next test starts from the same state; 1000 is the
     * series size put back after the tests lower it to 3.
     */
    @After
    public void tearDown() {
        cvf.removeHandler(h);
        CvUtils.getDMSystem().setRepresentativeDMObject(null);
        CvPropertiesManager.setProperty("cvf.LargeSeriesSize", "1000");
    }

    /**
     * The action is fired with a null event, after the parameters it reads are set.
     */
    private void run(XpSaveStateAction a, String... params) {
        a.setParams(params);
        a.actionPerformed(null);
    }

    @Test
    public void modeRangeAndSeriesSizeRules() throws Exception {
        cvf.addHandler(h);
        BaseScreen screen = setUp(Files.createTempDirectory("localdb").toString());
        XpSaveStateAction a = new XpSaveStateAction();
        a.setCapable(screen);
        // Each of these eight calls fails validation with "Invalid parameter". They cover an
        // unknown mode, mode "i" without a range, a range missing its start or end, a non-numeric
        // start, a reversed range, a range past the fourth frame and one starting at 0.
        run(a, "x");
        run(a, "i");
        run(a, "i", "-2");
        run(a, "i", "2-");
        run(a, "i", "a-3");
        run(a, "i", "3-2");
        run(a, "i", "2-5");
        run(a, "i", "0-2");
        List<String> invalid = new ArrayList<String>();
        for (int i = 0; i < 8; i++) {
            invalid.add("Invalid parameter");
        }
        assertEquals(invalid, messages);
        messages.clear();

        // With the limit at 3, the range 1-4 and "all" cover four frames and are refused as too
        // large. The range 1-2 passes the size check but ends with "Presentation state not saved"
        // once the representative object is removed, and again with no viewport selected.
        CvPropertiesManager.setProperty("cvf.LargeSeriesSize", "3");
        run(a, "i", "1-4");
        XpSaveStateAction all = new XpSaveStateAction();
        all.setCapable(screen);
        run(all, "all");
        CvUtils.getDMSystem().setRepresentativeDMObject(null);
        run(a, "i", "1-2");
        screen.setComponentSelection(-1);
        run(a, "i", "1-2");
        assertEquals(List.of("The series is too large for this command", "The series is too large for this command",
                "Presentation state not saved", "Presentation state not saved"), messages);
    }

    @Test
    public void saveStateEndsAtLicenceRefusal() throws Exception {
        // ChildJvm.run starts this class's main in a separate JVM with a new local database
        // folder. The run must exit with 0 and print the licence refusal.
        ChildJvm r = ChildJvm.run(SaveStateActionTest.class.getName(),
                Files.createTempDirectory("localdb").toString());
        assertEquals(r.toString(), 0, r.exit);
        assertTrue(r.toString(), r.out.contains(ChildJvm.LICENCE_REFUSAL));
    }

    @Test
    public void sizeCheckUsesTheModeOfTheParameters() throws Exception {
        cvf.addHandler(h);
        BaseScreen screen = setUp(Files.createTempDirectory("localdb").toString());
        CvUtils.getDMSystem().setRepresentativeDMObject(null);
        CvPropertiesManager.setProperty("cvf.LargeSeriesSize", "3");
        XpSaveStateAction a = new XpSaveStateAction();
        a.setCapable(screen);
        // With the same limit of 3, mode "s" is not refused as too large and ends at "not saved"
        // with no representative object, while "all" on the same four frames is refused for size.
        run(a, "s");
        run(a, "all");
        assertEquals(List.of("Presentation state not saved", "The series is too large for this command"), messages);
    }
}

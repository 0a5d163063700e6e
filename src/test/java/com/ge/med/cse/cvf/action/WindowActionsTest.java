/*
 * Checks the window actions. Setting the level keeps the width, setting the width keeps the
 * centre, and step keys move level or width by a tenth of the default width. Out-of-range values
 * are clamped to the 12-bit limits. With no viewport selected, each action logs "No image
 * selected" and changes nothing. The window is read back from the viewport as minimum and maximum.
 */
package com.ge.med.cse.cvf.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ge.med.cse.cvf.base.BaseAction;
import com.ge.med.cse.cvf.base.BaseScreen;
import com.ge.med.cse.cvf.log.UserMessageLevel;
import com.ge.med.terra.jami.XpDicomImage;
import com.ge.med.terra.jami.XpImagePort;
import com.ge.med.terra.jami.XpMedicalImage;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The window actions on the viewer's screen holding one 12-bit image (limits: level 0..4095,
 * width 1..4096) shown with its default window, level 2000 and width 1000.
 */
public class WindowActionsTest {

    private static final Logger cvf = Logger.getLogger("com.ge.med.cse.cvf");
    /**
     * Every log record is kept, so both the user messages and the level of the last record can be
     * checked.
     */
    private final List<LogRecord> log = new ArrayList<LogRecord>();
    private final Handler h = new Handler() {
        public void publish(LogRecord r) {
            log.add(r);
        }
        public void flush() {
        }
        public void close() {
        }
    };
    private BaseScreen screen;
    private XpImagePort port;

    /**
     * The three DICOM values are window centre (0028,1050), window width (0028,1051) and bits
     * stored (0028,0101), set on a 4 by 4 unsigned 16-bit grey image; other tests reuse it.
     */
    public static XpMedicalImage image() {
        Map<Integer, String> v = new HashMap<Integer, String>();
        v.put(XpDicomImage.tag(0x0028, 0x1050), "2000");
        v.put(XpDicomImage.tag(0x0028, 0x1051), "1000");
        v.put(XpDicomImage.tag(0x0028, 0x0101), "12");
        return new XpDicomImage(new BufferedImage(4, 4, BufferedImage.TYPE_USHORT_GRAY), v, 0);
    }

    @Before
    public void setUp() {
        cvf.addHandler(h);
        screen = new BaseScreen();
        port = new XpImagePort(new XpMedicalImage[] { image() });
        screen.addViewport(port);
    }

    @After
    public void tearDown() {
        cvf.removeHandler(h);
    }

    private void run(BaseAction a, String... params) {
        a.setCapable(screen);
        // No arguments pass null rather than an empty array, the case the actions report as
        // missing parameters.
        a.setParams(params.length == 0 ? null : params);
        a.actionPerformed(null);
    }

    private void assertWindow(double min, double max) {
        // Level L and width W give minimum L - W/2 and maximum L + W/2, compared to within 1e-9.
        assertArrayEquals(new double[] { min, max }, new double[] { port.getWinMin(), port.getWinMax() }, 1e-9);
    }

    /**
     * Joins the USER_MSG messages, each followed by ';', and ignores records at other levels.
     */
    private String userMessages() {
        StringBuilder sb = new StringBuilder();
        for (LogRecord r : log) {
            if (r.getLevel() == UserMessageLevel.USER_MSG) {
                sb.append(r.getMessage()).append(';');
            }
        }
        return sb.toString();
    }

    @Test
    public void setLevelKeepsWidthClampsAndClearsParams() {
        XpWindowLevelAction a = new XpWindowLevelAction();
        run(a, "3000");
        // Level 3000 with width 1000 gives 2500..3500, and the parameters are cleared afterwards.
        assertWindow(2500, 3500);
        assertNull(a.getParams());
        // Level 9000 is clamped to 4095, so the window is 3595..4595; -50 below is clamped to 0,
        // giving -500..500.
        run(a, "9000");
        assertWindow(3595, 4595);
        XpWLAction b = new XpWLAction();
        run(b, "-50");
        assertWindow(-500, 500);
    }

    @Test
    public void setLevelReportsMissingAndBadParameter() {
        // A missing parameter is a user message, while "abc" only logs a warning; neither moves
        // the window from 1500..2500.
        run(new XpWindowLevelAction());
        run(new XpWLAction(), "abc");
        assertWindow(1500, 2500);
        assertEquals("Insufficient parameters;", userMessages());
        assertEquals(Level.WARNING, log.get(log.size() - 1).getLevel());
    }

    @Test
    public void setWidthKeepsCentreAndClamps() {
        XpWindowWidthAction a = new XpWindowWidthAction();
        // Width 500 around centre 2000 gives 1750..2250. Width 0 is raised to 1, giving
        // 1999.5..2000.5, and 99999 is cut to 4096, giving -48..4048.
        run(a, "500");
        assertWindow(1750, 2250);
        run(a, "0");
        assertWindow(1999.5, 2000.5);
        run(a, "99999");
        assertWindow(-48, 4048);
    }

    @Test
    public void stepKeysMoveByPercentOfDefaultWidth() {
        // The step is 10% of the default width 1000, so up moves the level by 100 to 2100, and the
        // two downs that follow leave 1900.
        run(new XpWLAction.WLUpAction());
        assertWindow(1600, 2600);
        run(new XpWLAction.WLDownAction());
        run(new XpWLAction.WLDownAction());
        assertWindow(1400, 2400);
        // Left narrows the width by 100 to 900 around 1900, and two rights widen it to 1100. At
        // 3900..4100, the level step raises the level from 4000 only to 4095 and keeps width 200.
        run(new XpWWAction.WWLeftAction());
        assertWindow(1450, 2350);
        run(new XpWWAction.WWRightAction());
        run(new XpWWAction.WWRightAction());
        assertWindow(1350, 2450);
        port.setWinMinMax(3900, 4100);
        run(new XpWLAction.WLUpAction());
        assertWindow(3995, 4195);
    }

    @Test
    public void noImageSelectedIsReportedAndChangesNothing() {
        // Clearing the selection makes each of the four actions log one "No image selected".
        screen.setComponentSelection(-1);
        run(new XpWindowLevelAction(), "100");
        run(new XpWindowWidthAction(), "100");
        run(new XpWLAction.WLUpAction());
        run(new XpWWAction.WWLeftAction());
        assertWindow(1500, 2500);
        assertEquals("No image selected;No image selected;No image selected;No image selected;", userMessages());
    }
}

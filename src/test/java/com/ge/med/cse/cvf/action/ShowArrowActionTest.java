/*
 * Checks XpShowArrowAction on a viewport with one selected and one unselected user annotation. Its
 * single on/off parameter sets the target arrow of selected annotations only and the viewport's
 * "Show_Arrow" client property. Wrong parameter counts or values are logged, and during cine the
 * action changes nothing.
 */
package com.ge.med.cse.cvf.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ge.med.cse.cvf.base.BaseScreen;
import com.ge.med.terra.jami.XpImagePort;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.jami.XpUserAnnotationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Test;

public class ShowArrowActionTest {

    private static final Logger cvf = Logger.getLogger("com.ge.med.cse.cvf");
    private final List<String> messages = new ArrayList<String>();
    /**
     * Collects the message of every record logged under the package logger, at any level.
     */
    private final Handler h = new Handler() {
        public void publish(LogRecord r) {
            messages.add(r.getMessage());
        }
        public void flush() {
        }
        public void close() {
        }
    };

    @After
    public void tearDown() {
        cvf.removeHandler(h);
    }

    @Test
    public void arrowOfSelectedAnnotationsParamsAndCine() {
        cvf.addHandler(h);
        BaseScreen screen = new BaseScreen();
        XpImagePort port = new XpImagePort(new XpMedicalImage[] { WindowActionsTest.image() });
        screen.addViewport(port);
        XpUserAnnotationModel selected = new XpUserAnnotationModel(), other = new XpUserAnnotationModel();
        selected.setSelected(true);
        port.add(selected);
        port.add(other);
        XpShowArrowAction a = new XpShowArrowAction();
        a.setCapable(screen);

        // "OFF" is accepted in capitals. The unselected annotation keeps its arrow shown, and the
        // parameters are cleared after the run.
        a.setParams(new String[] { "OFF" });
        a.actionPerformed(null);
        assertFalse(selected.isShowTarget());
        assertTrue(other.isShowTarget());
        assertEquals(Boolean.FALSE, port.getClientProperty("Show_Arrow"));
        assertNull(a.getParams());

        // Running again with the cleared parameters, then with a value that is neither on nor off,
        // then with two values, each logs one of the three messages checked below.
        a.actionPerformed(null);
        a.setParams(new String[] { "maybe" });
        a.actionPerformed(null);
        a.setParams(new String[] { "on", "off" });
        a.actionPerformed(null);
        assertTrue(messages.containsAll(List.of("Insufficient parameters", "Invalid parameter", "Too many parameters")));

        // While the screen is in cine, "on" leaves both the annotation and the "Show_Arrow"
        // property as they were.
        screen.setCine(true);
        a.setParams(new String[] { "on" });
        a.actionPerformed(null);
        assertFalse(selected.isShowTarget());
        assertEquals(Boolean.FALSE, port.getClientProperty("Show_Arrow"));
        // Once cine is off, the same parameter takes effect on the selected annotation.
        screen.setCine(false);
        a.setParams(new String[] { "on" });
        a.actionPerformed(null);
        assertTrue(selected.isShowTarget());
    }
}

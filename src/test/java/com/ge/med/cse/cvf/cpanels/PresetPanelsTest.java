/*
 * Tests the windowing panel's preset list, its editor and its save confirmation, plus a number
 * formatter used by the editor's fields. The panel reads its presets as "name/width/level" entries
 * from a shared property when it is built. Selecting a preset applies it to the screen's selected
 * port; saving an edit asks for confirmation and then stores, relabels and applies the preset. The
 * width is clamped to the image limits along the way.
 */
package com.ge.med.cse.cvf.cpanels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ge.med.cse.cvf.action.WindowActionsTest;
import com.ge.med.cse.cvf.base.BaseScreen;
import com.ge.med.cse.cvf.util.CvPropertiesManager;
import com.ge.med.cse.cvf.util.ValueBasedDecimalFormatter;
import com.ge.med.terra.jami.XpImagePort;
import com.ge.med.terra.jami.XpMedicalImage;

import java.util.Locale;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The preset editor and save confirmation of the windowing panel, on a screen with a selected
 * 12-bit image (limits: width 1..4096, level 0..4095).
 */
public class PresetPanelsTest {

    /**
     * The preset property is set only while the panel is built and is restored in finally, so
     * later tests see the previous value.
     */
    private XpWindowingPanel panel() {
        String saved = CvPropertiesManager.getProperty("cvf.WWWLPresets", "");
        CvPropertiesManager.setProperty("cvf.WWWLPresets", "Brain/80/40,Bone/2000/500");
        try {
            return new XpWindowingPanel();
        } finally {
            CvPropertiesManager.setProperty("cvf.WWWLPresets", saved);
        }
    }

    @Test
    public void editorPicksEditsAndCancels() {
        XpWindowingPanel w = panel();
        w.showEditorPanel();
        XpPresetEditorPanel ed = w.editor;
        assertTrue(ed.isVisible());
        // The editor opens on the first preset, Brain with width 80.
        assertEquals("Brain", ed.txtfield.getText());
        assertEquals(80.0, ed.txtwidth.getValue());
        ed.presetCombox.setSelectedIndex(1);
        assertEquals("Bone ", ed.txtfield.getText());
        assertEquals(2000.0, ed.txtwidth.getValue());
        assertEquals(500.0, ed.txtlevel.getValue());
        ed.cancel.doClick();
        // The list's parent is its viewport and that viewport's parent the scroll pane; cancel
        // shows the list again and clears its selection.
        assertTrue(w.presetList.getParent().getParent().isVisible());
        assertEquals(-1, w.presetList.getSelectedIndex());
    }

    @Test
    public void saveConfirmsRenamesClampsStoresAndApplies() throws Exception {
        XpWindowingPanel w = panel();
        BaseScreen screen = new BaseScreen();
        XpImagePort port = new XpImagePort(new XpMedicalImage[] { WindowActionsTest.image() });
        screen.addViewport(port);
        w.setScreen(screen);
        w.presetList.setSelectedIndex(1);
        // Bone (2000/500) is applied on selection: window minimum = level - width / 2 = 500 - 1000
        // = -500.
        assertEquals(-500, port.getWinMin(), 0);
        w.showEditorPanel();
        XpPresetEditorPanel ed = w.editor;
        ed.txtfield.setText("Bones");
        // 9000 is above the 4096 width limit, so the saved width is clamped.
        ed.txtwidth.setValue(9000.0);
        ed.save.doClick();
        // An empty task run and awaited on the event thread makes sure anything the save posted
        // has run before the confirm panel is checked.
        SwingUtilities.invokeAndWait(() -> {
        });
        assertTrue(w.presetconfirmPanel.isVisible());
        // The question names the preset's old name and old values.
        assertEquals("Save the changes to the preset Bone (2000/500) ?", w.presetconfirmPanel.txtArea.getText());

        w.presetconfirmPanel.yes.doClick();
        // After yes, the entry under the old key holds the clamped width 4096 and the level 500,
        // while the list shows the new name.
        assertArrayEquals(new double[] { 4096, 500 }, w.wwwlmodel.getWWWL("Bone"), 0);
        assertEquals("Bones (4096/500)", w.presetList.getModel().getElementAt(1));
        assertEquals(1, w.presetList.getSelectedIndex());
        assertTrue(w.presetList.getParent().getParent().isVisible());
        // The clamped preset is applied as well: 500 - 4096 / 2 = -1548.
        assertEquals(500 - 2048, port.getWinMin(), 0);
    }

    @Test
    public void fieldValueReadsBackItsOwnTextInAGermanLocale() throws Exception {
        Locale old = Locale.getDefault();
        // A German locale uses a comma as the decimal separator; the default locale is JVM-wide,
        // so it is restored in finally.
        Locale.setDefault(Locale.GERMANY);
        try {
            ValueBasedDecimalFormatter f = new ValueBasedDecimalFormatter();
            assertEquals(2.5, ((Number) f.stringToValue(f.valueToString(2.5))).doubleValue(), 0);
        } finally {
            Locale.setDefault(old);
        }
    }
}

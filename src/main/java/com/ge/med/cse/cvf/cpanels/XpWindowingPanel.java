/*
 * Keeps the window presets in a model keyed by their first title, shows them as list rows in the
 * same order, and applies a chosen row to the selected image of the screen. A CardLayout switches
 * between the list, the editor and the confirm view, and the editor and confirm panels receive the
 * same screen as this panel. presetLabels links the two sides: row i of the list stands for the
 * preset key presetLabels[i].
 */
package com.ge.med.cse.cvf.cpanels;

import com.ge.med.cse.cvf.util.CvPropertiesManager;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.cse.cvf.util.ValueBasedDecimalFormatter;
import com.ge.med.idc.WindowLevelCapable;
import com.ge.med.terra.jami.capable.FrameOwner;
import com.ge.med.terra.xpv.autoControls.XPcaAutoControlPanel;
import com.ge.med.terra.xpv.base.XPscreen;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The window/level panel of the control area. Its main view lists the window presets, "title
 * (width/level)"; choosing one applies it to the selected image. The editor view changes a
 * preset's title and values, the confirm view stores them. The presets come from the property
 * cvf.WWWLPresets: comma-separated title/width/level entries.
 */
@SuppressWarnings("serial")
public class XpWindowingPanel extends XPcaAutoControlPanel {

    /** The presets, by key; a preset keeps its key when its title changes. */
    static class WWWLModel {
        /**
         * Insertion order fixes the order of presets in the list; a repeated title keeps its first
         * place but takes the values of its last entry.
         */
        private final Map<String, String> titles = new LinkedHashMap<String, String>();
        private final Map<String, double[]> values = new HashMap<String, double[]>();

        WWWLModel(String spec) {
            // Entries without exactly three slash-separated fields are skipped, so an empty
            // property gives no presets, while a non-numeric width or level throws
            // NumberFormatException.
            for (String p : spec.split(",")) {
                String[] f = p.trim().split("/");
                if (f.length == 3) {
                    titles.put(f[0], f[0]);
                    values.put(f[0], new double[] { Double.parseDouble(f[1]), Double.parseDouble(f[2]) });
                }
            }
        }

        String[] getPresets() {
            return titles.keySet().toArray(new String[0]);
        }

        String getTitle(String key) {
            return titles.get(key);
        }

        void setTitle(String key, String title) {
            // replace ignores unknown keys, so no preset is added here.
            titles.replace(key, title);
        }

        /** @return width and level of the preset, null for an unknown key */
        double[] getWWWL(String key) {
            // Copies go out here and in through setWWWL, so callers cannot change the stored width
            // and level through an array they hold.
            return values.containsKey(key) ? values.get(key).clone() : null;
        }

        void setWWWL(String key, double[] wwwl) {
            values.replace(key, wwwl.clone());
        }
    }

    final WWWLModel wwwlmodel = new WWWLModel(CvPropertiesManager.getProperty("cvf.WWWLPresets", ""));
    String[] presetLabels;
    private final DefaultListModel<String> listModel = new DefaultListModel<String>();
    final JList<String> presetList = new JList<String>(listModel);
    final XpPresetEditorPanel editor;
    final XpPresetSaveConfirmPanel presetconfirmPanel;
    private final CardLayout cards = new CardLayout();

    public XpWindowingPanel() {
        // The main card is added first, so CardLayout shows it until another view is chosen.
        setLayout(cards);
        JPanel main = new JPanel(new BorderLayout());
        main.setBorder(BorderFactory.createTitledBorder(CvUtils.getResourceBundle().getString("XP_WINDOWING_PA_TITLE")));
        main.add(new JScrollPane(presetList), BorderLayout.CENTER);
        JButton edit = new JButton(CvUtils.getResourceBundle().getString("XP_PRESET_EDIT"));
        edit.addActionListener(e -> showEditorPanel());
        main.add(edit, BorderLayout.SOUTH);
        editor = new XpPresetEditorPanel(this);
        presetconfirmPanel = new XpPresetSaveConfirmPanel(editor);
        add(main, "main");
        add(editor, "editor");
        add(presetconfirmPanel, "confirm");
        updatePresets();
        // Only the final event of a selection change applies a preset.
        presetList.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                updateSelectedPreset();
            }
        });
    }

    @Override
    public void setScreen(XPscreen screen) {
        super.setScreen(screen);
        editor.setScreen(screen);
        presetconfirmPanel.setScreen(screen);
    }

    /** Applies the selected preset to the selected image, if there is one. */
    void updateSelectedPreset() {
        int i = presetList.getSelectedIndex();
        XPscreen s = getScreen();
        // Frame and window/level are looked up on the screen by interface name; a missing screen,
        // selection or frame leaves the image unchanged.
        FrameOwner fo = s == null ? null : (FrameOwner) s.getCapable(FrameOwner.class.getName());
        WindowLevelCapable wl = s == null ? null : (WindowLevelCapable) s.getCapable(WindowLevelCapable.class.getName());
        if (i >= 0 && fo != null && fo.getFrame() != null && wl != null) {
            double[] v = wwwlmodel.getWWWL(presetLabels[i]);
            // A preset holds width then level, so width 400 and level 40 give a window from -160
            // to 240.
            wl.setWinMinMax(v[1] - v[0] / 2, v[1] + v[0] / 2);
            wl.repaint();
        }
    }

    /** Shows the presets' current titles and values in the list. */
    void updatePresets() {
        // The model gains presets only in its constructor, so after the first call the list
        // already has one row per key and the rows are overwritten in place.
        presetLabels = wwwlmodel.getPresets();
        ValueBasedDecimalFormatter f = new ValueBasedDecimalFormatter();
        for (int i = 0; i < presetLabels.length; i++) {
            double[] v = wwwlmodel.getWWWL(presetLabels[i]);
            String label = wwwlmodel.getTitle(presetLabels[i]) + " (" + f.customFormat(v[0]) + "/" + f.customFormat(v[1]) + ")";
            if (i < listModel.size()) {
                listModel.set(i, label);
            } else {
                listModel.addElement(label);
            }
        }
    }

    /**
     * A negative index keeps the current selection, and selecting a different row applies that
     * preset through the list listener.
     */
    void showMainPanel(int index) {
        if (index >= 0) {
            presetList.setSelectedIndex(index);
        }
        cards.show(this, "main");
    }

    void showEditorPanel() {
        // The editor is refilled before it is given the selected row, which is -1 when no row is
        // selected.
        editor.setPresets();
        editor.setSelectedPreset(presetList.getSelectedIndex());
        cards.show(this, "editor");
    }

    void showConfirmPanel() {
        cards.show(this, "confirm");
    }
}

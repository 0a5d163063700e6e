package com.ge.med.terra.xpv.base;

import com.ge.med.terra.jami.XpPropertiesManager;
import com.ge.med.terra.xpv.autoControls.XPcaAutoControlPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * The control area: the control panels named by the property ControlAreas (comma-separated class
 * names), one shown at a time, chosen with the selector.
 */
@SuppressWarnings("serial")
public class XPcontrolArea extends JPanel {

    private final CardLayout cards = new CardLayout();
    private final JPanel deck = new JPanel(cards);
    private final Map<String, XPcaAutoControlPanel> panels = new LinkedHashMap<String, XPcaAutoControlPanel>();
    private final Selector selector = new Selector();

    public XPcontrolArea() {
        super(new BorderLayout());
        add(selector, BorderLayout.NORTH);
        add(deck, BorderLayout.CENTER);
        selector.setVisible(false);
        // Each item is the name of its card, because panels are added to the deck under their
        // class name.
        selector.addActionListener(e -> cards.show(deck, (String) selector.getSelectedItem()));
    }

    /** Creates the panels named by ControlAreas that are not there yet. */
    public void setProperties(Properties p) {
        // An empty property gives one empty name, which is skipped below.
        for (String name : p.getProperty("ControlAreas", "").split(",")) {
            name = name.trim();
            // Names already present are skipped, so a later call adds only new panels, in order of
            // first appearance.
            if (name.isEmpty() || panels.containsKey(name)) {
                continue;
            }
            Object o = XpPropertiesManager.create(name);
            // An object that is not a control panel, or a null one, is left out without notice.
            if (o instanceof XPcaAutoControlPanel) {
                panels.put(name, (XPcaAutoControlPanel) o);
                deck.add((XPcaAutoControlPanel) o, name);
                selector.addItem(name);
            }
        }
        // The selector shows only when there are at least two panels to choose from.
        selector.setVisible(selector.getItemCount() > 1);
    }

    /** Gives every panel the screen it works on. */
    public void setScreen(XPscreen screen) {
        for (XPcaAutoControlPanel p : panels.values()) {
            p.setScreen(screen);
        }
    }

    public Selector getSelector() {
        return selector;
    }

    /** Chooses the panel shown in the control area. */
    public static class Selector extends JComboBox<String> {

        /** Shows the panel of that class name, or simple class name; an unknown name changes nothing. */
        public void setSelectedApplication(String app) {
            for (int i = 0; i < getItemCount(); i++) {
                String item = getItemAt(i);
                // The ending check lets a simple class name match; if several items match, the
                // last one stays selected.
                if (item.equals(app) || item.endsWith("." + app)) {
                    setSelectedIndex(i);
                }
            }
        }
    }
}

package com.ge.med.terra.xpv.base;

import com.ge.med.idc.Capable;
import com.ge.med.idc.SelectionCapable;
import com.ge.med.terra.jami.XpPropertiesManager;
import com.ge.med.terra.jami.XpViewport;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The image screen: a grid of viewports, one of which is selected. A capability that the screen
 * does not have itself is looked up on the selected viewport. The selection manager named by
 * jami.selectionmanager, a mouse listener, is put on every viewport.
 */
@SuppressWarnings("serial")
public class XPscreen extends JPanel implements SelectionCapable {

    private final List<XpViewport> ports = new ArrayList<XpViewport>();
    private int selection = -1;
    private boolean cine = false;
    private Properties properties = new Properties();
    private MouseListener selectionManager = null;

    public XPscreen() {
        super(new GridLayout(1, 1));
        setBackground(Color.black);
        String sm = XpPropertiesManager.getProperty("jami.selectionmanager");
        // Without the property, or when the class is not a MouseListener, the screen has no
        // selection manager.
        Object o = sm == null ? null : XpPropertiesManager.create(sm);
        if (o instanceof MouseListener) {
            selectionManager = (MouseListener) o;
        }
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Capable getCapable(String capableIFName) {
        try {
            // The screen answers first; only a capability it lacks is passed to the selected
            // viewport.
            if (Class.forName(capableIFName).isInstance(this)) {
                return this;
            }
        } catch (ClassNotFoundException e) {
            // An unknown interface name gives null without asking the viewport.
            return null;
        }
        // With no selection (-1) this is null, so the result is null.
        JComponent c = getViewportComponent(selection);
        return (c instanceof Capable) ? ((Capable) c).getCapable(capableIFName) : null;
    }

    /** Adds a viewport to the grid; the first one added to an empty screen is selected. */
    public void addViewport(XpViewport vp) {
        ports.add(vp);
        // The column count is the square root rounded up: 5 viewports give 3 columns in 2 rows.
        int cols = (int) Math.ceil(Math.sqrt(ports.size()));
        setLayout(new GridLayout(0, cols));
        add(vp);
        if (selectionManager != null) {
            // The same listener instance goes on every viewport.
            vp.addMouseListener(selectionManager);
        }
        // Only an empty selection is set, so adding more viewports keeps the current one selected.
        if (selection < 0) {
            setComponentSelection(0);
        }
        revalidate();
        repaint();
    }

    @Override
    public JComponent getViewportComponent(int index) {
        return (index >= 0 && index < ports.size()) ? ports.get(index) : null;
    }

    @Override
    public int getComponentSelection() {
        return selection;
    }

    /** Selects the viewport at index (-1 for none) and marks it with a border. */
    public void setComponentSelection(int index) {
        // The index is not checked; one outside the grid leaves every viewport without a border.
        selection = index;
        for (int i = 0; i < ports.size(); i++) {
            ports.get(i).setBorder(i == index ? BorderFactory.createLineBorder(Color.yellow) : null);
        }
    }

    @Override
    public int getNumComponents() {
        return ports.size();
    }

    /** Removes and disposes every viewport. */
    public void clearScreen() {
        for (XpViewport vp : ports) {
            // Viewports are disposed before the grid lets go of them.
            vp.dispose();
        }
        ports.clear();
        selection = -1;
        removeAll();
        revalidate();
        repaint();
    }

    public boolean isCine() {
        return cine;
    }

    /** Sets whether cine is playing and fires the Boolean property "Cine". */
    public void setCine(boolean cine) {
        boolean old = this.cine;
        this.cine = cine;
        // firePropertyChange sends no event when the value does not change.
        firePropertyChange("Cine", old, cine);
    }
}

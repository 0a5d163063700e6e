package com.ge.med.cse.cvf.base;

import com.ge.med.cse.cvf.commands.CommandControl;
import com.ge.med.cse.cvf.crossref.XpReferenceImageApp;
import com.ge.med.cse.cvf.idc.XpCPICapable;
import com.ge.med.cse.cvf.idc.XpPropagationCapable;
import com.ge.med.cse.cvf.util.CvPropertiesManager;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.idc.Capable;
import com.ge.med.idc.CineCapable;
import com.ge.med.idc.ColorMapCapable;
import com.ge.med.idc.ComponentCapable;
import com.ge.med.idc.PanZoomCapable;
import com.ge.med.idc.RowColCapable;
import com.ge.med.idc.SelectionCapable;
import com.ge.med.idc.WindowLevelCapable;
import com.ge.med.terra.jami.XpImage;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.jami.XpViewport;
import com.ge.med.terra.jami.capable.AnnotCapable;
import com.ge.med.terra.jami.capable.CPICapable;
import com.ge.med.terra.jami.capable.FrameCapable;
import com.ge.med.terra.jami.capable.FrameOwner;
import com.ge.med.terra.jami.capable.ImageOpCapable;
import com.ge.med.terra.jami.capable.ROICapable;
import com.ge.med.terra.jami.capable.UserAnnoCapable;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Base class of TCL commands.
 * 
 */
public abstract class BaseAction extends AbstractAction implements CommandControl {

    /**
     * Null until setCapable is called; every get*Capable helper dereferences it without a check,
     * so those helpers throw NullPointerException if called earlier.
     */
    private Capable cap_ = null;
    private String[] cmdparams_ = null;
    private static final Logger logger_ = Logger.getLogger(BaseAction.class.getName());
    
    // suffixes for resource names
    protected static final String TOOLTIP_SUFFIX = "_TOOLTIP";
    protected static final String NAME_SUFFIX = "_NAME";
    protected static final String ICON_SUFFIX = "_ICON";
    protected static final String SHORT_COMMAND_SUFFIX = "_SHORT_COMMAND";
    protected static final String ACTION_COMMAND_SUFFIX = "_ACTION_COMMAND_KEY";
    protected static final String COMMAND_SYNTAX_SUFFIX = "_COMMAND_SYNTAX";
    protected static final String LONG_DESCRIPTION_SUFFIX = "_LONG_DESCRIPTION";
    
    /**
     * Cache for getImageWWWLIncrement, valid only while the frame is still the one held in xiPrev.
     */
    private double prevIncr = 0;
    private XpImage xiPrev = null;

    public static final String SHORT_COMMAND = "SHORT_COMMAND";
    public static final String COMMAND_SYNTAX = "COMMAND_SYNTAX";
    public static final String SELECTED_KEY = "SwingSelectedKey";

    /**
     * Constructor.
     * 
     * 
     */
    public BaseAction() {
        super();
        // configure calls the abstract getName from the superclass constructor, so a subclass's
        // getName runs before that subclass's own fields are initialized and must not depend on
        // them.
        this.configure();
    }

    /**
     * Set the capable interface.
     * 
     * @param cap a capable interface
     * 
     * @see com.ge.med.terra.xpv.base.PlasmaControl#setCapable(com.ge.med.idc.Capable)
     */
    public void setCapable(Capable cap) {
        this.cap_ = cap;
    }

    /**
     * Get the capable interface.
     * 
     * @return Capable
     */
    protected Capable getCapable() {
        return this.cap_;
    }

    /**
     * Set the command parameters to be accessed by getParams().
     * 
     * @param params the command params.
     * 
     * @see com.ge.med.terra.xpv.base.PlasmaControl#setParams(java.lang.String[])
     */
    public void setParams(String params[]) {
        this.cmdparams_ = params;
    }

    /**
     * Get the command paraetmers set by setParams().
     * 
     * @return String[]
     */
    public String[] getParams() {
        return this.cmdparams_;
    }

    /**
     * Get this classes logger.
     * 
     * @return Logger
     */
    protected Logger getLogger() {
        return logger_;
    }

    /**
     * Get an ROICapable interface.
     * 
     * @return ROICapable interface or null.
     */
    protected ROICapable getROICapable() {
        // Each of these lookups asks the capable for an interface by its fully qualified class
        // name and casts the result; a null result means the capable does not support that
        // interface.
        return (ROICapable) this.cap_.getCapable(ROICapable.class.getName());
    }

    /**
     * Get the CineCapable interafce.
     * 
     * @return CineCapable interface or null.
     */
    protected CineCapable getCineCapable() {
        return (CineCapable) this.cap_.getCapable(CineCapable.class.getName());
    }

    /**
     * Get the PanZooCapable interface.
     * 
     * @return PanZoomCapable interface or null.
     */
    protected PanZoomCapable getPanZoomCapable() {
        return (PanZoomCapable) this.cap_.getCapable(PanZoomCapable.class.getName());
    }

    /**
     * Get the WindowLevelCapable interface.
     * 
     * @return WindowLevelCapable interface or null.
     */
    protected WindowLevelCapable getWindowLevelCapable() {
        return (WindowLevelCapable) this.cap_.getCapable(WindowLevelCapable.class.getName());
    }

    /**
     * Get the FrameCapable interface.
     * 
     * @return FrameCapable interface or null.
     */
    protected FrameCapable getFrameCapable() {
        return (FrameCapable) this.cap_.getCapable(FrameCapable.class.getName());
    }

    /**
     * Get the CPICapable interface.
     * 
     * @return CPICapable interface or null.
     */
    protected CPICapable getCPICapable() {
        return (CPICapable) this.cap_.getCapable(CPICapable.class.getName());
    }

    /**
     * Get the XpCPICapable interface.
     * 
     * @return XpCPICapable interface or null.
     */
    protected XpCPICapable getXpCPICapable() {
        return (XpCPICapable) this.cap_.getCapable(XpCPICapable.class.getName());
    }

    /**
     * Get the AnnotCapable interface
     * 
     * @return AnnotCapable interface or null
     */
    protected AnnotCapable getAnnotCapable() {
        return (AnnotCapable) this.cap_.getCapable(AnnotCapable.class.getName());
    }

    /**
     * Get the RowColCapable interface
     * 
     * @return RowColCapable interface or null
     */
    protected RowColCapable getRowColCapable() {
        return (RowColCapable) this.cap_.getCapable(RowColCapable.class.getName());
    }

    /**
     * Get the Selection capable interface
     * 
     * @return SelectionCapable interface or null
     */
    protected SelectionCapable getSelectionCapable() {
        return (SelectionCapable) this.cap_.getCapable(SelectionCapable.class.getName());
    }

    /**
     * Get the UserAnot capable interface
     * 
     * @return UserAnotCapable interface or null
     */
    protected UserAnnoCapable getUserAnnotationCapable() {
        return (UserAnnoCapable) this.cap_.getCapable(UserAnnoCapable.class.getName());
    }

    /**
     * Get the Component capable interface
     * 
     * @return ComponentCapable interface or null
     */
    protected ComponentCapable getComponentCapable() {
        return (ComponentCapable) this.cap_.getCapable(ComponentCapable.class.getName());
    }

    /**
     * Get the ImageOp capable interface
     * 
     * @return ImageOpCapable interface or null
     */
    protected ImageOpCapable getImageOpCapable() {
        return (ImageOpCapable) this.cap_.getCapable(ImageOpCapable.class.getName());
    }

    /**
     * Get the ColorMapCapable interface
     * 
     * @return ColorMapCapable interface or null This interface can be used to
     *         get/set color maps, as well as to load or save them to disk.
     * 
     * @see ColorMapCapable
     */
    protected ColorMapCapable getColorMapCapable() {
        return (ColorMapCapable) this.cap_.getCapable(ColorMapCapable.class.getName());
    }

    protected XpPropagationCapable getPropagationCapable() {
        return (XpPropagationCapable) this.cap_.getCapable(XpPropagationCapable.class.getName());
    }

    /**
     * Get the selected XpViewport object
     * 
     * @return XpViewport object, null if not available
     */
    protected JComponent getSelectedViewport() {
        // Walks nested selection containers down to the innermost selected component; a capable
        // without selection support counts as selected only if it is itself a viewport.
        if (this.cap_ == null) {
            return null;
        }

        JComponent comp = null;
        SelectionCapable selCap = (SelectionCapable) this.cap_.getCapable(SelectionCapable.class.getName());

        if (selCap == null) {
            return (this.cap_ instanceof XpViewport) ? (XpViewport) this.cap_ : null;
        }

        // find the selected viewport
        do {
            comp = selCap.getViewportComponent(selCap.getComponentSelection());
            // The loop stops at the first selected component that is not itself a
            // SelectionCapable, or when nothing is selected, in which case null is returned.
            selCap = (comp instanceof SelectionCapable) ? (SelectionCapable) comp : null;
        } while (comp != null && selCap != null);

        return comp;
    }

    protected double getImageDefaultWindowWidth() {
        double windowLevel = 0;
        WindowLevelCapable winLevelCapable = this.getWindowLevelCapable();
        if (winLevelCapable != null) {
            // Assumes the window/level capable also implements FrameOwner; otherwise the cast
            // throws ClassCastException.
            final XpImage xi = ((FrameOwner) winLevelCapable).getFrame();
            if (xi != null) {
                windowLevel = xi.getDefaultWindowWidth();
            }
        }
        return windowLevel;
    }

    protected double getImageWWWLIncrement() {
        double result = 0;
        WindowLevelCapable windowLevelCapable = this.getWindowLevelCapable();
        if (windowLevelCapable != null) {
            // Same FrameOwner assumption as getImageDefaultWindowWidth.
            final XpImage xi = ((FrameOwner) windowLevelCapable).getFrame();
            // recompute only when the image changes, otherwise reuse the cached increment
            if (xi != null && xi != xiPrev) {
                double winWidth = xi.getDefaultWindowWidth();
                // The percentage property is parsed on each recompute; a non-numeric value throws
                // NumberFormatException. Example: a width of 400 with the default 10 gives an
                // increment of 40.
                double fraction = Double.parseDouble(CvPropertiesManager.getProperty("cvf.WWWLKeyIncrement.Percentage", "10"));
                result = (winWidth * fraction) / 100.0;
                prevIncr = result;
                xiPrev = xi;
            } else
                return prevIncr;
        }
        return result;
    }

    /**
     * Get the selected main Viewport.
     * 
     * @return JComponent object, null if not available and if one is available
     *         in a targeted area that is exposed
     */
    protected JComponent getSelectedMainViewport() {
        if (this.cap_ == null) {
            return null;
        }

        JComponent comp = null;
        SelectionCapable selCap = (SelectionCapable) this.cap_.getCapable(SelectionCapable.class.getName());

        if (selCap == null) {
            return (this.cap_ instanceof XpViewport) ? (XpViewport) this.cap_ : null;
        }

        // find the selected viewport
        do {
            // Like getSelectedViewport, but when a reference port is selected the component at the
            // reference port's index replaces the normal selection before descending.
            comp = selCap.getViewportComponent(selCap.getComponentSelection());
            /*
             * If it's a ref port selected, get the row/col target and grab the
             * component there
             */
            if (selCap instanceof XpViewport && XpReferenceImageApp.isRefPortSelected((XpViewport) selCap)) {
                int index = XpReferenceImageApp.getSelectedRefPortIndex((XpViewport) selCap);
                comp = selCap.getViewportComponent(index);
            }
            selCap = (comp instanceof SelectionCapable) ? (SelectionCapable) comp : null;
        } while (comp != null && selCap != null);

        return comp;
    }

    /**
     * invoking findSelectedViewportByClass(Class c) from Action gives the
     * selected universal viewport since from action capable we dont know whether
     * the selected viewport is valid and of correct type. And one more may be
     * that the same implementation can be used for all similar actions
     * 
     * @param c
     * @return Returns the selected viewport of the given class, or null
     */

    protected XpViewport findSelectedViewportByClass(Class c) {
        if (this.cap_ == null) {
            return null;
        }

        JComponent comp = null;
        SelectionCapable selCap = (SelectionCapable) this.cap_.getCapable(SelectionCapable.class.getName());

        if (selCap == null) {
            return (c.isInstance(this.cap_) && this.cap_ instanceof XpViewport) ? (XpViewport) this.cap_ : null;
        }

        // find the selected viewport
        do {
            comp = selCap.getViewportComponent(selCap.getComponentSelection());
            // Returns the first component along the selection chain that is both an instance of c
            // and a viewport, so an outer match wins over a deeper one.
            if (c.isInstance(comp) && comp instanceof XpViewport) {
                return (XpViewport) comp;
            }
            selCap = (comp instanceof SelectionCapable) ? (SelectionCapable) comp : null;
        } while (comp != null && selCap != null);

        return null;
    }

    /**
     * Returns Viewports which are instance of the class that is passed. If all
     * are selected within plasma..it returns as many as are available.
     * 
     * @param c
     * @return Viewports (array).
     */

    protected XpViewport[] findViewportsByClass(Class c) {
        if (this.cap_ == null) {
            return null;
        }

        JComponent comp = null;
        SelectionCapable selCap = (SelectionCapable) this.cap_.getCapable(SelectionCapable.class.getName());

        if (selCap == null) {
            return (c.isInstance(this.cap_) && this.cap_ instanceof XpViewport) ? new XpViewport[] { (XpViewport) this.cap_ } : null;
        }

        // find the selected viewport

        XpViewport[] comps = null;
        do {
            comp = selCap.getViewportComponent(selCap.getComponentSelection());
            // Only a selected component of class c triggers collection; the array then holds every
            // sibling at that level that matches c.
            if (c.isInstance(comp) && comp instanceof XpViewport) {
                comps = new XpViewport[selCap.getNumComponents()];
                for (int i = 0; i < comps.length; i++) {
                    comp = selCap.getViewportComponent(i);
                    if (c.isInstance(comp) && comp instanceof XpViewport)
                        comps[i] = (XpViewport) comp;
                }
                return comps;
            }
            selCap = (comp instanceof SelectionCapable) ? (SelectionCapable) comp : null;
        } while (comp != null && selCap != null);

        return null;
    }

    /**
     * Convenience method to get modality of selected viewport
     * 
     * @return Selected viewport modality.
     */
    protected String getCurrentModality() {
        if (this.cap_ == null) {
            return null;
        }

        return CvUtils.getCurrentModality(this.cap_);
    }

    /**
     * Convenience method for getting the resource bundle.
     * 
     * @return ResourceBundle
     */
    protected ResourceBundle getResourceBundle() {
        return CvUtils.getResourceBundle();
    }
    
    /**
     * Internal configure method.
     */
    protected void configure() {
        // Resource keys are the action name plus a suffix, for example a name of ZOOM gives
        // ZOOM_NAME and ZOOM_TOOLTIP. Missing or empty entries give null values.
        String namePrefix = getName();
        
        String strName = getI18NString(namePrefix + NAME_SUFFIX);
        String strShortName = getI18NString(namePrefix + SHORT_COMMAND_SUFFIX);
        String strActCmd = getI18NString(namePrefix + ACTION_COMMAND_SUFFIX);
        String strLongDesc = getI18NString(namePrefix + LONG_DESCRIPTION_SUFFIX);
        String strCmdSntx = getI18NString(namePrefix + COMMAND_SYNTAX_SUFFIX);
        String strToolTip = getI18NString(namePrefix + TOOLTIP_SUFFIX);
        // The icon is stored only when found, so a missing icon leaves SMALL_ICON unset instead of
        // storing null.
        Icon icon = CvUtils.getIcon(getName()+BaseAction.ICON_SUFFIX);
        
        putValue(Action.NAME, strName);
        putValue(BaseAction.SHORT_COMMAND, strShortName);
        putValue(Action.ACTION_COMMAND_KEY, strActCmd);
        putValue(Action.LONG_DESCRIPTION, strLongDesc);
        putValue(COMMAND_SYNTAX, strCmdSntx);
        putValue(Action.SHORT_DESCRIPTION, strToolTip);
        if (icon != null) {
            putValue(Action.SMALL_ICON, icon);
        }
    }

    /**
     * Convience method for getting a string from the resource bundle.
     * 
     * @param key the name of the resource string to get
     * 
     * @return the resource string or null
     */
    protected String getI18NString(String key) {
        String istr = null;

        // Missing keys and any failure to load the bundle both produce null.
        try {
            istr = getResourceBundle().getString(key);
            // An empty string is treated the same as a missing key, so configure stores null
            // rather than blank text.
            if (istr.equals("")) {
                istr = null;
            }
        } catch (Exception ex) {
            // we really don't care
        }

        return istr;
    }

    /**
     * Get the frame of the selected viewport.
     * 
     * @return the frame of the selected viewport.
     */
    protected XpMedicalImage getFrame() {
        // Looks only at the top-level selection and throws NullPointerException when there is no
        // SelectionCapable; the cast fails if the selected component is not a FrameCapable.
        FrameCapable fcap = (FrameCapable) getSelectionCapable().getViewportComponent(getSelectionCapable().getComponentSelection());
        if (null != fcap && null != fcap.getFrame()) {
            return (XpMedicalImage) fcap.getFrame();
        }
        return null;
    }

    /**
     * Subclasses must implement this method to provide the name of therir
     * respective action.
     * 
     * @return the action name
     */
    protected abstract String getName();

    /**
     * Sets the name of this action
     * 
     */
    protected void setName(String name) {
        putValue(Action.NAME, name);
    }
    /**
     * Sets the tool tip for this action
     * 
     */
    protected void setToolTip(String toolTip) {
        putValue(Action.SHORT_DESCRIPTION, toolTip);
    }
    
    /**
     * Sets the icon for this action.
     * 
     *  @param icon the icon for this action.
     */
    protected void setIcon(Icon icon) {
        putValue(Action.SMALL_ICON, icon);
    }
    
    /**
     * Sets the keyboard mnemnonics for this action
     * @param key the keyboard mnemonic key
     */
    protected void setMenonicKey(int key) {
        putValue(Action.MNEMONIC_KEY, new Integer(key));
    }
 
    /**
     * Sets the commands that would be inboked from the action
     * @param command the commands for this action
     */
    protected void setActionCommand(String command) {
        putValue(Action.ACTION_COMMAND_KEY, command);
    }
    
    /**
     * sets the selection of this action
     * @param selected the selection if this action
     */
    protected void setSelected(boolean selected) {
        putValue(SELECTED_KEY, new Boolean(selected));
    }

    /**
     * sets the short command of this action
     * @param shortCmd the short command of this action
     */
    protected void setShortCommand(String shortCmd) {
        putValue(SHORT_COMMAND, shortCmd);
    }

    
    /**
     * sets the command syntax of this action
     * @param cmdSyntax the command syntax of this action
     */
    protected void setCommandSyntax(String cmdSyntax) {
        putValue(COMMAND_SYNTAX, cmdSyntax);
    }
    
    /**
     * sets the description of this action
     * @param desc description of this action.
     */
    protected void setDescription(String desc) {
        // LONG_DESCRIPTION is the constant inherited from Action, so this sets the same value that
        // configure fills from the _LONG_DESCRIPTION resource.
        putValue(LONG_DESCRIPTION, desc);
    }
}

/*
 * Builds the viewer from configuration: the constructor creates the screen and control area from
 * class names held in CvPropertiesManager, gives the screen to the image loader singleton and,
 * when plugins are enabled and not loaded on demand, adds each plugin's class to the ControlAreas
 * property. init must follow the constructor; it pushes the properties into the screen and control
 * area, links them, picks a default application and binds keyboard actions. The message UI, Tcl
 * shell and frames are created lazily on first request, and dispose tears down the shared
 * singletons.
 */
package com.ge.med.cse.cvf.base;

import com.ge.med.cse.cvf.commands.TclShell;
import com.ge.med.cse.cvf.controls.CvMouseControlManager;
import com.ge.med.cse.cvf.log.SimpleUsrMsgUI;
import com.ge.med.cse.cvf.log.UserMsgUI;
import com.ge.med.cse.cvf.plugins.CvPlugInManager;
import com.ge.med.cse.cvf.plugins.CvPlugin;
import com.ge.med.cse.cvf.textpage.TextPageManager;
import com.ge.med.cse.cvf.util.CvPropertiesManager;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.cse.cvf.util.ScreenLayoutHelper;
import com.ge.med.cse.cvf.util.ToolManager;
import com.ge.med.terra.jami.XpPropertiesManager;
import com.ge.med.terra.xpv.base.CapableListener;
import com.ge.med.terra.xpv.base.PlasmaControl;
import com.ge.med.terra.xpv.base.XPcontrolArea;
import com.ge.med.terra.xpv.base.XPscreen;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * 
 * XPV Application.
 */
public class XPVApp {

    /**
     * The control area; its class is read from the XPControlArea property, and the plugin list in
     * the constructor must be written into ControlAreas before init passes the properties to it.
     */
    private XPcontrolArea ctrl;
    private XPscreen screen;
    private TclShell commandLine;
    private UserMsgUI userMessage;

    public static final String KEYBOARDACTION = "KeyBoardAction";

    Logger logger = Logger.getLogger(this.getClass().getName());

    
    /**
     * Set only at the end of a successful init, so an init that threw can be run again by a later
     * call.
     */
    private boolean initialized = false;

    /**
     * Normalize the use of selection manager so we don't have to do it again.
     */
    static {
        // Runs once when the class loads, before any instance exists; a value already set in
        // CvPropertiesManager wins over the default given here.
        XpPropertiesManager.setProperty("jami.selectionmanager", CvPropertiesManager.getProperty("jami.selectionmanager",
                "com.ge.med.cse.cvf.base.CVSelectionManager"));
        
        // normalize the tooltip setting (we don't want the overlay text panes to be flickering.
        XpPropertiesManager.setProperty("jami.annotation.swingtooltips", CvPropertiesManager.getProperty("jami.annotation.swingtooltips",
                "false"));
        
        
    }

    /**
     * construct the application.
     */
    public XPVApp() {
        // The screen is built first because the image loader and each plugin instance below are
        // given it.
        screen = (XPscreen) CvUtils.createInstance(CvPropertiesManager.getProperty("XPScreen", BaseScreen.class.getName()));
        // image loader singleton
        CvImageLoader.getInstance().setScreen(screen);
        ctrl = (XPcontrolArea) CvUtils.createInstance(CvPropertiesManager.getProperty("XPControlArea", XPcontrolArea.class.getName()));
        boolean loadPlugins = CvUtils.isPluginLoad();
        if (loadPlugins) {
            CvPlugInManager.getInstace().getPlugins();
            // Boolean.parseBoolean gives false for a missing property, so by default every
            // ControlArea plugin is instantiated here.
            boolean isOnDemanPluginLoad = Boolean.parseBoolean(CvPropertiesManager.getProperty("cvf.plugin.OnDemandPluginLoad"));
            if (!isOnDemanPluginLoad) {
                String[] allPlugin = CvPlugInManager.getInstace().getPluginNameForExtension("ControlArea");
                if (allPlugin != null && allPlugin.length > 0) {
                    int size = allPlugin.length;
                    for (int i = 0; i < size; i++) {
                        String plugin = allPlugin[i];
                        // Each plugin's class name is appended to ControlAreas, so the control
                        // area creates its panel.
                        String area = CvPropertiesManager.getProperty("ControlAreas");
                        CvPlugin pluginInst = CvPlugInManager.getInstace().getPluginInstance(plugin);
                        if (pluginInst != null) {
                            pluginInst.setCapable(screen);
                            area += "," + pluginInst.getClass().getName();
                        }
                        // Each pass reads the property this line wrote on the previous pass, so
                        // the names accumulate: ControlAreas "A" with plugins P1 and P2 ends as
                        // "A,P1,P2"; a null plugin instance leaves the value unchanged.
                        CvPropertiesManager.setProperty("ControlAreas", area);
                    }
                }
            }
        }
    }

    public void init() {
        if(initialized)
        {
            return;
        }
        // Any exception is only printed, leaving initialized false and skipping the steps after
        // the failing one.
        try {
            logger.log(Level.INFO, "TID=ScreenSetProperties begin, creating control panel");
            screen.setProperties(CvPropertiesManager.getProperties());
            if (Boolean.valueOf(CvPropertiesManager.getProperty("EnableScreenLayoutLogic", "false"))) {
                ScreenLayoutHelper.getInstance().setScreen(screen);
            }
            logger.log(Level.INFO, "TID=ScreenSetProperties end, creating control panel");

            logger.log(Level.INFO, "TID=CreateControlPanel begin, creating control panel");
            ctrl.setProperties(CvPropertiesManager.getProperties());
            logger.log(Level.INFO, "TID=CreateControlPanel end, creating control panel");
            
            logger.log(Level.INFO, "TID=CASetScreen begin, creating control panel");
            ctrl.setScreen(screen);
            logger.log(Level.INFO, "TID=CASetScreen end, creating control panel");

            // The number of comma-separated panels decides below whether a default application is
            // selected.
            String capanels[] = CvPropertiesManager.getProperty("ControlAreas", "").split(",");

            // Only with two or more panels and a selector present; the DefaultApp property chooses
            // it, falling back to "2DReview".
            if (capanels.length > 1 && getControlArea().getSelector() != null)
                getControlArea().getSelector().setSelectedApplication(CvPropertiesManager.getProperty("DefaultApp", "2DReview"));


            /*
             * Add key strokes: key strokes are defined in the properties as
             * KeyBoardAction.# (starting from 0), each a comma separated list of
             * <Component Name> <Action class> <KeyStroke> [<JComponent.WHEN_* constant>]
             */

            logger.log(Level.INFO, "TID=KBConfig begin, creating control panel");
            configureKeyBoardAction();
            logger.log(Level.INFO, "TID=KBConfig end, creating control panel");
            initialized = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void configureKeyBoardAction() {
        // A missing count gives 0 and no bindings; a non-numeric count throws
        // NumberFormatException, which init catches.
        int kbActionCount = Integer.parseInt(CvPropertiesManager.getProperty(KEYBOARDACTION, "0"));

        for (int i = 0; i < kbActionCount; ++i) {
            // An entry with fewer than three fields throws ArrayIndexOutOfBoundsException at the
            // field reads that follow.
            String keyBoardActions[] = CvPropertiesManager.getProperty(XPVApp.KEYBOARDACTION + "." + i).split(",");
            String strCompToAdd = keyBoardActions[0];
            Action action = (Action) CvUtils.createInstance(keyBoardActions[1]);
            // The action's NAME value, or its class name when NAME is null, links the input map to
            // the action map, so two actions with the same name on one component leave only the
            // later one in the action map.
            String strActionName = (action.getValue(Action.NAME) != null) ? (action.getValue(Action.NAME)).toString() : action.getClass().getName();

            KeyStroke ks = KeyStroke.getKeyStroke(keyBoardActions[2]);
            // The optional fourth field is a JComponent WHEN_* integer; for example
            // "XPScreen,SomeAction,ctrl Z,0" binds with WHEN_FOCUSED, while omitting it gives
            // WHEN_IN_FOCUSED_WINDOW.
            int inputPolicy = (keyBoardActions.length > 3) ? Integer.parseInt(keyBoardActions[3]) : JComponent.WHEN_IN_FOCUSED_WINDOW;
            // The component name is matched ignoring case; any other name binds no key, yet the
            // action below still gets its capable and control area.
            if (strCompToAdd.equalsIgnoreCase("XPScreen"))        {
                getScreen().getInputMap(inputPolicy).put(ks, strActionName);
                getScreen().getActionMap().put(strActionName, action);
            }            else if (strCompToAdd.equalsIgnoreCase("XPControlArea")) {
                getControlArea().getInputMap(inputPolicy).put(ks, strActionName);
                getControlArea().getActionMap().put(strActionName, action);
            }

            // The screen serves as the capable, so actions resolve viewports and capabilities
            // through it.
            if (action instanceof PlasmaControl)                ((PlasmaControl) action).setCapable(getScreen());
            if (action instanceof CapableListener)                ((CapableListener) action).setControlArea(ctrl);
        }
    }

    public XPcontrolArea getControlArea() {
        return ctrl;
    }

    public XPscreen getScreen() {
        return screen;
    }

    public UserMsgUI getUserMessageUI() {
        // Created once; the class comes from the UserMsg property and is loaded with this class's
        // loader, and any failure to load or instantiate falls back to SimpleUsrMsgUI after
        // printing the error.
        if (userMessage == null) {
            try {
                String name = CvPropertiesManager.getProperty("UserMsg", SimpleUsrMsgUI.class.getName());

                // load with this class's class loader
                userMessage = (UserMsgUI) (Class.forName(name, true, this.getClass().getClassLoader())).newInstance();
            } catch (Exception e) {
                userMessage = new SimpleUsrMsgUI();
                e.printStackTrace();
            }
        }
        return userMessage;
    }

    public TclShell getCommandLine() {
        // Created once and wired to the control area and screen; dispose goes through this getter
        // too.
        if (commandLine == null) {
            logger.log(Level.INFO, "TID=CreateTCLShell begin, creating and showing tcl frame");
            commandLine = new TclShell();
            commandLine.setControlArea(getControlArea());
            commandLine.setScreen(getScreen());
            logger.log(Level.INFO, "TID=CreateTCLShell end, creating and showing tcl frame");
        }
        return commandLine;
    }

    public JFrame getControlFrame() {
        // Reuses the window already holding the control area; otherwise a new frame wraps it,
        // which the caller must size and show.
        JFrame frm = (JFrame) SwingUtilities.getWindowAncestor(getControlArea());

        if (frm == null) {
            frm = new JFrame();
            frm.getContentPane().add(getControlArea());
        }

        return frm;
    }

    public JFrame getScreenFrame() {
        // Same as the control frame: an existing window holding the screen is reused, otherwise a
        // new unsized, hidden frame is made.
        JFrame frm = (JFrame) SwingUtilities.getWindowAncestor(getScreen());

        if (frm == null) {
            frm = new JFrame();
            frm.getContentPane().add(getScreen());
        }

        return frm;
    }

    /**
     * Starts the viewer: the screen and the control area, each in a frame; the DICOM files named
     * are loaded into the screen. Needs a display.
     */
    public static void main(final String[] args) {
        // All setup runs on the Swing event thread; the images are loaded before the frames are
        // shown.
        SwingUtilities.invokeLater(() -> {
            XPVApp app = new XPVApp();
            app.init();
            try {
                // The first file that fails to load stops the remaining ones; the error is logged
                // and the frames are still shown.
                for (String f : args) {
                    CvImageLoader.getInstance().load(new File(f));
                }
            } catch (Exception e) {
                app.logger.log(Level.WARNING, "Cannot load the images", e);
            }
            JFrame s = app.getScreenFrame();
            s.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // Closing the screen frame exits the process, while the control frame is only packed
            // to its preferred size.
            s.setSize(1024, 1024);
            s.setVisible(true);
            JFrame c = app.getControlFrame();
            c.pack();
            c.setVisible(true);
        });
    }

    /**
     * Clears the shared managers before the screen, and removes the plugins last, after the screen
     * they were given has been disposed or cleared.
     */
    public void dispose() {
        ToolManager.getInstance().clear();
        getCommandLine().dispose();
        CvMouseControlManager.getInstance().dispose();
        ScreenLayoutHelper.getInstance().removeAll();
        TextPageManager.getInstance().dispose();
        CvImageLoader.getInstance().dispose();
        if (getScreen() instanceof BaseScreen)
            ((BaseScreen) getScreen()).dispose();
        else
            getScreen().clearScreen();
        CvPlugInManager.getInstace().removeAllPlugins();

    }

}

/*
 * Builds a configurable mouse controller from properties. The properties say which mode handlers
 * to install, the default left-button and middle-button modes, and a popup menu of action groups
 * and submenus. Keys are picked by an optional name prefix and the target's current modality.
 * setTarget finds the enclosing XPscreen, rebuilds everything through updatemenu, then lets
 * setScreen bind each menu action to that screen. The left-button mode stays in step with the
 * singleton CvMouseControlManager: setting a mode stores it there, and a listener on the manager
 * applies changes made elsewhere. A per-screen cine listener swaps the mode while cine plays, and
 * the mouse handlers drop right-button events during cine.
 */
package com.ge.med.cse.cvf.controls;

import com.ge.med.cse.cvf.commands.CommandControl;
import com.ge.med.cse.cvf.util.CvPropertiesManager;
import com.ge.med.cse.cvf.util.CvResourceBundle;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.idc.Capable;
import com.ge.med.terra.jami.XpMouseController;
import com.ge.med.terra.xpv.base.PlasmaControl;
import com.ge.med.terra.xpv.base.XPscreen;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Key layout with an empty name prefix: MouseMenu.Controller.count and MouseMenu.Controller.<i>
 * with .mode, .overwrite and .name, then MouseMenu.Controller.defaultMode, MouseMiddleButtonMode,
 * and MouseMenu.group.count with nested MouseMenu.<i>.<j>[.<k>[.<l>]] entries. With a name prefix
 * N, every one of these keys starts with "N.".
 */
public class CvMouseController extends CvConfigurableMouseController {
	/**
	 * Component the controller is attached to; updatemenu and setScreen cast it to Capable to read
	 * the modality.
	 */
	private JComponent target = null;
	/**
	 * Top-level popup actions of all groups, in the order they were added; setScreen gives each
	 * PlasmaControl among them the screen.
	 */
	public List<Action> actonList = new ArrayList<Action>();
	/**
	 * One entry per top-level action, holding the item popup_ created for it in addActionGroup.
	 */
	public List<JMenuItem> menuItemList = new ArrayList<JMenuItem>();
	/**
	 * Actions placed inside JMenu submenus at the second or third level; they are bound to the
	 * screen the same way as actonList.
	 */
	public Vector<Action> subMenuActionList = new Vector<Action>();
	/**
	 * Enclosing XPscreen; isMouseMenuShown also checks it for cine playback.
	 */
	private XPscreen screen = null;
	private Logger logger = Logger.getLogger(getClass().getName());
	/**
	 * Lower-cased in updatemenu and appended as ".<modality>" to count keys, so a
	 * modality-specific count overrides the generic one.
	 */
	String modality = "";
	boolean propAdded = false;
	/**
	 * Mode saved when cine turns on and restored when it turns off.
	 */
	private int prevMode = 0;
	private Properties prop = null;
	/**
	 * Filled during each updatemenu run (cleared at its start) and returned by getSupportedModes.
	 */
	private List<Integer> mouseControllerModes = new ArrayList<Integer>();
	/**
	 * When non-empty, every menu key starts with this name followed by a dot.
	 */
	private String name_prefix = null;

	private static final String mouseMenuControllerPrefix = "MouseMenu.Controller.";
	private static final String leftMouseBindingCountSuffix = "count";
	private static final String mouseModeSuffix = ".mode";
	private static final String mouseModeOverwriteSuffix = ".overwrite";
	private static final String mouseControllerNameSuffix = ".name";
	private static final String mouseControllerTooltipSuffix = ".tooltip";
	private static final String mouseControllerShortDescSuffix = ".shortdesc";
	private static final String mouseControllerIconSuffix = ".icon";
	private static final String mouseControllerSelectedIconSuffix = ".selectedicon";
	private static final String mouseMiddleButtonModeSuffix = "MouseMiddleButtonMode";
	private static final String mouseMenuPrefix = "MouseMenu.";

	/**
	 * constructor
	 */
	public CvMouseController() {
		prop = CvPropertiesManager.getProperties();
	}

	/**
	 * constructor
	 * 
	 * @param properties
	 *            the properties for configuration
	 */
	public CvMouseController(Properties properties) {
		if (properties == null) {
			prop = CvPropertiesManager.getProperties();
		} else {
			prop = properties;
		}

	}

	/**
	 * constructor
	 * 
	 * @param properties
	 *            the properties for configuration
	 */
	public CvMouseController(String name, Properties properties) {
		if (properties == null) {
			prop = CvPropertiesManager.getProperties();
		} else {
			prop = properties;
		}
		name_prefix = name;
	}

	/**
	 * Copies the entries into the existing prop object instead of replacing the reference, so
	 * other holders of that object see them too. Nothing is rebuilt until updatemenu runs again.
	 */
	public void setPropreties(Properties properties) {
		prop.clear();
		prop.putAll(properties);
	}

	/**
	 * @param name
	 *            name of the menu.
	 */
	public void setName(String name) {
		name_prefix = name;
		// The rebuild needs a target because updatemenu reads the modality from it.
		if (target != null) {
			updatemenu(null);
		}
	}

	/**
	 * Works in three stages: install controllers, select modes, rebuild the popup. The controller
	 * and popup stages each have their own try, so a bad entry abandons the rest of that stage but
	 * not the next one. Mode selection has no try: a missing defaultMode or MouseMiddleButtonMode
	 * key makes parseInt throw NumberFormatException to the caller.
	 */
	private void updatemenu(String mod) {

		modality = CvUtils.getCurrentModality((Capable) target);

		if (modality != null) {
			modality = modality.toLowerCase();
		}

		String menuprefix = "";
		if (name_prefix != null && !name_prefix.equals("")) {
			menuprefix = name_prefix + ".";
		}

		String prefix = menuprefix + mouseMenuControllerPrefix;

		XpMouseController contoller = null;

		try {
			mouseControllerModes.clear();
			// With modality "ct" and no name, the key is MouseMenu.Controller.count.ct, falling
			// back to MouseMenu.Controller.count. A null modality is concatenated as the text
			// "null".
			String p = prefix + leftMouseBindingCountSuffix + "." + modality;
			String mouseActionCountString = prop.getProperty(p, prop.getProperty(prefix + leftMouseBindingCountSuffix));
			if (mouseActionCountString != null) {
				int count = Integer.parseInt(mouseActionCountString);

				for (int i = 0; i < count; i++) {
					String compName = prop.getProperty(prefix + String.valueOf(i));
					// A missing or empty index key is skipped and the loop bound grows with it, so
					// "count" is the number of configured controllers, not the highest index; for
					// example count=2 with keys 0 and 2 visits 0, 1 (skipped) and 2. No index lies
					// beyond the number of properties, so the skipping stops there.
					while ((compName == null || compName.isEmpty()) && i <= prop.size()) {
						i++;
						count++;
						compName = prop.getProperty(prefix + String.valueOf(i));
					}

					// Each index must name an XpMouseController class with a public no-arg
					// constructor. A failure here jumps to the catch, so controllers already
					// installed stay and later ones are skipped.
					Class compClsass = Class.forName(compName);
					contoller = (XpMouseController) compClsass.newInstance();

					String modeString = prop.getProperty(prefix + String.valueOf(i) + mouseModeSuffix);
					// A missing .mode key gives a NullPointerException on trim, which ends this
					// stage through the catch.
					int mode = Integer.parseInt(modeString.trim());

					String overwriteString = prop.getProperty(prefix + String.valueOf(i) + mouseModeOverwriteSuffix);
					// Boolean.valueOf(null) is false, so a missing .overwrite key keeps the
					// existing mode properties.
					boolean isOverwrite = Boolean.valueOf(overwriteString);

					// Overwrite takes the tooltip (stored as the name), short description and
					// icons from the resource bundle under prefix + name.
					if (isOverwrite) {
						String name = prop.getProperty(prefix + String.valueOf(i) + mouseControllerNameSuffix);
						String tooltip = CvUtils.getResourceBundle().getString(prefix + name  + mouseControllerTooltipSuffix);
						putModeProperty(mode, "name_property", tooltip);

						String shortDesc = CvUtils.getResourceBundle().getString(prefix + name + mouseControllerShortDescSuffix);
						putModeProperty(mode, "short_description_property", shortDesc);

						ImageIcon icon = (ImageIcon) CvUtils.getIcon(prefix + name + mouseControllerIconSuffix);
						putModeProperty(mode, "icon_property", icon);

						Icon selectedIcon = CvUtils.getIcon(prefix + name + mouseControllerSelectedIconSuffix);
						putModeProperty(mode, "selected_icon_property", selectedIcon);

						if (icon != null) {
							// The hotspot is the icon centre; a 32x32 icon gives Point(16, 16).
							Cursor cursor = Toolkit.getDefaultToolkit()
									.createCustomCursor(
											icon.getImage(),
											new Point(icon.getIconWidth() / 2,
													icon.getIconHeight() / 2),
											name);
							putModeProperty(mode, "cursor_property", cursor);
						}
					} else {
						// When this mode has no name yet but the base has one, all five base
						// properties are copied. When neither has one, the else-if stores the
						// base's null name.
						if (getModeProperty(mode, "name_property") == null
								&& getMouseModeProperty(mode, "name_property") != null) {
							putModeProperty(mode, "name_property",
									getMouseModeProperty(mode, "name_property"));
							putModeProperty(mode, "short_description_property",
									getMouseModeProperty(mode,
											"short_description_property"));
							putModeProperty(mode, "icon_property",
									getMouseModeProperty(mode, "icon_property"));
							putModeProperty(mode, "selected_icon_property",
									getMouseModeProperty(mode, "selected_icon_property"));
							putModeProperty(mode, "cursor_property",
									getMouseModeProperty(mode, "cursor_property"));
						} else if (getModeProperty(mode, "name_property") == null){
							putModeProperty(mode, "name_property",
									getMouseModeProperty(mode, "name_property"));
						}
					}

					// Negative modes are still installed but are not listed as supported.
					setMouseControllerModes(mode);
					installController(contoller, mode);
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Unable to install Mouse Controllers. "
					+ e.getLocalizedMessage());

		}

		CvMouseControlManager mcManager = CvMouseControlManager.getInstance();
		// A mode of -1 means none chosen yet. The configured default is then also written to the
		// manager directly, because setLeftMouseButtonMode records it only once impl_ exists.
		if (mcManager.getMouseMode() != -1) {
			setLeftMouseButtonMode(mcManager.getMouseMode());
		} else {
			int defaultSelectionMode = Integer.parseInt(prop
					.getProperty(prefix + "defaultMode"));
			setLeftMouseButtonMode(defaultSelectionMode);
			mcManager.setMouseMode(defaultSelectionMode);
		}

		int middleBtnMode = Integer.parseInt(prop.getProperty(menuprefix
				+ mouseMiddleButtonModeSuffix));
		setMiddleButtonMode(middleBtnMode);

		try {
			// Find the mouse menu custom item group number
			String mouseActionCountStirng = prop.getProperty(menuprefix + mouseMenuPrefix  + "group.count." + modality, prop.getProperty(menuprefix + mouseMenuPrefix + "group.count"));

			if (mouseActionCountStirng != null) {
				int groupCount = Integer.parseInt(mouseActionCountStirng);

				// find actions in one group
				Action act = null;

				// popup_ and the three lists are emptied first so a repeated rebuild starts from
				// nothing instead of appending.
				JPopupMenu popmenu = popup_;
				popmenu.setName("CvMouseControllerPopupMenu");
				subMenuActionList.clear();
				popmenu.removeAll();
				actonList.clear();
				menuItemList.clear();
				for (int i = 0; i < groupCount; i++) {
					List<Action> list = new ArrayList<Action>();
					// A group with neither count key makes parseInt(null) throw, which ends the
					// whole menu build in the catch below.
					int count = Integer.parseInt(prop.getProperty(menuprefix+mouseMenuPrefix + String.valueOf(i) + ".count." + modality, prop.getProperty(menuprefix+mouseMenuPrefix + String.valueOf(i) + ".count")));

					// A separator goes before every non-empty group, the first one included.
					if (count != 0) {
						popmenu.addSeparator();
					}

					for (int j = 0; j < count; j++) {
						// Entry j becomes a JMenu when it has its own count key; otherwise it is a
						// plain action collected into this group's list.
						String subCountStr = prop.getProperty(menuprefix+mouseMenuPrefix + String.valueOf(i) + "." + String.valueOf(j) + ".count." + modality, prop.getProperty(menuprefix+mouseMenuPrefix + String.valueOf(i) + "." + String.valueOf(j) + ".count"));

						if (subCountStr != null) {

							int subCount = Integer.parseInt(subCountStr);
							String templabel = prop.getProperty(menuprefix+mouseMenuPrefix + String.valueOf(i) + "." + String.valueOf(j) + ".label");
							String label = templabel;
							// Support dynamic i18n
							CvResourceBundle bundle = new CvResourceBundle();
							try {
								label = bundle.getString(templabel);
							} catch (Exception e) {
								// The label may be a constant string and not
								// bundle key string, so if bundle key not
								// exists, try to use the label directly
							}
							JMenu menu = new JMenu(label);

							// Each entry k becomes a nested JMenu when it has a count key;
							// otherwise it is an action item directly in menu.
							for (int k = 0; k < subCount; k++) {
								String subSubStr = prop.getProperty(menuprefix+mouseMenuPrefix + String.valueOf(i) + "." + String.valueOf(j) + "." + String.valueOf(k) + ".count." + modality, prop.getProperty(menuprefix+mouseMenuPrefix + String.valueOf(i) + "." + String.valueOf(j) + "." + String.valueOf(k) + ".count"));

								if (subSubStr != null ) {
									int subsubCount = Integer.parseInt(subSubStr);

									String tempsubMenuTitile = prop.getProperty(menuprefix+mouseMenuPrefix + String.valueOf(i) + "."
											+ String.valueOf(j) + "."
											+ String.valueOf(k) + ".label");
									label = tempsubMenuTitile;
									// Support dynamic i18n
									try {
										label = bundle.getString(tempsubMenuTitile);
									} catch (Exception e) {
										// The label may be a constant string and not
										// bundle key string, so if bundle key not
										// exists, try to use the label directly
									}
									JMenu subMenu = new JMenu(label);

									menu.add(subMenu);
									for (int l = 0; l < subsubCount; l++) {
										String classname = prop.getProperty(menuprefix+mouseMenuPrefix + String.valueOf(i) + "." + String.valueOf(j) + "." + String.valueOf(k) + "." + String.valueOf(l));

										Action subAct = (Action) Class.forName(classname).newInstance();
										String param = prop.getProperty(menuprefix+mouseMenuPrefix + String.valueOf(i) + "." + String.valueOf(j) + "." + String.valueOf(k) + "." + String.valueOf(l)
														+ ".param");

										// Params are split on commas without trimming; "a, b"
										// yields "a" and " b".
										if (subAct instanceof CommandControl
												&& param != null) {
											CommandControl ctrl = (CommandControl) subAct;
											String[] params = param.split(",");
											ctrl.setParams(params);
										}
										subMenu.add(new JMenuItem(subAct));
										subMenuActionList.add(subAct);
                                        // Adding a menu already in the popup moves it to the end
                                        // rather than adding a copy, so each JMenu appears once.
                                        popmenu.add(menu);
									}
								} else {
									// second level
									String classname = prop.getProperty(menuprefix+mouseMenuPrefix + String.valueOf(i) + "." + String.valueOf(j) + "." + String.valueOf(k));
									String param = prop.getProperty(menuprefix+mouseMenuPrefix + String.valueOf(i) + "." + String.valueOf(j) + "." + String.valueOf(k) + ".param");
									
									Action subAct = (Action) Class
											.forName(classname)
											.newInstance();
									if (subAct instanceof CommandControl
											&& param != null) {
										CommandControl ctrl = (CommandControl) subAct;
										String[] params = param.split(",");
										ctrl.setParams(params);
									}
									JMenuItem item = new JMenuItem(subAct);
									menu.add(item);
									subMenuActionList.add(subAct);
                                    popmenu.add(menu);

								}

							}
						} else {

							// A plain action must name an Action class with a public no-arg
							// constructor.
							String compName = prop.getProperty(menuprefix+mouseMenuPrefix + String.valueOf(i) + "." + String.valueOf(j));
							Class compClsass = Class.forName(compName);
							act = (Action) compClsass.newInstance();
							list.add(act);
																					}

					}

					// Plain actions are appended after the loop, so within a group every submenu
					// appears before the group's plain items, whatever their j order.
					addActionGroup(list);
					actonList.addAll(list);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			logger.log(Level.WARNING,
					"Unable to install Mouse Actions. "
							+ e.getLocalizedMessage());
		}

		// Removing before adding keeps the listener registered only once; the setting defaults to
		// true when the key is absent.
		if (Boolean.valueOf(prop.getProperty("EnableMouseModeSetting", "true"))) {
			mcManager.removePropertyChangeListener(mouseModeChangeListener);
			mcManager.addPropertyChangeListener(mouseModeChangeListener);
		}
	}

	/**
	 * Reacts to any change on the manager by reading its current mode. The comparison skips the
	 * call when this controller already has that mode, including the mode it has just published.
	 */
	private PropertyChangeListener mouseModeChangeListener = new PropertyChangeListener() {

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			int newMode = CvMouseControlManager.getInstance().getMouseMode();
			if (getLeftMouseButtonMode() != newMode) {
				setLeftMouseButtonMode(newMode);
			}
		}
	};

	/**
	 * When the target is placed into a hierarchy, rebinds the actions to whatever XPscreen now
	 * encloses it.
	 */
	private AncestorListener alistner = new AncestorListener() {

		@Override
		public void ancestorAdded(AncestorEvent event) {
			Container ancestor = event.getComponent();
			setScreen((XPscreen) SwingUtilities.getAncestorOfClass(
					XPscreen.class, ancestor));
		}

		@Override
		public void ancestorMoved(AncestorEvent event) {
		}

		@Override
		public void ancestorRemoved(AncestorEvent event) {
		}

	};

	/**
	 * A new non-null screen replaces the current one. A null argument falls back to the target's
	 * ancestor only while no screen is known.
	 */
	private void setScreen(XPscreen scr) {

		if (scr != null&& screen!=scr) {
			screen = scr;
			modality =CvUtils.getCurrentModality(scr);
		}		
		
		if (screen == null) {
			screen = (XPscreen) SwingUtilities.getAncestorOfClass(
					XPscreen.class, target);
			modality = CvUtils.getCurrentModality((Capable) target);
		}

		if (screen != null) {
			for (int i = 0; i < actonList.size(); i++) {
				Action act = actonList.get(i);
				if (act instanceof PlasmaControl) {
					((PlasmaControl) act).setCapable(screen);
				}
			}

			int submenuActionCount = subMenuActionList.size();
			for (int i = 0; i < submenuActionCount; i++) {
				Action act = subMenuActionList.get(i);
				if (act instanceof PlasmaControl) {
					((PlasmaControl) act).setCapable(screen);
				}
			}

		}

		// one cine listener per screen: the left-button mode is shared, so a second listener would
		// save the cine mode and restore it
		if (screen != null && !hasCineListener(screen)) {
			screen.addPropertyChangeListener("Cine", cineListener);
		}
	}

	/**
	 * Matching by class rather than by instance means a cine listener added by any other
	 * CvMouseController also counts.
	 */
	private boolean hasCineListener(XPscreen scr) {
		for (PropertyChangeListener l : scr.getPropertyChangeListeners("Cine")) {
			if (l.getClass() == cineListener.getClass()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Appends each action to popup_ and records the item it returns; separators are added by
	 * updatemenu, not here.
	 */
	@Override
	public void addActionGroup(List actions) {

		if (actions.size() == 0) {
			return;
		}

		Iterator iter = actions.listIterator();

		while (iter.hasNext()) {
			menuItemList.add(popup_.add((Action) iter.next()));
		}

	}

	/**
	 * The screen comes from the new component, and the menu is rebuilt before the ancestor
	 * listener moves from the old target to the new one.
	 */
	@Override
	public void setTarget(JComponent vc) {
		screen = (XPscreen) SwingUtilities.getAncestorOfClass(XPscreen.class,
				vc);
		updatemenu(modality);
		setScreen(screen);
		CvMouseControlManager mcManager = CvMouseControlManager.getInstance();
		// The manager listener is added back only for a non-null target, so clearing the target
		// also stops following manager updates.
		mcManager.removePropertyChangeListener(mouseModeChangeListener);

		if (target != null) {
			target.removeAncestorListener(alistner);
		}

		target = vc;
		super.setTarget(vc);

		if (target != null) {
			vc.addAncestorListener(alistner);
			mcManager.addPropertyChangeListener(mouseModeChangeListener);
			// Adopts a mode already chosen elsewhere so every controller starts alike.
			if (mcManager.getMouseMode() != -1) {
				setLeftMouseButtonMode(mcManager.getMouseMode());
			}
		}

	}

	@Override
	public void setLeftMouseButtonMode(int mode) {
		// The base detaches the old mode's handler from the target and attaches the new one.
		// Nothing happens before an implementation exists.
		if (impl_ != null) {
			super.setLeftMouseButtonMode(mode);

			// Stores the mode in the shared manager so other controllers can read it through
			// getMouseMode.
			CvMouseControlManager.getInstance().setMouseMode(mode);
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Only a press with exactly one of buttons 1 to 3 and no other modifier passes; for
		// example, a left press with Ctrl held is ignored.
		if (e.getModifiersEx() != InputEvent.BUTTON1_DOWN_MASK
				&& e.getModifiersEx() != InputEvent.BUTTON2_DOWN_MASK
				&& e.getModifiersEx() != InputEvent.BUTTON3_DOWN_MASK) {
			return;
		}
		if (!isMouseMenuShown(e)) {
			return;
		}
		// Rebuilding before the base handles the press makes the popup show the entries for the
		// new modality.
		if (target instanceof Capable) {
			String currentModality = CvUtils
					.getCurrentModality((Capable) target);
			if (currentModality != null && !currentModality.equalsIgnoreCase(modality)) {
				updatemenu(currentModality);
				setScreen(screen);
				modality = currentModality;
			}
		}
		super.mousePressed(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {

		// Any modifier still set, such as a held Shift key, makes the click ignored.
		if (e.getModifiersEx() != 0) {
			return;
		}
		if (!isMouseMenuShown(e)) {
			return;
		}
		super.mouseClicked(e);
	
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (!isMouseMenuShown(e)) {
			return;
		}
		super.mouseReleased(e);
	}

	/**
	 * When cine starts, the current mode is saved in prevMode and replaced by
	 * DefaultMouseModeDuringCineOn (3 if unset) unless it is listed in
	 * MouseModesEnabledDuringCineOn; when cine stops, the saved mode is restored. Without that
	 * list, nothing changes.
	 */
	PropertyChangeListener cineListener = new PropertyChangeListener() {

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			if (evt.getPropertyName().equalsIgnoreCase("Cine")) {
				CvMouseControlManager manager = CvMouseControlManager
						.getInstance();
				// The new value is unboxed, so the event must carry a Boolean.
				boolean isCineOn = (Boolean) evt.getNewValue();

				String modesOnCine = prop
						.getProperty("MouseModesEnabledDuringCineOn");

				if (modesOnCine == null)
					return;

				// "1, 3" becomes [1, 3]; each part is trimmed before parsing.
				String[] modesOnDuringCine = modesOnCine.split(",");
				ArrayList<Integer> modesOnDrngCine = new ArrayList<Integer>();

				for (int i = 0; i < modesOnDuringCine.length; i++) {
					modesOnDrngCine.add(Integer
							.valueOf(modesOnDuringCine[i].trim()));
				}

				if (modesOnDrngCine.size() > 0) {
					if (isCineOn) {
						// The mode is read from the manager, so it is the shared mode rather than
						// only this controller's.
						prevMode = manager.getMouseMode();
						if (!modesOnDrngCine.contains(prevMode)) {
							setLeftMouseButtonMode(Integer.parseInt(prop
									.getProperty(
											"DefaultMouseModeDuringCineOn", "3")));
						}
					} else {
						setLeftMouseButtonMode(prevMode);
					}
				}

			}
		}
	};

	private void setMouseControllerModes(int mode) {
		if (mode >= 0) {
			mouseControllerModes.add(mode);

		}
	}

	/**
	 * Copies the collected modes in install order; before any updatemenu run the array is empty.
	 */
	@Override
	public int[] getSupportedModes() {
		int[] res = new int[mouseControllerModes.size()];
		if (res.length > 0) {
			int i = 0;
			for (Integer type : mouseControllerModes) {
				res[i++] = type;
			}
		}
		return res;
	}

	/**
	 * Returns false only for a right-button event while cine plays on a known screen; every other
	 * case is true.
	 */
	private boolean isMouseMenuShown(MouseEvent e) {

		if (screen != null) {
			if (CvUtils.isCinePlaying(screen)) {
				if (e.getButton() == MouseEvent.BUTTON3) {
					return false;
				}
			}
			return true;
		}
		return true;
	}

}

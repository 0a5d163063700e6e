/*
 * Builds a panel for renaming a stored preset and editing its width and level values, embedded in
 * a parent windowing panel whose preset list, presetLabels array and wwwlmodel it reads directly.
 * setPresets copies the parent list's entries into the combo box. setSelectedPreset, or a later
 * pick in the combo, then loads that preset's name into the text field and its two values into the
 * numeric fields. Save passes the chosen item's text to the parent's confirmation panel and asks
 * the parent to show it. Cancel returns to the parent's main panel without touching the model.
 */
package com.ge.med.cse.cvf.cpanels;

import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.cse.cvf.util.ValueBasedDecimalFormatter;
import com.ge.med.terra.xpv.autoControls.XPcaAutoControlPanel;
import com.ge.med.terra.xpv.cuiPanels.TransactionLogName;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class XpPresetEditorPanel extends XPcaAutoControlPanel {
	/**
	 * A single formatter instance is handed to both numeric fields' constructors.
	 */
	ValueBasedDecimalFormatter dfe = new ValueBasedDecimalFormatter();
	XPwWinWidthField txtwidth = new XPwWinWidthField(dfe);
	XPwWinLevelField txtlevel = new XPwWinLevelField(dfe);

	JLabel presets;

	JLabel name;

	JLabel width;

	JLabel level;

	JComboBox presetCombox;

	JTextField txtfield;

	JButton save, cancel;

	ArrayList list;

	JPanel presetPanel;

	JPanel buttonPanel;

	ListComboBoxModel mod;

	XpWindowingPanel parent;
	
	/**
	 * Position of the current combo selection, set by the combo listener and by setSelectedPreset;
	 * it indexes parent.presetLabels, so the combo order must match that array.
	 */
	int index=0;

	Logger logger = Logger.getLogger("com.ge.med.cse.cvf.cpanels");
	/**
	 * Constructor
	 * @param parent windowing panel that owns this editor
	 */
	public XpPresetEditorPanel(XpWindowingPanel parent) {
		// The same transaction name tags both the begin and end FINE entries, so the two log lines
		// for one construction can be paired.
		TransactionLogName tln = new TransactionLogName("TID=CreatePresetEditorPanel");
		logger.log(Level.FINE, "{0} begin,Creating PresetEditorPanel", tln); 
		this.parent = parent;
		initUI();
		this.setBorder(new EmptyBorder(0, 0, 0, 0));
		this.setBackground(null);
		logger.log(Level.FINE, "{0} end,Creating PresetEditorPanel", tln);
	}

	/**
	 * initialize UI.
	 */
	private void initUI() {

		this.setLayout(new BorderLayout());
		this.setTitle(CvUtils.getResourceBundle().getString(
		    "XP_WINDOWING_ED_PA_TITLE"));

		presetPanel = new JPanel();
		presetPanel.setLayout(new GridBagLayout());

		buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridBagLayout());
		buttonPanel.setName(XpPresetEditorPanel.class.getName()+ "buttonPanel");

		presets = new JLabel();
		presets.setName(XpPresetEditorPanel.class.getName()+ "presets");
		presets.setText(CvUtils.getResourceBundle().getString(
		    "XP_PRESET_LABEL"));
		presetPanel.setName(XpPresetEditorPanel.class.getName()+ "presetPanel");
		

		presetCombox = new JComboBox();
		presetCombox.setPreferredSize(new Dimension(120, 30));
		presetCombox.setName("editPanelPresetCombox");
		presetCombox.setFocusable(false);

		name = new JLabel(CvUtils.getResourceBundle().getString(
		    "XP_PRESET_NAME"));
		name.setName(XpPresetEditorPanel.class.getName() + "name");

		txtfield = new JTextField();
		txtfield.setPreferredSize(new Dimension(120, 30));
		txtfield.setName("editPanelPresetTxtField");

		JPanel panel1 = new JPanel();
		panel1.setLayout(new GridBagLayout());
		panel1.setName(XpPresetEditorPanel.class.getName() + "panel1");
		// panel1 is a two-column grid: right-aligned labels in column 0 and inputs in column 1, in
		// rows 0 to 3 for preset, name, width and level.
		panel1.add(presets, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
		    GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(30, 45,
		                                                                 15, 10), 0, 0));
		panel1.add(presetCombox, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
		    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(30, 0, 15, 10),
		    0, 0));
		panel1.add(name, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
		    GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 55,
		                                                                 25, 10), 0, 0));
		panel1.add(txtfield, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
		    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 25,
		                                                                   10), 0, 0));

		width = new JLabel();

		width.setIcon(CvUtils.getIcon("XP_BRIGHT_ICON"));
		width.setIconTextGap(10);
		width.setText(CvUtils.getResourceBundle().getString(
		    "XP_WIDTH_LABEL"));
		width.setName(XpPresetEditorPanel.class.getName() + "width");
		txtwidth.setPreferredSize(new Dimension(100, 30));
		txtwidth.setName("editPanelWWTxtField");
		level = new JLabel();

		level.setIcon(CvUtils.getIcon("XP_CONTRAST_ICON"));
		level.setIconTextGap(10);
		level.setText(CvUtils.getResourceBundle().getString(
		    "XP_LEVEL_LABEL"));
		level.setName(XpPresetEditorPanel.class.getName() + "level");
		txtlevel.setPreferredSize(new Dimension(100, 30));
		txtlevel.setName("editPanelWLTxtField");

		panel1.add(width, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
		    GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 10,
		                                                                 15, 8), 0, 0));
		panel1.add(txtwidth, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 15,
		                                                                   0), 0, 0));
		panel1.add(level, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
		    GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0,
		                                                                   8), 0, 0));
		panel1.add(txtlevel, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0,
		                                                                   0), 0, 0));
		
		save = new JButton();
		save.setText(CvUtils.getResourceBundle().getString(
		    "XP_PRESET_SAVE"));
		save.setFocusable(false);
		save.setPreferredSize(new Dimension(100, 30));
		save.setName("editPanelSaveBtn");
		save.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Requires a combo selection; the full item text, including any parenthesised
				// suffix, becomes the confirmation message.
				parent.presetconfirmPanel.setCurrentPreset(presetCombox
				    .getSelectedItem().toString());
				parent.showConfirmPanel();

			}
		});
		cancel = new JButton(CvUtils.getResourceBundle().getString(
		    "XP_PRESET_CANCEL"));

		cancel.setFocusable(false);
		cancel.setPreferredSize(new Dimension(100, 30));
		cancel.setName("editPanelCancelBtn");
		cancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				cancelButtonActionPerformed();
			}
		});

		// mainPanel stacks the fields above the buttons with a 30-pixel gap, and is placed at
		// NORTH so it stays top-aligned when this panel grows.
		presetPanel.add(panel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
		    GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0,
		                                                                  0), 0, 0));
		buttonPanel.add(save, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
		    GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
		                                                                      20), 0, 0));
		buttonPanel.add(cancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
		    GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
		                                                                      0), 0, 0));

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new GridBagLayout());
		mainPanel.add(presetPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
		    GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 30,
		                                                                    0), 0, 0));
		mainPanel.add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
		    GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0,
		                                                                    0), 0, 0));
		mainPanel.setName(XpPresetEditorPanel.class.getName() + "mainPanel");

		this.add(mainPanel, BorderLayout.NORTH);
		// Programmatic setSelectedIndex calls also fire this listener, so setSelectedPreset and
		// user picks both refresh the name and value fields.
		presetCombox.addActionListener( new ActionListener(){
		
				@Override
				public void actionPerformed(ActionEvent e){
				final	JComboBox combx = (JComboBox)e.getSource();
					
					if ( combx != null ) 
					{
						// Keeps the text before the first "(", so "Lung (x)" gives "Lung " with
						// its trailing space; setSelectedPreset trims the same text.
						String selected = combx.getSelectedItem().toString().split("\\(")[0];
						txtfield.setText(selected);
						index=combx.getSelectedIndex();
						// The combo index is used as-is into parent.presetLabels, so both must
						// list the presets in the same order and length.
						double[] wwwl = parent.wwwlmodel.getWWWL(parent.presetLabels[index]);
						// With no stored pair, the name field is already updated but the width and
						// level fields keep their previous values.
						if (wwwl == null ||wwwl.length < 2 )
						{
							return;
						}
						txtwidth.setValue(wwwl[0]);
						txtlevel.setValue(wwwl[1]);
						return;
					}
				}
			});

	}

	/**
	 * Cancel button action listener
	 */
	protected void cancelButtonActionPerformed() {
		// Uses the parent list's selection rather than this combo's, so the main panel comes back
		// at the preset chosen before editing.
		int index = parent.presetList.getSelectedIndex();

		parent.showMainPanel(index);

	}

	/**
	 * Sets the presets
	 */
	public void setPresets() {

		// Rebuilds the list on each call; the combo model is replaced on every loop pass, so the
		// final model holds all entries, while an empty parent list leaves the combo's previous
		// model in place.
		list = new ArrayList();
		for (int i = 0; i < parent.presetList.getModel().getSize(); i++) {
			list.add(parent.presetList.getModel().getElementAt(i));
			mod = new ListComboBoxModel(list);
			presetCombox.setModel(mod);

		}
	}

	/**
	 * sets the selected preset item
	 * @param index index of preset currently selected
	 */
	public void setSelectedPreset(int index) 
	{
		double[] wwwl;
		// A negative index, such as -1 for no selection, falls back to the first preset, which
		// requires at least one entry.
		if (index < 0)
		{
			presetCombox.setSelectedIndex(0);
			this.index =0;
			 wwwl = parent.wwwlmodel.getWWWL(parent.presetLabels[0]);
			
		}
		else
		{
			presetCombox.setSelectedIndex(index);
			this.index=index;
			 wwwl = parent.wwwlmodel.getWWWL(parent.presetLabels[index]);
		}
		
		// Values are written only when the model returns at least a width and a level; otherwise
		// the fields keep what they showed.
		if (wwwl != null && wwwl.length >= 2 )
		{
			txtwidth.setValue(wwwl[0]);
			txtlevel.setValue(wwwl[1]);
		}
		
		
		// If the combo has no selection, toString throws, the exception is swallowed and the name
		// field keeps its old text.
		try{
			String name= presetCombox.getSelectedItem().toString().split("\\(")[0];
			txtfield.setText(name.trim());
		}catch(Exception e)
		{
			
		}
	}

}

/*
 * Asks the user to confirm saving an edited preset, then writes the editor's name and width/level
 * values into the windowing panel's model. It reaches that panel through parent.parent and reads
 * the editor's combo, name field and numeric fields directly, so the editor must be filled before
 * Yes is pressed. Cancel goes back to the editor and leaves the model alone. Yes saves, refreshes
 * the windowing panel's presets and shows its main panel at the edited index.
 */
package com.ge.med.cse.cvf.cpanels;

import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.jami.capable.FrameOwner;
import com.ge.med.terra.xpv.autoControls.XPcaAutoControlPanel;
import com.ge.med.terra.xpv.cuiPanels.TransactionLogName;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class XpPresetSaveConfirmPanel extends XPcaAutoControlPanel {
	/**
	 * Read-only, word-wrapped text area showing the confirmation question built by
	 * setCurrentPreset.
	 */
	JTextArea txtArea;

	JButton yes, cancel;

	JPanel buttonPanel;

	XpPresetEditorPanel parent;
	Logger logger = Logger.getLogger("com.ge.med.cse.cvf.cpanels");
	/**
	 * Constructor
	 * @param parent editor panel that owns this confirmation panel
	 */
	public XpPresetSaveConfirmPanel(XpPresetEditorPanel parent) {
		TransactionLogName tln = new TransactionLogName("TID=CreatePresetSavePanel");
		logger.log(Level.FINE, "{0} begin,Creating PresetSavePanel", tln); 
		this.parent = parent;

		initUI();
		this.setBackground(null);
		logger.log(Level.FINE, "{0} end,Creating PresetSavePanel", tln);
	}

	/**
	 * initialize UI.
	 */
	private void initUI() {
		this.setLayout(new BorderLayout());

		this.setTitle(CvUtils.getResourceBundle().getString(
		    "XP_WINDOWING_CF_PA_TITLE"));
		txtArea = new JTextArea();
		txtArea.setEditable(false);
		txtArea.setLineWrap(true);
		txtArea.setWrapStyleWord(true);
		txtArea.setName(XpPresetSaveConfirmPanel.class.getName() + "txtArea");
		yes = new JButton();
		yes.setText(CvUtils.getResourceBundle().getString("XP_PRESET_CF_SAVE"));
		yes.setFocusable(false);
		yes.setName("confirmPanelYesBtn");
		yes.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				yesButton_actionPerformed();

			}
		});
		cancel = new JButton();
		cancel.setText(CvUtils.getResourceBundle().getString("XP_PRESET_CANCEL"));
		cancel.setFocusable(false);
		cancel.setName("confirmPanelCancelBtn");
		cancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Returns to the editor through the grandparent windowing panel; nothing is
				// written to the model.
				parent.parent.showEditorPanel();
			}
		});
		buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridBagLayout());
		buttonPanel.add(yes, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
		    GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
		                                                                      20), 0, 0));
		buttonPanel.add(cancel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
		    GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
		                                                                      0), 0, 0));
		buttonPanel.setName(XpPresetSaveConfirmPanel.class.getName() + "buttonPanel");
		this.add(buttonPanel, BorderLayout.CENTER);
		this.add(txtArea, BorderLayout.NORTH);
	}

	/**
	 * sets the currently selected preset value
	 * @param s preset shown in the confirmation message
	 */
	public void setCurrentPreset(final String s) {
		// invokeLater runs the text update on the event dispatch thread, so this may be called
		// from any thread and the text appears after pending events run.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				txtArea.setText(CvUtils.getResourceBundle().getString(
				    "XP_WINDOWING_CF_MESSAGE") + " " + s + " ?");
			}
		});
		

	}

	/**
	 * Yes button action listener
	 */
	private void yesButton_actionPerformed() {
		double[] newWWWL;
		String[] labels = parent.parent.wwwlmodel.getPresets();
		// Defaults to the combo text before "(", trimmed; the loop replaces it with labels[index]
		// only when index lies within labels, so -1 or an index past the end keeps the display
		// name as the key.
		String selected=parent.presetCombox.getSelectedItem().toString().split(
		    "\\(")[0].trim();
		String itemName = parent.txtfield.getText();
		int index = parent.presetCombox.getSelectedIndex();
		for (int i = 0; i < labels.length; i++) {
			if (i == index) {
				selected = labels[i];
			}
		}
		// The new title is stored before the values are checked, so a rename is saved even when
		// width and level are unchanged.
		parent.parent.wwwlmodel.setTitle(selected, itemName);
			
		double[] wwwl = parent.parent.wwwlmodel.getWWWL(selected);
		newWWWL = new double[2];
		
		// If either value fails to parse, both fall back to the stored pair; if there is no stored
		// pair, they stay 0.0 and the check below skips the write.
		try{
		    newWWWL[0] = Double.parseDouble(String.valueOf(parent.txtwidth.getValue()));
		    newWWWL[1] = Double.parseDouble(String.valueOf(parent.txtlevel.getValue()));
		}catch(NumberFormatException e)
		{
			if( wwwl != null && wwwl.length >= 2 )
			{
				newWWWL[0] = wwwl[0];
			    newWWWL[1] = wwwl[1];
			}
		}

		// Values are written only when a stored pair exists and at least one number differs by
		// exact double comparison.
		if( wwwl != null && wwwl.length >= 2 && ( newWWWL[0] != wwwl[0] || newWWWL[1] != wwwl[1] ) ){
			
			// img stays null when there is no screen or the frame is not an XpMedicalImage, and
			// the limit lookups below are then called with null.
			XpMedicalImage img=null;
			if(null != getScreen()){
				FrameOwner frameOwner = (FrameOwner) getScreen().getCapable(FrameOwner.class.getName());
				if( frameOwner != null && frameOwner.getFrame() instanceof XpMedicalImage)
					{
					img = (XpMedicalImage)frameOwner.getFrame();
					}
					}
					// Each value is clamped into the image's range; if the maximum width were
					// 4000, an entered width of 5000 would be stored as 4000.
					if(newWWWL[0] > CvUtils.getMaxWW(img)){
						newWWWL[0] = CvUtils.getMaxWW(img);
					}else if (newWWWL[0] < CvUtils.getMinWW(img) ) {
						newWWWL[0] = CvUtils.getMinWW(img);	
					}
					
					if(newWWWL[1] > CvUtils.getMaxWL(img)){
						newWWWL[1] = CvUtils.getMaxWL(img);
					}else if (newWWWL[1] < CvUtils.getMinWL(img) ) {
						newWWWL[1] = CvUtils.getMinWL(img);
					}
			parent.parent.wwwlmodel.setWWWL(selected, newWWWL);
		
		}
		
		// Runs after every Yes, whether or not values changed, so the windowing panel always
		// reflects the possibly renamed preset.
		parent.parent.updateSelectedPreset();
		parent.parent.updatePresets();
		parent.parent.showMainPanel(index);

	}
}

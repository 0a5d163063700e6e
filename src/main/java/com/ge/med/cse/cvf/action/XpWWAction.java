/*
 * Changes the current frame's window width while keeping its level, the centre of the window,
 * where it was. The outer actionPerformed reads the new width from the first string parameter. The
 * two nested actions step the current width down or up by the image's increment. Each path loads
 * the width bounds from the frame, takes the level as the midpoint of the current window and
 * passes both to setWindowing, which clamps the width, writes the new min and max and repaints.
 * WW_MIN and WW_MAX are instance state, so they must be loaded before setWindowing runs.
 */
package com.ge.med.cse.cvf.action;

import com.ge.med.cse.cvf.base.BaseAction;
import com.ge.med.cse.cvf.log.UserMessageLevel;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.xpv.cuiPanels.TransactionLogName;

import java.awt.event.ActionEvent;
import java.util.logging.Level;

public abstract class XpWWAction extends BaseAction {
	
	/**
	 * Width bounds for the current frame, loaded at the start of each actionPerformed; a direct
	 * setWindowing call before any action clamps against the defaults of zero.
	 */
	protected double WW_MIN;
	protected double WW_MAX;
	
	@Override
	protected String getName() {
		return "WWAction"; 
	}
	
	@Override
	protected void configure(){
		super.configure();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		XpMedicalImage dmImage = getFrame();
		WW_MIN = CvUtils.getMinWW( dmImage );
		WW_MAX = CvUtils.getMaxWW( dmImage );
		
		// The level is the midpoint of the current window: min 100 and max 300 give 200.
		double wl = (getWindowLevelCapable().getWinMax() + getWindowLevelCapable().getWinMin()) / 2;
		String[] params = getParams();
		try
		{
			if(params != null && params.length > 0)
			{
				Double ww = Double.parseDouble(params[0]);
				setWindowing(wl, ww);
				// Reached only after a successful parse and setWindowing; a parse failure leaves
				// the params in place.
				setParams(null);
			}
			else{
				getLogger().log(Level.WARNING, "Missing WW argument");
				getLogger().log(UserMessageLevel.USER_MSG, CvUtils.getResourceBundle().getString("INSUFF_PARAM"));
			}
		}
		catch(Exception ex)
		{
			// A non-numeric parameter throws NumberFormatException before setWindowing runs, so it
			// is only logged and the window is left as it was.
			getLogger().log(Level.WARNING,"Parsing error for WW argument",ex);
		}
	}
	
	public void setWindowing(double wl, double ww) {
		// Only the width is clamped to the range WW_MIN to WW_MAX; the level is used as given.
		if (ww > WW_MAX) {
			ww = WW_MAX;
		} else if (ww < WW_MIN) {
			ww = WW_MIN;
		}

		// The new window is centred on wl: wl 200 and ww 100 give min 150 and max 250.
		double min = wl - ww / 2;
		double max = min + ww;
		getWindowLevelCapable().setWinMinMax(min, max);
		getWindowLevelCapable().repaint();

	}
	
	public static class WWLeftAction extends XpWWAction
	{
		private static final TransactionLogName wwLeftTID =new TransactionLogName("WWLeftKey");

		/**
		 * The empty override does not call super.configure(), unlike the outer class.
		 */
		@Override
		protected void configure(){			
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			getLogger().log(Level.INFO, "{0} Begin ", wwLeftTID);
					
			XpMedicalImage dmImage = getFrame();	
			double increment = getImageWWWLIncrement();
			WW_MIN = CvUtils.getMinWW( dmImage );
			WW_MAX = CvUtils.getMaxWW( dmImage );
			
			double wl = (getWindowLevelCapable().getWinMax() + getWindowLevelCapable().getWinMin()) / 2;
			// The current width minus one increment, so 200 with an increment of 10 gives 190;
			// setWindowing stops it at WW_MIN.
			double ww = getWindowLevelCapable().getWinMax() - getWindowLevelCapable().getWinMin() - increment;
			setWindowing(wl, ww);
			getLogger().log(Level.INFO, "{0} End ", wwLeftTID);
		}
		@Override
		protected String getName() {
			return "WWLeftAction";
		}
	}
	public static class WWRightAction extends XpWWAction {
		private static final TransactionLogName wwRightTID = new TransactionLogName("WWRightKey");

		@Override
		protected void configure(){			
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			getLogger().log(Level.INFO, "{0} Begin ", wwRightTID);
			XpMedicalImage dmImage = getFrame();
			double increment = getImageWWWLIncrement();
			WW_MIN = CvUtils.getMinWW( dmImage );
			WW_MAX = CvUtils.getMaxWW( dmImage );

			double wl = (getWindowLevelCapable().getWinMax() + getWindowLevelCapable().getWinMin()) / 2;
			// The current width plus one increment; setWindowing caps the result at WW_MAX.
			double ww = getWindowLevelCapable().getWinMax() - getWindowLevelCapable().getWinMin() + increment;
			setWindowing(wl, ww);
			getLogger().log(Level.INFO, "{0} End ", wwRightTID);
		}

		@Override
		protected String getName() {
			return "WWRightAction";
		}

	}
}

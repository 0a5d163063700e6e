/*
 * Sets the window level of the current image while keeping its width, clamping the level to the
 * image's range. The base action takes the level from the first command parameter; WLUpAction and
 * WLDownAction instead move the current center up or down by the image's increment. Each computes
 * the width as winMax minus winMin and reloads WL_MIN and WL_MAX from the current frame before
 * calling setWindowing, which turns level and width into the min and max set on the window-level
 * capable.
 */
package com.ge.med.cse.cvf.action;

import com.ge.med.cse.cvf.base.BaseAction;
import com.ge.med.cse.cvf.log.UserMessageLevel;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.xpv.cuiPanels.TransactionLogName;

import java.awt.event.ActionEvent;
import java.util.logging.Level;

/**
 * This action is the base class for any action relating to setting the
 * Window/Level values of a specific Image or Viewport
 * 
 */
public class XpWLAction extends BaseAction {
	/**
	 * Reloaded from the current frame at the start of every action; setWindowing clamps against
	 * whatever values were loaded last.
	 */
	protected double WL_MIN;
	protected double WL_MAX;
	@Override
	protected String getName()
	{
	return "WLAction";
	}
	@Override
	protected void configure()
	{
	super.configure();
	}
	@Override
	public void actionPerformed(final ActionEvent e)
	{
	XpMedicalImage dmImage = getFrame();
	WL_MIN = CvUtils.getMinWL(dmImage);
	WL_MAX = CvUtils.getMaxWL(dmImage);
	double ww = this.getWindowLevelCapable().getWinMax() - this.getWindowLevelCapable().getWinMin();
	String [] params = getParams();
	try
	{
	if (params != null && params.length > 0)
	{
	// A non-numeric parameter throws and is logged below, and the parameters are cleared only
	// after a successful set.
	Double wl = Double.parseDouble(params[0]);
	this.setWindowing(wl, ww);
	setParams(null);
	}else{
		this.getLogger().log(Level.WARNING, "Missing WL argument" );
		this.getLogger().log(UserMessageLevel.USER_MSG,
		CvUtils.getResourceBundle().getString("INSUFF_PARAM"));
	}
	}
	catch(Exception ex)
	{
	getLogger().log(Level.WARNING, "Parsing error for WL argument" , ex);
	}
	}
	protected void setWindowing(double wl, double ww)
	{
	//clamp the level to the image's WL range
	if(wl > WL_MAX)
	wl = WL_MAX;
	else if(wl < WL_MIN)
	wl = WL_MIN;
	// Only the level is clamped, and the width is kept as is; level 40 with width 400 gives min
	// -160 and max 240.
	double min = wl - (ww / 2.0);
	double max = min + ww;
	getWindowLevelCapable().setWinMinMax(min, max);
	getWindowLevelCapable().repaint();
	}
	public static class WLUpAction extends XpWLAction
	{
	private static final TransactionLogName wlUpTID = new TransactionLogName("WLUpKeyAction");
	/**
	 * The empty override means super.configure() is not run for this subclass.
	 */
	@Override
	protected void configure()
	{
	}
	@Override
	public void actionPerformed(final ActionEvent e)
	{
	getLogger().log(Level.INFO, "{0} Begin ", wlUpTID);
	XpMedicalImage dmImage = getFrame();
	double increment = getImageWWWLIncrement();
	WL_MIN = CvUtils.getMinWL(dmImage);
	WL_MAX = CvUtils.getMaxWL(dmImage);
	// The new level is the current center plus the increment; min -160, max 240 and increment 1
	// give 41.
	double wl =
	(getWindowLevelCapable().getWinMax() + getWindowLevelCapable().getWinMin())
	/ 2.00 + increment;
	double ww = getWindowLevelCapable().getWinMax()
	- getWindowLevelCapable().getWinMin();
	setWindowing(wl, ww);
	getLogger().log(Level.INFO, "{0} End ", wlUpTID);
	}
	@Override
	protected String getName()
	{
	return "WLUpAction";
	}
	}
	public static class WLDownAction extends XpWLAction
	{
	private static final TransactionLogName wlDownTID = new TransactionLogName("WLDownKeyAction");
	private static final long serialVersionUID = 1L;
	@Override
	protected final void configure()
	{
	}
	@Override
	public void actionPerformed(final ActionEvent e)
	{
	getLogger().log(Level.INFO, "{0} Begin ", wlDownTID);
	double increment = getImageWWWLIncrement();
	XpMedicalImage dmImage = getFrame();
	WL_MIN = CvUtils.getMinWL(dmImage);
	WL_MAX = CvUtils.getMaxWL(dmImage);
	// Mirror of WLUpAction: the increment is subtracted, so the same window gives a level of 39.
	double wl =
	(getWindowLevelCapable().getWinMax() + getWindowLevelCapable().getWinMin())
	/ 2.00 - increment;
	double ww = getWindowLevelCapable().getWinMax()
	- getWindowLevelCapable().getWinMin();
	setWindowing(wl, ww);
	getLogger().log(Level.INFO, "{0} End ", wlDownTID);
	}
	@Override
	protected String getName()
	{
	return "WLDownAction";
	}
	}
}

/*
 * Sets the current frame's window level from the first string parameter and keeps the current
 * width. actionPerformed loads the level bounds from the frame, takes the width as max minus min,
 * parses the level and calls setWindowing. setWindowing clamps only the level, writes the new min
 * and max and repaints. A missing argument or a parse failure is only logged.
 */
package com.ge.med.cse.cvf.action;

import com.ge.med.cse.cvf.base.BaseAction;
import com.ge.med.cse.cvf.log.UserMessageLevel;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.terra.jami.XpMedicalImage;

import java.awt.event.ActionEvent;
import java.util.logging.Level;

/**
 * Window Level Action
 */
public class XpWindowLevelAction extends BaseAction
{
	/**
	 * Level bounds, loaded from the frame on each action before setWindowing reads them.
	 */
	protected double WL_MIN;
    protected double WL_MAX;
    
    @Override
    protected String getName() {
    	return "XP_WINDOW_LEVEL";
    }

	@Override
	public void actionPerformed(ActionEvent e) {
		XpMedicalImage dmImage = getFrame();	
        WL_MIN = CvUtils.getMinWL( dmImage );
        WL_MAX = CvUtils.getMaxWL( dmImage );

        // The current width is kept, so a window from 100 to 300 keeps a width of 200.
        double ww  = getWindowLevelCapable().getWinMax() - getWindowLevelCapable().getWinMin();
        String[] params = getParams();
        try
        {
        	if(params != null && params.length > 0)
        	{
        		Double wl = Double.parseDouble(params[0]);
        		setWindowing(wl,ww);
        		setParams(null);
        	}
        	else
        	{
        		getLogger().log(Level.WARNING,"Missing WL argument");
        		getLogger().log(UserMessageLevel.USER_MSG,CvUtils.getResourceBundle().getString("INSUFF_PARAM"));
        	}
        }
        catch(Exception ex)
        {
        	// A non-numeric parameter fails before setWindowing runs, so the window is unchanged.
        	getLogger().log(Level.WARNING,"Parsing error for WL argument",ex);
        }
	}
	
	protected void setWindowing( double wl, double ww )
    {
        // Example: with WL_MAX 400, a level of 500 is clamped to 400, and a width of 200 then
        // gives min 300 and max 500.
        if(wl > WL_MAX)
        {
            wl = WL_MAX;
        }
        else if(wl < WL_MIN)
        {
            wl = WL_MIN;
        }
        
        double min = wl - ww /2;
        double max = min + ww;
        getWindowLevelCapable().setWinMinMax( min, max );
        getWindowLevelCapable().repaint();
    }
}

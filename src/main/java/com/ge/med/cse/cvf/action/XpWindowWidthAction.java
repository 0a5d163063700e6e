/*
 * Sets the current frame's window width from the first string parameter and keeps the level at the
 * midpoint of the current window. actionPerformed loads the width bounds from the frame before it
 * calls setWindowing. setWindowing clamps the width to those bounds and centres the new window on
 * the level. It then writes the new min and max and repaints. A missing argument or a non-numeric
 * one is only logged, and the window is left as it was.
 */
package com.ge.med.cse.cvf.action;

import com.ge.med.cse.cvf.base.BaseAction;
import com.ge.med.cse.cvf.log.UserMessageLevel;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.terra.jami.XpMedicalImage;

import java.awt.event.ActionEvent;
import java.util.logging.Level;

public class XpWindowWidthAction extends BaseAction
{
	/**
	 * Width bounds, loaded from the frame on each action; setWindowing depends on them being
	 * loaded first.
	 */
	protected double WW_MIN;
    protected double WW_MAX;
    
    @Override
    protected String getName() {
    	return "XP_WINDOW_WIDTH"; 
    } 

	@Override
	public void actionPerformed(ActionEvent e) {
		XpMedicalImage dmImage = getFrame();	
        WW_MIN = CvUtils.getMinWW( dmImage );
        WW_MAX = CvUtils.getMaxWW( dmImage );

        // A window from 100 to 300 gives a level of 200.
        double wl = (getWindowLevelCapable().getWinMax() + getWindowLevelCapable().getWinMin()) / 2;
        String[] params = getParams();
        try
        {
        	if(params != null && params.length > 0)
        	{
        		Double ww = Double.parseDouble(params[0]);
	        	setWindowing(wl,ww);
	        	// Reached only after a successful parse, so a failed parse leaves the params set.
	        	setParams(null);
        	}
        	else
        	{
        		getLogger().log(Level.WARNING,"Missing WW argument");
        		getLogger().log(UserMessageLevel.USER_MSG,CvUtils.getResourceBundle().getString("INSUFF_PARAM"));
        	}
        }
        catch(Exception ex)
        {
        	getLogger().log(Level.WARNING,"Parsing error for WW argument",ex);
        }
	}
	
	/**
     * Sets the window level and window width values
     */
	public void setWindowing( double wl, double ww )
    {
        // Example: with WW_MAX 4000, a width of 5000 becomes 4000, and a level of 40 then gives
        // min -1960 and max 2040.
        if(ww > WW_MAX)
        {
            ww = WW_MAX;
        }
        else if(ww < WW_MIN)
        {
            ww = WW_MIN;
        }
        
        double min = wl - ww /2;
        double max = min + ww;
       getWindowLevelCapable().setWinMinMax( min, max );
       getWindowLevelCapable().repaint();
    }
}

package com.ge.med.cse.cvf.action;

import com.ge.med.cse.cvf.base.BaseAction;
import com.ge.med.cse.cvf.log.UserMessageLevel;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.terra.jami.XpUserAnnotationModel;
import com.ge.med.terra.jami.capable.UserAnnoCapable;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.swing.JComponent;

public class XpShowArrowAction extends BaseAction {
	
	@Override
	protected String getName() {
		return "XP_SHOW_ARROW";
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	    UserAnnoCapable usrAnnot = this.getUserAnnotationCapable();
	    String[] params = this.getParams();
	    	    
	    boolean showarrow = false;
	    try{
	    	// Exactly one parameter, "on" or "off" ignoring case, is accepted; anything else only
	    	// logs and shows a user message.
	    	if (params != null) {
				if (params.length == 1) {
		    		if (params[0].equalsIgnoreCase("on")) {
		    			showarrow = true; 
		    		}
		    		else if (params[0].equalsIgnoreCase("off")) {
		    			showarrow = false;
		    		}
		    		else {//incorrect arrow parameter
		    	        this.getLogger().log(Level.WARNING, "Invalid arrow parameter");
		    	        this.getLogger().log(UserMessageLevel.USER_MSG, CvUtils.getResourceBundle().getString("INV_PARAM"));
			        	return;
		    		}
		    	}
		    	else {//Wrong number of parameters
		    		this.getLogger().log(Level.WARNING, "Too many parameters");
			        this.getLogger().log(UserMessageLevel.USER_MSG, CvUtils.getResourceBundle().getString("TOO_MANY_PARAM"));
			        return;
		    	}
	    		
		    	// The client property is stored only when the arrow state was applied, so it
		    	// tracks the last successful change.
		    	boolean status = showArrow(usrAnnot, showarrow);
	    		if (status) {
	                ((JComponent) usrAnnot).putClientProperty("Show_Arrow", new Boolean(showarrow));
	    		}
	            // Cleared only after a valid call, so invalid parameters remain set after an early
	            // return.
	            this.setParams(null);
	    	}
	    	else {
	    		this.getLogger().log(Level.WARNING, "On|Off parameter not passed");
	    		this.getLogger().log(UserMessageLevel.USER_MSG, CvUtils.getResourceBundle().getString("INSUFF_PARAM"));
	    		return;
	    	}
	    }
	    catch (Exception exp) {
	    	// Any exception, including the JComponent cast, ends the action with nothing logged.
	    	return;
	    }    
	}

	/**
	 * This method show/hide the user annotation arrow
	 * @param usrAnnot
	 * @param isShow user annotation show flag
	 * @return true if the arrow flag was applied to the selected annotations; false if cine paging is going on or the annot capable is null.
	 */
	public boolean showArrow(UserAnnoCapable usrAnnot, boolean isShow) {
		if (usrAnnot == null) {
			this.getLogger().log(Level.INFO, "UserAnnoCapable is null");
			return false;
		}
		
		//Cannot show arrow in case of cine(logged accordingly)
		boolean cineFlag = CvUtils.isCinePlaying(usrAnnot);
		  if (cineFlag) {
			  this.getLogger().log(Level.INFO, "Cine paging going on, cannot show/hide user annotation arrow");
			  return false;
		  }
		  
		//Get user annotation
	    List annot = usrAnnot.getUserAnnos();
	    Iterator iter = annot.iterator();
	    while (iter.hasNext()) {
	        XpUserAnnotationModel ua = (XpUserAnnotationModel) iter.next();
	        // Only selected annotations change; unselected ones keep their arrow state.
	        if (ua.isSelected()) 
	        {
	        	ua.setShowTarget(isShow);
	        	
	        }                    	           
	      }
	    usrAnnot.repaint();  
	    return true;
    }
	
}

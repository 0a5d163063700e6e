package com.ge.med.cse.cvf.base;

import com.ge.med.cse.cvf.controls.CvMouseController;
import com.ge.med.cse.cvf.log.UserMessageLevel;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.idc.WindowLevelCapable;
import com.ge.med.terra.jami.XpImage;
import com.ge.med.terra.jami.XpViewport;
import com.ge.med.terra.jami.capable.FrameOwner;
import com.ge.med.terra.xpv.base.XPscreen;

import java.util.logging.Logger;

/**
 * The viewer's screen. Its window/level and frame are those of the selected viewport; with no
 * image selected, the window reads as 0 to 0 and a change is refused with a user message. Every
 * viewport gets a mouse controller configured by the properties.
 */
@SuppressWarnings("serial")
public class BaseScreen extends XPscreen implements WindowLevelCapable, FrameOwner {

    /**
     * All of this class's log output goes to this logger, including the NO_IMAGE_SELECTED user
     * message.
     */
    private static final Logger logger = Logger.getLogger(BaseScreen.class.getName());

    @Override
    public void addViewport(XpViewport vp) {
        super.addViewport(vp);
        // Each viewport gets its own controller. It is attached only after the superclass has
        // added the viewport.
        new CvMouseController().setTarget(vp);
    }

    /**
     * The selected viewport's component. It is null when that component offers no window/level.
     */
    private WindowLevelCapable selected() {
        Object c = getViewportComponent(getComponentSelection());
        return (c instanceof WindowLevelCapable) ? (WindowLevelCapable) c : null;
    }

    @Override
    public double getWinMin() {
        // Reads as 0 when nothing with window/level is selected. Each call looks the selection up
        // again.
        return selected() == null ? 0 : selected().getWinMin();
    }

    @Override
    public double getWinMax() {
        return selected() == null ? 0 : selected().getWinMax();
    }

    @Override
    public void setWinMinMax(double min, double max) {
        // With nothing selected, the change is dropped and the user is told instead.
        if (selected() == null) {
            logger.log(UserMessageLevel.USER_MSG, CvUtils.getResourceBundle().getString("NO_IMAGE_SELECTED"));
        } else {
            selected().setWinMinMax(min, max);
        }
    }

    @Override
    public XpImage getFrame() {
        Object c = getViewportComponent(getComponentSelection());
        // This is null when the selected component owns no frame.
        return (c instanceof FrameOwner) ? ((FrameOwner) c).getFrame() : null;
    }

    public void dispose() {
        clearScreen();
    }
}

/*
 * Builds a GSPS presentation state for the selected viewport and stores it in the local database
 * or in a file. actionPerformed resolves the mode from the command parameters, refuses
 * whole-series saves above the large-series size, then calls doSaveState with the selected
 * viewport's frame and logs the returned resource key as a user message. doSaveState finds the DM
 * object for the image, builds override tags with a new instance UID and the GSPS series number
 * and UID, shortens overlong window values on composite ports, asks CPIUtils for the GSPS stream
 * of the mode, then installs or saves it and writes vignette files. Mode and image range are
 * instance state shared by parseParams, setMode, setImageRange and doSaveState, and persist
 * between runs.
 */
package com.ge.med.cse.cvf.action;

import com.ge.med.cse.cvf.base.BaseAction;
import com.ge.med.cse.cvf.log.UserMessageLevel;
import com.ge.med.cse.cvf.util.CPIUtils;
import com.ge.med.cse.cvf.util.CvPropertiesManager;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.idc.FramePositioningCapable;
import com.ge.med.idc.SelectionCapable;
import com.ge.med.terra.jami.XpCompositePort;
import com.ge.med.terra.jami.XpDicomElement;
import com.ge.med.terra.jami.XpMedicalImage;
import com.ge.med.terra.jami.XpViewport;
import com.ge.med.terra.jami.capable.CPICapable;
import com.ge.med.terra.jami.capable.FrameCapable;
import com.ge.med.terra.jami.render.XpImageRenderAttributes;
import com.ge.med.terra.tap.dm.DMObject;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.tap.util.dicom.UidGenerator;
import com.ge.med.terra.xpv.cuiPanels.TransactionLogName;

import java.awt.event.ActionEvent;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Saves the presentation state (GSPS) of the selected viewport.
 *
 * Action Mode (int) Save State has 4 Modes:
 * 0-ALL_IMAGE_MODE, 1-ONLY_SEL_IMAGE_MODE, 2-SEL_IMAGES_MODE, 3-IMAGE_RANGE_MODE
 *
 * ActionName(XP_SAVE_STATE)
 * Param[0](String):
 * all - Image Mode = 0
 * s   - Image Mode = 1
 * i   - Image Mode = 3
 *
 * Param[1](String) - only with "i"
 * Image range as "from-to"
 */
public class XpSaveStateAction extends BaseAction {

    /**
     * Static, so a description set through setSeriesDescription applies to every instance until it
     * is set again.
     */
    private static String seriesDescription = "JAMI_GSPS";
    private static final int ALL_IMAGE_MODE = 0;
    private static final int ONLY_SEL_IMAGE_MODE = 1;
    /**
     * SEL_IMAGES_MODE produces no GSPS stream in doSaveState, so saving in this mode ends with
     * SST_FAIL.
     */
    private static final int SEL_IMAGES_MODE = 2;
    private static final int IMAGE_RANGE_MODE = 3;

    /**
     * Kept between runs; parseParams changes it only on valid parameters, so a run without
     * parameters reuses the last mode.
     */
    private int mode = ALL_IMAGE_MODE;

    // Some necessary Tag id's
    private static final int EXAMID = 0;
    /**
     * EXAMID, EXAMUID and IMGUID index the dcm array filled from the reference image.
     */
    private static final int EXAMUID = 1;
    private static final int IMGUID = 2;
    // for truncating window width/level
    private static final int WINDOW_TAG_LEN_LIMIT = 16;

    /**
     * Rebuilt by each doSaveState; its exam id element is also passed as one of the override tags.
     */
    private XpDicomElement[] dcm = null;

    // start and end of the image range
    private int[] imgRange = new int[2];

    // true: install GSPS into the local DB, false: save GSPS to a file
    private static final boolean enable_gsps;
    static {
        // The environment variable overrides the property when it is set
        String gsps_env = System.getenv("ENABLE_GSPS");
        // The trimmed environment value is written as the property before it is read, so it wins;
        // the flag is read once, when the class loads.
        if (gsps_env != null) {
            CvPropertiesManager.setProperty("cvf.enable_gsps", gsps_env.trim());
        }
        // Defaults to true, meaning GSPS objects are installed into the local database.
        enable_gsps = CvPropertiesManager.getBoolean("cvf.enable_gsps", true);
    }

    @Override
    protected String getName() {
        return "XP_SAVE_STATE";
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        TransactionLogName tln = new TransactionLogName("TID=CV_saveStateAction");

        getLogger().log(Level.INFO, "{0} begin", tln);

        // check for large series size, if so, update User status(but no user annotation added by CV)
        FrameCapable fcap = (FrameCapable) getSelectionCapable()
                .getViewportComponent(getSelectionCapable().getComponentSelection());

        // The mode from the command parameters must be known before the size check.
        String[] params = getParams();
        // True with no parameters (last mode kept) or when they parse; doSaveState parses the same
        // parameters again and returns INV_PARAM if they are invalid. For example {"i","2-4"} sets
        // mode 3 here, so the whole-series size check below is skipped.
        boolean modeKnown = params == null || params.length == 0 || parseParams(params);

        // Only the all-images mode is checked here; the image range mode checks its own count in
        // doSaveState.
        if (modeKnown && mode == ALL_IMAGE_MODE && fcap != null &&
                fcap.getNumFrames() > CvUtils.getLargeSeriesSize()) {
            getLogger().log(UserMessageLevel.USER_MSG, CvUtils.getResourceBundle()
                            .getString("XP_SERIES_TOO_LAREG_FOR_CMD"));
            getLogger().log(Level.WARNING, "Save State not supported for series size > "
                            + CvUtils.getLargeSeriesSize());
            return;
        }// End if series size is > CPI defined large series size

        // Stays SST_FAIL when there is no frame capable for the selected component.
        String status = "SST_FAIL";
        XpMedicalImage dmImage;

        if (fcap != null) {
            // Originating DMImage for the Select Viewport
            dmImage = (XpMedicalImage) fcap.getFrame();
            status = doSaveState(dmImage);
        }
        // The status is a resource bundle key, so every string doSaveState returns must exist in
        // the bundle.
        getLogger().log(UserMessageLevel.USER_MSG, CvUtils.getResourceBundle().getString(status));
        getLogger().log(Level.INFO, "{0} end", tln);
    }

    /**
     * Private method to do the save state operation
     */
    private String doSaveState(final XpMedicalImage refImage) {

        // Parameters are cleared after parsing so a later run does not reuse them; the mode they
        // set stays.
        String[] params = getParams();
        if (params != null && params.length > 0) {
            boolean validarg = parseParams(params);
            setParams(null);
            if (!validarg) {
                return "INV_PARAM";
            }
        }

        DMObject dmObject = null;

        // Use size 3
        dcm = new XpDicomElement[3];
        dcm[EXAMID] = new XpDicomElement(0x0020, 0x0010);
        dcm[EXAMUID] = new XpDicomElement(0x0020, 0x000D);
        dcm[IMGUID] = new XpDicomElement(0x0008, 0x0018);
        // Fills the three elements with the exam id, study UID and SOP instance UID of the
        // reference image.
        refImage.getValues(dcm);

        // Based on examUID, exam id and instanceUID from image you get the corresponding DMObject
        String query = "(0x0020, 0x000D) = " + dcm[EXAMUID].getStringValue();

        String eid = dcm[EXAMID].getStringValue();
        if (eid != null && eid.trim().length() > 0) {
            query += " AND (0x0020, 0x0010) = " + eid;
        }

        query += " AND (0x0008, 0x0018) = " + dcm[IMGUID].getStringValue();

        DMObject[] dmo = CvUtils.getDMSystem()
                .getLocalDB().getRelated("image", new DMQuery(query));

        // The first matching image is used; with no match the representative object is taken
        // without checking it against the image.
        if (dmo != null && dmo.length > 0) {
            dmObject = dmo[0];
        } else {
            // Don't validate representative DMObject
            dmObject = CvUtils.getDMSystem().getRepresentativeDMObjet();
        }

        if (dmObject == null) {
            getLogger().log(Level.WARNING, "Representative DMObject is NULL !!!");
            return "SST_FAIL";
        }

        // Get the new GSPS Series No for the particular study
        int gspsSeriesNo = CPIUtils.getGSPSSeriesNo(dmObject);

        XpDicomElement descTag = new XpDicomElement(0x0070, 0x0080, seriesDescription);

        XpDicomElement serNoTag = new XpDicomElement(0x0020, 0x0011, gspsSeriesNo);

        InputStream gspsInputStream = null;

        XpDicomElement[] overrideDicomElements = null;

        // The aux tag is written only when this property is true and the system name is "nuevo".
        boolean gspsAuxFlag = CvPropertiesManager.getBoolean("GSPS_AUX_TAG", false);
        // Set New GSPS SOP Instance UID same as GSPS file UID
        String gspsObjUID = UidGenerator.newInstanceUID();
        XpDicomElement gspsUID = new XpDicomElement(0x0008, 0x0018, gspsObjUID);
        // Get the GSPS series UID from DMObject
        String gspsSeriesUID = CPIUtils.getGSPSSeriesUID(dmObject);
        XpDicomElement seUIDTag = new XpDicomElement(0x0020, 0x000E, gspsSeriesUID);
        // Create list of tags that needs to be overwritten on top of xpv tags ...
        overrideDicomElements = new XpDicomElement[] { descTag, serNoTag, dcm[EXAMID], seUIDTag, gspsUID };

        XpViewport cpiViewport = findSelectedViewportByClass(CPICapable.class);
        if (cpiViewport == null) {
            getLogger().log(Level.WARNING, "Selected port not found or not CPICapable");
            return "SST_FAIL";
        } else {
        	// Windowing values should not exceed 16 characters
    		if (cpiViewport instanceof XpCompositePort) {
    			int sceneLen = ((XpCompositePort) cpiViewport).getNumScenes();
    			for(int i =0 ; i<sceneLen; i++)
    			{
    				XpImageRenderAttributes ira = ((XpCompositePort) cpiViewport).getScene(i).getImageRenderAttributes();
    				double ww = ira.getWindowWidth();
    				double wl = ira.getWindowLevel();
    				String wwString = new Double(ww).toString();
    				String wlString = new Double(wl).toString();
    				// Windowing is set back only when at least one of the two strings was
    				// shortened.
    				boolean isTruncated = false;
    				if (wwString.length() > WINDOW_TAG_LEN_LIMIT) {
    					Matcher matcher = Pattern.compile(
    						    Pattern.quote("E"),
    						    Pattern.CASE_INSENSITIVE).matcher(wwString);
    					if(matcher.find()) {
    						int index = matcher.start();
    						String precision = wwString.substring(index);
    						// The exponent part is kept and the mantissa cut;
    						// "1.2345678901234567E-5" (21 characters) keeps "E-5" and its first 13
    						// characters, giving "1.23456789012E-5".
    						wwString = wwString.substring(0, (WINDOW_TAG_LEN_LIMIT - precision.length()));
    						wwString = wwString + precision;
    						ww = Double.valueOf(wwString);
    					} else {
    						// Without an exponent the string is cut at 16 characters, so
    						// "1234.5678901234567" becomes "1234.56789012345".
    						wwString = wwString.substring(0, WINDOW_TAG_LEN_LIMIT);
        					ww = Double.valueOf(wwString);
    					}
    					isTruncated = true;
    				}
    				if (wlString.length() > WINDOW_TAG_LEN_LIMIT) {
    					Matcher matcher = Pattern.compile(
    						    Pattern.quote("E"), 
    						    Pattern.CASE_INSENSITIVE).matcher(wlString);
    					if(matcher.find()) {
    						int index = matcher.start();
    						String precision = wlString.substring(index);
    						wlString = wlString.substring(0, (WINDOW_TAG_LEN_LIMIT - precision.length()));
    						wlString = wlString + precision;
    						wl = Double.valueOf(wlString);
    					} else {
    						wlString = wlString.substring(0, WINDOW_TAG_LEN_LIMIT);
    	    				wl = Double.valueOf(wlString);
    					}
    					isTruncated = true;
    				}
    				
    				if(isTruncated) {
    					ira.setWindowing(ww, wl);
    				}
    			}
    		}
        }
        switch (mode) {
            case ALL_IMAGE_MODE:
                gspsInputStream = CPIUtils.doSaveState(cpiViewport, dmObject, overrideDicomElements);
                break;
            case ONLY_SEL_IMAGE_MODE:
                // The saved index is the viewport's frame index plus the selected component; frame
                // index 10 with component 2 gives 12.
                int imageIndex = 0;
                if (cpiViewport instanceof FramePositioningCapable) {
                    imageIndex = ((FramePositioningCapable) cpiViewport).getFrameIndex();
                }
                // -1 means no component is selected
                if (cpiViewport instanceof SelectionCapable) {
                    if (((SelectionCapable) cpiViewport).getComponentSelection() != -1) {
                        imageIndex += ((SelectionCapable) cpiViewport).getComponentSelection();
                    }
                }
                gspsInputStream = CPIUtils.doSaveState(cpiViewport, imageIndex, dmObject, overrideDicomElements);
                break;
            case SEL_IMAGES_MODE:
                break;
            // the start and end image come from the params or setImageRange
            case IMAGE_RANGE_MODE:
                // The range is 1-based and inclusive: from at least 1, to at most the frame count,
                // and from not above to.
                if (imgRange[0] > 0 && imgRange[1] <= getFrameCapable().getNumFrames() && imgRange[0] <= imgRange[1]) {
                    // The image count is to - from + 1, so "2-4" gives 3, which must not exceed
                    // the large-series size.
                    if (Math.abs((imgRange[1] - imgRange[0]) + 1) > CvUtils.getLargeSeriesSize()) {
                        getLogger().log(
                                Level.WARNING,
                                "Save State not supported for series size > "
                                        + CvUtils.getLargeSeriesSize());
                        return "XP_SERIES_TOO_LAREG_FOR_CMD";
                    }
                    gspsInputStream = CPIUtils.doSaveState(cpiViewport, imgRange[0], imgRange[1], dmObject,
                                                    overrideDicomElements);
                } else {
                    getLogger().log(Level.WARNING, "Invalid image range params");
                    return "INV_PARAM";
                }
                break;
            default:
                break;
        }
        // stuff gsps to local
        if (gspsInputStream != null) {
            try {
                if (enable_gsps) {
                    String enable_gspsObjUID = "UID:" + gspsObjUID;
                    // The aux tag holds "UID:" plus the instance UID for database installs, or
                    // "PATH:" plus the file path for file saves.
                    if (CvUtils.getDMSystem().getSystemName().equalsIgnoreCase("nuevo") && gspsAuxFlag) {
                        CPIUtils.setAuxTag(dmObject, enable_gspsObjUID);
                    }
                    CvUtils.getDMSystem().getLocalDB().install(gspsInputStream);
                } else {
                    String gspsFilePath = CPIUtils.saveGSPSToFile(gspsInputStream, dmObject);
                    String filePath = "PATH:" + gspsFilePath;
                    if (CvUtils.getDMSystem().getSystemName().equalsIgnoreCase("nuevo") && gspsAuxFlag) {
                        CPIUtils.setAuxTag(dmObject, filePath);
                    }
                }
                // Vignette files are written after the GSPS is stored, so a vignette failure
                // returns SST_FAIL even though the GSPS was already installed or saved.
                boolean status = CPIUtils.saveVignetteFiles(cpiViewport);
                if (status) {
                    getLogger().log(Level.INFO, "Vignette files are created successfully");
                    getLogger().log(Level.INFO, "GSPS Creation Successful");
                    return "SST_DONE";
                } else {
                    getLogger().log(Level.INFO, "Fail to create Vignette files");
                    return "SST_FAIL";
                }

            } catch (Exception exp) {
                // Any exception from storing or vignette writing is logged and ends in SST_FAIL
                // below.
                getLogger().log(Level.WARNING, "Exception during GSPS creation", new Object[] { exp });
                exp.printStackTrace();
            }
        }

        return "SST_FAIL";
    }

    /**
     * This method parse the parameters for save state action
     * @param st - command parameters 
     * @return true if parsing and flag setting is successful, else returns false.
     */
    private boolean parseParams(final String[] st) {
        // The first parameter is matched case-insensitively; "all" and "s" ignore any further
        // parameters, while "i" needs exactly two.
        if (st[0].toLowerCase().equals("all")) {
            mode =  ALL_IMAGE_MODE;
            return true;
        }

        if (st[0].toLowerCase().equals("s")) {
            mode = ONLY_SEL_IMAGE_MODE;
            return true;
        }

        if (st.length == 2) {
            if (st[0].toLowerCase().equals("i")) {
                try {
                    // st[1] should be like this "2-4"
                    int length = st[1].length();
                    int hyphenIdx = st[1].indexOf("-");
                    // A hyphen must sit between two parts, so "2-4" passes while "24", "-4" and
                    // "2-" are rejected.
                    if (hyphenIdx == -1 || hyphenIdx == 0 || hyphenIdx == (length - 1)) {
                        getLogger().log(Level.WARNING, "Invalid command argument");
                        return false;
                    }

                    // Both sides are trimmed, so "2 - 4" gives 2 and 4; a non-number throws, is
                    // caught below and leaves mode and range unchanged.
                    int from = Integer.parseInt(st[1].substring(0, hyphenIdx).toLowerCase().trim());
                    int to = Integer.parseInt(st[1].substring(hyphenIdx + 1).toLowerCase().trim());
                    imgRange[0] = from;
                    imgRange[1] = to;
                    mode = IMAGE_RANGE_MODE;
                    return true;

                } catch (Exception e) {
                    getLogger().log(Level.WARNING, "Argument parsing error", e);
                    return false;
                }
            }
        }
        getLogger().log(Level.WARNING, "Invalid save state command arguments");
        return false;
    }

    /**
     * This method sets the image range 
     * @param from
     * @param to
     */
    public void setImageRange(final int from, final int to) {
        // Not checked here and not changing the mode; it applies only in IMAGE_RANGE_MODE and is
        // validated when doSaveState runs.
        imgRange[0] = from;
        imgRange[1] = to;
    }

    /**
     * This method sets the Series description from the local var string
     * @param presenLabelString
     */
    public void setSeriesDescription(final String presenLabelString) {

        // Null or empty input restores the default description.
        if (presenLabelString != null && presenLabelString.length() > 0) {
            seriesDescription = presenLabelString;
        } else {
            seriesDescription = "JAMI_GSPS";
        }
    }

    /**
     * No range check: 2 or any value outside 0 to 3 yields no GSPS stream, so the save returns
     * SST_FAIL.
     */
    public void setMode(int mode){
    	this.mode = mode;
    }    
}

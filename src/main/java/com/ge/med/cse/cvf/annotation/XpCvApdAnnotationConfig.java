package com.ge.med.cse.cvf.annotation;

import com.ge.med.cse.cvf.roi.CvContinuousReporter;
import com.ge.med.cse.cvf.util.DSAImageOp;
import com.ge.med.cse.cvf.util.DicomUtils;
import com.ge.med.cse.cvf.util.ValueBasedDecimalFormatter;
import com.ge.med.terra.jami.CPoint;
import com.ge.med.terra.jami.RoiActor;
import com.ge.med.terra.jami.XpAnnotationVc;
import com.ge.med.terra.jami.XpDicomElement;
import com.ge.med.terra.jami.XpDicomObject;
import com.ge.med.terra.jami.XpImage;
import com.ge.med.terra.jami.XpImageOrientation;
import com.ge.med.terra.jami.XpImageRoiVc;
import com.ge.med.terra.jami.XpMedicalImage2DVc;
import com.ge.med.terra.jami.XpVisualComponent;
import com.ge.med.terra.jami.annotation.XpAnnotationModel;
import com.ge.med.terra.jami.annotation.XpMRCTApdAnnotationConfig;
import com.ge.med.terra.jami.capable.FrameOwner;
import com.ge.med.terra.jami.capable.InfoLabelReporter;
import com.ge.med.terra.jami.capable.Visible;
import com.ge.med.terra.jami.filter.XpImageOp;
import com.ge.med.terra.jami.platform.dm.XpMedicalDmImage;
import com.ge.med.terra.jami.render.XpImageRenderAttributes;
import com.ge.med.terra.jami.render.XpImageRenderAttributesOwner;
import com.ge.med.terra.jami.roi.XpStatisticsRoi;
import com.ge.med.terra.tap.dm.DMImage;
import com.ge.med.terra.tap.dm.DMSequence;
import com.ge.med.terra.tap.dm.DMTag;

import java.awt.Component;
import java.awt.image.IndexColorModel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Base configuration for all of the apd annotations used by CV apps.
 * All concrete CV apd annotation configuration classes shall extend this class to provide
 * support for imaging annotation constraints
 *
 * Provides access to DICOM elements for imaging annotation
 */

public class XpCvApdAnnotationConfig extends XpMRCTApdAnnotationConfig {

    /*
    Maximum number of roi results to display in apd preview
     */
    private static final int MAX_ROI_RESULTS = 3;

    /**
     * Display names for up to MAX_ROI_RESULTS ROI results, filled from index 0 upward with the
     * most recent ROI first, so "roiResult3" receives the highest priority entry and "roiResult1"
     * the third.
     */
    private static final String[] roiPropName = new String[MAX_ROI_RESULTS];

    static
    {
        roiPropName[0] = "roiResult3";
        roiPropName[1] = "roiResult2";
        roiPropName[2] = "roiResult1";
    }

    /**
     * At least one integer digit and exactly two decimals, for example 3.14159 becomes "3.14" and
     * 0.5 becomes "0.50".
     */
    private static final DecimalFormat rasf = new DecimalFormat("###0.00");

    private static final ValueBasedDecimalFormatter dfe = new ValueBasedDecimalFormatter();

    // Lists RAS V strings and pads as needed with spaces to alter the viewing of the
    // string in a fixed font
    private static final String[] pads = new String[]{"", " ", "  ", "   ", "    ", "     ", "      ", "       ",
            "        ", "         "};

    // Ordered list of the measurement strings for all the ROIs in the apd
    private ArrayList roiInfoList = new ArrayList();

    /**
     * Indices into roiInfoList held as decimal strings and ordered from oldest to most recently
     * selected. Kept across calls so a ROI's priority is remembered after it is deselected.
     */
    private LinkedList lastSelectedRois = new LinkedList();

    // Set in setROIInfo by iterating through the apd and checking for selection
    // If it is not -1 after execution of setROIInfo, then the selected roi is set last of the MAX_ROIS naturally in
    // the tool renderer
    private int selectedRoi = -1;

    /**
     * Provides information for a ROI.
     *
     * @param avc the Annotation VC
     * @param jc the imaging component
     */

    protected void setROIInfo(XpAnnotationVc avc, JComponent jc)
    {
        XpAnnotationModel am = avc.getAnnotationModel();
        if (am == null)
        {
            return;
        }

        // Read before the loop. When the reporter is hidden, a ProbeQ image keeps the
        // "Report_Cursor" annotation item, while any other image turns it off.
        boolean probeQ = com.ge.med.cse.cvf.util.DicomUtils.isMRProbeQImage(am.getDicomObject());

        // The cursor properties are reset on every call, so values left from a previous pass
        // disappear unless a visible CvContinuousReporter writes them again in this pass.
        am.setProperty("reportPixel_R", "");
        am.setProperty("reportPixel_A", "");
        am.setProperty("reportPixel_S", "");
        am.setProperty("reportPixel_V", "");

        // ROI labels and the selection index are rebuilt from scratch each call. Only
        // lastSelectedRois carries over between calls.
        roiInfoList.clear();
        selectedRoi = -1;

        int nroi = 0;

        int childCount = jc.getComponentCount();
        for (int i = 0;i<childCount;i++)
        {
            Component c = jc.getComponent(i);

            // Components are considered in child order, and nroi becomes the index of each
            // accepted label. ROI VCs count only while statistics display is enabled and their
            // actor is visible and reports a label.
            if ((c instanceof XpImageRoiVc && XpStatisticsRoi.isShowStatistics()) || c instanceof InfoLabelReporter)
            {
                // Get and check the ROI actor to see that the ROI is present and visible
                String label = null;
                if (c instanceof XpImageRoiVc)
                {
                    XpImageRoiVc rvc = (XpImageRoiVc) c;
                    RoiActor ra = rvc.getRoiActor();

                    if ((ra instanceof Visible && ((Visible) ra).isVisible()) && ra instanceof InfoLabelReporter)
                    {
                        InfoLabelReporter ilr = (InfoLabelReporter) ra;
                        label = ilr.getInfoLabel();

                        if (ra.isSelected())
                        {
                            selectedRoi = nroi;
                        }
                    }
                }
                else
                {
                    label = ((InfoLabelReporter)c).getInfoLabel();
                }

                if (label != null)
                {
                    roiInfoList.add(nroi, label);
                    nroi++;
                }
            }
            else if (c instanceof CvContinuousReporter) //pick up ROI only if tool selected and ROI rubber-banded
            {
                CvContinuousReporter pm = (CvContinuousReporter) c;
                if (pm.isVisible())
                {
                    CPoint cp = pm.getRAS();
                    double value = pm.getValue();

                    String R = "R ";
                    String A = "A ";
                    String S = "S ";
                    String V = "V = ";

                    double r = cp.x;
                    double a = cp.y;
                    double s = cp.z;
                    // Negative coordinates flip the axis letter and show a magnitude: R becomes L,
                    // A becomes P, S becomes I. For example, x = -12.5 is shown as "L 12.50mm".
                    if (r < 0.0)
                    {
                        r = -r;
                        R = "L ";
                    }
                    if (a < 0.0)
                    {
                        a = -a;
                        A = "P ";
                    }
                    if (s < 0.0)
                    {
                        s = -s;
                        S = "I ";
                    }

                    R = R + rasf.format(r) + "mm";
                    A = A + rasf.format(a) + "mm";
                    S = S + rasf.format(s) + "mm";
                    V = V + dfe.customFormat(value);
                    int rlen = R.length();
                    int alen = A.length();
                    int slen = S.length();
                    int vlen = V.length();
                    // get the length of the longest string
                    int max = Math.max(rlen, alen);
                    max = Math.max(max, slen);
                    max = Math.max(max, vlen);
                    // Each line is right padded with spaces to the longest line so the four lines
                    // align in a fixed font. The pads table only covers differences of 0 to 9
                    // characters, and a larger difference would index past its end.
                    if (max > rlen)
                    {
                        R += pads[max - rlen];
                    }
                    if (max > alen)
                    {
                        A += pads[max - alen];
                    }
                    if (max > slen)
                    {
                        S += pads[max - slen];
                    }
                    if (max > vlen)
                    {
                        V += pads[max - vlen];
                    }

                    am.setProperty("reportPixel_R", R);
                    am.setProperty("reportPixel_A", A);
                    am.setProperty("reportPixel_S", S);
                    am.setProperty("reportPixel_V", V);

                    // If mouse tool is triggered, directly show the cursor to the mask
                    if (am.queryAnnotationItem("Graphic_Results"))
                    {
                        am.setAnnotationItems(new String[]{"Report_Cursor"}, true);
                    }
                }
                else if (!probeQ)
                {
                    //Results goes off to a different UI format
                    am.setAnnotationItems(new String[]{"Report_Cursor"}, false);
                }
            }
        }

        // At this point, roiInfoList should contain all of the string measurements from either shown or selected
        // ROIs. The code currently prioritizes the selective ROI, and lastly selected ROIs, however if there are less than MAX_ROIS
        // overall, it will list them all

        if (nroi > 0)
        {
            // selectedRoi stays -1 unless a visible, selected ROI actor was seen during this call.
            if (selectedRoi == -1) // If a selected ROI was not found
            {
                // With no selection this pass, the history can hold more entries than ROIs now
                // exist when ROIs were removed. The last entry is dropped once per surplus ROI and
                // every index above it shifts down by one, keeping the history aligned with the
                // compacted roiInfoList.
                if (lastSelectedRois.size() > nroi)   // Work the lastSelectedRois list
                {
                    int diff = lastSelectedRois.size() - nroi;
                    for (int i = 0; i < diff; i++)
                    {
                        // Remove the last from the list and adjust the rest of the indices
                        int lastSelectedIdx = Integer.parseInt((String)lastSelectedRois.getLast());
                        LinkedList temp = new LinkedList();
                        int nlsr = lastSelectedRois.size();
                        // Copies all but the last entry, so each pass shrinks the list by exactly
                        // one. For example, ["0","2","1"] with the last entry 1 becomes ["0","1"]
                        // because 2 is above 1 and is decremented.
                        for (int j = 0; j < nlsr - 1; j++)
                        {
                            int index = Integer.parseInt((String)lastSelectedRois.get(j));
                            if (index > lastSelectedIdx)
                            {
                                index--;
                            }
                            temp.add("" + index);
                        }
                        lastSelectedRois = temp;
                    }
                }
            }
            else
            {   // Add the value to the list if not there
                // Moving the selected index to the tail marks it as most recent. The tail is read
                // first when results are assigned below, so the selected ROI always fills
                // roiResult3.
                if (lastSelectedRois.contains("" + selectedRoi))
                {
                    lastSelectedRois.remove("" + selectedRoi);
                }

                lastSelectedRois.add("" + selectedRoi);
            }

            int noStat = MAX_ROI_RESULTS;
            int rsIndex = 0;

            // ROIs that were never selected are appended in ascending order after the history, so
            // every index 0 to nroi-1 appears before the list is walked from its end.
            if (lastSelectedRois.size() < nroi)
            {
                for (int i = 0; i < nroi; i++)
                {
                    if (!lastSelectedRois.contains("" + i))
                    {
                        lastSelectedRois.add("" + i);
                    }
                }
            }

            // Walks from the tail, which is most recent, toward the head and stops after
            // MAX_ROI_RESULTS entries. For example, with 5 ROIs and history ["3","1","0","2","4"],
            // ROIs 4, 2 and 0 are shown.
            for (int i = lastSelectedRois.size() - 1; i >=0 && noStat > 0; i--)
            {
                int index = Integer.parseInt((String) lastSelectedRois.get(i));
                // Guards against a history index that has no matching label in the current
                // roiInfoList.
                if (index<roiInfoList.size())
                {
                    // Set the next property in the priority list with the next ROI (most recent), from last to top
                    am.setProperty(roiPropName[rsIndex], (String)roiInfoList.get(index));
                    rsIndex++;
                    noStat--;
                }
            }
        }
        else
        {
            // With no reportable ROIs the history is reset, so stale indices never survive to a
            // later pass.
            lastSelectedRois.clear();
        }

        // Clear the remaining ROI result properties
        for (int i = nroi; i < MAX_ROI_RESULTS; i++)
        {
            am.setProperty(roiPropName[i], "");
        }
    }

    /**
     * Configuration class for specific modality. Contains MR specific properties.
     */
    public static class MR extends XpCvApdAnnotationConfig
    {
        /**
         * Set the annotation properties.
         *
         * @param avc       the Annotation VC
         * @param component the imaging component
         */
        public void configAnnotation(XpAnnotationVc avc,javax.swing.JComponent component) {
            XpAnnotationModel am = avc.getAnnotationModel();
            if (am == null) return;

            super.configAnnotation(avc, component);
        }

        /**
         *  Set rendering attributes to the annotation model.
         *
         * @param avc  the Annotation VC
         * @param iraOwner instance holding the rendering attributes.
         */
        protected void setRenderAttributes(XpAnnotationVc avc, XpImageRenderAttributesOwner iraOwner)
        {
            // The superclass runs first, so the window width and level set here overwrite any
            // value it stored under the same keys.
            super.setRenderAttributes(avc, iraOwner);
            XpAnnotationModel am = avc.getAnnotationModel();
            XpImageRenderAttributes ira = iraOwner.getImageRenderAttributes();
            if (am == null || ira == null)  return;
            double ww = ira.getWindowWidth();
            double wl = ira.getWindowLevel();
            am.setProperty("windowWidth", ww);
            am.setProperty("windowLevel", wl);
        }
    }

    /**
     * Configuration class for specific modality. Contains CT specific properties.
     */
    public static class CT extends XpCvApdAnnotationConfig
    {
        /**
         * Set the annotation properties.
         *
         * @param avc       the Annotation VC
         * @param component the imaging component
         */
        public void configAnnotation(XpAnnotationVc avc,JComponent component) {
            XpDicomElement seq_tag = new XpDicomElement((short) 0x0049 , (short) 0x1001);
            XpAnnotationModel am = avc.getAnnotationModel();
            if (am == null) return;         
            // The component must implement FrameOwner and its frame must be an XpDicomObject,
            // otherwise the casts throw ClassCastException.
            FrameOwner fowner = (FrameOwner) component;
            XpImage xi = fowner.getFrame();
            XpDicomObject dobj = (XpDicomObject)xi;
            if (dobj != null)
            {
                dobj.getValue(seq_tag);
                if (seq_tag.value != null)
                {

                    // Only the first item of the sequence is read. The property is left untouched
                    // when that element is absent.
                    DMSequence refStdyDMSeq = (DMSequence) seq_tag.value;
                    Object reconObj = refStdyDMSeq.getPeer().getValue(0, new DMTag((short) 0x0049, (short) 0x100B));
                    String recon_sector = reconObj != null ? reconObj.toString() : null;
                    if (recon_sector != null)
                    {
                       am.setProperty("recon_sectors",recon_sector);
                    }
                }
            }

            super.configAnnotation(avc, component);
        }
    }


    /**
     * Configuration class for specific modality. Contains CTScout specific properties.
     */
    public static class CTScout extends XpCvApdAnnotationConfig
    {

    }


    /**
     * Configuration class for Default modality. Contains Default specific properties.
     */
    public static class Default extends XpCvApdAnnotationConfig
    {
        XpDicomElement current_fr = new XpDicomElement((short)0x0000 , (short)0x0001);
        public void configAnnotation(XpAnnotationVc avc,JComponent component) {
            XpAnnotationModel am = avc.getAnnotationModel();
            if (am == null) return;

            XpImageRenderAttributesOwner iraOwner = (XpImageRenderAttributesOwner)component;
            XpVisualComponent vc = (XpVisualComponent)component;

            FrameOwner fowner = (FrameOwner) component;
            XpImage xi = fowner.getFrame();
            XpDicomObject dobj = (XpDicomObject)xi;
            if (dobj != null)
            {
                dobj.getValue(current_fr);
                if (current_fr.value != null)
                {
                    // The stored frame value is zero based and is displayed one based, so a stored
                    // 0 shows as frame "1".
                    int iCurrentFrame = ((Integer)current_fr.value).intValue() + 1 ;
                    am.setProperty("current_frame_number", "" + iCurrentFrame);
                }
            }
            super.configAnnotation(avc, component);
        }
    }


    /**
     * Configuration class for specific modality. Contains NM specific properties.
     */
    public static class NM extends XpCvApdAnnotationConfig
    {

        XpDicomElement current_fr = new XpDicomElement((short)0x0000 , (short)0x0001);
        XpDicomElement total_frames = new XpDicomElement((short)0x0028 , (short)0x0008);
        /**
         * Set the annotation properties.
         *
         * @param avc       the Annotation VC
         * @param component the imaging component
         */
        public void configAnnotation(XpAnnotationVc avc,JComponent component) {
            XpAnnotationModel am = avc.getAnnotationModel();
            if (am == null) return;

            XpImageRenderAttributesOwner iraOwner = (XpImageRenderAttributesOwner)component;
            XpVisualComponent vc = (XpVisualComponent)component;
            XpDicomElement wwwlUnits = new XpDicomElement((short)0x0054 , (short)0x1001);

            setRASCorners(avc, vc);
            
            FrameOwner fowner = (FrameOwner) component;
            XpImage xi = fowner.getFrame();
            XpDicomObject dobj = (XpDicomObject)xi;
            if (dobj != null)
            {
                dobj.getValue(wwwlUnits);

                dobj.getValue(current_fr);
                
                if (current_fr.value != null)
                {
                    int iCurrentFrame = ((Integer)current_fr.value).intValue() + 1 ;
                    am.setProperty("current_frame_number", "" + iCurrentFrame);
                }
            }
            if (component instanceof XpMedicalImage2DVc)
            {
                XpMedicalImage2DVc mivc = (XpMedicalImage2DVc) component;
                XpVisualComponent viewport = mivc.getImageVc();
                // ROI results come from the image viewport inside the 2D VC, not from the outer
                // component.
                setROIInfo(avc, viewport);

                XpImageRenderAttributes ira = iraOwner.getImageRenderAttributes();
                double wMax = 0.0;
                double wMin = 0.0;

                // "BQML" window limits are shown divided by 1000. For example, a window max of
                // 25000 shows as 25.0, while other units are shown unchanged.
                String windowingUnits = wwwlUnits.getStringValue();
                if (windowingUnits != null && windowingUnits.compareTo("BQML") == 0)
                { // BQML window values are shown divided by 1000
                    wMax = ira.getWindowMax() / 1000.0;
                    wMin = ira.getWindowMin() / 1000.0;
                }
                else
                {
                    wMax = ira.getWindowMax();
                    wMin = ira.getWindowMin();
                }

                double zoom = ira.getZoom();
                if (component instanceof XpMedicalImage2DVc)
                {
                    XpMedicalImage2DVc mivc1 = (XpMedicalImage2DVc) component;
                    XpImageOrientation ior = mivc1.getDisplayOrientation();
                    String iorStr = ior + "";
                    am.setProperty("currentOrientation", iorStr);
                }
                am.setProperty("windowMin", wMin);
                am.setProperty("windowMax", wMax);
                am.setProperty("zoomFactor", zoom);
            }
        }
    }

    /**
     * Configuration class for specific modality. Contains OEC specific properties.
     */
    public static class OEC extends XpCvApdAnnotationConfig
    {
        public void configAnnotation(XpAnnotationVc avc,JComponent component) {
            // The superclass runs first, so the frameIndex and frameType set below take
            // precedence.
            super.configAnnotation(avc, component);
            XpAnnotationModel am = avc.getAnnotationModel();
            if (am == null) return;
            
             // Stays 1 unless the frame is a DM image, in which case the zero based DM frame
             // number plus one is used.
             int frameIndex = 1;
             FrameOwner fowner = (FrameOwner) component;
             int frameNo=0;
             
             if (fowner != null && fowner.getFrame() instanceof XpMedicalDmImage)
             {
                 DMImage dmImg = ((XpMedicalDmImage)fowner.getFrame()).getDMImage();
                 frameNo = dmImg.getFrameNumber();
                 frameIndex = frameNo + 1;
             }
             am.setProperty("frameIndex", frameIndex);

             //Check if the image op is a DSAImageOp.  If so, change the frame type

             am.setProperty("frameType", "NAT");
             XpImageRenderAttributesOwner iraOwner = (XpImageRenderAttributesOwner)component;
             XpImageRenderAttributes ira = iraOwner.getImageRenderAttributes();
             List imops = ira.getImageOperations();

             if (imops.size() > 0 )
             {
                 Iterator it = imops.iterator();
                 while (it.hasNext())
                 {
                     Object o = it.next();
                     if (o instanceof DSAImageOp)
                     {
                         am.setProperty("frameType", "SUB");
                         break;
                     }
                 }
             }
             else
             {
                 am.setProperty("frameType", "NAT");
             }
        }
    }


    /**
     * Configuration class for specific modality. Contains PET specific properties.
     */
    public static class PET extends XpCvApdAnnotationConfig
    {

        /**
         * Set the annotation properties.
         *
         * @param avc       the Annotation VC
         * @param component the imaging component
         */
        public void configAnnotation (XpAnnotationVc avc,JComponent component) {
            XpAnnotationModel am = avc.getAnnotationModel();
            if (am == null) return;
            XpImageRenderAttributesOwner iraOwner = (XpImageRenderAttributesOwner)component;
            XpVisualComponent vc = (XpVisualComponent)component;
            FrameOwner fowner = (FrameOwner) component;
            XpDicomElement wwwlUnits = new XpDicomElement((short)0x0054 , (short)0x1001);
            XpImage xi = fowner.getFrame();
            XpDicomObject dobj = (XpDicomObject)xi;
            if (dobj != null) dobj.getValue(wwwlUnits);

            setRASCorners(avc, vc);
            if (component instanceof XpMedicalImage2DVc)
            {
                XpMedicalImage2DVc mivc = (XpMedicalImage2DVc) component;
                XpVisualComponent viewport = mivc.getImageVc();
                setROIInfo(avc, viewport);

                XpImageRenderAttributes ira = iraOwner.getImageRenderAttributes();
                double wMax = 0.0;
                double wMin = 0.0;

                String windowingUnits = wwwlUnits.getStringValue();
                if (windowingUnits != null && windowingUnits.compareTo("BQML") == 0)
                {// BQML window values are shown divided by 1000
                    wMax = ira.getWindowMax() / 1000.0;
                    wMin = ira.getWindowMin() / 1000.0;
                }
                else
                {
                    wMax = ira.getWindowMax();
                    wMin = ira.getWindowMin();
                }

                double zoom = ira.getZoom();
                if (component instanceof XpMedicalImage2DVc)
                {
                    XpMedicalImage2DVc mivc1 = (XpMedicalImage2DVc) component;
                    XpImageOrientation ior = mivc1.getDisplayOrientation();
                    String iorStr = ior + "";
                    am.setProperty("currentOrientation", iorStr);
                }
                am.setProperty("windowMin", wMin);
                am.setProperty("windowMax", wMax);
                am.setProperty("zoomFactor", zoom);
                IndexColorModel icm = ira.getColormap();
                List ops = ira.getImageOperations();
                boolean setGSE = false;

                // set default to string
                am.setProperty("currentFilterDescription", "   ");
                am.setProperty("stretchDescription", "   ");

                if (icm != null)
                {
                    String ctableName = icm + "";
                    // The stretch description is set only for colormaps whose string form contains
                    // "g1", "g2" or "g3". Otherwise the three space placeholder remains.
                    if (ctableName.indexOf("g1") != -1 ||
                            ctableName.indexOf("g2") != -1 ||
                            ctableName.indexOf("g3") != -1)
                    {
                        setGSE = true;
                    }
                    if (setGSE)
                    {
                        am.setProperty("stretchDescription", ctableName);
                    }
                }
                if (ops != null)
                {
                    int len = ops.size();
                    String filters = null;
                    // Operation names are joined with single spaces in list order. An empty list
                    // keeps the placeholder.
                    for (int i=0; i<len; i++)
                    {
                        XpImageOp iop = (XpImageOp) ops.get(i);
                        if (i == 0)
                            filters = "" + iop.getImageOpName();
                        else
                            filters += " " + iop.getImageOpName();
                    }
                    if (filters != null)
                    {
                         am.setProperty("currentFilterDescription", filters);
                    }
                }

            }
        }
    }

    /**
     * Configuration class for specific modality. Contains NoMarkers specific properties.
     */
    public static class NoMarkers extends XpCvApdAnnotationConfig
    {
        XpDicomElement current_fr = new XpDicomElement((short)0x0000 , (short)0x0001);
        /**
         * Set the annotation properties.
         *
         * @param avc       the Annotation VC
         * @param component the imaging component
         */
        public void configAnnotation(XpAnnotationVc avc,JComponent component) {
            XpAnnotationModel am = avc.getAnnotationModel();
            if (am == null) return;
            FrameOwner fowner = (FrameOwner) component;
            XpImage xi = fowner.getFrame();
            XpDicomObject dobj = (XpDicomObject)xi;
            XpMedicalImage2DVc mivc = (XpMedicalImage2DVc) component;
            XpVisualComponent viewport =  mivc.getImageVc();
            if (dobj != null)
            {
                dobj.getValue(current_fr);
                if (current_fr.value != null)
                {
                    int iCurrentFrame = ((Integer)current_fr.value).intValue() + 1 ;
                    am.setProperty("current_frame_number", ""+iCurrentFrame);
                }
            }
            // The casts require a component that is both an XpMedicalImage2DVc and a FrameOwner.
            // Unlike PET and NM, this class never calls configAnnotation in the superclass.
            setRenderAttributes(avc, mivc);

            XpImageOrientation ior = mivc.getDisplayOrientation();
            if (ior != null)
            {
                String iorStr = ior.toString();
                am.setProperty("currentOrientation", iorStr);
            }
            setROIInfo(avc, viewport);
        }
    }
}

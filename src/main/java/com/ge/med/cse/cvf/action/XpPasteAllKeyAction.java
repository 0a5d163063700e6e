/*
 * Pastes the ROIs and user annotations held on the system clipboard into the current view as
 * copies. ROI entries are read first under the ROI flavor: each entry that is both Replicable and
 * a RoiActor is cloned and added through the ROI capable, and an image matte first replaces an
 * existing one. Annotation entries are then read under the annotation flavor, cloned and added
 * through the user annotation capable. If the ROI flavor is unsupported, the paste stops at that
 * read and no annotations are pasted.
 */
package com.ge.med.cse.cvf.action;

import com.ge.med.cse.cvf.base.BaseAction;
import com.ge.med.cse.cvf.log.UserMessageLevel;
import com.ge.med.cse.cvf.roi.CvImageMatte;
import com.ge.med.cse.cvf.util.CvTransferableGO;
import com.ge.med.cse.cvf.util.CvUtils;
import com.ge.med.terra.jami.RoiActor;
import com.ge.med.terra.jami.XpUserAnnotationModel;
import com.ge.med.terra.jami.capable.FrameCapable;
import com.ge.med.terra.jami.capable.Replicable;
import com.ge.med.terra.xpv.cuiPanels.TransactionLogName;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

/**
 * Pastes the copied rois and user annotations from the system clipboard
 */
public class XpPasteAllKeyAction extends BaseAction {
	/**
	 * Transaction tag that prefixes the begin, end and failure log lines of each paste.
	 */
	TransactionLogName pasteLog = new TransactionLogName("KeyPasteAction");

    private static final long serialVersionUID = 1L;
    /** {@inheritDoc} */
    @Override
    protected String getName()
    {
        return "XpPasteAllKeyAction";
    }

    @Override
	public void actionPerformed(ActionEvent e) {
    	getLogger().log(Level.INFO, "{0} Begin XpPasteOperation ", pasteLog);
        Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();

        // Get the transferable contents of the clipboard
        Transferable t = cb.getContents(this);
        // An empty clipboard ends the paste silently, without the end log line.
        if (t == null) {
            return;
        }
        //Get copied ROI's and User Annotations
        try {
            Object transferData = t.getTransferData(CvTransferableGO.roiFlavor);
            // Data that is not an Object[] is ignored, so nothing of that flavor is pasted.
            if (transferData != null && transferData instanceof Object[]) {
                Object[] rois = (Object[]) transferData;
                // Replicate from transfer data
                for (int i = 0; i < rois.length; i++) {
                    if (rois[i] instanceof Replicable && rois[i] instanceof RoiActor) {
                        // The frame check runs once per pasteable ROI; returning here skips the
                        // annotations and keeps any ROIs already added in this loop.
                        FrameCapable frameCapable = (FrameCapable) getCapable().getCapable(FrameCapable.class.getName());
                        if (frameCapable == null
                                || !CvUtils.measurementsValid(frameCapable.getFrame())) {
                            getLogger().log(
                                            UserMessageLevel.USER_MSG,
                                            CvUtils.getResourceBundle().getString("CMD_NOT_SUPPORTED"));
                            return;
                        }
                        Replicable replicable = (Replicable) rois[i];
                        // The clone returned by Replicable is added, not the clipboard object
                        // itself.
                        RoiActor cloned = (RoiActor) replicable.clone();
                        // If it is imagematte we need to remove the exiting one if any
                        if (cloned instanceof CvImageMatte) {
                            // Only the first existing image matte is removed; the break right
                            // after removal keeps the cached size from going past the shrunken
                            // list.
                            List rl = getROICapable().getRois();
                            int size = rl.size();
                            for (int j = 0; j < size; j++) {
                                RoiActor r = (RoiActor) rl.get(j);
                                if (r instanceof CvImageMatte) {
                                    // remove first
                                    getROICapable().remove(r);
                                    break;
                                }
                            }
                        }
                        // add the rois to roiphysical model
                        getROICapable().add(cloned);
                    }
                }
            }
            // The same Transferable is read again under the annotation flavor.
            transferData = t.getTransferData(CvTransferableGO.uaFlavor);
            if (transferData != null && transferData instanceof Object[]) {
                Object[] uas = (Object[]) transferData;
                for (int i = 0; i < uas.length; i++) {
                    // Each entry is cast to Replicable and its clone to XpUserAnnotationModel; a
                    // ClassCastException is not among the exceptions caught below.
                    XpUserAnnotationModel copy = (XpUserAnnotationModel) ((Replicable) uas[i]).clone();
                    getUserAnnotationCapable().add(copy);
                }
            }
            getLogger().log(Level.INFO, "{0} End XpPasteOperation ", pasteLog);
        } catch (UnsupportedFlavorException e1) {
            // Both flavor and IO failures log the same severe message, and no user message is
            // shown.
            getLogger().log(Level.SEVERE, "{0} Failed to Paste Graphics XpPasteOperation ", pasteLog);
        } catch (IOException e1) {
            getLogger().log(Level.SEVERE, "{0} Failed to Paste Graphics XpPasteOperation ", pasteLog);
        }
    }
}

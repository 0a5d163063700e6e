package com.ge.med.cse.cvf.util;

import java.awt.datatransfer.DataFlavor;

/**
 * Clipboard flavours of copied graphic objects: each flavour's data is an Object[] of the copied
 * regions of interest or user annotations.
 */
public final class CvTransferableGO {

    /**
     * The representation class is Object[], so data of either flavour must be an Object[]. The
     * MIME types tell regions from annotations.
     */
    public static final DataFlavor roiFlavor = new DataFlavor(
            "application/x-cvf-roi;class=\"[Ljava.lang.Object;\"", "Regions of interest");
    public static final DataFlavor uaFlavor = new DataFlavor(
            "application/x-cvf-user-annotation;class=\"[Ljava.lang.Object;\"", "User annotations");

    private CvTransferableGO() {
    }
}

package com.ge.med.terra.jami.roi;

/**
 * The statistics display of regions of interest: while it is on, the annotation lists the ROIs'
 * results. Nothing in the viewer turns it off, so it is always on.
 */
public class XpStatisticsRoi {

    /**
     * Fixed at true; this class has no setter.
     */
    public static boolean isShowStatistics() {
        return true;
    }
}

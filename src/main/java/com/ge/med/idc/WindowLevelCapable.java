package com.ge.med.idc;

/**
 * Window of displayed pixel values, given by its lower and upper bound.
 */
public interface WindowLevelCapable extends Capable {

    double getWinMin();

    double getWinMax();

    /**
     * XpImagePort keeps min and max as width and centre level.
     */
    void setWinMinMax(double min, double max);

    void repaint();
}

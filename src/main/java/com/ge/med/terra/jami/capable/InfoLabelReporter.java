package com.ge.med.terra.jami.capable;

/**
 * Gives the text that reports a measurement, such as a region of interest's statistics.
 */
public interface InfoLabelReporter {

    /** @return the text, null when there is nothing to report */
    String getInfoLabel();
}

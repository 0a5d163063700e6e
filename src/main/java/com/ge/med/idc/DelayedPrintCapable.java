package com.ge.med.idc;

import java.awt.print.Printable;

/**
 * A component that hands out a printable of its display.
 */
public interface DelayedPrintCapable extends Capable {

    /**
     * A plain java.awt.print.Printable, so a PrinterJob can print it.
     */
    Printable getPrintable();
}

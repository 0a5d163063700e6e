/*
 * A formatted text field for a window width, whose text is parsed and shown through the given
 * ValueBasedDecimalFormatter.
 */
package com.ge.med.cse.cvf.cpanels;

import com.ge.med.cse.cvf.util.ValueBasedDecimalFormatter;

import javax.swing.JFormattedTextField;

/**
 * Entry field of a window width.
 */
@SuppressWarnings("serial")
public class XPwWinWidthField extends JFormattedTextField {

    public XPwWinWidthField(ValueBasedDecimalFormatter formatter) {
        super(formatter);
    }
}

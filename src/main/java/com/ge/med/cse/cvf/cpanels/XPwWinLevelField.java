/*
 * A formatted text field for a window level, whose text is parsed and shown through the given
 * ValueBasedDecimalFormatter.
 */
package com.ge.med.cse.cvf.cpanels;

import com.ge.med.cse.cvf.util.ValueBasedDecimalFormatter;

import javax.swing.JFormattedTextField;

/**
 * Entry field of a window level.
 */
@SuppressWarnings("serial")
public class XPwWinLevelField extends JFormattedTextField {

    public XPwWinLevelField(ValueBasedDecimalFormatter formatter) {
        super(formatter);
    }
}

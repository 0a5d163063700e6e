package com.ge.med.cse.cvf.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import javax.swing.text.NumberFormatter;

/**
 * Formats a number with as many decimals as its size calls for: none from 100 up, one from 10,
 * two from 1 and three below. As a field's formatter it reads any number and commits each valid
 * edit at once.
 */
@SuppressWarnings("serial")
public class ValueBasedDecimalFormatter extends NumberFormatter {

    public ValueBasedDecimalFormatter() {
        // Locale.ROOT keeps '.' as the decimal separator whatever the default locale; a Double
        // class makes parsed edits come back as Double.
        super(new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(java.util.Locale.ROOT)));
        setValueClass(Double.class);
        setCommitsOnValidEdit(true);
    }

    public String customFormat(double value) {
        double a = Math.abs(value);
        // For example, 123.4 gives "123", 12.34 gives "12.3", 1.234 gives "1.23" and 0.1234 gives
        // "0.123"; the sign does not change the choice.
        int decimals = a >= 100 ? 0 : a >= 10 ? 1 : a >= 1 ? 2 : 3;
        return String.format(java.util.Locale.ROOT, "%." + decimals + "f", value);
    }

    @Override
    public String valueToString(Object value) {
        // Null and anything that is not a Number show as empty text.
        return value instanceof Number ? customFormat(((Number) value).doubleValue()) : "";
    }
}

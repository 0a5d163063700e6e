package jaldano;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * A NUM content item: Measured Value Sequence (0040,A300), Type 2. With a value it holds one item
 * with the Measurement Units Code Sequence (0040,08EA) and the Numeric Value (0040,A30A);
 * without a value it is empty.
 */
public class SRNumItem extends SRContentItem {
    public SRSeq measuredValueSeq;
    /** the unit, may be null (SRDOMValidator reports it) */
    public SRCode unit;
    public Double value;

    public SRNumItem(SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, SRCode unit, Double value,
            boolean hasContentSeq) {
        createContentItem(relType, obsDateTime, SRValueType.VT_NUM, conceptName);
        this.unit = unit;
        this.value = value;
        // Type 2: the sequence is always present, and stays empty when there is no value.
        measuredValueSeq = new SRSeq(0x0040A300);
        xmlTag.appendChild(measuredValueSeq.xmlTag);
        if (value != null) {
            SRItem measuredValue = new SRItem();
            measuredValueSeq.appendChild(measuredValue);
            // Made whenever there is a value, even without a unit; it then stays empty.
            SRCodeSeq unitSeq = new SRCodeSeq(0x004008EA, 1);
            measuredValue.xmlTag.appendChild(unitSeq.xmlTag);
            if (unit != null) {
                unitSeq.appendChild(unit);
            }
            SRNum numericValue = new SRNum(0x0040A30A);
            // A DS value may have at most 16 characters.
            numericValue.setValue(toDS(value));
            measuredValue.xmlTag.appendChild(numericValue.xmlTag);
        }
        createOptional(hasContentSeq);
    }

    /**
     * @return the value as a Decimal String of at most 16 characters
     */
    static String toDS(double value) {
        String ds = Double.toString(value);
        // Drops one significant digit per pass until the text fits. For 1.0/3,
        // "0.3333333333333333" has 18 characters, 15 digits give 17 and 14 digits give 16.
        for (int digits = 15; ds.length() > 16; digits--) {
            ds = new BigDecimal(value).round(new MathContext(digits)).stripTrailingZeros().toString();
        }
        return ds;
    }
}

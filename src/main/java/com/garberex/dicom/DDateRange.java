package com.garberex.dicom;

/**
 * The value of a DA data element that holds a range, "from-to", where either end may be open.
 */
public class DDateRange {
    private final DDate from;
    private final DDate to;

    public DDateRange(String daRange) {
        String s = daRange == null ? "" : daRange.trim();
        // Only the first dash splits; a value without a dash is a single date with an open upper
        // end, so it comes back as "date-".
        int dash = s.indexOf('-');
        from = new DDate(dash < 0 ? s : s.substring(0, dash));
        to = new DDate(dash < 0 ? "" : s.substring(dash + 1));
    }

    /**
     * @return the range as YYYYMMDD-YYYYMMDD, with an empty open end
     */
    public String toDICOMString() {
        return from.toDICOMString() + "-" + to.toDICOMString();
    }

    @Override
    public String toString() {
        return toDICOMString();
    }
}

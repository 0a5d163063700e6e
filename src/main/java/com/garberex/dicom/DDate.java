package com.garberex.dicom;

/**
 * The value of a DA (date) data element. The text is taken as given, without its padding and
 * without the dots of the old YYYY.MM.DD form.
 */
public class DDate {
    private final String date;

    public DDate(String da) {
        // Null becomes an empty date, which reads as an open end of a range.
        this.date = da == null ? "" : da.trim().replace(".", "");
    }

    /**
     * @return the date as YYYYMMDD (empty for an open end of a range)
     */
    public String toDICOMString() {
        return date;
    }

    @Override
    public String toString() {
        return date;
    }
}

package com.taltevo.android.sdk.widget.schedule.model;

/**
 * A header spanning rowCount rows of a ScheduleView's index column; a header with a line break
 * is drawn as a day line over a week line.
 */
public class IndexHeader {

    private String header;
    /**
     * The number of index rows this header covers.
     */
    private int rowCount;

    /**
     * Leaves header null and rowCount 0 until the setters are called.
     */
    public IndexHeader() {
    }

    public IndexHeader(String header, int rowCount) {
        this.header = header;
        this.rowCount = rowCount;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}

package com.taltevo.android.oa.meeting.schedule.model;

/**
 * A band of the index column that spans rowCount rows, e.g. a day over its time slots; a header
 * with "\n" is drawn on two lines.
 */
public class IndexHeader {

    private String header;
    /**
     * Number of index rows the band covers; its header is drawn over them all.
     */
    private int rowCount;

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

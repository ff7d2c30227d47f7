package com.taltevo.android.sdk.widget.smartTable.data;

import com.taltevo.android.sdk.widget.smartTable.data.column.Column;

/**
 * The cell being drawn: its row data, text, column and position.
 */
public class CellInfo<T> {

    public T data;
    public String value;
    public Column<T> column;
    public int row;
    public int col;

    /**
     * Overwrites every field in one call, so one instance can be refilled cell after cell. Note
     * that col is passed before row.
     */
    public void set(Column<T> column, T data, String value, int col, int row) {
        this.column = column;
        this.data = data;
        this.value = value;
        this.col = col;
        this.row = row;
    }
}

package com.taltevo.android.sdk.widget.smartTable.data.column;

import android.graphics.Paint;

import com.taltevo.android.sdk.widget.smartTable.data.format.draw.IDrawFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a table: its title, the row data and how a cell is measured and drawn.
 */
public class Column<T> {

    private String columnName;
    private IDrawFormat<T> drawFormat;
    private Paint.Align textAlign;
    private List<T> datas = new ArrayList<>();
    private int computeWidth;

    public Column(String columnName, IDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.drawFormat = drawFormat;
    }

    public String getColumnName() { return columnName; }
    public void setColumnName(String columnName) { this.columnName = columnName; }
    public IDrawFormat<T> getDrawFormat() { return drawFormat; }
    public void setDrawFormat(IDrawFormat<T> drawFormat) { this.drawFormat = drawFormat; }
    public Paint.Align getTextAlign() { return textAlign; }
    public void setTextAlign(Paint.Align textAlign) { this.textAlign = textAlign; }
    public List<T> getDatas() { return datas; }
    /**
     * A null list is replaced by an empty one, so format and getDatas never see null.
     */
    public void setDatas(List<T> datas) { this.datas = datas == null ? new ArrayList<T>() : datas; }
    public int getComputeWidth() { return computeWidth; }
    public void setComputeWidth(int computeWidth) { this.computeWidth = computeWidth; }

    /**
     * The text shown for the row at position (the row data as text).
     */
    public String format(int position) {
        // Positions outside the data and null items give an empty string instead of throwing. For
        // example, position 5 of 3 items gives "".
        T data = position >= 0 && position < datas.size() ? datas.get(position) : null;
        return data == null ? "" : String.valueOf(data);
    }
}

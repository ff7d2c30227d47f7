package com.taltevo.android.sdk.widget.smartTable.data.format.title;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.taltevo.android.sdk.widget.smartTable.core.TableConfig;
import com.taltevo.android.sdk.widget.smartTable.data.column.Column;

/**
 * Measures and draws the title of a column.
 */
public interface ITitleDrawFormat {

    int measureWidth(Column column, TableConfig config);

    /**
     * No column is passed, so every column title of a table gets the same height.
     */
    int measureHeight(TableConfig config);

    void draw(Canvas c, Column column, Rect rect, TableConfig config);
}

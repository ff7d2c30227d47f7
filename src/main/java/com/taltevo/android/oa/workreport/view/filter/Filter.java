package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.view.View;

/**
 * One section of a {@link FilterPopupWindow}: its view and its state, moved in and out as
 * key/value pairs (each filter uses its own keys; an empty set means nothing chosen).
 */
public interface Filter {
    View getFilterView();

    /**
     * FilterPopupWindow merges the sets of all sections, so a key used in two sections keeps the
     * later value.
     */
    ContentValues getValues();

    void setValues(ContentValues values);

    /**
     * Back to nothing chosen.
     */
    void reset();
}

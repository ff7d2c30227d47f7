/*
 * Single-choice list of plain strings, each shown as it is and checked when it equals the selected
 * string.
 */
package com.taltevo.android.modual.form.adapter;

import android.content.Context;

import java.util.List;

public class ListSingleSelectAdapter extends BaseListSingleSelectAdapter<String> {

    public ListSingleSelectAdapter(Context context, List<String> options, String selectedOption) {
        super(context, options, selectedOption);
    }


    @Override
    protected boolean isChecked(String option, String selectedOption) {
        // A null option is never checked, even when the selection is also null.
        if (option != null) {
            return option.equals(selectedOption);
        }
        return false;
    }

    @Override
    protected CharSequence getOptionDisplay(String option) {
        return option;
    }
}

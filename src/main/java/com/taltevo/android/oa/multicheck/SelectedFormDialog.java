/*
 * Dialog of selected plain strings. The base class does all layout, counting and sizing, and this
 * only builds the string adapter.
 */
package com.taltevo.android.oa.multicheck;

import android.content.Context;

import com.taltevo.android.oa.multicheck.adapter.BaseListSelectedAdapter;
import com.taltevo.android.oa.multicheck.adapter.ListSelectedAdapter;

import java.util.List;

public class SelectedFormDialog extends BaseSelectedFormDialog<String> {

    public SelectedFormDialog(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected BaseListSelectedAdapter<String> createAdapter(Context context, List<String> list) {
        return new ListSelectedAdapter(getContext(), list);
    }
}

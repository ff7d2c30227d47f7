package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import java.util.List;

/** Picked text options. */
public class ListSelectedAdapter extends BaseListSelectedAdapter<String> {

    public ListSelectedAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected String getName(String s) {
        // A null entry shows as empty text.
        return s == null ? "" : s;
    }
}

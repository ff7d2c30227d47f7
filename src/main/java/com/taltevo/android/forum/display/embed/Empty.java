package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;

/**
 * Stand-in slot used when the mapped view class can't be built: an empty, hidden view.
 */
public class Empty extends PostView {

    public Empty(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public View newView() {
        // A GONE view takes no space in the row. bindView has nothing to fill, so any post can be
        // bound here.
        View view = new View(context);
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void bindView() {
        // nothing to show
    }
}

package com.taltevo.android.forum.display.unsupport;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;

/**
 * Shown for content or embeds this version can't display (video, coupon, course, unknown codes).
 */
public class Unsupport extends PostView {

    private TextView tvHint;

    public Unsupport(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_unsupport, null);
        tvHint = (TextView) view.findViewById(R.id.tv_hint);
        return view;
    }

    @Override
    public void bindView() {
        // The text is fixed and the post is not read, so any content or embed type can fall back
        // to this view.
        tvHint.setText(R.string.forum_post_unsupported);
    }
}

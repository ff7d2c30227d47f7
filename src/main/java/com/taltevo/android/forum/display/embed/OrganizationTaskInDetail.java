package com.taltevo.android.forum.display.embed;

import android.app.Activity;

import com.taltevo.android.forum.PostHandler;

/**
 * Organization task in the post detail: same fields as the list card, content shown in full.
 */
public class OrganizationTaskInDetail extends OrganizationTask {

    public OrganizationTaskInDetail(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    /**
     * 0 makes bindView skip the line limit and ellipsis, so the full service content shows.
     */
    @Override
    protected int contentLines() {
        return 0;
    }
}

package com.taltevo.android.forum.bulletin;

import android.app.Activity;
import android.widget.ListView;

import com.taltevo.android.R;

/**
 * The expired announcements, shown like the published ones in a greyed row.
 */
public class BulletinHistoryAdapter extends BulletinAdapter {

    public BulletinHistoryAdapter(Activity activity, ListView listView) {
        super(activity, listView);
    }

    /**
     * Only the row layout differs from BulletinAdapter. Data and binding come from the parent.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.list_item_bulletin_history;
    }
}

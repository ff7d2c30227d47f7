package com.taltevo.android.vendor.module.aclink.main.old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.AccessControlPagerAdapter;

/**
 * The older access-control screen: tabs for QR, Bluetooth, remote and face opening
 * (AccessControlPagerAdapter). type is the source handed to the Bluetooth page, id the QR page's
 * highlight. Rows of the Bluetooth and remote lists open doors through this activity.
 */
public class AccesscontrolActivity extends BaseFragmentActivity {

    private static final String EXTRA_DISPLAY_NAME = "displayName";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_ID = "id";

    private AccessControlPagerAdapter mPagerAdapter;

    public static void actionActivity(Context context, String displayName, int type, int id) {
        Intent intent = new Intent(context, AccesscontrolActivity.class);
        intent.putExtra(EXTRA_DISPLAY_NAME, displayName);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_accesscontrol);
        String title = getIntent().getStringExtra(EXTRA_DISPLAY_NAME);
        // A missing or empty name keeps the activity's default title.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        mPagerAdapter = new AccessControlPagerAdapter(this, getSupportFragmentManager(),
                getIntent().getIntExtra(EXTRA_TYPE, 0), getIntent().getIntExtra(EXTRA_ID, 0));
        ViewPager viewPager = findViewById(R.id.view_pager);
        // Every page is kept alive off screen. Switching tabs then does not destroy the pages that
        // getSmartAccessFragment and remoteOpenDoor reach through the adapter.
        viewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        viewPager.setAdapter(mPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
    }

    /** The Bluetooth page, which opens a lock for a key row. */
    public BtAccessFragment getSmartAccessFragment() {
        // Only valid after onCreate, because mPagerAdapter is null before it.
        return mPagerAdapter.getBtAccessFragment();
    }

    /** Opens the door of a remote-open row. */
    public void remoteOpenDoor(int position, long authId) {
        // Also needs onCreate to have run. position and authId pass through unchanged.
        mPagerAdapter.getLongrangeFragment().remoteOpenDoor(position, authId);
    }
}

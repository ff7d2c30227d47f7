/*
 * Shows a user's reservation records as swipeable tabs, using a ViewPager backed by
 * ReservationRecordAdapter with a ServicePagerHelper tab strip bound to it. actionActivity passes
 * the pay mode and resource type id as intent extras, and onCreate hands them to the adapter,
 * which builds one order-list fragment per status. When a screen launched from here returns a
 * result, the first three tabs are told to refresh.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ReservationRecordAdapter;
import com.taltevo.rest.rentalv2.admin.PayMode;

public class ReservationRecordActivity extends BaseFragmentActivity {

    private ViewPager mPager;
    public ReservationRecordAdapter mRecordAdapter;

    /**
     * CLEAR_TOP with SINGLE_TOP clears anything above an existing instance of this screen and
     * reuses it instead of stacking a second copy.
     */
    public static void actionActivity(Context context, Byte payMode, Long resourceTypeId) {
        Intent intent = new Intent(context, ReservationRecordActivity.class);
        intent.putExtra("key_pay_mode", payMode);
        intent.putExtra("key_resource_type_id", resourceTypeId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_record);

        ServicePagerHelper helper = findViewById(R.id.tabs);
        mPager = findViewById(R.id.pager);

        final Intent intent = getIntent();
        // Missing extras fall back to the online pay mode and a resource type id of 0.
        Byte payMode = intent.getByteExtra("key_pay_mode", PayMode.ONLINE_PAY.getCode());
        Long resourceTypeId = intent.getLongExtra("key_resource_type_id", 0L);
        mRecordAdapter = new ReservationRecordAdapter(getSupportFragmentManager(), payMode, resourceTypeId);
        mPager.setAdapter(mRecordAdapter);

        helper.setShouldExpand(true);
        helper.setViewPager(mPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards against a result delivered before onCreate has set up the pager.
        if (mPager == null) {
            return;
        }
        try {
            // Tabs 0 to 2 (all, to be paid, valid) are refreshed only when one of them is showing,
            // and any exception from the fragments is caught and logged so that the result cannot
            // crash the screen.
            if (mPager.getCurrentItem() < 3) {
                mRecordAdapter.getItem(0).onRefresh();
                mRecordAdapter.getItem(1).onRefresh();
                mRecordAdapter.getItem(2).onRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

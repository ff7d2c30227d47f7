/*
 * Supplies the five order-record tabs: all, to be paid, valid, finished and canceled. The
 * constructor creates every OrderRecordFragment up front and stores them in a SparseArray keyed by
 * tab position. Each fragment is filtered by its own bill query status but shares the same
 * resource type id and pay mode. getItem returns these stored instances, so a caller can reach a
 * tab's fragment by its index.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.resourcereservation.fragment.OrderRecordFragment;
import com.taltevo.rest.rentalv2.BillQueryStatus;
import com.taltevo.rest.rentalv2.admin.PayMode;

public class ReservationRecordAdapter extends FragmentPagerAdapter {

    /**
     * An instance field, so relabeling tab 1 in the constructor affects only this adapter.
     */
    private final String[] TITLES = {"全部", "待支付", "有效订单", "已完成", "已取消"};
    private final SparseArray<OrderRecordFragment> fragments = new SparseArray<>(TITLES.length);
    private final static int FRAGMENT_ALL = 0;
    private final static int FRAGMENT_TO_BE_PAID = 1;
    private final static int FRAGMENT_VALID_ORDER = 2;
    private final static int FRAGMENT_END_ORDER = 3;
    private final static int FRAGMENT_CANCELED_ORDER = 4;

    public ReservationRecordAdapter(FragmentManager fm, Byte payMode, Long resourceTypeId) {
        super(fm);
        // The approval-based and offline pay modes relabel tab 1 with an approval title, and other
        // modes keep the to-be-paid title. The fragment behind that tab still queries the unpaid
        // status.
        switch (PayMode.fromCode(payMode)) {
            case APPROVE_ONLINE_PAY:
            case OFFLINE_PAY:
                TITLES[1] = "待审批";
                break;
        }
        fragments.append(FRAGMENT_ALL, OrderRecordFragment.newInstance(BillQueryStatus.OWNFEE.getCode(), resourceTypeId, payMode));
        fragments.append(FRAGMENT_TO_BE_PAID, OrderRecordFragment.newInstance(BillQueryStatus.UNPAY.getCode(), resourceTypeId, payMode));
        fragments.append(FRAGMENT_VALID_ORDER, OrderRecordFragment.newInstance(BillQueryStatus.VALID.getCode(), resourceTypeId, payMode));
        fragments.append(FRAGMENT_END_ORDER, OrderRecordFragment.newInstance(BillQueryStatus.FINISHED.getCode(), resourceTypeId, payMode));
        fragments.append(FRAGMENT_CANCELED_ORDER, OrderRecordFragment.newInstance(BillQueryStatus.CANCELED.getCode(), resourceTypeId, payMode));
    }

    @Override
    public OrderRecordFragment getItem(int position) {
        // Returns the prebuilt instance instead of creating one; FragmentPagerAdapter calls
        // getItem only when the manager holds no fragment for that position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows TITLES, whose five entries match the five fragments appended in
        // the constructor.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

}

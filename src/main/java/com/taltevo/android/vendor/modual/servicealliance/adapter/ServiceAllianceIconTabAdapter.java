package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceTabChildFragment;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDisplayMode;

import java.util.List;

/**
 * Pages of the icon-tab service alliance: one provider list (ServiceAllianceTabChildFragment) per category.
 */
public class ServiceAllianceIconTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept by reference, not copied. A null list gives no pages, but getItem and getPageTitle
     * expect a non-null list.
     */
    private final List<ServiceAllianceCategoryDTO> mCategories;
    private final long mType;

    public ServiceAllianceIconTabAdapter(FragmentManager fm, List<ServiceAllianceCategoryDTO> categories, long type) {
        // Only the visible page is resumed; the others stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mCategories = categories;
        mType = type;
    }

    @Override
    public Fragment getItem(int position) {
        ServiceAllianceCategoryDTO category = mCategories.get(position);
        Bundle bundle = new Bundle();
        // A category without an id is passed as 0. One without a display mode falls back to the
        // LIST code.
        bundle.putLong(ServiceAllianceTabChildFragment.KEY_CATEGORY_ID, category.getId() == null ? 0 : category.getId());
        bundle.putLong(ServiceAllianceTabChildFragment.KEY_TYPE, mType);
        bundle.putByte(ServiceAllianceTabChildFragment.KEY_DISPLAY_MODE, category.getDisplayMode() == null
                ? ServiceAllianceCategoryDisplayMode.LIST.getCode() : category.getDisplayMode());
        return ServiceAllianceTabChildFragment.newInstance(bundle);
    }

    @Override
    public int getCount() {
        return mCategories == null ? 0 : mCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategories.get(position).getName();
    }
}

package com.taltevo.android.vendor.modual.communitymap.adapter;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.ListFragment;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.vendor.modual.communitymap.fragment.EnterpriseFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community_map.CommunityMapBuildingDetailDTO;
import com.taltevo.rest.community_map.CommunityMapShopDTO;

import java.util.ArrayList;

/**
 * Tabs under a community map building: its enterprises and its shops, each only when the
 * building has some.
 */
public class TabAdapter extends FragmentPagerAdapter {

    private final CommunityMapBuildingDetailDTO mDTO;
    private final boolean mHasOrganizations;
    private final boolean mHasShops;

    public TabAdapter(FragmentManager fm, CommunityMapBuildingDetailDTO dto) {
        // With this behaviour only the visible tab's fragment reaches the resumed state. Pages
        // that are kept but not shown stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mDTO = dto;
        // Both flags are fixed here, once. A null building, or one with empty lists, gives zero
        // pages.
        mHasOrganizations = dto != null && dto.getOrganizations() != null && !dto.getOrganizations().isEmpty();
        mHasShops = dto != null && dto.getShops() != null && !dto.getShops().isEmpty();
    }

    /**
     * When enterprises exist they are always page 0, and shops follow at page 1. Without
     * enterprises, page 0 is shops.
     */
    private boolean isOrganizationPage(int position) {
        return mHasOrganizations && position == 0;
    }

    @Override
    public Fragment getItem(int position) {
        if (isOrganizationPage(position)) {
            // The enterprises reach the fragment as one JSON string, and its first two arguments
            // are left null.
            return EnterpriseFragment.newInstance(null, null, GsonHelper.toJson(mDTO.getOrganizations()));
        }
        // Every other position is the shops page. getCount only counts that page when mHasShops is
        // true, so getShops() is non-empty here.
        ArrayList<String> names = new ArrayList<>();
        for (CommunityMapShopDTO shop : mDTO.getShops()) {
            // A null shop keeps its row with an empty name, so the names stay in step with the
            // shops.
            names.add(shop == null ? "" : shop.getShopName());
        }
        return ShopNamesFragment.newInstance(names);
    }

    @Override
    public int getCount() {
        // This gives 0, 1 or 2 tabs. For example, enterprises but no shops gives 1 tab, which is
        // the enterprises.
        return (mHasOrganizations ? 1 : 0) + (mHasShops ? 1 : 0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title uses the same position rule as getItem, so tab titles and pages always match.
        return TaltevoApp.getContext().getString(isOrganizationPage(position)
                ? R.string.community_map_tab_enterprises : R.string.community_map_tab_shops);
    }

    /**
     * The shops of the building, by name.
     */
    public static class ShopNamesFragment extends ListFragment {

        private static final String KEY_NAMES = "names";

        static ShopNamesFragment newInstance(ArrayList<String> names) {
            ShopNamesFragment fragment = new ShopNamesFragment();
            Bundle args = new Bundle();
            // The names go in the fragment arguments rather than a field, so they survive when the
            // system recreates the fragment.
            args.putStringArrayList(KEY_NAMES, names);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Missing arguments or a missing list give an empty list, not a crash.
            ArrayList<String> names = getArguments() == null ? null : getArguments().getStringArrayList(KEY_NAMES);
            setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                    names == null ? new ArrayList<String>() : names));
        }
    }
}

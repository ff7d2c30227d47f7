/*
 * Shows the results of one content type, opened from the first page's more action, by hosting a
 * single SearchTypeContentTabFragment in its root container. The host forwards typed text to
 * onEditTextChange and submitted searches to onSearchRequest, which pass the keyword on to that
 * child.
 */
package com.taltevo.android.vendor.modual.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

public class SearchV2SecondFragment extends BaseSearchV2Fragment {
    /**
     * The only child; it is null until onViewCreated has run, and both forwarding methods check
     * for that.
     */
    private SearchTypeContentTabFragment fragment;

    /**
     * Unlike the first page's factory, this one also carries the keyword, so the child starts with
     * the search that opened the page; null boxed values are left out of the bundle.
     */
    public static SearchV2SecondFragment newInstance(String typeName, String contentType, String keyword, Long layoutId, Byte pageType, Long communityId) {
        Bundle bundle = new Bundle();
        bundle.putString("typeName", typeName);
        bundle.putString("contentType", contentType);
        bundle.putString("keyword", keyword);
        if (layoutId != null) {
            bundle.putLong("layoutId", layoutId);
        }
        if (pageType != null) {
            bundle.putByte("pageType", pageType);
        }
        if (communityId != null) {
            bundle.putLong("communityId", communityId);
        }
        SearchV2SecondFragment fragment = new SearchV2SecondFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_second_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation, the child manager already holds the restored child in R.id.root;
        // reusing it avoids adding a second copy on top.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.root);
        if (existing instanceof SearchTypeContentTabFragment) {
            fragment = (SearchTypeContentTabFragment) existing;
            // A child restored after recreation is a new instance, so lazy loading is turned off
            // again for it.
            fragment.setOpenLazyLoad(false);
            return;
        }
        // Otherwise a new child is built from this page's arguments, with lazy loading off as for
        // a restored one.
        fragment = SearchTypeContentTabFragment.newInstance(typeName, contentType, keyword,
                layoutId, pageType, communityId);
        fragment.setOpenLazyLoad(false);
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.root, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onEditTextChange(String keyword) {
        this.keyword = keyword;
        if (fragment == null) {
            return;
        }
        // A blank keyword brings back the child's hint panel; any other text hides all of the
        // child's panels until a search is submitted.
        if (keyword == null || TextUtils.isEmpty(keyword.trim())) {
            fragment.showLayoutConfigSearch();
        } else {
            fragment.hideAllLayout();
        }
    }

    @Override
    public void onSearchRequest() {
        // Ignores the call while finishing or detached, before the child exists, or with a blank
        // keyword; otherwise it hands the keyword to the child and reloads it.
        if (isFinishing() || !isAdded() || fragment == null || keyword == null || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        if (callback != null) {
            callback.hideKeyboard();
        }
        fragment.setNeedRefreshRequest(true);
        fragment.setKeyword(keyword);
        fragment.refresh();
    }
}

/*
 * Shows the child categories of one parent as icon tabs over a swipeable pager. When the view is
 * created it reads the type and parent id from the arguments, sets the title and builds a request
 * handler that asks for the category list straight away. That handler sends requests through the
 * fragment's executeRequest and executeCancel and passes every completion to onRequestComplete.
 * onRequestComplete builds the pager adapter and the tab items from the same category list, so tab
 * i and page i describe the same category.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceIconTabAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceAllianceIconTabFragment extends BaseFragment {

    private static final String TAG = ServiceAllianceIconTabFragment.class.getSimpleName();

    /**
     * These argument keys are the same strings ServiceAllianceListFragment uses, so one bundle
     * layout suits both fragments.
     */
    private static final String KEY_CATEGORY_PARENT_ID = "key_category_parent_id";
    private static final String KEY_TYPE = "key_type";

    private ZLTabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * Only forwarded to the tab adapter; nothing else in this class reads it.
     */
    private long mType;
    private long mParentId;
    private ServiceAllianceIconTabAdapter mTabAdapter;
    private ServiceAllianceHandler mHandler;

    /**
     * Replaced with the list from the category response in onRequestComplete, not appended to.
     */
    private List<ServiceAllianceCategoryDTO> serviceAllianceCategoryDTOs = new ArrayList<>();

    /**
     * Launches the fragment in its own host through FragmentLaunch; unlike newInstance, it also
     * stores the title under "displayName".
     */
    public static void actionActivity(Context context, String title, long type, long parentId) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", title);
        bundle.putLong(KEY_CATEGORY_PARENT_ID, parentId);
        bundle.putLong(KEY_TYPE, type);
        FragmentLaunch.launch(context,ServiceAllianceIconTabFragment.class.getName(), bundle);
    }

    /**
     * For embedding in another screen: no "displayName" is set, only the type and the parent id.
     */
    public static ServiceAllianceIconTabFragment newInstance(long type, long parentId) {
        ServiceAllianceIconTabFragment _fragment = new ServiceAllianceIconTabFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_CATEGORY_PARENT_ID, parentId);
        bundle.putLong(KEY_TYPE, type);
        _fragment.setArguments(bundle);
        return _fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_service_alliance_icon_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTabLayout = (ZLTabLayout) findViewById(R.id.tablayout);
        mTabLayout.setStyle(5);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // Must run before initHandler, because the category request sent there uses mParentId.
        parseArguments();

        // An empty title falls back to the generic service alliance string.
        if(Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.service_alliance);
        } else {
            setTitle(mActionBarTitle);
        }
        // Runs last, after the tab layout and pager are found, because the completion callback
        // writes into both.
        initHandler();
    }

    private void initHandler() {
        mHandler = new ServiceAllianceHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                ServiceAllianceIconTabFragment.this.executeCancel(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String message) {
                // Errors are not handled here; no hint, retry or state change happens on failure.
                return false;
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState newState) {

            }
        };
        // The only request this fragment sends, so every completion reaching onRequestComplete is
        // for this call.
        mHandler.listCategories(mParentId);
    }

    private void parseArguments() {
        mType = getArguments().getLong(KEY_TYPE, 0);
        mParentId = getArguments().getLong(KEY_CATEGORY_PARENT_ID, 0);
    }

    /**
     * Casts without checking the request id, which holds only because listCategories is the sole
     * request sent.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        ListServiceAllianceCategoriesRestResponse rsp = ((ListServiceAllianceCategoriesRestResponse) response);
        serviceAllianceCategoryDTOs = rsp.getResponse();

        mTabAdapter = new ServiceAllianceIconTabAdapter(getChildFragmentManager(),serviceAllianceCategoryDTOs, mType);
        mViewPager.setAdapter(mTabAdapter);
        // The tabs are linked to the pager first; setTabItems below then supplies their names and
        // icons.
        mTabLayout.setupWithViewPager(mViewPager);

        List<TabItem> tabItems = new ArrayList<>();
        int size = serviceAllianceCategoryDTOs.size();
        // The loop index becomes the tab position, so three categories give tabs 0, 1 and 2 in the
        // same order as the adapter's pages.
        for (int i = 0; i < size; i++) {
            ServiceAllianceCategoryDTO capsuleTabDTO = serviceAllianceCategoryDTOs.get(i);
            TabItem tabItem = new TabItem();
            tabItem.setPosition(i);
            tabItem.setName(capsuleTabDTO.getName());
            String logoUrl = capsuleTabDTO.getLogoUrl();
            tabItem.setNormalIconUrl(logoUrl);
            String selectedLogoUrl = capsuleTabDTO.getSelectedLogoUrl();
            // With no selected logo, the tab keeps its normal icon when selected instead of
            // showing a blank one.
            if(TextUtils.isEmpty(selectedLogoUrl)) {
                selectedLogoUrl = logoUrl;
            }
            tabItem.setSelectedIconUrl(selectedLogoUrl);
            tabItems.add(tabItem);
        }
        mTabLayout.setTabItems(tabItems);
        // Selecting a tab moves the pager to the same index; unselect and reselect do nothing.
        mTabLayout.setOnTabListener(new ZLTabLayout.OnTabListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}

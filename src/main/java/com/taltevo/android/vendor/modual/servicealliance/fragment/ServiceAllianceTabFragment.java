/*
 * Shows a service alliance page: a collapsing header with an optional poster banner and
 * description, above a tab strip and a pager with one page per category. Loading runs as two
 * chained requests. onRefresh asks the handler for the topic, the topic response fills the header
 * and then requests the categories under mParentId, and the category response builds the pager
 * adapter and ends the loading state. Errors and network quits go to UiProgress, and its error and
 * network-blocked retry callbacks, swipe-to-refresh and regained connectivity all call onRefresh
 * again. isShowFirstPaddingTop carries whether the header is empty from the first response to the
 * adapter built in the second.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceTabAdapter;
import com.taltevo.android.vendor.modual.servicealliance.widget.ExpandableTextView;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceRestResponse;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务联盟tab
 */
public class ServiceAllianceTabFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, NetHelper.NetStateListener, UiProgress.Callback {
    private static final String TAG = ServiceAllianceTabFragment.class.getSimpleName();

    /**
     * Holds the whole page; the progress overlay swaps it out while loading or on error, and its
     * spinner is stopped by every completion, error and quit path.
     */
    private SwipeRefreshLayout mSrlRefresh;
    private long mType;
    private long mParentId;
    private ServiceAllianceHandler mHandler;
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_CATEGORY_PARENT_ID = "key_category_parent_id";
    private TabLayout mTabLayout;
    private ViewPager mViewPager;


    /**
     * Replaced by whatever list the category response returns, which may be null.
     */
    private List<ServiceAllianceCategoryDTO> serviceAllianceCategoryDTOs = new ArrayList<>();
    private ServiceAllianceTabAdapter mTabAdapter;

    private FrameLayout mContainer;
    private UiProgress mProgress;

    private NetworkImageView mBanner;
    private ExpandableTextView mExpandableDesc;
    private TextView mDesc;
    private CollapsingToolbarLayout mCtlCollapsingToolbarLayout;
    private AppBarLayout mAblAppbarLayout;
    private View mVDivider;

    /**
     * Set by the topic response and read when the adapter is built, so it is only meaningful once
     * the topic request has finished.
     */
    private boolean isShowFirstPaddingTop = false;

    /**
     * Opens the fragment in its own screen through FragmentLaunch, passing the screen name under
     * the "displayName" key alongside the type and parent category id.
     */
    public static void actionActivity(Context context, String name,  long type, long parentId) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", name);
        bundle.putLong(KEY_CATEGORY_PARENT_ID, parentId);
        bundle.putLong(KEY_TYPE, type);
        FragmentLaunch.launch(context, ServiceAllianceTabFragment.class.getName(), bundle);
    }


    /**
     * Builds an instance for embedding; unlike actionActivity it stores no "displayName".
     */
    public static ServiceAllianceTabFragment newInstance(long type, long parentId) {
        ServiceAllianceTabFragment fragment = new ServiceAllianceTabFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_CATEGORY_PARENT_ID, parentId);
        bundle.putLong(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here, before onViewCreated, because the first onRefresh there reads mType and
        // the topic chain later reads mParentId.
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_alliance_tab, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The connectivity listener is registered only while resumed, so network changes during a
        // pause trigger no reload.
        TaltevoApp.getNetHelper().addWeakListener(this);
    }

    @Override
    public void onPause() {
        TaltevoApp.getNetHelper().removeWeakListener(this);
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to the fixed service alliance title when no display name was given.
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.service_alliance);
        }else {
            setTitle(mActionBarTitle);
        }

        mSrlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        mContainer = (FrameLayout) findViewById(R.id.container);
        mProgress = new UiProgress(getContext(), this);
        // The overlay takes the place of mSrlRefresh inside mContainer and stays in the loading
        // state until the category response calls loadingSuccess.
        mProgress.attach(mContainer, mSrlRefresh);
        mProgress.loading();

        mSrlRefresh.setColorSchemeResources(R.color.sdk_color_theme);

        mAblAppbarLayout = (AppBarLayout) findViewById(R.id.abl_appbar_layout);
        mCtlCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        mBanner = (NetworkImageView) findViewById(R.id.iv_enterprise_photo);
        mExpandableDesc = (ExpandableTextView) findViewById(R.id.expand_text_view);
        mDesc = (TextView) findViewById(R.id.desc);
        mVDivider = findViewById(R.id.v_divider);


        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.pager);


        // Must come before onRefresh, which calls straight into mHandler.
        initHandler();

        onRefresh();

        // Listeners are attached after the first load has been started, so the initial request
        // comes only from the explicit onRefresh call above.
        mSrlRefresh.setOnRefreshListener(this);
        mAblAppbarLayout.addOnOffsetChangedListener(this);
    }

    private void initHandler() {
        // Routes the handler's requests through the fragment's own execute and cancel methods and
        // forwards every completion to onRequestComplete.
        mHandler = new ServiceAllianceHandler(getActivity()) {

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                ServiceAllianceTabFragment.this.executeCancel(request);
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase _response) {
                onRequestComplete(request, _response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                mSrlRefresh.setRefreshing(false);
                mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
                return false;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

                // Only QUIT is handled, by showing the network-blocked page; every other state is
                // ignored.
                switch (state) {
                    case QUIT:
                        mSrlRefresh.setRefreshing(false);
                        mProgress.networkblocked();
                        break;
                }
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent data, int requestCode) {

            }
        };
    }

    /**
     * Dispatches on request id; the topic response always triggers the category request, so a
     * successful refresh ends in the second case.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        switch (id) {
            case ServiceAllianceHandler.REST_ID_GET_YELLOW_PAGE_TOPIC:
                GetServiceAllianceRestResponse restResponse = (GetServiceAllianceRestResponse) response;
                final ServiceAllianceDTO resp = restResponse.getResponse();
                // A null topic hides the banner and both description views, which then also hides
                // the divider below.
                if (null != resp) {
                    String posterUrl = resp.getPosterUrl();
                    String desc = resp.getDescription();

                    if (!Utils.isNullString(posterUrl)) {
                        mBanner.setVisibility(View.VISIBLE);
                        RequestManager.applyPortrait(mBanner, posterUrl);
                        // The click reads the routing from the captured response each time; an
                        // empty routing makes the tap do nothing.
                        mBanner.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                if (Utils.isNullString(resp.getJumpServiceAllianceRouting())) {
                                    return;
                                }
                                Router.open(getContext(), resp.getJumpServiceAllianceRouting());
                            }
                        });
                    }else {
                        mBanner.setVisibility(View.GONE);
                    }

                    if (!Utils.isNullString(desc)) {
                        // Chooses between the two description views: a height of null or 0 uses
                        // the plain TextView, and any other value, say 120, uses the
                        // ExpandableTextView. Only one of them is ever visible.
                        if (resp.getDescriptionHeight() == null || resp.getDescriptionHeight() == 0) {
                            mDesc.setText(desc);
                            mDesc.setVisibility(View.VISIBLE);
                            mExpandableDesc.setVisibility(View.GONE);
                        }else {
                            mExpandableDesc.setText(desc);
                            mExpandableDesc.setVisibility(View.VISIBLE);
                            mDesc.setVisibility(View.GONE);
                        }
                    }else {
                        mExpandableDesc.setVisibility(View.GONE);
                        mDesc.setVisibility(View.GONE);
                    }
                }else {
                    mBanner.setVisibility(View.GONE);
                    mExpandableDesc.setVisibility(View.GONE);
                    mDesc.setVisibility(View.GONE);
                }

                // The divider shows only if at least one header view is visible; when all three
                // are gone the flag asks the adapter for padding on the first page instead.
                if (mBanner.getVisibility() == View.GONE && mExpandableDesc.getVisibility() == View.GONE && mDesc.getVisibility() == View.GONE) {
                    mVDivider.setVisibility(View.GONE);
                    isShowFirstPaddingTop = true;
                }else {
                    mVDivider.setVisibility(View.VISIBLE);
                    isShowFirstPaddingTop = false;
                }

                // Categories are requested only after the topic succeeded, so the flag above is
                // settled before the adapter is built.
                mHandler.listCategories(mParentId);
                break;
            case ServiceAllianceHandler.REST_ID_LIST_CATEGORIES:
                ListServiceAllianceCategoriesRestResponse restResponse2 = (ListServiceAllianceCategoriesRestResponse) response;
                serviceAllianceCategoryDTOs = restResponse2.getResponse();
                // Tab strip by category count: null or empty hides it, 1 hides it, 2 to 4 use
                // fixed tabs, and 5 or more, for example 6, use scrollable tabs.
                if (serviceAllianceCategoryDTOs != null && serviceAllianceCategoryDTOs.size() > 0) {
                    if (serviceAllianceCategoryDTOs.size() == 1) {
                        mTabLayout.setVisibility(View.GONE);
                    }else  if (serviceAllianceCategoryDTOs.size() > 4) {
                        mTabLayout.setVisibility(View.VISIBLE);
                        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    }else {
                        mTabLayout.setVisibility(View.VISIBLE);
                        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                }else {
                    mTabLayout.setVisibility(View.GONE);
                }

                // A new adapter is built on every refresh and gets the list as returned, possibly
                // null or empty.
                mTabAdapter = new ServiceAllianceTabAdapter(getChildFragmentManager(), serviceAllianceCategoryDTOs, mType, isShowFirstPaddingTop);
                mViewPager.setAdapter(mTabAdapter);
                mTabLayout.setupWithViewPager(mViewPager);
                mSrlRefresh.setRefreshing(false);
                mProgress.loadingSuccess();
                break;
        }
    }

    /**
     * Without arguments, or with a key missing, mType and mParentId stay 0.
     */
    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getLong(KEY_TYPE, 0);
            mParentId = bundle.getLong(KEY_CATEGORY_PARENT_ID, 0);
        }
    }

    @Override
    public void onRefresh() {
        mHandler.getYellowPageTopic(mType);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means the app bar is fully expanded; pull-to-refresh is enabled only
        // then, so a downward drag while the header is partly scrolled away is not taken as a
        // refresh.
        if (i >= 0){
            //展开
            mSrlRefresh.setEnabled(true);
        }else{
            //折叠
            mSrlRefresh.setEnabled(false);
        }
    }



    @Override
    public void onStateChange(boolean isOnline) {
        // Only regaining connectivity reloads; losing it does nothing here.
        if (isOnline) {
            onRefresh();
        }
    }

    @Override
    public void todoAfterError() {
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    @Override
    public void todoAfterEmpty() {

    }
}

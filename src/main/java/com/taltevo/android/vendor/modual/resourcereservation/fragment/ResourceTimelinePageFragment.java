package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ResourceTimelineAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.portal.RentalInstanceConfig;
import com.taltevo.rest.rentalv2.FindRentalSitesCommand;
import com.taltevo.rest.rentalv2.FindRentalSitesCommandResponse;
import com.taltevo.rest.rentalv2.FindRentalSitesRestResponse;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Resource reservation page in timeline form (page type other than 0): the sites of the resource
 * type in the current community, each with a bar of its free times today, paged as the list
 * scrolls; a tap opens the booking of the site.
 */
public class ResourceTimelinePageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback {

    /**
     * Number of sites asked for per page.
     */
    private static final int PAGE_SIZE = 10;

    private final List<RentalSiteDTO> mRentalSites = new ArrayList<>();
    private ResourceTimelineAdapter mAdapter;
    private ResourceReserveHandler mHandler;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private UiProgress mProgress;
    private LinearLayoutManager mLayoutManager;
    private Long mResourceTypeId;
    /**
     * Anchor of the next page. It is null before the first load and after the last page, which
     * stops scroll paging.
     */
    private Long mPageAnchor;
    /**
     * True while a request runs, so scrolling does not start a second load.
     */
    private boolean mLoading;

    public static ResourceTimelinePageFragment newInstance(RentalInstanceConfig config, long appId) {
        ResourceTimelinePageFragment fragment = new ResourceTimelinePageFragment();
        Bundle args = new Bundle();
        // The config travels as JSON and is read back in onViewCreated. A missing config gives a
        // null resource type id.
        args.putString("key_rental_action_data", StringHelper.toJsonString(config));
        args.putLong("key_app_id", appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must provide swipe_refresh_layout, recycler_view and layout_root.
        return inflater.inflate(R.layout.fragment_order_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RentalInstanceConfig config = getArguments() == null ? null
                : GsonHelper.fromJson(getArguments().getString("key_rental_action_data"), RentalInstanceConfig.class);
        mResourceTypeId = config == null ? null : config.getResourceTypeId();

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ResourceTimelineAdapter(mRentalSites);
        mAdapter.setOnItemClickListener(new ResourceTimelineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The list is cleared and refilled on refresh, so a position from a tap is checked
                // before use. The resource type is passed as "".
                if (position >= 0 && position < mRentalSites.size()) {
                    ResourceReserveActivity.actionActivity(getContext(), mRentalSites.get(position).getRentalSiteId(), "");
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page only when scrolling stops, no load is running, an anchor
                // exists and the last row is visible. For example, with 10 rows and last visible
                // position 9, 9 + 1 >= 10 starts a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mLoading && mPageAnchor != null
                        && mLayoutManager.findLastVisibleItemPosition() + 1 >= mAdapter.getItemCount()) {
                    load();
                }
            }
        });
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach((FrameLayout) view.findViewById(R.id.layout_root), mSwipeRefreshLayout);
        initHandler();
        // The full-page loading state shows only once. Refreshes use the swipe indicator, and
        // later pages load without either.
        mProgress.loading();
        load();
    }

    private void initHandler() {
        mHandler = new ResourceReserveHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // DONE and QUIT both end a request, so both clear the loading flag and the refresh
                // spinner.
                if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
                    mLoading = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void call(Request request) {
                // Requests run and cancel through the fragment's own executeRequest and
                // executeCancel.
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            // No dialog is shown; UiProgress and the swipe layout show progress instead.
            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onSitesLoaded(request, (FindRentalSitesRestResponse) response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // With sites already shown, the list stays and false is returned. Only an empty
                // list switches to the error state.
                mLoading = false;
                if (mRentalSites.isEmpty()) {
                    mProgress.error();
                    return true;
                }
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }
        };
    }

    private void load() {
        mLoading = true;
        // The -1 values leave out the times and half-day periods. The scene type comes from the
        // stored preference, or "" when it is unset.
        mHandler.findRentalSites(CommunityHelper.getCommunityId(), mResourceTypeId, null, -1, -1, (byte) -1, (byte) -1,
                mPageAnchor, LocalPreferences.getString(getContext(), "pref_scene_type_id", ""), null, PAGE_SIZE, null);
    }

    private void onSitesLoaded(RestRequestBase request, FindRentalSitesRestResponse response) {
        // Decides "first page" from the request's own anchor, not from mPageAnchor, which a
        // refresh may reset while the request is out.
        boolean firstPage = ((FindRentalSitesCommand) request.getCommand()).getAnchor() == null;
        FindRentalSitesCommandResponse data = response.getResponse();
        if (firstPage) {
            // Only the first page replaces the list; later pages append to it.
            mRentalSites.clear();
        }
        if (data != null && data.getRentalSites() != null) {
            mRentalSites.addAll(data.getRentalSites());
        }
        // A response without data also ends paging.
        mPageAnchor = data == null ? null : data.getNextPageAnchor();
        mAdapter.setStopLoadingMore(mPageAnchor == null);
        if (mRentalSites.isEmpty()) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the anchor makes load ask for the first page, whose reply replaces the list.
        mPageAnchor = null;
        load();
    }

    @Override
    public void todoAfterError() {
        onRefresh();
    }

    @Override
    public void todoAfterEmpty() {
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }
}

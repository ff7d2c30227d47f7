/*
 * Lists the hotlines for one subject within the current community. buildFragement stores a
 * HotlineSubject as JSON in the arguments; onViewCreated parses it back and builds the views. When
 * a subject exists, it also sets up the adapter, footer and scroll listener, then fires one
 * request. Request lifecycle callbacks drive the LoadingFooter state, which both blocks new
 * requests and controls the empty check. Each non-empty response replaces the whole list rather
 * than appending to it. Swipe refresh, reaching the list end by touch scrolling and the progress
 * view's retry actions all call loadData.
 */
package com.taltevo.android.modual.hotlines.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.hotlines.adapter.HotlinesAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.hotline.GetHotlineListRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicehotline.GetHotlineListCommand;
import com.taltevo.rest.servicehotline.GetHotlineListResponse;
import com.taltevo.rest.servicehotline.GetHotlineListRestResponse;
import com.taltevo.rest.servicehotline.HotlineDTO;
import com.taltevo.rest.servicehotline.HotlineSubject;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

@Deprecated
public class HotlinesFragment extends BaseFragment implements AbsListView.OnScrollListener, RestCallback, SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback{

    /**
     * Created only in initData, so it stays null when there is no subject; onDestroy checks for
     * that.
     */
    private HotlinesAdapter mAdapter;
    /**
     * Its state is shared control: Loading blocks loadData and emptyCheck, and TheEnd stops
     * scroll-triggered loading.
     */
    private LoadingFooter mLoadingFooter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mListView;
    private UiProgress mProgress;
    private FrameLayout mTopLayout;

    // true while the user is touch-scrolling the list
    private boolean isUserOperation = false;
    // subject
    private static String KEY_SUBJECT = "subject";
    /**
     * Stays null when the subject argument is missing or empty, in which case only the empty state
     * is shown.
     */
    private HotlineSubject mHotlineSubject;
    /**
     * Shared with the adapter; it is cleared and refilled in place so the adapter sees each new
     * result.
     */
    private List<HotlineDTO> mHotlines = new ArrayList<>();

    /**
     * Neither overload adds the "subject" key that parseArguments reads. The second overload adds
     * "displayName", which this class never reads.
     */
    public static void actionActivity(Context context){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", HotlinesFragment.class.getName());
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, String displayName){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", HotlinesFragment.class.getName());
        intent.putExtra("displayName", displayName);
        context.startActivity(intent);
    }

    /**
     * The subject travels as a JSON string under KEY_SUBJECT; parseArguments turns it back into a
     * HotlineSubject with GsonHelper.
     */
    public static HotlinesFragment buildFragement(HotlineSubject hotlineSubject){
        HotlinesFragment fragment = new HotlinesFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SUBJECT, GsonHelper.toJson(hotlineSubject));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotlines, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters. initViews must run before the null check because the empty path uses
        // mProgress. initData must run before loadData because loadData reads mLoadingFooter.
        parseArguments();

        initViews();

        initListeners();

        // Without a subject, no adapter, footer or scroll listener is set up and no request is
        // sent.
        if(mHotlineSubject == null) {
            mProgress.loadingSuccessButEmpty();
            return;
        }
        initData();

        loadData();
    }

    private void initViews() {
        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mListView = (ListView) findViewById(R.id.listview);

        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mTopLayout, mSwipeRefreshLayout);
        // The spinner stays up until emptyCheck, onRestError or a QUIT state replaces it.
        mProgress.loading();
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void parseArguments() {
        String subjectJson = getArguments().getString(KEY_SUBJECT);
        if(!Utils.isNullString(subjectJson))
            mHotlineSubject = GsonHelper.fromJson(subjectJson, HotlineSubject.class);
    }

    private void initData() {

        mAdapter = new HotlinesAdapter(getActivity(), mHotlines, mHotlineSubject.getLayoutType());
        mAdapter.registerDataSetObserver(dataSetObserver);
        mLoadingFooter = new LoadingFooter(getActivity());
        // The footer is added as a non-selectable view before setAdapter, so it sits outside the
        // adapter and is not counted by mAdapter.getCount().
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
    }


    /**
     * Returns early while a request is in flight; the footer is set to Loading on RUNNING. Every
     * call asks for the full list for the current community, filtered by the subject's service
     * type, with no paging fields.
     */
    private void loadData() {
        if(mLoadingFooter.getState() == LoadingFooter.State.Loading)
            return;

        GetHotlineListCommand cmd = new GetHotlineListCommand();
        cmd.setOwnerType(UserCurrentEntityType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        if(mHotlineSubject != null) {
            cmd.setServiceType(mHotlineSubject.getServiceType());
        }
        GetHotlineListRequest request = new GetHotlineListRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState){
            // Only a touch scroll sets the flag. A fling leaves it unchanged, so a fling that
            // starts from a touch keeps it true until the list goes idle.
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case SCROLL_STATE_FLING:

                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Ignores scroll callbacks that did not come from a touch, such as the one ListView sends
        // after setAdapter.
        if(!isUserOperation){
            return ;
        }
        // For example, firstVisibleItem 5 plus visibleItemCount 6 is at least totalItemCount 11
        // (10 rows plus the footer), so the end has been reached.
        boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
        if(loadMore && mLoadingFooter.getState() != LoadingFooter.State.Loading && mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
            if (totalItemCount == 0) {
                return;
            }
            // A list holding only header and footer views has no data rows to page past.
            if(totalItemCount == (mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()))
                return;

            if(mAdapter.getCount() > 0) {
                loadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The observer was registered only in initData.
        if(mAdapter != null)
            mAdapter.unregisterDataSetObserver(dataSetObserver);
        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // TheEnd is set on every completion, so scrolling never loads again after the first
        // response. Swipe refresh and retry still work because loadData checks only for Loading.
        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        mSwipeRefreshLayout.setRefreshing(false);

        GetHotlineListRestResponse restResponse = (GetHotlineListRestResponse)response;
        GetHotlineListResponse getHotlineListResponse = restResponse.getResponse();
        // Only a non-empty result replaces the list; an empty or missing one leaves the earlier
        // hotlines in place. notifyDataSetChanged already runs emptyCheck through the observer,
        // and emptyCheck is then called again below.
        if(getHotlineListResponse != null && CollectionUtils.isNotEmpty(getHotlineListResponse.getHotlines())) {
            mHotlines.clear();
            mHotlines.addAll(getHotlineListResponse.getHotlines());
            mAdapter.notifyDataSetChanged();
        }

        emptyCheck();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        mLoadingFooter.setState(LoadingFooter.State.Error);
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, message, getString(R.string.retry));
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state){
        switch (state){
            case DONE:
                // DONE resets the footer to Idle, but keeps the TheEnd set in onRestComplete if it
                // arrives later.
                if (mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case RUNNING:
                // Loading blocks loadData and turns emptyCheck into a no-op until DONE, QUIT or
                // completion changes the state.
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case QUIT:
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mProgress.networkblocked();
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    /**
     * Runs emptyCheck whenever the adapter reports that its data has changed.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    /**
     * Does nothing while the host is finishing or a request is loading. Otherwise it picks the
     * list or the empty state from the adapter's count, which does not include the footer.
     */
    private void emptyCheck(){
        if(isFinishing()){
            return;
        }
        if(mLoadingFooter.getState() != LoadingFooter.State.Loading) {
            if (mAdapter.getCount() == 0) {
                mListView.setVisibility(View.GONE);
                mProgress.loadingSuccessButEmpty();
            }else {
                mListView.setVisibility(View.VISIBLE);
                mProgress.loadingSuccess();
            }
        }
    }

    @Override
    public void onRefresh() {
        // If a request is already in flight, loadData returns at once and the refresh spinner
        // keeps going until that request reaches DONE or QUIT.
        loadData();
    }

    @Override
    public void todoAfterError() {
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }

    @Override
    public void todoAfterEmpty() {

    }
}

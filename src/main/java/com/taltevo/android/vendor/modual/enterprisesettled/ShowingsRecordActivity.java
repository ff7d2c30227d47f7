/*
 * Lists viewing appointment records for one category in a paged ListView. onCreate reads the
 * display names, orders and category from the intent, attaches a UiProgress overlay and asks the
 * handler for the first page with a null anchor. Each response reaches onRequestComplete, which
 * clears the list when the request had no anchor, appends the entries and stores the next anchor.
 * A user scroll to the end requests the next page, and a RefreshRecordsEvent restarts from the
 * first page. The LoadingFooter state also guards paging: Loading and TheEnd block further
 * requests.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.ShowingsRecordAdapter;
import com.taltevo.android.vendor.modual.enterprisesettled.event.RefreshRecordsEvent;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListEnterpriseApplyEntryRestResponse;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryDTO;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryCommand;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约看楼
 */
public class ShowingsRecordActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, UiProgress.Callback {

    private FrameLayout mRootContainer;
    private LinearLayout mContentContainer;
    private ListView mListView;
    private ShowingsRecordAdapter mAdapter;
    private LoadingFooter mLoadingFooter;
    private UiProgress mProgress;

    /**
     * True from a touch drag until the list goes idle, including any fling in between. This means
     * only user scrolling can trigger paging, not onScroll calls caused by layout.
     */
    private boolean isUserOperation; // 判断用户是否有操作

    /**
     * Entries from all pages loaded so far, in arrival order. The list is passed to the adapter,
     * and every change to it is followed by notifyDataSetChanged.
     */
    private List<EnterpriseApplyEntryDTO> applyEntrys = new ArrayList<>();
    /**
     * Anchor for the next page, taken from the last response that had entries. Null asks for the
     * first page.
     */
    private Long mNextPageAnchor;
    /**
     * Replaced by the intent extras in onCreate, then passed to the adapter.
     */
    private ArrayList<String> mDisplayNames = new ArrayList<>();
    private ArrayList<Integer> mDisplayOrders = new ArrayList<>();
    private Long mCategoryId;

    private EnterpriseSettledHandler mHandler = new EnterpriseSettledHandler(this){

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // RUNNING moves the footer to Loading, which stops onScroll from sending a second
            // request. DONE returns it to Idle unless TheEnd has already been set. QUIT switches
            // the overlay to its network-blocked state.
            switch (state) {
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case QUIT:
                    mProgress.networkblocked();
                    break;
                case DONE:
                    if (mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // The error code is shown through the progress overlay.
            mProgress.networkblocked(errorCode);
            return false;
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    /**
     * The command's page anchor tells a first-page load (null) from a follow-up. Example: anchor
     * null clears the list; 20 entries with next anchor 42 are added and the footer goes Idle. A
     * later call with anchor 42 that returns entries and a null next anchor appends them and sets
     * TheEnd.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ListEnterpriseApplyEntryCommand command = (ListEnterpriseApplyEntryCommand) request.getCommand();
        if (command.getPageAnchor() == null) {
            applyEntrys.clear();
            mAdapter.notifyDataSetChanged();
        }
        ListEnterpriseApplyEntryResponse res = ((ListEnterpriseApplyEntryRestResponse) response).getResponse();
        // A page with no entries leaves the anchor, the footer and the overlay as they are.
        if (CollectionUtils.isNotEmpty(res.getEntrys())) {
            applyEntrys.addAll(res.getEntrys());
            mAdapter.notifyDataSetChanged();
            mNextPageAnchor = res.getNextPageAnchor();
            if (mNextPageAnchor != null) {
                mLoadingFooter.setState(LoadingFooter.State.Idle);
            } else {
                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
            }
            mProgress.loadingSuccess();
        }

        // The empty state appears only when a first-page load leaves the list empty; an empty
        // later page keeps the rows already shown.
        if (command.getPageAnchor() == null && CollectionUtils.isEmpty(applyEntrys)) {
            mProgress.loadingSuccessButEmpty();
        }
    }

    /**
     * categoryId is stored as a Serializable Long, which onCreate reads back with
     * getSerializableExtra.
     */
    public static void actionActivity(Context context, ArrayList<String> displayNames, ArrayList<Integer> displayOrders, Long categoryId) {
        Intent intent = new Intent(context, ShowingsRecordActivity.class);
        intent.putStringArrayListExtra("displayNames", displayNames);
        intent.putIntegerArrayListExtra("displayOrders", displayOrders);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showings_record);
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        mDisplayNames = intent.getStringArrayListExtra("displayNames");
        mDisplayOrders = intent.getIntegerArrayListExtra("displayOrders");
        mCategoryId = (Long) intent.getSerializableExtra("categoryId");

        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mListView = (ListView) findViewById(R.id.list_view);
        mProgress = new UiProgress(this, this);
        mProgress.attach(mRootContainer, mContentContainer);
        // The overlay stays in its loading state over the content until a response or an error
        // changes it.
        mProgress.loading();

        mAdapter = new ShowingsRecordAdapter(applyEntrys, mDisplayNames, mDisplayOrders);
        mLoadingFooter = new LoadingFooter(this);
        // The footer is added before setAdapter, which older Android versions require. Passing
        // isSelectable false keeps taps on the footer away from the item listener.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                EnterpriseApplyEntryDTO dto = (EnterpriseApplyEntryDTO)parent.getItemAtPosition(position);
                String json = GsonHelper.toJson(dto);
                // The tapped entry is handed to the detail screen as JSON.
                ShowingsRecordDetailActivity.actionActivity(ShowingsRecordActivity.this, json);
            }
        });
        mListView.setOnScrollListener(this);

        // mNextPageAnchor is still null at this point, so this loads the first page.
        mHandler.listApplyEntries(mNextPageAnchor, mCategoryId);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            isUserOperation = true ;
        } else if(scrollState == SCROLL_STATE_IDLE) {
            isUserOperation = false ;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation) {
            return;
        }
        // The footer state prevents a duplicate request while one is running and any request after
        // the last page.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading || mLoadingFooter.getState() == LoadingFooter.State.TheEnd)
            return;

        // Example: 10 rows plus the footer make totalItemCount 11, and firstVisibleItem 5 with 6
        // visible gives 11 >= 11, so the next page is requested. The header-plus-footer comparison
        // and the adapter count stop paging when only the footer is in the list.
        boolean b = firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                && mAdapter.getCount() > 0;
        if (b) {
            mHandler.listApplyEntries(mNextPageAnchor, mCategoryId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate so the destroyed activity gets no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the list and the adapter are changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRecordsEvent(RefreshRecordsEvent event) {
        if (event == null) {
            return;
        }

        // Skipped while the activity is finishing. Clearing the anchor makes the request a
        // first-page load, so onRequestComplete starts the list over.
        if (!isFinishing()) {
            mNextPageAnchor = null;
            applyEntrys.clear();
            mAdapter.notifyDataSetChanged();
            mHandler.listApplyEntries(mNextPageAnchor, mCategoryId);
        }
    }

    @Override
    public void todoAfterEmpty() {
        // Retries with the current anchor, which is null unless a page with a next anchor has
        // already loaded.
        mHandler.listApplyEntries(mNextPageAnchor, mCategoryId);
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Same retry as after an empty result, using whatever anchor is held.
        mHandler.listApplyEntries(mNextPageAnchor, mCategoryId);
    }
}

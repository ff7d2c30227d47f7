/*
 * Shows the current user's enterprise notices for one organization as a paged list. The list is
 * filled first from a local cache keyed by an API key, then from the server. Requests go out
 * through listEnterpriseNoticeByUserId and return through onRestComplete, onRestError and
 * onRestStateChanged. These share mPageOffset as the paging cursor: 0 means the first page, a
 * positive value the next page, and -1 that no more pages exist. Pull-to-refresh, the progress
 * view's retry callbacks and a finished mark-all-read request all reset the cursor to 0 and
 * reload. The unread count decides whether the mark-all-read menu item is enabled, and read events
 * lower it.
 */
package com.taltevo.android.oa.enterprisenotice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAEnterpriseNoticeCache;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.enterprisenotice.adapter.EnterpriseNoticeListAdapter;
import com.taltevo.android.oa.enterprisenotice.event.EnterpriseNoticeUpateReadEvent;
import com.taltevo.android.oa.enterprisenotice.rest.ListEnterpriseNoticeByUserIdRequest;
import com.taltevo.android.oa.enterprisenotice.rest.MarkAsReadRequest;
import com.taltevo.android.oa.enterprisenotice.utils.EnterpriseNoticeUtil;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.notice.EnterpriseNoticeMarkAsReadCommand;
import com.taltevo.rest.notice.ListEnterpriseNoticeByUserIdRestResponse;
import com.taltevo.rest.notice.ListEnterpriseNoticeCommand;
import com.taltevo.rest.notice.ListEnterpriseNoticeResponse;
import com.taltevo.rest.notice.MyEnterpriseNoticeDTO;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as refresh listener, REST callback and retry callback of the progress view, so every
 * network result and every retry lands in this one object.
 */
public class EnterpriseNoticeMainActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, RestCallback, UiProgress.Callback {


    private SwipeRefreshLayout mSrlEnterpriseNoticeContent;
    private RecyclerView mRvEnterpriseNoticeList;
    private UiProgress mProgress;
    private EnterpriseNoticeListAdapter mEnterpriseNoticeListAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Request ids that let the shared callbacks tell a list request apart from a mark-as-read
     * request.
     */
    private static final int LIST_ENTERPISE_NOTICE_BY_USER_ID = 1;
    private FrameLayout mFlEnterpriseNoticeOffical;
    private FrameLayout mFlEnterpriseNoticeContainer;
    /**
     * Default organization from the workbench; parseArgument may replace it with the intent's
     * organizationId extra before the API key is derived from it.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private int mPageSize = 20;
    /**
     * Paging cursor: 0 loads the first page, a positive value is the offset the server returned
     * for the next page, and -1 stops further loads.
     */
    private int mPageOffset = 0;
    private BottomDialog mBottomDialog;
    /**
     * Unread total from the latest first page; the options menu enables mark-all-read only while
     * it is above 0.
     */
    private long unReadCount;
    private final static int MARK_AS_READ = 2;
    /**
     * Key of this organization's rows in the notice cache, set once in parseArgument.
     */
    private String apiKey;
    private static final String TAG = EnterpriseNoticeMainActivity.class.getSimpleName();


    /**
     * Starts the screen with any extras the caller supplies, such as displayName for the title and
     * organizationId for the organization.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent eIntent = new Intent(context, EnterpriseNoticeMainActivity.class);
        if (bundle != null) {
            eIntent.putExtras(bundle);
        }
        context.startActivity(eIntent);
    }

    /**
     * Starts the screen for the given organization id only, so the title keeps its default.
     */
    public static void actionActivity(Context context, long id) {
        Intent eIntent = new Intent(context, EnterpriseNoticeMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", id);
        eIntent.putExtras(bundle);
        context.startActivity(eIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_notice_main);
        // Argument parsing runs first because initData needs the organization id and API key it
        // sets; views must exist before listeners and data touch them.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests under this activity's string key before the activity goes away.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroy();
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            String displayName = null;
            displayName = bundle.getString("displayName");
            // The organizationId extra wins when present; otherwise the workbench default stays.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            if (!Utils.isNullString(displayName)) {
                setTitle(displayName);
            }
        }
        // The cache key depends on the final organization id, so it is derived only after the
        // extras are read.
        apiKey = EnterpriseNoticeUtil.getEnterpriseNoticeApiKey(this, mOrganizationId);
    }

    private void initViews() {
        mFlEnterpriseNoticeOffical = (FrameLayout) findViewById(R.id.fl_enterprise_notice_official);
        mFlEnterpriseNoticeContainer = (FrameLayout) findViewById(R.id.enterprise_notice_container);
        mSrlEnterpriseNoticeContent = (SwipeRefreshLayout) findViewById(R.id.enterprise_notice_content);
        mSrlEnterpriseNoticeContent.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRvEnterpriseNoticeList = (RecyclerView) findViewById(R.id.rv_enterprise_notice_list);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRvEnterpriseNoticeList.setLayoutManager(mLinearLayoutManager);
        mEnterpriseNoticeListAdapter = new EnterpriseNoticeListAdapter();
        mRvEnterpriseNoticeList.setAdapter(mEnterpriseNoticeListAdapter);
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlEnterpriseNoticeContainer, mSrlEnterpriseNoticeContent);
    }

    private void initListener() {
        mSrlEnterpriseNoticeContent.setOnRefreshListener(this);
        mEnterpriseNoticeListAdapter.setOnEnterpriseNoticeListItemClickListener((enterpriseNoticeDTO) -> {
            Bundle bundle = new Bundle();
            // A null read flag counts as read; only a flag of exactly 0 marks the notice as unread
            // for the detail screen.
            boolean isUnread =  (enterpriseNoticeDTO.getReadFlag() != null && enterpriseNoticeDTO.getReadFlag() == 0);
            bundle.putLong("bulletinId", enterpriseNoticeDTO.getId());
            bundle.putString("bulletinTitle", enterpriseNoticeDTO.getTitle());
            bundle.putBoolean("is_unread", isUnread);
            EnterpriseNoticeDetailActivity.actionActivity(this, bundle);
        });
        mRvEnterpriseNoticeList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 防止与SwipeRefreshLayout的下拉刷新发生冲突
                if(mSrlEnterpriseNoticeContent.isRefreshing()) {
                    // Returning true consumes the touch, so the list cannot be scrolled while a
                    // refresh is running.
                    return true;
                }
                return false;
            }
        });
        mRvEnterpriseNoticeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Position of the last visible row, updated on every scroll and read when scrolling
            // stops.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑动停止、到达底部且列表空闲时加载下一页
                if(newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mEnterpriseNoticeListAdapter.getItemCount()
                        && mEnterpriseNoticeListAdapter.getStatus() == 0){
                    // Example: with 21 adapter items, the next page loads only when row 20 is the
                    // last visible one and status is 0; status 1 (loading) or 2 (no more) blocks
                    // repeated requests.
                    listEnterpriseNoticeByUserId();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }


    private void initData() {
        // Cached rows are shown at once so the screen is not blank while the network request runs.
        List<MyEnterpriseNoticeDTO> cacheData = OAEnterpriseNoticeCache.queryAll(this, apiKey);
        if(cacheData != null && !cacheData.isEmpty()) {
            // This count feeds only the adapter; the field that enables the menu item keeps its
            // value until the first server page arrives.
            long unReadCount = OAEnterpriseNoticeCache.queryUnReadCount(this, apiKey);
            mEnterpriseNoticeListAdapter.setEnterpriseNoticeData(cacheData, unReadCount);
            // With cached data, the refresh spinner marks the pending request instead of the
            // full-screen loading view, and the official banner is hidden immediately.
            mSrlEnterpriseNoticeContent.setRefreshing(true);
            mFlEnterpriseNoticeOffical.setVisibility(View.GONE);
            mFlEnterpriseNoticeContainer.setVisibility(View.VISIBLE);
        } else {
            mProgress.loading();
        }
        // Always requests the first page, whether or not the cache had data.
        listEnterpriseNoticeByUserId();
    }

    // 创建菜单选项
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_enterprise_notice, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Disables mark-all-read when nothing is unread; each invalidateOptionsMenu call re-runs
        // this check.
        boolean isVisible = unReadCount > 0;
        MenuItem item = menu.findItem(R.id.menu_action_all_read);
        item.setEnabled(isVisible);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_action_all_read) {
            markAsReadRequest();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * 标为已读
     */
    private void markAsReadRequest() {
        EnterpriseNoticeMarkAsReadCommand cmd = new EnterpriseNoticeMarkAsReadCommand();
        // Marks all notices of the current organization as read in one request; on success
        // onRestComplete reloads the first page.
        cmd.setOrganizationId(mOrganizationId);
        MarkAsReadRequest request = new MarkAsReadRequest(this, cmd);
        request.setId(MARK_AS_READ);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 fetches the first page and lets its result replace both the cache and the
        // adapter data.
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    private void listEnterpriseNoticeByUserId() {
        // A cursor of -1 means the server reported no next page, so scrolling to the end sends
        // nothing.
        if(mPageOffset < 0) {
            return;
        }

        // 加载中
        mEnterpriseNoticeListAdapter.updateStatus(1);
        ListEnterpriseNoticeCommand cmd = new ListEnterpriseNoticeCommand();
        cmd.setOrganizationId(mOrganizationId);
        // The first page sends a null offset rather than 0. Example: cursor 0 sends null; if the
        // server answers nextPageOffset 20, the next scroll load sends 20.
        cmd.setPageOffset(mPageOffset <= 0 ? null : mPageOffset);
        cmd.setPageSize(mPageSize);
        ListEnterpriseNoticeByUserIdRequest request = new ListEnterpriseNoticeByUserIdRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(this);
        request.setId(LIST_ENTERPISE_NOTICE_BY_USER_ID);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(request.getId() == LIST_ENTERPISE_NOTICE_BY_USER_ID) {
            // Stops the spinner and reveals the list before parsing, for first and later pages
            // alike.
            mSrlEnterpriseNoticeContent.setRefreshing(false);
            showContent();
            ListEnterpriseNoticeByUserIdRestResponse listEnterpriseByUserIdRestResponse = (ListEnterpriseNoticeByUserIdRestResponse) response;
            ListEnterpriseNoticeResponse listEnterpriseNoticeResponse = listEnterpriseByUserIdRestResponse.getResponse();

            if (listEnterpriseNoticeResponse != null) {
                List<MyEnterpriseNoticeDTO> mEnterpriseNoticeDTOList = listEnterpriseNoticeResponse.getDtos();
                // The cursor still holds this request's offset here, because parseResponse
                // advances it afterwards, so the cache write has to come before parsing.
                if (mPageOffset == 0) {
                    //请求的是第一页数据（下拉刷新，清空缓存）
                    OAEnterpriseNoticeCache.updateAll(this, apiKey, mEnterpriseNoticeDTOList);
                } else {
                    //不是第一页数据，增量插入
                    OAEnterpriseNoticeCache.incrementUpdate(this, apiKey, mEnterpriseNoticeDTOList);
                }
                parseResponse(listEnterpriseNoticeResponse);
            } else {
                // A null response body shows the empty state without touching the cache or the
                // cursor.
                mProgress.loadingSuccessButEmpty();
            }
        } else if(request.getId() == MARK_AS_READ) {
            // 重新刷新第一页
            onRefresh();
        }
        return true;
    }

    private void parseResponse(ListEnterpriseNoticeResponse listEnterpriseNoticeResponse) {
        List<MyEnterpriseNoticeDTO> mEnterpriseNoticeDTOList = listEnterpriseNoticeResponse.getDtos();
        if(mEnterpriseNoticeDTOList != null && mEnterpriseNoticeDTOList.size() > 0) {
            // Only the first page sets the unread count and replaces the list; a missing count is
            // treated as 0, which disables mark-all-read. Later pages are appended.
            if(mPageOffset == 0) {
                //请求的是第一页数据（下拉刷新，清空缓存）
                if(listEnterpriseNoticeResponse.getUnReadCount() == null) {
                    unReadCount = 0;
                } else {
                    unReadCount = listEnterpriseNoticeResponse.getUnReadCount();
                }
                invalidateOptionsMenu();
                mEnterpriseNoticeListAdapter.setEnterpriseNoticeData(mEnterpriseNoticeDTOList, unReadCount);
            } else {
                //不是第一页数据，先展示数据，反正下拉刷新的时候都会更新
                mEnterpriseNoticeListAdapter.addEnterpriseNoticeData(mEnterpriseNoticeDTOList);
            }
        }

        // An item count of 1 is treated as no notices; the check runs after this page's data is
        // applied, so an empty later page keeps earlier rows visible.
        if(mEnterpriseNoticeListAdapter.getItemCount() - 1 == 0) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }

        Integer nextPageOffset = listEnterpriseNoticeResponse.getNextPageOffset();
        // A null next offset ends paging: the cursor becomes -1 and status 2 stops the scroll
        // listener. Otherwise status 0 allows the next load.
        if(nextPageOffset == null) {
            mPageOffset = -1;
            // 没有更多
            mEnterpriseNoticeListAdapter.updateStatus(2);
        } else {
            mPageOffset = nextPageOffset;
            mEnterpriseNoticeListAdapter.updateStatus(0);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        // Only list failures change the screen; a failed mark-as-read leaves everything as it was.
        if(request.getId() == LIST_ENTERPISE_NOTICE_BY_USER_ID) {
            //如果下拉刷新一直失败的话，我们考虑让RecycleView重新显示数据项
            mSrlEnterpriseNoticeContent.setRefreshing(false);
            showContent();
            // Resets the adapter to status 0 so scrolling to the end can retry the same page,
            // since the cursor was not advanced.
            mEnterpriseNoticeListAdapter.updateStatus(0);
            // If paging had already finished, the content stays. On a failed first page, the
            // content stays with a toast when notices are shown; otherwise the full error view
            // appears. A later page gets only the status reset.
            if(mPageOffset == -1) {
                mProgress.loadingSuccess();
            } else if(mPageOffset == 0) {
                if(mEnterpriseNoticeListAdapter.getItemCount() > 1) {
                    mEnterpriseNoticeListAdapter.updateStatus(0);
                    mProgress.loadingSuccess();
                    ToastManager.show(this, errorDescription);
                } else {
                    mProgress.error();
                }
            }
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case QUIT:
                // A quit list request is handled like an error, except the network-blocked view
                // replaces the error view, no toast is shown, and the content check also covers
                // later pages.
                if(request.getId() == LIST_ENTERPISE_NOTICE_BY_USER_ID) {
                    mSrlEnterpriseNoticeContent.setRefreshing(false);
                    showContent();
                    mEnterpriseNoticeListAdapter.updateStatus(0);
                    if(mPageOffset == -1) {
                        mProgress.loadingSuccess();
                    } else {
                        if(mEnterpriseNoticeListAdapter.getItemCount() > 1) {
                            mEnterpriseNoticeListAdapter.updateStatus(0);
                            mProgress.loadingSuccess();
                        } else {
                            mProgress.networkblocked();
                        }
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Hides the official banner after a one-second delay and fades the list container in over 500
     * ms; once the banner is gone, later calls do nothing.
     */
    private void showContent() {
        if(mFlEnterpriseNoticeOffical.getVisibility() == View.VISIBLE) {
            mFlEnterpriseNoticeOffical.postDelayed(() -> {
                mFlEnterpriseNoticeOffical.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(500);
                mFlEnterpriseNoticeContainer.setVisibility(View.VISIBLE);
                mFlEnterpriseNoticeContainer.startAnimation(alphaAnimation);
            }, 1000);
        }
    }

    /**
     * All three retry callbacks of the progress view restart from the first page.
     */
    @Override
    public void todoAfterEmpty() {
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    @Override
    public void todoAfterError() {
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    @Subscribe
    public void getUpdateReadEvent(EnterpriseNoticeUpateReadEvent updateReadEvent) {
        // Marks the matching loaded notice as read and redraws only its row; the loop stops at the
        // first match.
        long enterpriseNoticeId = updateReadEvent.getId();
        List<MyEnterpriseNoticeDTO> enterpriseNoticeList = mEnterpriseNoticeListAdapter.getEnterpriseNoticeList();
        if (enterpriseNoticeList == null) {
            return;
        }
        // 更新已经被看过的公告的状态
        for (int i = 0; i < enterpriseNoticeList.size(); i++) {
            MyEnterpriseNoticeDTO mNoticeDTO = enterpriseNoticeList.get(i);
            if (mNoticeDTO != null && mNoticeDTO.getId() != null && mNoticeDTO.getId() == enterpriseNoticeId
            ) {
                mNoticeDTO.setReadFlag((byte) 1);
                mEnterpriseNoticeListAdapter.notifyItemChanged(i);
                // Example: with an unread count of 1, reading one notice brings it to 0, and the
                // menu refresh then disables mark-all-read.
                unReadCount -= 1;
                if (unReadCount <= 0) {
                    invalidateOptionsMenu();
                }
                break;
            }
        }
    }

}

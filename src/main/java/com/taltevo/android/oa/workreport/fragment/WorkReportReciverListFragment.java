/*
 * Shows the work reports other people sent to the current user in one organization, as a paged
 * list with pull-to-refresh, an unread-only toggle, a filter popup (report type, date range,
 * senders) and a mark-all-read menu action. The unread toggle and the filter popup each store
 * their choice in fields and call reload. reload goes through onRefresh, which clears the page
 * offset, and then listWorkReportsVal, which builds a request command from those fields.
 * onRestComplete stores the next page offset and merges the page into the adapter. The fragment
 * listens on EventBus from onCreateView until onDestroyView. It posts unread-count change events,
 * enables the menu item when count updates arrive, and replaces its list when a list-data event
 * arrives.
 */
package com.taltevo.android.oa.workreport.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.picker.WorkReportDailyReportPickerView;
import com.taltevo.android.oa.base.picker.WorkReportMonthlyReportPickerView;
import com.taltevo.android.oa.base.picker.WorkReportWeeklyReportPickerView;
import com.taltevo.android.oa.contacts.OAContactsConstants;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.adapter.WorkReportReciverListAdapter;
import com.taltevo.android.oa.workreport.event.WorkReportListDataEvent;
import com.taltevo.android.oa.workreport.event.WorkReportUnReadCountChangeEvent;
import com.taltevo.android.oa.workreport.event.WorkReportUpdateUnReadCountEvent;
import com.taltevo.android.oa.workreport.rest.ListActiveWorkReportsRequest;
import com.taltevo.android.oa.workreport.rest.ListReceivedWorkReportsValRequest;
import com.taltevo.android.oa.workreport.rest.MarkWorkReportsValReadingRequest;
import com.taltevo.android.oa.workreport.utils.WorkReportDateUtil;
import com.taltevo.android.oa.workreport.view.filter.FilterPopupWindow;
import com.taltevo.android.oa.workreport.view.filter.WorkReportContactsChooseFilter;
import com.taltevo.android.oa.workreport.view.filter.WorkReportReportDateFilter;
import com.taltevo.android.oa.workreport.view.filter.WorkReportTypeFilter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.workReport.ListActiveWorkReportsRestResponse;
import com.taltevo.rest.workReport.ListReceivedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsCommand;
import com.taltevo.rest.workReport.ListWorkReportsResponse;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;
import com.taltevo.rest.workReport.ListWorkReportsValResponse;
import com.taltevo.rest.workReport.WorkReportDTO;
import com.taltevo.rest.workReport.WorkReportOrgIdCommand;
import com.taltevo.rest.workReport.WorkReportReadStatus;
import com.taltevo.rest.workReport.WorkReportType;
import com.taltevo.rest.workReport.WorkReportValDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作汇报--接收人列表
 */

public class WorkReportReciverListFragment extends BaseFragment implements WorkReportReciverListAdapter.OnWorkReportReciverListItemClickListener
        , SwipeRefreshLayout.OnRefreshListener
        , UiProgress.Callback
        , RestCallback {

    private static final String TAG = "WorkReportReciverListFragment";

    private static final int REQUEST_CODE_ADD_CONTACTS = 8888;

    private FrameLayout mContainer;
    private SwipeRefreshLayout mSrlRefresh;
    RelativeLayout mRlWorkReportReciverListFunctionBar;
    TextView mTvWorkReportReciverListUnRead;
    RelativeLayout mRlWorkReportReciverListFilter;
    ImageView mIvWorkReportReciverListFilter;
    TextView mTvWorkReportReciverListFilter;
    private FrameLayout mFlContentContainer;
    private RecyclerView mRvReciverList;
    private WorkReportReciverListAdapter mWorkReportReciverListAdapter;
    private UiProgress mProgress;

    /**
     * Offset of the next page to request. Null before the first page, so the request asks for page
     * one. After each list response it holds the server's next offset, where null means the last
     * page was reached. A WorkReportListDataEvent can also overwrite it.
     */
    private Integer mPageOffset;
    /**
     * Page size sent with every list request.
     */
    private int mPageSize = 20;
    /**
     * Set true just before a list request is sent and false on its completion, error or quit, or
     * by onRefresh. listWorkReportsVal returns early while it is true.
     */
    private boolean mIsLoading;
    /**
     * The latest list request sent. List callbacks from any other request are ignored, so a page
     * from an older request cannot overwrite data loaded after a refresh.
     */
    private RestRequestBase mListRequest;
    /**
     * True while the list is being dragged or is settling, false once scrolling goes idle.
     */
    private boolean isScrolling;

    /**
     * Defaults to the workbench organization id. parseArgument replaces it when the host intent
     * carries a positive organizationId extra.
     */
    long mOrganizationId = WorkbenchHelper.getOrgId();

    Activity mActivity;

    /**
     * Report-type id filter. mStartTime and mEndTime bound the time range and mApplierIds holds
     * sender ids. Null means that criterion is not applied. parseFilterValues fills them and
     * getListWorkReportsValCommand copies them into each list request.
     */
    private Long mReportId;
    private Long mStartTime;
    private Long mEndTime;
    private List<Long> mApplierIds;

    /**
     * Built on the first tap of the filter bar and reused for every later tap, so the chosen
     * filter values survive between openings.
     */
    FilterPopupWindow mFilterPopupWindow;

    WorkReportTypeFilter mWorkReportTypeFilter;
    WorkReportReportDateFilter mWorkReportReportDateFilter;
    WorkReportContactsChooseFilter mWorkReportContactsChooseFilter;

    /**
     * Request ids let the shared RestCallback methods tell the three request kinds apart.
     */
    private static final int REQUEST_LIST_WORKREPORTS_VAL = 1;
    private static final int REQUEST_LIST_WORKREPORTS = 2;
    private static final int REQUEST_MARK_WORKREPORTS_VAL_READING = 3;
    /**
     * Mark-all-read confirmation dialog, built on the first menu tap and then reused.
     */
    private BottomDialog mBottomDialog;

    // 标记全部[工作汇报]
    private Menu mMenu;
    /**
     * Last unread count received through WorkReportUpdateUnReadCountEvent. The mark-all-read menu
     * item is enabled only while it is above zero.
     */
    private int count;


    /**
     * Date pickers, created on demand and then reused: one per report granularity (day, week,
     * month) for each end of the range. The start pickers write the start date of the date filter
     * and the end pickers write the end date.
     */
    WorkReportDailyReportPickerView startDailyReportPickerView;
    WorkReportWeeklyReportPickerView startWeeklyReportPickerView;
    WorkReportMonthlyReportPickerView startMonthlyReportPickerView;
    WorkReportDailyReportPickerView endDailyReportPickerView;
    WorkReportWeeklyReportPickerView endWeeklyReportPickerView;
    WorkReportMonthlyReportPickerView endMonthlyReportPickerView;

    // 未读过滤
    private WorkReportReadStatus mWorkReportReadStatus;

    /**
     * Registration happens here rather than in onCreate, and the isRegistered guard skips a second
     * register call if this runs again while the fragment is still registered. onDestroyView
     * unregisters, so events are handled only while a view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_workreport_reciver_list, null);
    }

    /**
     * Unregisters from EventBus before the view is torn down, pairing with the registration in
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Keeps a reference to the menu so later count events can toggle the mark-all item. Applies
     * the current count at once because the count event may arrive before the menu exists. For
     * example, a count of 3 enables the item and 0 disables it.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_workreport_receiver_list, menu);
        mMenu = menu;
        MenuItem menuItem = mMenu.findItem(R.id.menu_action_workreport_receiver_list_read);
        if (menuItem != null){
            if (count <= 0){
                menuItem.setEnabled(false);
            }else {
                menuItem.setEnabled(true);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    /**
     * The mark-all-read item opens a bottom dialog instead of acting directly. The dialog is built
     * once with a text item (id 0) and an action item (id 1). Only id 1 calls
     * markWorkReportsValReading. Every selection, handled or not, is still passed to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_workreport_receiver_list_read) {
            if (mBottomDialog == null) {
                List<BottomDialogItem> items = new ArrayList<>();
                items.add(new BottomDialogItem(0, "确定将所有汇报标为已读？", 2));
                items.add(new BottomDialogItem(1, "标记", 0));
                mBottomDialog = new BottomDialog(mActivity, items, new BottomDialog.OnBottomDialogClickListener() {
                    @Override
                    public void onClick(BottomDialogItem item) {
                        switch (item.getId()) {
                            case 1:
                                markWorkReportsValReading();
                                break;
                        }
                    }
                });
            }
            mBottomDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The order matters. parseArgument sets mActivity, which initViews uses for the layout manager
     * and UiProgress. initViews creates the adapter and mProgress that initListener and initData
     * rely on.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    /**
     * Reads the host activity's intent extras, not fragment arguments. A missing, zero or negative
     * organizationId keeps the default. For example, an extra of 0 leaves mOrganizationId as
     * WorkbenchHelper.getOrgId().
     */
    private void parseArgument() {
        mActivity = getActivity();
        Bundle bundle = mActivity.getIntent().getExtras();
        if (null != bundle) {
            long organizationId = bundle.getLong("organizationId", 0);
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        }
    }

    /**
     * Looks up the views, attaches the adapter and wraps the list in a UiProgress, which starts in
     * its loading state before the first request is sent.
     */
    private void initViews() {
        mContainer = (FrameLayout) findViewById(R.id.workreport_container);
        mSrlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_workreport_refresh);
        mSrlRefresh.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRlWorkReportReciverListFunctionBar = (RelativeLayout) findViewById(R.id.relative_workreport_reciver_list_function_bar);
        mTvWorkReportReciverListUnRead = (TextView) findViewById(R.id.tv_workreport_reciver_list_unread);
        mRlWorkReportReciverListFilter = (RelativeLayout) findViewById(R.id.relative_workreport_reciver_list_filter);
        mIvWorkReportReciverListFilter = (ImageView) findViewById(R.id.iv_workreport_reciver_list_filter);
        mTvWorkReportReciverListFilter = (TextView) findViewById(R.id.tv_workreport_reciver_list_filter);
        mFlContentContainer = (FrameLayout) findViewById(R.id.content_container);
        mRvReciverList = (RecyclerView) findViewById(R.id.rv_workreport_reciver_list);
        mRvReciverList.setLayoutManager(new LinearLayoutManager(mActivity));

        mWorkReportReciverListAdapter = new WorkReportReciverListAdapter();
        mRvReciverList.setAdapter(mWorkReportReciverListAdapter);
        // Returning true while the swipe refresh is running consumes touches, so the list cannot
        // be scrolled or tapped during a refresh.
        mRvReciverList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mSrlRefresh.isRefreshing();
            }
        });
        // Only keeps isScrolling in step with the scroll state.
        mRvReciverList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = true;
                } else {
                    isScrolling = false;
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mProgress = new UiProgress(mActivity, this);
        mProgress.attach(mFlContentContainer, mRvReciverList);
        mProgress.loading();
    }

    private void initListener() {
        mWorkReportReciverListAdapter.setOnWorkReportReciverListItemClickListener(this);
        mSrlRefresh.setOnRefreshListener(this);
        // Loads more when scrolling stops on the last item. onScrolled records the last visible
        // position and the idle check compares it with the item count. For example, with 20 items
        // and position 19 visible, 19 + 1 == 20 triggers listWorkReportsVal, whose own guards drop
        // the call while loading or after the last page.
        mRvReciverList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll event, so it reflects the final position by the time the
            // state becomes idle.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisibleItem + 1) == mWorkReportReciverListAdapter.getItemCount()) {
                    listWorkReportsVal();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) mRvReciverList.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        // Flips between no read filter (gray text) and unread-only (theme color), then reloads
        // from the first page so the list matches the new filter.
        mTvWorkReportReciverListUnRead.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mWorkReportReadStatus == null){
                    mWorkReportReadStatus = WorkReportReadStatus.UNREAD;
                    mTvWorkReportReciverListUnRead.setTextColor(getResources().getColor(R.color.sdk_color_theme));
                }else {
                    mWorkReportReadStatus = null;
                    mTvWorkReportReciverListUnRead.setTextColor(getResources().getColor(R.color.sdk_color_gray_light));
                }
                reload();
            }
        });

        // The first tap builds the popup with its type, date and sender filters, in that order,
        // and starts loading the report types. Later taps only show it again. The unread toggle is
        // hidden while the popup is open and shown again by the dismiss listener.
        mRlWorkReportReciverListFilter.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                if (mFilterPopupWindow == null) {

                    mFilterPopupWindow = new FilterPopupWindow(mActivity);
                    mFilterPopupWindow.setResetDismiss(false);
                    // The type list comes from the server. onRestComplete fills the type filter,
                    // or onRestError marks the popup as errored, after which the retry button
                    // calls this request again.
                    listActiveWorkReports();
                    mFilterPopupWindow.setOnRetryButtonClickListener(new FilterPopupWindow.OnRetryButtonClickListener() {
                        @Override
                        public void onClick(View v) {
                            listActiveWorkReports();
                        }
                    });
                    // Reset also clears the date filter, whose values are set from pickers owned
                    // by this fragment.
                    mFilterPopupWindow.setOnResetButtonClickListener(new FilterPopupWindow.OnResetButtonClickListener() {
                        @Override
                        public void onClick() {
                            mWorkReportReportDateFilter.reset();
                        }
                    });
                    mFilterPopupWindow.setOnDismissListener(new FilterPopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mTvWorkReportReciverListUnRead.setVisibility(View.VISIBLE);
                        }
                    });
                    // Applies the popup's values. An empty ContentValues means no filter is set,
                    // so the bar icon is unselected and the text gray. Otherwise they are
                    // highlighted. The values are then turned into the filter fields and the list
                    // reloads from page one.
                    mFilterPopupWindow.setOnConfirmButtonClickListener(new FilterPopupWindow.OnConfirmButtonClickListener() {
                        @Override
                        public void onClick() {
                            ContentValues values = mFilterPopupWindow.getValues();
                            if (values.size() <= 0){
                                mIvWorkReportReciverListFilter.setSelected(false);
                                mTvWorkReportReciverListFilter.setTextColor(getResources().getColor(R.color.sdk_color_gray_light));
                            }else {
                                mIvWorkReportReciverListFilter.setSelected(true);
                                mTvWorkReportReciverListFilter.setTextColor(getResources().getColor(R.color.sdk_color_theme));
                            }
                            parseFilterValues(values);
                            reload();
                        }
                    });

                    mWorkReportTypeFilter = new WorkReportTypeFilter(mActivity);
                    mFilterPopupWindow.addFilterView(mWorkReportTypeFilter);
                    // Changing the type selection clears the date range, because the date
                    // granularity depends on the type. The date filter stays enabled only while a
                    // type is selected.
                    mWorkReportTypeFilter.setOnTagSelecteChangeListener(new WorkReportTypeFilter.OnTagSelecteChangeListener() {
                        @Override
                        public void onChange(int i, View view, boolean select, int pos) {
                            mWorkReportReportDateFilter.reset();
                            mWorkReportReportDateFilter.setFilterEnable(select);
                        }
                    });

                    mWorkReportReportDateFilter = new WorkReportReportDateFilter(mActivity);
                    // Opens a picker that matches the selected report type. With no type selected
                    // nothing happens. WEEK uses the weekly picker, MONTH the monthly picker and
                    // any other code the daily picker. On confirm it stores a WorkReportDate
                    // holding the formatted label, the period's start millis and its last millis,
                    // serialized later under workreport_report_date_start.
                    mWorkReportReportDateFilter.setOnWorkReportStartDateClickListener(new WorkReportReportDateFilter.OnWorkReportStartDateClickListener() {
                        @Override
                        public void onClick(View v) {
                            WorkReportTypeFilter.WorkReportType workReportType = parseWorkReportType(mWorkReportTypeFilter.getValues());
                            if (workReportType != null) {
                                WorkReportType type = WorkReportType.fromCode(workReportType.getType());
                                switch (type) {
                                    case WEEK:
                                        if (startWeeklyReportPickerView == null) {
                                            startWeeklyReportPickerView = new WorkReportWeeklyReportPickerView(mActivity);
                                            startWeeklyReportPickerView.setOnPositiveClickListener(new WorkReportWeeklyReportPickerView.OnPositiveClickListener() {
                                                @Override
                                                public void onClick(String first, String second, String third) {
                                                    long timeMillis = startWeeklyReportPickerView.getTimeMillis();
                                                    long lastTimeMillis = startWeeklyReportPickerView.getLastTimeMillis();
                                                    String date = WorkReportDateUtil.factoryWeekDate(timeMillis);
                                                    WorkReportReportDateFilter.WorkReportDate workReportDate = new WorkReportReportDateFilter.WorkReportDate(date, timeMillis, lastTimeMillis);
                                                    mWorkReportReportDateFilter.setStartDate(workReportDate);
                                                }
                                            });
                                        }
                                        startWeeklyReportPickerView.show(mRlWorkReportReciverListFilter);
                                        break;
                                    case MONTH:
                                        if (startMonthlyReportPickerView == null) {
                                            startMonthlyReportPickerView = new WorkReportMonthlyReportPickerView(mActivity);
                                            startMonthlyReportPickerView.setOnPositiveClickListener(new WorkReportMonthlyReportPickerView.OnPositiveClickListener() {
                                                @Override
                                                public void onClick(String first, String second, String third) {
                                                    long timeMillis = startMonthlyReportPickerView.getTimeMillis();
                                                    long lastTimeMillis = startMonthlyReportPickerView.getLastTimeMillis();
                                                    String date = WorkReportDateUtil.factoryMonthDate(timeMillis);
                                                    WorkReportReportDateFilter.WorkReportDate workReportDate = new WorkReportReportDateFilter.WorkReportDate(date, timeMillis, lastTimeMillis);
                                                    mWorkReportReportDateFilter.setStartDate(workReportDate);
                                                }
                                            });
                                        }
                                        startMonthlyReportPickerView.show(mRlWorkReportReciverListFilter);
                                        break;
                                    default:
                                        if (startDailyReportPickerView == null) {
                                            startDailyReportPickerView = new WorkReportDailyReportPickerView(mActivity);
                                            startDailyReportPickerView.setOnPositiveClickListener(new WorkReportDailyReportPickerView.OnPositiveClickListener() {
                                                @Override
                                                public void onClick(String first, String second, String third) {
                                                    long timeMillis = startDailyReportPickerView.getTimeMillis();
                                                    long lastTimeMillis = startDailyReportPickerView.getLastTimeMillis();
                                                    String date = WorkReportDateUtil.factoryDayDate(timeMillis);
                                                    WorkReportReportDateFilter.WorkReportDate workReportDate = new WorkReportReportDateFilter.WorkReportDate(date, timeMillis, lastTimeMillis);
                                                    mWorkReportReportDateFilter.setStartDate(workReportDate);
                                                }
                                            });
                                        }
                                        startDailyReportPickerView.show(mRlWorkReportReciverListFilter);
                                        break;
                                }
                            }
                        }
                    });
                    // Mirrors the start-date handler with a separate set of pickers and writes to
                    // the end date. parseFilterValues later reads the end period's last millis, so
                    // the range covers the whole end period.
                    mWorkReportReportDateFilter.setOnWorkReportEndDateClickListener(new WorkReportReportDateFilter.OnWorkReportEndDateClickListener() {
                        @Override
                        public void onClick(View v) {
                            WorkReportTypeFilter.WorkReportType workReportType = parseWorkReportType(mWorkReportTypeFilter.getValues());
                            if (workReportType != null) {
                                WorkReportType type = WorkReportType.fromCode(workReportType.getType());
                                switch (type) {
                                    case WEEK:
                                        if (endWeeklyReportPickerView == null) {
                                            endWeeklyReportPickerView = new WorkReportWeeklyReportPickerView(mActivity);
                                            endWeeklyReportPickerView.setOnPositiveClickListener(new WorkReportWeeklyReportPickerView.OnPositiveClickListener() {
                                                @Override
                                                public void onClick(String first, String second, String third) {
                                                    long timeMillis = endWeeklyReportPickerView.getTimeMillis();
                                                    long lastTimeMillis = endWeeklyReportPickerView.getLastTimeMillis();
                                                    String date = WorkReportDateUtil.factoryWeekDate(timeMillis);
                                                    WorkReportReportDateFilter.WorkReportDate workReportDate = new WorkReportReportDateFilter.WorkReportDate(date, timeMillis, lastTimeMillis);
                                                    mWorkReportReportDateFilter.setEndDate(workReportDate);
                                                }
                                            });
                                        }
                                        endWeeklyReportPickerView.show(mRlWorkReportReciverListFilter);
                                        break;
                                    case MONTH:
                                        if (endMonthlyReportPickerView == null) {
                                            endMonthlyReportPickerView = new WorkReportMonthlyReportPickerView(mActivity);
                                            endMonthlyReportPickerView.setOnPositiveClickListener(new WorkReportMonthlyReportPickerView.OnPositiveClickListener() {
                                                @Override
                                                public void onClick(String first, String second, String third) {
                                                    long timeMillis = endMonthlyReportPickerView.getTimeMillis();
                                                    long lastTimeMillis = endMonthlyReportPickerView.getLastTimeMillis();
                                                    String date = WorkReportDateUtil.factoryMonthDate(timeMillis);
                                                    WorkReportReportDateFilter.WorkReportDate workReportDate = new WorkReportReportDateFilter.WorkReportDate(date, timeMillis, lastTimeMillis);
                                                    mWorkReportReportDateFilter.setEndDate(workReportDate);
                                                }
                                            });
                                        }
                                        endMonthlyReportPickerView.show(mRlWorkReportReciverListFilter);
                                        break;
                                    default:
                                        if (endDailyReportPickerView == null) {
                                            endDailyReportPickerView = new WorkReportDailyReportPickerView(mActivity);
                                            endDailyReportPickerView.setOnPositiveClickListener(new WorkReportDailyReportPickerView.OnPositiveClickListener() {
                                                @Override
                                                public void onClick(String first, String second, String third) {
                                                    long timeMillis = endDailyReportPickerView.getTimeMillis();
                                                    long lastTimeMillis = endDailyReportPickerView.getLastTimeMillis();
                                                    String date = WorkReportDateUtil.factoryDayDate(timeMillis);
                                                    WorkReportReportDateFilter.WorkReportDate workReportDate = new WorkReportReportDateFilter.WorkReportDate(date, timeMillis, lastTimeMillis);
                                                    mWorkReportReportDateFilter.setEndDate(workReportDate);
                                                }
                                            });
                                        }
                                        endDailyReportPickerView.show(mRlWorkReportReciverListFilter);
                                        break;
                                }
                            }
                        }
                    });
                    mFilterPopupWindow.addFilterView(mWorkReportReportDateFilter);

                    mWorkReportContactsChooseFilter = new WorkReportContactsChooseFilter(mActivity);
                    // Opens the multi-select contacts picker for this organization, with the
                    // senders already chosen preloaded. Unregistered users cannot be chosen. The
                    // result is handled in onActivityResult under request code 10002.
                    mWorkReportContactsChooseFilter.setWorkReportContactsChooseListener(new WorkReportContactsChooseFilter.WorkReportContactsChooseListener() {
                        @Override
                        public void onAddContactButtonClick(List<OAContactsSelected> selectedLists) {
                            OAContactsSelectParamenter parameter = new OAContactsSelectParamenter();
                            parameter.setCanChooseUnSignup(false);
                            parameter.setOrganizationId(mOrganizationId);
                            parameter.setSelectType(OAContactsConstants.OA_CONTACTS_TYPE_MULTI_SELECT);
                            parameter.setRequestCode(10001);
                            parameter.setPreprocessList(selectedLists);
                            parameter.setMode(OAContactsSelectParamenter.SET_MODE);
                            parameter.setRequestCode(10002);
                            parameter.setTitle("选择接收人");
                            OAContactsSelectActivity.actionActivityForResult(WorkReportReciverListFragment.this, parameter);
                        }
                    });
                    mFilterPopupWindow.addFilterView(mWorkReportContactsChooseFilter);

                }
                // Drops the popup below the function bar. The unread toggle is then hidden so it
                // cannot change the list while filters are being edited.
                mFilterPopupWindow.showAsDropDown(mRlWorkReportReciverListFunctionBar);
                mTvWorkReportReciverListUnRead.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Turns the popup's ContentValues, which hold JSON strings under fixed keys, into the filter
     * fields. Null clears every filter. Each field is reset to null before its key is read, so a
     * key that is now absent or empty also clears the earlier value. Start time uses the start
     * period's first millis and end time uses the end period's last millis.
     */
    final void parseFilterValues(ContentValues values) {
        if (values == null) {
            mReportId = null;
            mStartTime = null;
            mEndTime = null;
            mApplierIds = null;
            return;
        }

        mReportId = null;
        WorkReportTypeFilter.WorkReportType type = parseWorkReportType(values);
        if (type != null){
            mReportId = type.getId();
        }

        mStartTime = null;
        String startTime = values.getAsString("workreport_report_date_start");
        if (!TextUtils.isEmpty(startTime)){
            WorkReportReportDateFilter.WorkReportDate workReportDate = GsonHelper.fromJson(startTime, WorkReportReportDateFilter.WorkReportDate.class);
            if (workReportDate != null){
                mStartTime = workReportDate.getTime();
            }
        }

        mEndTime = null;
        String endTime = values.getAsString("workreport_report_date_end");
        if (!TextUtils.isEmpty(endTime)){
            WorkReportReportDateFilter.WorkReportDate workReportDate = GsonHelper.fromJson(endTime, WorkReportReportDateFilter.WorkReportDate.class);
            if (workReportDate != null){
                mEndTime = workReportDate.getLastTime();
            }
        }

        // The selected contacts become their detail ids. An empty or unparsable list leaves
        // mApplierIds null, meaning senders are not filtered, rather than an empty list.
        mApplierIds = null;
        String contactsStr = values.getAsString("workreport_contacts_choose_list");
        if (!TextUtils.isEmpty(contactsStr)){
            List<OAContactsSelected> contactsSelecteds = GsonHelper.newGson().fromJson(contactsStr, new TypeToken<List<OAContactsSelected>>(){}.getType());
            if (contactsSelecteds != null && contactsSelecteds.size() > 0){
                mApplierIds = new ArrayList<>();
                for (OAContactsSelected contactsSelected : contactsSelecteds){
                    mApplierIds.add(contactsSelected.getDetailDTO().getDetailId());
                }
            }
        }

    }

    /**
     * Reads the selected report type as JSON from the workreport_type_selected key. Returns null
     * when the key is missing or empty, which callers treat as no type chosen.
     */
    final WorkReportTypeFilter.WorkReportType parseWorkReportType(ContentValues values){
        String workReportTypeStr = values.getAsString("workreport_type_selected");
        if (!TextUtils.isEmpty(workReportTypeStr)){
            return GsonHelper.fromJson(workReportTypeStr, WorkReportTypeFilter.WorkReportType.class);
        }
        return null;
    }

    /**
     * The first load uses the same path as every later reload.
     */
    private void initData() {
        reload();
    }

    /**
     * A successful contacts pick is read from ListUtils.selectedStaticList rather than from the
     * result intent. It is serialized under the contacts key into the sender filter, and the
     * method returns without calling super. Every other result, including a cancelled pick, falls
     * through to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // request code set for the contacts picker
            case 10002:
                if (resultCode == Activity.RESULT_OK) {
                    List<OAContactsSelected> selectedList = ListUtils.selectedStaticList;
                    ContentValues values = new ContentValues();
                    values.put("workreport_contacts_choose_list", GsonHelper.toJson(selectedList));
                    mWorkReportContactsChooseFilter.setValues(values);
                    return;
                }

                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the detail screen for the tapped report. If the report was unread (status null or not
     * positive), a -1 unread-count change is posted first. The adapter's list is passed along with
     * the report, and the last argument is 0 while the unread-only filter is on and 1 otherwise.
     */
    @Override
    public void onWorkReportReciverListItemClick(View view, int position) {
        List<WorkReportValDTO> list = mWorkReportReciverListAdapter.getData();
        WorkReportValDTO workReport = list.get(position);
        if (null != workReport) {

            // 统计未读条数
            if (workReport.getReadStatus() == null || workReport.getReadStatus() <= 0) {
                // 未读改为已读
                WorkReportUnReadCountChangeEvent event = new WorkReportUnReadCountChangeEvent(-1);
                EventBus.getDefault().post(event);
            }

            boolean isFilterUnReaded = false;
            if (null != mWorkReportReadStatus && mWorkReportReadStatus == WorkReportReadStatus.UNREAD) {
                isFilterUnReaded = true;
            }
            boolean isFilterReaded = !isFilterUnReaded;

            // Updates the DTO in the adapter's own list in place, so the report already counts as
            // read before the detail screen opens.
            workReport.setReadStatus((byte) 1);

            ListWorkReportsValCommand listCmd = null;
            // A command is passed only while mPageOffset is non-null, that is while more pages
            // remain. It is built from the current filters and that offset.
            if (mPageOffset != null) {
                listCmd = getListWorkReportsValCommand();
            }

            WorkReportDetailActivity.actionActivity(mActivity, mOrganizationId, workReport, list, listCmd, isFilterReaded ? 1 : 0);

        }
    }

    //    获取当前组织汇报列表，按分页加入到列表中
    public void listWorkReportsVal() {
        // Skips the call while a request is in flight or after the adapter has been told that no
        // pages remain. Both flags are cleared by onRefresh.
        if (mIsLoading || mWorkReportReciverListAdapter.isStopLoadingMore()) {
            return;
        }

        setIsLoading(true);

        ListWorkReportsValCommand listWorkReportsValCommand = getListWorkReportsValCommand();
        //获取其他人发的汇报
        ListReceivedWorkReportsValRequest request = new ListReceivedWorkReportsValRequest(TaltevoApp.getContext(), listWorkReportsValCommand);
        request.setId(REQUEST_LIST_WORKREPORTS_VAL);
        request.setRestCallback(this);
        // Stored so the callbacks can drop responses from any list request except this latest one.
        mListRequest = request;
        executeRequest(request.call());
    }

    /**
     * Builds the list command from the current filter fields, page offset and page size. Null
     * fields leave that criterion unconstrained, and the read status is sent only when the unread
     * filter is on.
     */
    private ListWorkReportsValCommand getListWorkReportsValCommand() {
        ListWorkReportsValCommand listWorkReportsValCommand = new ListWorkReportsValCommand();
        listWorkReportsValCommand.setOwnerType("EhOrganizations");
        listWorkReportsValCommand.setOwnerId(mOrganizationId);
        listWorkReportsValCommand.setApplierIds(mApplierIds);
        listWorkReportsValCommand.setStartTime(mStartTime == null ? null : mStartTime);
        listWorkReportsValCommand.setEndTime(mEndTime == null ? null : mEndTime);
        listWorkReportsValCommand.setPageOffset(mPageOffset);
        listWorkReportsValCommand.setPageSize(mPageSize);
        listWorkReportsValCommand.setReportId(mReportId);
        listWorkReportsValCommand.setReadStatus(mWorkReportReadStatus == null ? null : mWorkReportReadStatus.getCode());
        return listWorkReportsValCommand;
    }


    // 获取用户当前公司下的所有汇报类型
    public void listActiveWorkReports() {
        ListWorkReportsCommand command = new ListWorkReportsCommand();
        command.setOwnerType("EhOrganizations");
        command.setOwnerId(mOrganizationId);
        command.setModuleId(54000L);
        ListActiveWorkReportsRequest request = new ListActiveWorkReportsRequest(TaltevoApp.getContext(), command);
        request.setId(REQUEST_LIST_WORKREPORTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // 全部已读接口
    public void markWorkReportsValReading() {
        WorkReportOrgIdCommand command = new WorkReportOrgIdCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setOrganizationId(mOrganizationId);
        MarkWorkReportsValReadingRequest request = new MarkWorkReportsValReadingRequest(getContext(), command);
        request.setId(REQUEST_MARK_WORKREPORTS_VAL_READING);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }

    /**
     * Dispatches on request id. Every path, including ignored stale responses, clears the
     * request's callback and returns true.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_LIST_WORKREPORTS_VAL:
                if (request != mListRequest) {
                    break;
                }
                mSrlRefresh.setRefreshing(false);
                setIsLoading(false);
                ListReceivedWorkReportsValRestResponse listWorkValRestResponse = (ListReceivedWorkReportsValRestResponse) response;
                ListWorkReportsValResponse listWorkValResponse = listWorkValRestResponse.getResponse();
                ListWorkReportsValCommand command = (ListWorkReportsValCommand) request.getCommand();
                // The first-page flag comes from the request's own command rather than from
                // mPageOffset, which a refresh may have changed since the request was sent.
                boolean isNextPage = command.getPageOffset() == null ? true : false;//如果pageOffset为空，说明是第一页
                // A null next offset sets stop-loading-more, so listWorkReportsVal becomes a no-op
                // until the next refresh.
                mPageOffset = listWorkValResponse.getNextPageOffset();//获取下一页的pageOffset
                if (null == mPageOffset) {
                    mWorkReportReciverListAdapter.setStopLoadingMore(true);
                } else {
                    mWorkReportReciverListAdapter.setStopLoadingMore(false);
                }
                List<WorkReportValDTO> dtos =listWorkValResponse.getReportVals();
                accountUnReadCount(dtos);
                mWorkReportReciverListAdapter.setData(dtos,isNextPage);
                mWorkReportReciverListAdapter.notifyDataSetChanged();
                // The empty page is shown only when the adapter holds no items after the merge. A
                // later page that comes back empty keeps the items already loaded.
                if (mWorkReportReciverListAdapter.getItemCount() == 0) {
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "此处空荡荡！", null);
                } else {
                    mProgress.loadingSuccess();
                }

                break;
            case REQUEST_LIST_WORKREPORTS:
                // Takes the popup out of its loading or error state before filling the types. Each
                // DTO becomes a WorkReportTypeFilter.WorkReportType of (name, id, type). The list
                // goes to the type filter as JSON under workreport_type_list. A null response or
                // report list leaves the filter unfilled.
                mFilterPopupWindow.general();
                ListActiveWorkReportsRestResponse listActiveWorkReportsRestResponse = (ListActiveWorkReportsRestResponse) response;
                ListWorkReportsResponse listWorkReportsResponse = listActiveWorkReportsRestResponse.getResponse();
                if (listWorkReportsResponse != null) {
                    List<WorkReportDTO> workReports = listWorkReportsResponse.getReports();
                    if (workReports != null) {
                        ContentValues values = new ContentValues();
                        List<WorkReportTypeFilter.WorkReportType> workReportTypes = new ArrayList<>();
                        for (WorkReportDTO workReportDTO : workReports) {
                            WorkReportTypeFilter.WorkReportType workReportType = new WorkReportTypeFilter.WorkReportType(workReportDTO.getReportName(), workReportDTO.getReportId(), workReportDTO.getReportType());
                            workReportTypes.add(workReportType);
                        }

                        values.put("workreport_type_list", GsonHelper.toJson(workReportTypes));
                        mWorkReportTypeFilter.setValues(values);
                    }
                }
                break;
            // After marking all as read, the list reloads from page one and a zero unread-count
            // change is posted.
            case REQUEST_MARK_WORKREPORTS_VAL_READING: // 标记全部
                reload();
                WorkReportUnReadCountChangeEvent event = new WorkReportUnReadCountChangeEvent(0);
                EventBus.getDefault().post(event);
                break;
        }
        request.setRestCallback(null);
        return true;
    }

    private void accountUnReadCount(List<WorkReportValDTO> dtos){
    }

    /**
     * A failed current list request stops the refresh spinner, shows the error page (whose retry
     * calls reload) and clears the loading flag. A failed type request puts the popup in its error
     * state. A failed mark-all request only has its callback cleared.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int i, String s) {
        switch (request.getId()) {
            case REQUEST_LIST_WORKREPORTS_VAL:
                if (request != mListRequest) {
                    break;
                }
                mSrlRefresh.setRefreshing(false);
                mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
                setIsLoading(false);
                break;
            case REQUEST_LIST_WORKREPORTS:
                mFilterPopupWindow.error();
                break;
        }
        request.setRestCallback(null);
        return true;
    }

    /**
     * A request that ends in the QUIT state is handled like an error for the list and type
     * requests. Every other state is ignored here.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case QUIT:
                switch (request.getId()) {
                    case REQUEST_LIST_WORKREPORTS_VAL:
                        if (request != mListRequest) {
                            break;
                        }
                        mSrlRefresh.setRefreshing(false);
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
                        setIsLoading(false);
                        break;
                    case REQUEST_LIST_WORKREPORTS:
                        mFilterPopupWindow.error();
                        break;
                }
                request.setRestCallback(null);
                break;
        }
    }

    /**
     * Each UiProgress retry callback restarts loading from the first page with the current
     * filters.
     */
    @Override
    public void todoAfterEmpty() {
        reload();
    }

    @Override
    public void todoAfterError() {
        reload();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        reload();
    }

    /**
     * Resets paging so the next request fetches page one. The loading flag is cleared even if a
     * request is still in flight, so the new request is sent and replaces mListRequest; the older
     * response is then ignored. A zero unread-count change is posted afterwards.
     */
    @Override
    public void onRefresh() {
        mPageOffset = null;
        mWorkReportReciverListAdapter.setStopLoadingMore(false);
        setIsLoading(false);
        listWorkReportsVal();

        // 重置未读标记
        EventBus.getDefault().post(new WorkReportUnReadCountChangeEvent(0));
    }

    /**
     * Shows the full-page loading state first. Pull-to-refresh calls onRefresh directly and keeps
     * the current list visible instead.
     */
    public void reload() {
        mProgress.loading();
        onRefresh();
    }

    /**
     * Runs on the main thread because it changes a menu item. The count is stored even when the
     * menu does not exist yet, and onCreateOptionsMenu applies it later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkReportUpdateUnReadCountEvent(WorkReportUpdateUnReadCountEvent event) {
        // 重新统计未读条数
        count = event.getCount();
        if (mMenu != null) {
            MenuItem menuItem = mMenu.findItem(R.id.menu_action_workreport_receiver_list_read);
            if (menuItem != null) {
                if (count <= 0) {
                    menuItem.setEnabled(false);
                } else {
                    menuItem.setEnabled(true);
                }
            }
        }

    }

    /**
     * Replaces the list with one supplied from elsewhere, on the posting thread (EventBus
     * default). Type 0 keeps only unread items and type 1 keeps all of them. Any other type
     * returns without changing anything. The result is set as a first page, and paging resumes
     * from the offset carried by the event.
     */
    @Subscribe
    public void getWorkReportListDataEvent(WorkReportListDataEvent event) {
        List<WorkReportValDTO> list = event.getList();
        int type = event.getType();
        switch (type){
            case 0: // 未读
                int size = list.size();
                // After a removal, i and size are both decremented so the item that shifted into
                // slot i is checked next. For example, statuses [1, null, 0, 2] keep [null, 0],
                // since only a non-null status above zero counts as read.
                for (int i=0;i<size;i++){
                    Byte readStatus = list.get(i).getReadStatus();
                    if (readStatus != null && readStatus > 0){
                        list.remove(i);
                        size--;
                        i--;
                    }
                }
                break;
            case 1: // 全部
                break;
            default:
                return;
        }

        // A zero unread-count change is posted before the list and paging state are replaced.
        WorkReportUnReadCountChangeEvent countChangeEvent = new WorkReportUnReadCountChangeEvent(0);
        EventBus.getDefault().post(countChangeEvent);
        mPageOffset = event.getmPageOffset();
        if (null == mPageOffset) {
            mWorkReportReciverListAdapter.setStopLoadingMore(true);
        } else {
            mWorkReportReciverListAdapter.setStopLoadingMore(false);
        }
        mWorkReportReciverListAdapter.setData(list,true);
        mWorkReportReciverListAdapter.notifyDataSetChanged();
        if (mWorkReportReciverListAdapter.getItemCount() == 0) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "此处空荡荡！", null);
        } else {
            mProgress.loadingSuccess();
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of the user's meetings in one organization, either the
 * finished ones (type 1) or type 0, and lets an item be opened, edited, cancelled or have its
 * minutes edited. Loading starts in lazyFetchData, which reads the arguments, builds the views and
 * asks for the first page; scrolling to the last item asks for the next page using the offset the
 * server returned. Both requests report to this fragment's RestCallback methods, told apart by
 * request id 10002 for listing and 10001 for cancelling. mNextPageOffset is shared state: null
 * means the next response is a first page that replaces the list and drives the full-screen
 * states. EventBus events from other screens, and from this one after a cancel, trigger an
 * in-place update or a reload.
 */
package com.taltevo.android.oa.meeting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingEditActivity;
import com.taltevo.android.oa.meeting.activity.OAMinutesEditActivity;
import com.taltevo.android.oa.meeting.adapter.OAMyMeetingAdapter;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.bean.MinutesEditEvent;
import com.taltevo.android.oa.meeting.bean.OAMeetingEditParameter;
import com.taltevo.android.oa.meeting.bean.OAMeetingNumEvent;
import com.taltevo.android.oa.meeting.bean.OAMinutesEditParameter;
import com.taltevo.android.oa.meeting.rest.CancelMeetingReservationRequest;
import com.taltevo.android.oa.meeting.rest.ListMyMeetingsRequest;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.ListMyMeetingsRestResponse;
import com.taltevo.rest.meeting.record.MeetingRecordDetailInfoDTO;
import com.taltevo.rest.meeting.reservation.CancelMeetingReservationCommand;
import com.taltevo.rest.meeting.reservation.ListMyMeetingsCommand;
import com.taltevo.rest.meeting.reservation.ListMyMeetingsResponse;
import com.taltevo.rest.meeting.reservation.MeetingReservationDetailDTO;
import com.taltevo.rest.meeting.reservation.MeetingReservationSimpleDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own progress callback, REST callback and refresh listener, so every request, retry
 * and refresh of this list ends up in the methods below.
 */
public class OAMeetingListFragment extends OABaseFragment implements UiProgress.Callback, RestCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Number of meetings asked for in each list request.
     */
    private static final int PS = 50;

    private RecyclerView mRvOAMyMeetingList;
    private SwipeRefreshLayout mRefreshLayout;

    private UiProgress mProgress;
    /**
     * List type from the arguments; sent as the end flag of every list request and passed to the
     * adapter, with 1 marking the finished list.
     */
    private int mType;
    private OAMyMeetingAdapter mAdapter;
    /**
     * Offset returned by the last list response; null before the first page, after a refresh, and
     * once the server returns no further offset.
     */
    private Integer mNextPageOffset;
    /**
     * Organization sent with every request and passed to each screen opened from the list; stays 0
     * if the argument is missing.
     */
    private long mOrganizationId;
    private BottomDialog mCancelMeetingDialog;
    /**
     * Meeting the cancel dialog acts on, replaced each time the dialog is shown.
     */
    private MeetingReservationSimpleDTO mCancelMeetingItem;

    private LinearLayoutManager linearLayoutManager;
    /**
     * True only for type 1; limits the minutes-edit reload to the finished list.
     */
    private boolean isFinished;

    public OAMeetingListFragment() {
    }

    /**
     * 工厂方法
     *
     * @param type 会议类型，1：已完成的
     */
    public static OAMeetingListFragment getInstance(Context context, Long organizationId, int type) {
        // organizationId is unboxed by putLong, so it must not be null; both values are read back
        // in parseArgument on the first lazy fetch.
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putInt("oaMeetingListType", type);
        OAMeetingListFragment oaMeetingListFragment = new OAMeetingListFragment();
        oaMeetingListFragment.setArguments(bundle);
        return oaMeetingListFragment;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in lazyFetchData so events stop reaching a fragment whose
        // views are gone; the check skips a fragment that never fetched.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_meeting_list, container, false);
    }

    @Override
    protected void lazyFetchData() {
        // Registering only after initialize means the event handlers below always find the views
        // and adapter already built.
        initialize();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void todoAfterError() {
        // The error page is only shown for a first page, so mNextPageOffset is still null and the
        // retry reloads from the start.
        initData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        initData();
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Order matters: views and adapter must exist before listeners are attached to them, and both
     * before the first request reports back.
     */
    private void initialize() {
        parseArgument();
        initView();
        initLisenter();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing organizationId keeps the current value, which is 0 on a new instance; a
            // missing type falls back to 0.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mType = bundle.getInt("oaMeetingListType", 0);
            isFinished = (mType == 1);
        }
    }

    private void initView() {
        FrameLayout flContainer = (FrameLayout) findViewById(R.id.fl_container);
        mRvOAMyMeetingList = (RecyclerView) findViewById(R.id.rv_oa_my_meeting_list);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_oa_my_meeting_refresh);
        mRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mRefreshLayout.setOnRefreshListener(this);

        linearLayoutManager = new LinearLayoutManager(getContext());

        mRvOAMyMeetingList.setLayoutManager(linearLayoutManager);
        mAdapter = new OAMyMeetingAdapter(mType);
        mRvOAMyMeetingList.setAdapter(mAdapter);

        mProgress = new UiProgress(getContext(), this);
        mProgress.setThemeColor(R.color.sdk_color_001);
        // The progress view is laid over the refresh layout inside the container; it starts in the
        // success state and initData switches it to loading at once.
        mProgress.attach(flContainer, mRefreshLayout);
        mProgress.loadingSuccess();
    }

    private void initLisenter() {
        mAdapter.setOnItemClickListener(new OAMyMeetingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MeetingReservationSimpleDTO item) {
                // A null meeting id is sent to the detail screen as 0.
                Long meetingReservationId = item.getId() == null ? 0 : item.getId();
                Bundle bundle = new Bundle();
                bundle.putLong("meetingReservationId", meetingReservationId);
                bundle.putLong("organizationId", mOrganizationId);
                OAMeetingDetailActivity.actionActivity(getContext(), bundle);
            }

            @Override
            public void onCancelMeeting(MeetingReservationSimpleDTO item) {
                showCancelDialog(item);
            }

            @Override
            public void onEditMeeting(MeetingReservationSimpleDTO item) {
                OAMeetingEditParameter parameter = new OAMeetingEditParameter(OAMeetingEditParameter.EDIT_MEETING);
                parameter.setOrganizationId(mOrganizationId);
                parameter.setMeetingId(item.getId());
                parameter.setFlag(OAMeetingEditParameter.EDIT_MEETING);
                OAMeetingEditActivity.actionActivity(getActivity(), parameter);
            }

            @Override
            public void onEditMinutes(MeetingReservationSimpleDTO item) {
                MeetingRecordDetailInfoDTO meetingRecordDetailInfoDTO = item.getMeetingRecordDetailInfoDTO();
                // Meetings without a record pass a null record id to the minutes editor.
                Long meetingRecordId = meetingRecordDetailInfoDTO == null ? null : meetingRecordDetailInfoDTO.getId();

                OAMinutesEditParameter parameter = new OAMinutesEditParameter();
                parameter.setOrganizationId(mOrganizationId);
                parameter.setMeetingId(item.getId());
                parameter.setMeetingRecordId(meetingRecordId);
                OAMinutesEditActivity.actionActivity(getContext(), parameter);
            }
        });

        mRvOAMyMeetingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so that, once scrolling stops, the position checked is the
            // last one the user reached.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //松手时已经滚动到底部了，只有停止滚动的时候才去判断是否滑动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == mAdapter.getItemCount() - 1 && mAdapter.getStatus() == 0) {
                    // Status 0 is the only state that asks for another page; listMyMeetingsRequest
                    // sets 1 at once, so a second idle event cannot send a duplicate request, and
                    // status 3 after the last page stops paging until a refresh. Pull-to-refresh
                    // is turned off so a refresh cannot reset the offset while a later page loads;
                    // success, error and quit of that request each turn it back on.
                    mRefreshLayout.setEnabled(false);
                    listMyMeetingsRequest();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void showCancelDialog(final MeetingReservationSimpleDTO item) {
        // the dialog is reused, so the meeting to cancel is kept in a field
        mCancelMeetingItem = item;
        // The dialog and its single item are built once; the click handler reads
        // mCancelMeetingItem when clicked, so it cancels the meeting shown last.
        if (mCancelMeetingDialog == null) {
            ArrayList<BottomDialogItem> bottomDialogItemList = new ArrayList<>();
            bottomDialogItemList.add(new BottomDialogItem(1, R.string.oa_meeting_cancel_meeting_tip, 0));

            mCancelMeetingDialog = new BottomDialog(getContext(), bottomDialogItemList, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem bottomDialogItem) {
                    int id = bottomDialogItem.getId();
                    // Id 1 is the only item the dialog holds, the cancel confirmation.
                    if (id == 1) {
                        cancelMeetingReservationRequest(mCancelMeetingItem.getId());
                    }
                }
            });
        }

        mCancelMeetingDialog.show();
    }

    private void initData() {
        // Puts up the full-screen loading state, then asks for the page at mNextPageOffset, which
        // is null on first load.
        mProgress.loading();
        listMyMeetingsRequest();
    }

    private void listMyMeetingsRequest() {
        // Status 1 marks a request in flight; onRestComplete then sets 0 or 3, and a failed later
        // page sets 2.
        mAdapter.updateStatus(1);
        ListMyMeetingsCommand cmd = new ListMyMeetingsCommand();
        cmd.setEndFlag((byte) mType);
        cmd.setOrganizationId(mOrganizationId);
        // A null offset asks for the first page; otherwise the offset from the previous response
        // continues the list.
        cmd.setPageOffset(mNextPageOffset);
        cmd.setPageSize(PS);
        ListMyMeetingsRequest listMyMeetingsRequest = new ListMyMeetingsRequest(getContext(), cmd);
        // Id 10002 is how the callbacks tell listing results from cancel results.
        listMyMeetingsRequest.setId(10002);
        listMyMeetingsRequest.setRestCallback(this);
        executeRequest(listMyMeetingsRequest.call());
    }

    private void cancelMeetingReservationRequest(Long meetingId) {
        CancelMeetingReservationCommand cmd = new CancelMeetingReservationCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(meetingId);
        CancelMeetingReservationRequest cancelMeetingReservationRequest = new CancelMeetingReservationRequest(getContext(), cmd);
        // Id 10001 routes this request's success toast and progress dialog in the callbacks.
        cancelMeetingReservationRequest.setId(10001);
        cancelMeetingReservationRequest.setRestCallback(this);
        executeRequest(cancelMeetingReservationRequest.call());
    }

    /**
     * Called here only for a non-empty first page; re-enables refresh in case it was turned off
     * for paging.
     */
    public void loadSuccess() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        mRefreshLayout.setEnabled(true);
        this.mProgress.loadingSuccess();
    }

    /**
     * Stops the refresh spinner and replaces the list with the empty page.
     */
    public void loadSuccessButEmpty() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        if (mType == 0) {
            this.mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无会议", null);
        } else {
            this.mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无会议", null);
        }
    }

    public void netWorkBlock() {
        // Used when a first-page list request quits.
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    /**
     * Used when a first-page list request fails; the spinner is stopped first so it does not stay
     * over the error page.
     */
    public void error() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // List responses are recognised by type, cancel responses by id 10001.
        if (response instanceof ListMyMeetingsRestResponse) {
            ListMyMeetingsResponse listMyMeetingsCommandResponse = ((ListMyMeetingsRestResponse) response).getResponse();
            Integer nextPageOffset = listMyMeetingsCommandResponse.getNextPageOffset();
            List<MeetingReservationSimpleDTO> meetingReservationSimpleDTOList = listMyMeetingsCommandResponse.getDtos();
            int totalNum = listMyMeetingsCommandResponse.getTotalNum();

            final boolean isEmpty = CollectionUtils.isEmpty(meetingReservationSimpleDTOList);
            // The meeting count is posted only for type 0 and only with a first page, so paging
            // and the finished list never change it.
            if (mType == 0 && mNextPageOffset == null) {
                EventBus.getDefault().post(new OAMeetingNumEvent(totalNum));
            }
            // An empty page shows the empty state only when it is the first one; an empty later
            // page just appends nothing.
            if (isEmpty && mNextPageOffset == null) {
                loadSuccessButEmpty();
            } else {
                // mNextPageOffset still holds the offset this request was sent with, so null here
                // means the response is a first page and replaces the data.
                if (mNextPageOffset == null) {
                    mAdapter.setData(meetingReservationSimpleDTOList);
                    loadSuccess();
                } else {
                    mAdapter.addData(meetingReservationSimpleDTOList);
                    mRefreshLayout.setEnabled(true);
                }
            }

            // Example: a first page returns offset 50, so status becomes 0 and scrolling to the
            // end asks for offset 50; if that response returns no offset, status becomes 3 and
            // scrolling loads nothing more until a refresh.
            mNextPageOffset = nextPageOffset;
            mAdapter.updateStatus(mNextPageOffset == null ? 3 : 0);
        } else if (10001 == request.getId()) {
            // A successful cancel posts MeetingStatusEvent, which every registered subscriber,
            // this fragment included, handles by reloading from the first page.
            ToastManager.show(getContext(), "取消成功");
            EventBus.getDefault().post(new MeetingStatusEvent());// 发送通知，刷新会议列表
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        // A failed first page takes over the screen with the error page; a failed later page keeps
        // the loaded items and marks the adapter with status 2.
        if (request.getId() == 10002) {
            mRefreshLayout.setEnabled(true);

            if (mNextPageOffset == null) {
                error();
            } else {
                mAdapter.updateStatus(2);
            }
        } else {
            // Other failures, here the cancel request, only show the server's description.
            ToastManager.showToastShort(getContext(), errorDescription);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT of the list request is handled like an error but with the network page; RUNNING and
        // DONE of a cancel show and hide the blocking progress.
        switch (state) {
            case QUIT:
                if (request.getId() == 10002) {
                    mRefreshLayout.setEnabled(true);

                    if (mNextPageOffset == null) {
                        netWorkBlock();
                    } else {
                        mAdapter.updateStatus(2);
                    }
                }
                break;
            case DONE: {
                if (request.getId() == 10001) {
                    hideProgress();
                }
            }
            break;
            case RUNNING: {
                if (request.getId() == 10001) {
                    showProgress();
                }
            }
            break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the offset makes the next response a first page, so it replaces the list, posts
        // the count for type 0 and may show the empty page.
        mNextPageOffset = null;
        listMyMeetingsRequest();
    }


    @Subscribe
    public void getMeetingReservationDetailDTO(MeetingReservationDetailDTO meetingReservationDetailDTO) {
        if (isHasFetchData()) {
            List<MeetingReservationSimpleDTO> data = mAdapter.getData();
            if (data != null) {
                // Looks for a shown meeting with the same id and a different subject, patches it
                // in place and redraws that row only; a null id compares as 0 and a null subject
                // as empty text. A match whose subject is unchanged does not end the loop, so that
                // case, like no match or no data, falls through to a full reload.
                for (int i = 0; i < data.size(); i++) {
                    MeetingReservationSimpleDTO meetingReservationSimpleDTO = data.get(i);
                    Long id = meetingReservationSimpleDTO.getId() == null ? 0 : meetingReservationSimpleDTO.getId();
                    String subject = meetingReservationSimpleDTO.getSubject() == null ? "" : meetingReservationSimpleDTO.getSubject();
                    if (id.equals(meetingReservationDetailDTO.getId()) && !subject.equals(meetingReservationDetailDTO.getSubject())) {
                        // The flag becomes 1 when the detail has at least one attachment, else 0.
                        boolean hasAttachment = (meetingReservationDetailDTO.getMeetingAttachments() != null && !meetingReservationDetailDTO.getMeetingAttachments().isEmpty());
                        meetingReservationSimpleDTO.setSubject(meetingReservationDetailDTO.getSubject());
                        meetingReservationSimpleDTO.setAttachmentFlag((byte) (hasAttachment ? 1 : 0));
                        mAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }

            onRefresh();
        }
    }

    @Subscribe
    public void getMeetingStatusEvent(MeetingStatusEvent meetingStatusEvent) {
        // The spinner is turned on here because onRefresh is called directly rather than by a
        // pull.
        mRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Subscribe
    public void getMinutesDeleteEvent(MinutesEditEvent minutesEditEvent) {
        int status = minutesEditEvent.getStatus();
        // Only the finished list reloads, and only for event status 0 or 2; other statuses are
        // ignored.
        if (isFinished && (status == 0 || status == 2)) {
            mRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }
}

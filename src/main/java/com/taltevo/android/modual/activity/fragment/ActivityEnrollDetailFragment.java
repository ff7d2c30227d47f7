/*
 * Shows an activity's enrollment roster as a paged list, with a header for the creator, the
 * enrollment counts and a check-in QR code. onViewCreated builds the handler and adapter and then
 * calls findDetail; each REST_FIND_DETAIL response in onRestComplete merges a page into
 * memberDTOs, which the adapter shares, and then refreshes the header, list and QR code. Scrolling
 * to the bottom fetches the next page, and the footer state gates every page request. Confirm and
 * reject actions from the adapter send their own requests, then patch the local list and counts
 * rather than reloading.
 */
package com.taltevo.android.modual.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.QrCodeCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.activity.ActivityUtils;
import com.taltevo.android.modual.activity.adapter.ActivityMemberAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.activity.ConfirmRequest;
import com.taltevo.android.rest.activity.FindActivityDetailsRequest;
import com.taltevo.android.rest.activity.NewQRCodeForActivityRequest;
import com.taltevo.android.rest.activity.RejectRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityConfirmCommand;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityListCommand;
import com.taltevo.rest.activity.ActivityListResponse;
import com.taltevo.rest.activity.ActivityMemberDTO;
import com.taltevo.rest.activity.ActivityRejectCommand;
import com.taltevo.rest.activity.FindActivityDetailsRestResponse;
import com.taltevo.rest.common.CheckInActivityActionData;
import com.taltevo.rest.forum.PostStatus;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;
import com.taltevo.rest.qrcode.QRCodeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动报名详情页
 */

public class ActivityEnrollDetailFragment extends BaseFragment implements RestCallback, AbsListView.OnScrollListener, UiProgress.Callback {
    /**
     * Request ids that onRestComplete, onRestError and onRestStateChanged switch on to tell the
     * four kinds of call apart.
     */
    private static final int REST_FIND_DETAIL = 1;
    private static final int REST_CONFIRM = 2;
    private static final int REST_REJECT = 3;
    private static final int REST_NEW_QR_CODE = 4;
    private static final String KEY_ACTIVITY_ID = "activityId";
    public static final String KEY_RESULT_DATA = "RESULT_DATA";
    private Long activityId;
    private ActivityDTO activityDTO;

    private FrameLayout root;
    private View layoutQr;
    private ImageView imgQrcode;
    private TextView tvEnrollCount;
    private UiProgress mProgress;

    private ActivityMemberAdapter mAdapter;
    private ListView mListView;
    private View headerView;
    private LoadingFooter mLoadingFooter;
    private QRCodeDTO mQrCodeDTO;
    private Bitmap qrBitmap;
    private CircleImageView imgAvatar;
    private TextView tvCreateName, tvEnrollDetails;
    private ActivityMemberDTO mCreateMemberDTO;
    /**
     * True only between a touch scroll and the next idle state, so scroll callbacks caused by
     * layout or data changes don't trigger a page load.
     */
    private boolean isUserOperation = false;
    private ActivityMemberHandler handler;
    /**
     * Taken from each detail response; the value 1 unlocks the creator-only header details, QR
     * code and adapter access.
     */
    private Integer creatorFlag = 0;
    private List<ActivityMemberDTO> memberDTOs = new ArrayList<>();
    /**
     * Anchor for the next page; null requests the first page and makes onRestComplete clear the
     * list before adding rows.
     */
    private Long pageAnchor = null;

    /**
     * Opens the fragment inside FragmentLaunch, which receives this class name under
     * "fragmentName" and the activity id as an extra.
     */
    public static void actionActivity(Context context, Long activityId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", ActivityEnrollDetailFragment.class.getName());

        intent.putExtra(KEY_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, Bundle bundle) {
        // Bundle.getLong returns 0 when the key is absent, so a bundle without an id opens the
        // page with id 0.
        Long activityId = bundle.getLong(KEY_ACTIVITY_ID);
        actionActivity(context, activityId);
    }

    /**
     * Same launch as actionActivity, but the caller gets a result: a confirm sets RESULT_OK with
     * the new enrollment count under KEY_RESULT_DATA.
     */
    public static void actionActivityForResult(Activity activity, Long activityId, int requestCode) {
        Intent intent = new Intent(activity, FragmentLaunch.class);
        intent.putExtra("fragmentName", ActivityEnrollDetailFragment.class.getName());

        intent.putExtra(KEY_ACTIVITY_ID, activityId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_activity_detail, container, false);
        root = (FrameLayout) contentView.findViewById(R.id.root);
        mListView = (ListView) contentView.findViewById(R.id.list_enroll_members);
        // The header is inflated on its own, with no parent, because it is attached to the list as
        // a header view in onViewCreated rather than placed in the layout.
        headerView = inflater.inflate(R.layout.list_header_activity_detail, null, false);
        tvCreateName = (TextView) headerView.findViewById(R.id.tv_create_name);
        layoutQr = headerView.findViewById(R.id.layout_qr);
        imgAvatar = (CircleImageView) headerView.findViewById(R.id.img_avatar);
        imgAvatar.setConfig(new NetworkImageView.Config(1));
        tvEnrollDetails = (TextView) headerView.findViewById(R.id.tv_enroll_details);
        imgQrcode = (ImageView) headerView.findViewById(R.id.img_qr_code);
        tvEnrollCount = (TextView) headerView.findViewById(R.id.tv_enroll_count);
        mProgress = new UiProgress(getContext(), this);
        // UiProgress swaps between the list and its loading, empty, error and blocked pages inside
        // root, and calls back through the UiProgress.Callback methods below when the user taps
        // retry.
        mProgress.attach(root, mListView);
        mProgress.loading();
        setTitle("报名详情");
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        prepare();
        // prepare must run before this line, because the adapter is built with the handler it
        // creates.
        mAdapter = new ActivityMemberAdapter(getActivity(), memberDTOs, handler);
        mLoadingFooter = new LoadingFooter(getActivity());
        // Header and footer are added with no data and marked unselectable, and before setAdapter,
        // which older Android releases require.
        mListView.addHeaderView(headerView, null, false);
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        // First request; pageAnchor is still null here, so the response replaces the list.
        findDetail();
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment relies on the launcher
        // putting the intent extras into its arguments.
        activityId = bundle.getLong(KEY_ACTIVITY_ID);
    }

    private void prepare() {
        // The adapter calls this handler for each member row; confirm goes straight to a request,
        // while reject first asks for a reason.
        handler = new ActivityMemberHandler() {

            @Override
            public void reject(final ActivityMemberDTO member) {
                // The entered text becomes the reason in the reject request; the cancel button has
                // no listener and sends nothing.
                new ZlInputDialog(getActivity())
                        .setTitle(R.string.activity_refuse_title)
                        .setHint(R.string.activity_refuse_hint)
                        .setNegativeButton(R.string.button_cancel, null)
                        .setPositiveButton(R.string.button_confirm, new ZlInputDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(ZlInputDialog dialog, int which) {
                                ActivityEnrollDetailFragment.this.reject(member, dialog.getContent());
                            }
                        }).show();

            }

            @Override
            public void confirm(final ActivityMemberDTO member) {
                ActivityEnrollDetailFragment.this.confirm(member);
            }

            @Override
            public void callPhone(ActivityMemberDTO activityRoster) {
                // Only the first number is dialed; a null or empty phone list does nothing.
                List<String> phones = activityRoster.getPhone();
                if (phones != null && phones.size() > 0) {
                    DeviceUtils.call(getContext(), phones.get(0));
                }
            }
        };

    }

    private void updateMemberList() {
        // Does nothing before the first detail response, because the access flags come from
        // activityDTO and creatorFlag.
        if (mAdapter != null && activityDTO != null) {
            // The four flags are: current user is the creator, check-in enabled, confirmation
            // enabled, and the activity charges a fee.
            mAdapter.setAccess(creatorFlag != null && creatorFlag.intValue() == 1, activityDTO.getCheckinFlag().intValue() == 1,
                    activityDTO.getConfirmFlag().intValue() == 1, ActivityUtils.isCharge(activityDTO));
            mAdapter.notifyDataSetChanged();
        }
    }

    private void updateHeader() {
        if (activityDTO == null)
            return;
        // Missing counts from the server are shown as 0.
        int enrollCount = activityDTO.getEnrollUserCount() == null ? 0 : activityDTO.getEnrollUserCount();
        int unPayCount = activityDTO.getUnPayUserCount() == null ? 0 : activityDTO.getUnPayUserCount();
        int unCheckInCount = activityDTO.getUnCheckinUserCount() == null ? 0 : activityDTO.getUnCheckinUserCount();
        int checkInCount = activityDTO.getCheckinUserCount() == null ? 0 : activityDTO.getCheckinUserCount();
        int payCount = activityDTO.getPayUserCount() == null ? 0 : activityDTO.getPayUserCount();

        // The response can arrive after the fragment is detached, when getActivity and getString
        // would fail, so it stops here after only reading the counts.
        if(!isAdded())
            return;

        String strUnPayCount = getActivity().getString(R.string.activity_unpay_count, unPayCount);
        String strUnCheckinCount = getActivity().getString(R.string.activity_uncheck_in_count, unCheckInCount);
        String strCheckinCount = getActivity().getString(R.string.activity_check_in_count, checkInCount);
        String strPayCount = getActivity().getString(R.string.activity_pay_count, payCount);

        // Only the creator sees the detail line. For example, with check-in and a fee, 2 unpaid, 3
        // not checked in and 4 checked in gives three strings joined by two spaces; the paid count
        // is used only when there is a fee and no check-in.
        if (creatorFlag != null && creatorFlag.intValue() == 1) {
            if (ActivityUtils.needCheckin(activityDTO) && ActivityUtils.isCharge(activityDTO)) {
                layoutQr.setVisibility(View.VISIBLE);
                tvEnrollDetails.setText(strUnPayCount + "  " + strUnCheckinCount + "  " + strCheckinCount);
                tvEnrollDetails.setVisibility(View.VISIBLE);
            } else if (ActivityUtils.needCheckin(activityDTO)) {
                layoutQr.setVisibility(View.VISIBLE);
                tvEnrollDetails.setText(strUnCheckinCount + "  " + strCheckinCount);
                tvEnrollDetails.setVisibility(View.VISIBLE);
            } else if (ActivityUtils.isCharge(activityDTO)) {
                tvEnrollDetails.setText(strUnPayCount + "  " + strPayCount);
                tvEnrollDetails.setVisibility(View.VISIBLE);
            } else {
                tvEnrollDetails.setVisibility(View.GONE);
            }
        } else {
            layoutQr.setVisibility(View.GONE);
            tvEnrollDetails.setVisibility(View.GONE);
        }
        tvEnrollCount.setText(getString(R.string.activity_enroll_count, enrollCount));

        // The creator row is held out of memberDTOs by onRestComplete and shown here instead, with
        // a default avatar drawable while loading.
        if (mCreateMemberDTO != null) {
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, mCreateMemberDTO.getUserAvatar());
            tvCreateName.setText(mCreateMemberDTO.getUserName());
        }

    }

    /**
     * Shows a QR code only to the creator of an activity that needs check-in.
     */
    private void showCacheQRCode(ActivityDTO activityDTO) {

        if (activityDTO == null)
            return;

        if (creatorFlag != null && creatorFlag.intValue() == 1 && ActivityUtils.needCheckin(activityDTO)) {
            layoutQr.setVisibility(View.VISIBLE);
            CheckInActivityActionData actionData = getCheckInActivityActionData();
            // The cache is keyed by the check-in action type and the action data string, so a
            // stored code for the same activity is reused without a request.
            mQrCodeDTO = QrCodeCache.getQrcodeDto(getActivity(), ActionType.CHECKIN_ACTIVITY, actionData == null ? "" : actionData.toString());
            if (mQrCodeDTO == null) {
                // On a cache miss any old image is cleared before newQRCode requests a fresh code,
                // whose response is drawn by showQrCode.
                imgQrcode.setImageBitmap(null);
                newQRCode();
            } else {
                showQrCode(mQrCodeDTO);
            }
        } else {
            layoutQr.setVisibility(View.GONE);
        }
    }

    private void showQrCode(QRCodeDTO qrDto) {
        if (qrDto != null) {
            // The bitmap encodes the QR code's URL; if encoding returns null, the image already
            // shown stays.
            qrBitmap = Encoder.createQRCodeBitmap(qrDto.getUrl(), getActivity(), false);
            if (imgQrcode != null) {
                if (qrBitmap != null) {
                    imgQrcode.setImageBitmap(qrBitmap);
                }
            }
        }
    }


    private void findDetail() {
        // The footer state doubles as the in-flight guard: Loading or TheEnd blocks a new
        // request, while Idle and Error allow one. onRestStateChanged sets it to Loading once the
        // request is running.
        if (mLoadingFooter != null && (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd)) {
            return;
        }

        // The command carries the activity id and the current anchor, so the same method loads the
        // first page, the next page, or retries whichever page failed.
        ActivityListCommand cmd = new ActivityListCommand();
        cmd.setActivityId(activityId);
        cmd.setAnchor(pageAnchor);
        FindActivityDetailsRequest request = new FindActivityDetailsRequest(getActivity(), cmd);
        request.setId(REST_FIND_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The roster id sent here is read back from the request in onRestComplete to find which row to
     * mark confirmed.
     */
    private void confirm(ActivityMemberDTO rosterDTO) {
        ActivityConfirmCommand cmd = new ActivityConfirmCommand();
        cmd.setRosterId(rosterDTO.getId());
        cmd.setConfirmFamilyId(rosterDTO.getFamilyId());
        cmd.setTargetName(rosterDTO.getUserName());
        ConfirmRequest request = new ConfirmRequest(getActivity(), cmd);
        request.setId(REST_CONFIRM);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * As with confirm, onRestComplete reads the roster id back from the command to find the row to
     * remove.
     */
    private void reject(ActivityMemberDTO rosterDTO, String reason) {
        ActivityRejectCommand cmd = new ActivityRejectCommand();
        cmd.setRosterId(rosterDTO.getId());
        cmd.setFamilyId(rosterDTO.getFamilyId());
        cmd.setReason(reason);
        RejectRequest request = new RejectRequest(getActivity(), cmd);
        request.setId(REST_REJECT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void newQRCode() {
        // Needs the loaded activity for the subject and action data; before the first detail
        // response nothing is sent.
        if (activityDTO != null) {
            CheckInActivityActionData actionData = getCheckInActivityActionData();
            NewQRCodeCommand cmd = new NewQRCodeCommand();
            cmd.setDescription(activityDTO.getSubject());
            cmd.setActionType(ActionType.CHECKIN_ACTIVITY.getCode());
            // This string must match the one showCacheQRCode uses as the cache key, so both build
            // it through getCheckInActivityActionData.
            cmd.setActionData(actionData == null ? "" : actionData.toString());
            NewQRCodeForActivityRequest request = new NewQRCodeForActivityRequest(getActivity(), cmd);
            request.setId(REST_NEW_QR_CODE);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    /**
     * Returns null before the activity is loaded; both callers then use an empty string.
     */
    private CheckInActivityActionData getCheckInActivityActionData() {
        if (activityDTO == null)
            return null;
        CheckInActivityActionData actionData = new CheckInActivityActionData();
        actionData.setForumId(activityDTO.getForumId());
        actionData.setTopicId(activityDTO.getPostId());
        actionData.setActivityId(activityDTO.getActivityId());
        actionData.setCategoryId(activityDTO.getCategoryId());
        actionData.setWechatSignup(activityDTO.getWechatSignup());
        return actionData;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Ignores scroll events the user didn't start by touch.
        if (!isUserOperation)
            return;
        // 判断是否满足加载更多的条件
        if (mLoadingFooter.getState() != LoadingFooter.State.Loading && mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
            // Loads more only when the last row is visible and the list has rows besides its one
            // header and one footer; with those two alone totalItemCount is 2, which matches the
            // header and footer count and is skipped.
            if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount() && mAdapter.getCount() > 0) {
                findDetail();
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_FIND_DETAIL:
                ActivityListCommand command = (ActivityListCommand) request.getCommand();
                // A null anchor means this response is the first page, so earlier rows are
                // dropped; this also covers a retry after the first load failed.
                if (command.getAnchor() == null) {
                    memberDTOs.clear();
                }

                if (response != null && response instanceof FindActivityDetailsRestResponse) {
                    ActivityListResponse activityListResponse = ((FindActivityDetailsRestResponse) response).getResponse();
                    if (activityListResponse != null) {
                        activityDTO = activityListResponse.getActivity();
                        pageAnchor = activityListResponse.getNextAnchor();
                        creatorFlag = activityListResponse.getCreatorFlag();
                        if (activityListResponse.getRoster() != null && activityListResponse.getRoster().size() > 0) {
                            memberDTOs.addAll(activityListResponse.getRoster());
                            // The whole accumulated list is searched, and the first creator found
                            // moves to the header; the loop breaks right after the removal, which
                            // is what keeps the for-each loop from throwing
                            // ConcurrentModificationException.
                            for (ActivityMemberDTO member : memberDTOs) {
                                if (member.getCreatorFlag() != null && member.getCreatorFlag().intValue() == 1) {
                                    mCreateMemberDTO = member;
                                    memberDTOs.remove(member);
                                    break;
                                }
                            }
                            // A null next anchor marks the last page, so TheEnd stops onScroll and
                            // findDetail from asking again; an empty roster page ends paging too.
                            if (pageAnchor == null) {
                                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                            } else {
                                mLoadingFooter.setState(LoadingFooter.State.Idle);
                            }
                        } else {
                            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                        }

                        // A missing or inactive activity shows an empty page and returns before
                        // the header, list or QR code is updated.
                        if (activityDTO == null || PostStatus.fromCode(activityDTO.getStatus()) == PostStatus.INACTIVE) {
                            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_no_wifi_icon, "来晚啦，活动已删除", null);
                            return true;
                        }

                        mProgress.loadingSuccess();
                        updateHeader();
                        updateMemberList();
                        // Runs after updateHeader so the QR layout visibility set here is the
                        // final one.
                        showCacheQRCode(activityDTO);
                    }
                }
                break;

            case REST_CONFIRM:
                // The confirmed row is taken out and put back at the same index with its confirm
                // flag set to 1, so it keeps its place in the list.
                long rosterId = ((ActivityConfirmCommand) request.getCommand()).getRosterId();
                for (int i = 0; i < memberDTOs.size(); i++) {
                    ActivityMemberDTO activityRoster = memberDTOs.get(i);
                    if (activityRoster.getId().longValue() == rosterId) {
                        memberDTOs.remove(activityRoster);
                        activityRoster.setConfirmFlag(1);
                        memberDTOs.add(i, activityRoster);
                        break;
                    }
                }
                // Counts are adjusted locally instead of reloading. For example, enrolled 5
                // becomes 6, and the not-checked-in and unpaid counts each gain 1 when the
                // activity needs check-in or charges a fee; a null count becomes 1.
                activityDTO.setEnrollUserCount(activityDTO.getEnrollUserCount() == null ? 1 : activityDTO.getEnrollUserCount() + 1);
                if (ActivityUtils.needCheckin(activityDTO)) {
                    activityDTO.setUnCheckinUserCount(activityDTO.getUnCheckinUserCount() == null ? 1 : activityDTO.getUnCheckinUserCount() + 1);
                }
                if (ActivityUtils.isCharge(activityDTO)) {
                    activityDTO.setUnPayUserCount(activityDTO.getUnPayUserCount() == null ? 1 : activityDTO.getUnPayUserCount() + 1);
                }
                updateHeader();
                updateMemberList();

                // The new enrollment count is handed back to a caller that opened this page with
                // actionActivityForResult; it is set on every confirm, so the last one wins.
                Intent data = new Intent();
                data.putExtra(KEY_RESULT_DATA, activityDTO.getEnrollUserCount().intValue());
                getActivity().setResult(Activity.RESULT_OK, data);
                return true;
            case REST_REJECT:
                // The rejected row is dropped locally and no header counts change.
                long rejectRosterId = ((ActivityRejectCommand) request.getCommand()).getRosterId();
                for (int i = 0; i < memberDTOs.size(); i++) {
                    ActivityMemberDTO activityRoster = memberDTOs.get(i);
                    if (activityRoster.getId().longValue() == rejectRosterId) {
                        memberDTOs.remove(activityRoster);
                        break;
                    }
                }
                ToastManager.show(getActivity(), "已拒绝");
                updateMemberList();
                return true;
            case REST_NEW_QR_CODE:
                // The instanceof check also skips a null response, leaving the QR image empty.
                if (response instanceof NewQRCodeRestResponse) {
                    showQrCode(((NewQRCodeRestResponse) response).getResponse());
                }
                break;
        }

        // Every case reports the response as handled.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {

        // Errors from confirm, reject and QR requests return false, so this fragment does not
        // handle them.
        if (request.getId() != REST_FIND_DETAIL)
            return false;
        mLoadingFooter.setState(LoadingFooter.State.Error);
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, message, getString(R.string.retry));

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (request.getId() == REST_FIND_DETAIL) {
            switch (state) {
                case RUNNING:
                    // Marking the footer as Loading here is what blocks duplicate page requests
                    // while this one runs.
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case QUIT:
                    mLoadingFooter.setState(LoadingFooter.State.Error);
                    if (mAdapter.getCount() == 0) {
                        mProgress.networkblocked();
                        return;
                    }
                    break;
                default:
                    break;
            }
        } else if (request.getId() == REST_CONFIRM || request.getId() == REST_REJECT) {
            // Confirm and reject show a progress indicator while running and hide it when the
            // request finishes or quits.
            switch (state) {
                case RUNNING:
                    showProgress();
                    break;
                case DONE:
                case QUIT:
                    hideProgress();
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    public void todoAfterError() {
        // Retry from the error page; the footer is in Error state then, so findDetail goes ahead
        // with the same anchor.
        findDetail();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        findDetail();
    }

    @Override
    public void todoAfterEmpty() {

    }

    // 列表项点击监听，打开用户资料
    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        // The list has a header view, so positions are read through getItemAtPosition, which
        // returns null for the header and footer since they were added with no data.
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            ActivityMemberDTO activityRoster = (ActivityMemberDTO) mListView.getItemAtPosition(position);
            if (activityRoster == null)
                return;
            // Members without a uid open nothing.
            if (activityRoster.getUid() != null)
                UserInfoActivity.actionActivity(getActivity(), activityRoster.getUid());
        }
    };

    // 报名成员操作回调
    public interface ActivityMemberHandler {
        /**
         * Called by the adapter for a member row; the fragment sends a confirm request for it.
         */
        void confirm(ActivityMemberDTO member);

        /**
         * The fragment first shows a dialog for the reason, then sends the reject.
         */
        void reject(ActivityMemberDTO member);

        /**
         * Dials the member's first phone number, if there is one.
         */
        void callPhone(ActivityMemberDTO activityRoster);
    }
}

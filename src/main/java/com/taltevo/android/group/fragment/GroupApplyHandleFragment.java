package com.taltevo.android.group.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.group.rest.GroupApplyCommand;
import com.taltevo.android.group.rest.GroupApplyRequest;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.rest.pm.GetRequestInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.messaging.QuestionMetaObject;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoResponse;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

/**
 * A club application opened from its message (argument "metaObject", the message's
 * QuestionMetaObject JSON): who applies and why, its current state (/pm/getRequestInfo), and
 * agree / refuse buttons while it waits. The subclasses name the /group/ apis that answer it.
 */
public abstract class GroupApplyHandleFragment extends BaseFragment implements RestCallback {

    /**
     * JSON of the message's QuestionMetaObject. The same string is also parsed as the status
     * query.
     */
    protected static final String KEY_META_OBJECT = "metaObject";

    /**
     * The ids route the shared callbacks to approve, reject or the status query.
     */
    private static final int REST_ID_APPROVE = 1;
    private static final int REST_ID_REJECT = 2;
    private static final int REST_ID_GET_REQUEST_INFO = 3;

    private TextView mTvUserName;
    private TextView mTvUserPhone;
    private CircleImageView mIvUserPortrait;
    private TextView mTvApplyContent;
    private TextView mTvApproveStatus;
    private LinearLayout mLayoutStatusSign;
    private ImageView mStatusImg;
    private SubmitButton mBtnAgree;
    private SubmitButton mBtnRefuse;
    private TextView mTvStatusNote;

    private String mMetaObjectJson;
    private Long mGroupId;
    private Long mRequesterUid;
    private String mRequestorAvatarUrl;

    /** The screen's title. */
    protected abstract int getTitleRes();

    /** The api that agrees, e.g. /group/approveJoinRequest. */
    protected abstract String getApproveApi();

    /** The api that refuses, with the reason as rejectText. */
    protected abstract String getRejectApi();

    private final MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.apply_item_portrait) {
                // A missing avatar url opens the preview with an empty string rather than null.
                AlbumPreviewActivity.activeActivity(getActivity(),
                        Utils.isNullString(mRequestorAvatarUrl) ? "" : mRequestorAvatarUrl);
            } else if (v.getId() == R.id.notice_apply_btn_agree) {
                answer(REST_ID_APPROVE, getApproveApi(), null);
            } else if (v.getId() == R.id.notice_apply_btn_refuse) {
                // Refusing asks for a reason first. The request goes out only from confirm, with
                // the typed text as rejectText.
                ZlInputDialog dialog = new ZlInputDialog(getContext(), getString(R.string.club_reject_excuse),
                        getString(R.string.club_reject_excuse_requrie), null, true, 50);
                dialog.setNegativeButton(R.string.cancel, null);
                dialog.setPositiveButton(R.string.confirm, (dialog1, which) ->
                        answer(REST_ID_REJECT, getRejectApi(), dialog1.getContent()));
                dialog.show();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_handle, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getTitleRes());
        mTvUserName = (TextView) findViewById(R.id.apply_item_user_name);
        mTvUserPhone = (TextView) findViewById(R.id.apply_item_user_phone);
        mIvUserPortrait = (CircleImageView) findViewById(R.id.apply_item_portrait);
        mTvApplyContent = (TextView) findViewById(R.id.apply_item_content);
        mTvApproveStatus = (TextView) findViewById(R.id.apply_item_approve_status);
        mLayoutStatusSign = (LinearLayout) findViewById(R.id.layout_status_sign);
        mStatusImg = (ImageView) findViewById(R.id.img_status);
        mBtnAgree = (SubmitButton) findViewById(R.id.notice_apply_btn_agree);
        mBtnRefuse = (SubmitButton) findViewById(R.id.notice_apply_btn_refuse);
        mTvStatusNote = (TextView) findViewById(R.id.tv_status_note);
        // One listener serves all three views and switches on the view id.
        mBtnAgree.setOnClickListener(mMildClickListener);
        mBtnRefuse.setOnClickListener(mMildClickListener);
        mIvUserPortrait.setOnClickListener(mMildClickListener);
        // initData must run first: getApplyStatus reads the JSON it stores.
        initData();
        getApplyStatus();
    }

    private void initData() {
        mMetaObjectJson = getArguments() == null ? null : getArguments().getString(KEY_META_OBJECT);
        QuestionMetaObject metaObject = GsonHelper.fromJson(mMetaObjectJson, QuestionMetaObject.class);
        // Missing or unparseable JSON hides both buttons, and the group and requester ids stay
        // null.
        if (metaObject == null) {
            mBtnAgree.setVisibility(View.GONE);
            mBtnRefuse.setVisibility(View.GONE);
            return;
        }
        mRequesterUid = metaObject.getRequestorUid();
        mGroupId = metaObject.getResourceId();
        mRequestorAvatarUrl = metaObject.getRequestorAvatarUrl();
        RequestManager.applyPortrait(mIvUserPortrait, R.color.bg_transparent, R.drawable.default_avatar_person, mRequestorAvatarUrl);
        mTvUserName.setText(metaObject.getRequestorNickName());
        mTvApplyContent.setText(metaObject.getRequestInfo());
        // The phone line is filled only when a number is given.
        if (metaObject.getPhoneNo() != null) {
            mTvUserPhone.setText(getString(R.string.club_phone, metaObject.getPhoneNo()));
        }
        // The note stays empty until a status with a note arrives.
        mTvStatusNote.setText("");
    }

    /**
     * Approve and refuse send the same command shape; rejectText is null for approve.
     */
    private void answer(int id, String api, String rejectText) {
        GroupApplyCommand cmd = new GroupApplyCommand();
        cmd.setGroupId(mGroupId);
        cmd.setUserId(mRequesterUid);
        cmd.setRejectText(rejectText);
        GroupApplyRequest request = new GroupApplyRequest(getActivity(), api, cmd);
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getApplyStatus() {
        if (Utils.isNullString(mMetaObjectJson)) {
            return;
        }
        // The message JSON doubles as the status query. If it doesn't parse, nothing is sent.
        GetRequestInfoCommand cmd = GsonHelper.fromJson(mMetaObjectJson, GetRequestInfoCommand.class);
        if (cmd == null) {
            return;
        }
        GetRequestInfoRequest request = new GetRequestInfoRequest(getActivity(), cmd);
        request.setId(REST_ID_GET_REQUEST_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Agreed and refused applications show their state (and the note, if any) instead of the
     * buttons; waiting ones show the buttons.
     */
    private void updateStatus(byte status, String resultNote) {
        FragmentActivity activity = getActivity();
        // The status answer can arrive after the fragment has left its activity; the views are
        // left alone then.
        if (activity == null || activity.isFinishing() || !isAdded()) {
            return;
        }
        GroupMemberStatus memberStatus = GroupMemberStatus.fromCode(status);
        // Only the two waiting states keep the buttons. Any other status, unknown ones included,
        // hides them.
        boolean waiting = memberStatus == GroupMemberStatus.WAITING_FOR_ACCEPTANCE
                || memberStatus == GroupMemberStatus.WAITING_FOR_APPROVAL;
        mBtnAgree.setVisibility(waiting ? View.VISIBLE : View.GONE);
        mBtnRefuse.setVisibility(waiting ? View.VISIBLE : View.GONE);
        // Only agreed (ACTIVE) and refused (REJECT) show the state sign. Every other status hides
        // the sign and the note.
        if (memberStatus == GroupMemberStatus.ACTIVE || memberStatus == GroupMemberStatus.REJECT) {
            boolean agreed = memberStatus == GroupMemberStatus.ACTIVE;
            mTvApproveStatus.setText(agreed ? R.string.notice_apply_agree_done : R.string.notice_apply_refuse_done);
            mLayoutStatusSign.setVisibility(View.VISIBLE);
            mLayoutStatusSign.setBackgroundColor(ContextCompat.getColor(activity, agreed ? R.color.sdk_color_014 : R.color.sdk_color_106));
            mStatusImg.setBackgroundResource(agreed ? R.drawable.task_management_details_completed_icon
                    : R.drawable.task_management_details_cancel_icon);
            // An empty note is hidden rather than shown blank.
            mTvStatusNote.setVisibility(Utils.isNullString(resultNote) ? View.GONE : View.VISIBLE);
            mTvStatusNote.setText(resultNote);
        } else {
            mLayoutStatusSign.setVisibility(View.GONE);
            mTvStatusNote.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_GET_REQUEST_INFO) {
            // A missing body or status leaves the screen as it is.
            GetRequestInfoResponse res = ((GetRequestInfoRestResponse) response).getResponse();
            if (res != null && res.getStatus() != null) {
                updateStatus(res.getStatus(), res.getText());
            }
            return true;
        }
        // After approving or refusing, the status is loaded again, so the buttons give way to the
        // result.
        ToastManager.toast(getActivity(), R.string.toast_do_success);
        getApplyStatus();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_ID_APPROVE) {
            // A failed answer puts its button in the same state (1) it takes when its request
            // finishes.
            mBtnAgree.updateState(1);
        } else if (request.getId() == REST_ID_REJECT) {
            mBtnRefuse.updateState(1);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        boolean running = state == RestRequestBase.RestState.RUNNING;
        // Only RUNNING, DONE and QUIT change progress or buttons; other states are ignored.
        if (state != RestRequestBase.RestState.RUNNING && state != RestRequestBase.RestState.DONE
                && state != RestRequestBase.RestState.QUIT) {
            return;
        }
        switch (request.getId()) {
            case REST_ID_GET_REQUEST_INFO:
                // The status query uses the screen's progress. Approve and refuse show it on their
                // own button instead: 2 while running, 1 after DONE or QUIT.
                if (running) {
                    showProgress();
                } else {
                    hideProgress();
                }
                break;
            case REST_ID_APPROVE:
                mBtnAgree.updateState(running ? 2 : 1);
                break;
            case REST_ID_REJECT:
                mBtnRefuse.updateState(running ? 2 : 1);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows one person's request to join an enterprise contact list and lets the viewer approve or
 * reject it. A JSON meta object from the fragment arguments is parsed in initData into fields used
 * for the header and for the approve and reject commands. getApplyStatus sends that same JSON as a
 * GetRequestInfoCommand to fetch the current status. The approve, reject and status requests all
 * report to this fragment through RestCallback, and the request id picks the branch: a status
 * reply swaps the buttons for a status sign, while any other success shows a toast and fetches the
 * status again.
 */
package com.taltevo.android.contacts.enterprisecontact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.contacts.bean.ContactEditParameter;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.form.ui.FormViewerFragment;
import com.taltevo.android.rest.contact.ApproveContactRequest;
import com.taltevo.android.rest.contact.RejectContactRequest;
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
import com.taltevo.rest.enterprise.ApproveContactCommand;
import com.taltevo.rest.enterprise.RejectContactCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.messaging.QuestionMetaObject;
import com.taltevo.rest.organization.ManageType;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoResponse;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

/**
 * Implements RestCallback itself, so all three request kinds arrive in the same three callbacks
 * and are told apart only by the id set on each request.
 */
public class EnterpriseMemberApplyHandleFragment extends BaseFragment implements RestCallback{
    public static final String TAG = EnterpriseMemberApplyHandleFragment.class.getSimpleName();

    /**
     * Argument key for the meta object JSON that initData reads; the same string fills the header
     * and becomes the status query.
     */
    private static final String KEY_META_OBJECT = "metaObject";
    /**
     * Intent extra key used by actionActivity(Context, long) to pass the message key.
     */
    private static final String KEY_MSG_KEY = "msg_key";
    /**
     * Request code for the contact edit screen; onActivityResult refreshes the status only when
     * this code comes back with RESULT_OK. Its value 1 equals REST_ID_APPROVE, but request codes
     * and rest ids are separate namespaces.
     */
    public static final int REQUEST_CODE_ADD = 1;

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
    private TextView mCaseTitle;
    private View divider1;
    private LinearLayout mNameLinear;
    private TextView mTvName;
    private View divider2;
    private LinearLayout mDepartmentLinear;
    private TextView mTvDepartment;
    /**
     * Raw argument JSON, kept so getApplyStatus can parse it again on every refresh.
     */
    private String mMetaObjectJson;
    /**
     * Row that opens the attached form; its visibility follows whether the status reply carries a
     * form value id.
     */
    private LinearLayout mLayoutFormValue;

    /**
     * Handles the four views registered in initViews and chooses the action by view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.apply_item_portrait) {
                //预览申请人头像
                String requestorAvatarUrl = Utils.isNullString(mRequestorAvatarUrl) ? "" : mRequestorAvatarUrl;
                AlbumPreviewActivity.activeActivity(getActivity(), requestorAvatarUrl);
            } else if (v.getId() == R.id.notice_apply_btn_agree) {
                // A manager does not approve directly but opens the contact edit screen prefilled
                // from the request; when that screen returns RESULT_OK, onActivityResult fetches
                // the status again. Everyone else sends the approve command at once.
                if (isEnterpriseManager) {
                    ContactEditParameter parameter = new ContactEditParameter();
                    parameter.setUserName(mUserName);
                    parameter.setUserPhone(mUserPhone);
                    parameter.setOrganizationId(mEnterpriseId);
                    parameter.setRegionCode(mRegionCode);
                    parameter.setRequestCode(REQUEST_CODE_ADD);
                    parameter.setGender(mGender);
                    ContactEditActivity.actionActivityForResult(EnterpriseMemberApplyHandleFragment.this, parameter);
                } else {
                    approveContact();
                }
            } else if (v.getId() == R.id.notice_apply_btn_refuse) {
                // Refusing first asks for a reason in an input dialog. Confirm passes the entered
                // text to rejectContact, and cancel only closes the dialog.
                ZlInputDialog dialog = new ZlInputDialog(getContext(), getString(R.string.club_reject_excuse),
                        getString(R.string.club_reject_excuse_requrie), null, true, 50);
                dialog.setNegativeButton(R.string.cancel, null);
                dialog.setPositiveButton(R.string.confirm, (dialog1, which) -> {
                    rejectContact(dialog1.getContent());
                });
                dialog.show();

            } else if (v.getId() == R.id.layout_form_value) {
                // mFormValueId is set only by a status reply, so a tap before that reply, or on a
                // request without a form, does nothing.
                if (mFormValueId != null) {
                    FormViewerFragment.actionActivity(getContext(), mFormValueId, false);
                }
            }

        }
    };
    /**
     * Gender from the meta object, or 0 when it is absent; only forwarded to the contact edit
     * screen.
     */
    private byte mGender;
    /**
     * Taken from the meta object's resource id and used as the enterprise id in both commands and
     * in the edit parameter.
     */
    private long mEnterpriseId;
    /**
     * Requester uid; the approve and reject commands target this user.
     */
    private long mRequesterUid;
    private String mRequestorAvatarUrl;
    /**
     * 标记是否为拥有添加通讯录权限的人员  只有拥有这个权限才能添加人员到公司通讯录中
     */
    private boolean isEnterpriseManager;
    private String mUserName;
    private String mUserPhone;
    /**
     * Region code forwarded to the contact edit screen; initData falls back to 86 when the meta
     * object has none.
     */
    private int mRegionCode;
    /**
     * Boxed so that null can mean no form is attached; onRestComplete sets it from each status
     * reply.
     */
    private Long mFormValueId;

    public EnterpriseMemberApplyHandleFragment() {
    }

    /**
     * Opens this fragment inside FragmentLaunch, which is given the class name under
     * "fragmentName" and only the message key as data.
     */
    public static void actionActivity(Context context, long messageKey) {
        //跳转到该界面
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", EnterpriseMemberApplyHandleFragment.class.getName());
        intent.putExtra(KEY_MSG_KEY, messageKey);
        context.startActivity(intent);
    }

    /**
     * The bundle is copied first and "fragmentName" is put afterwards, so a "fragmentName" entry
     * already in the bundle is overwritten by this class.
     */
    public static void actionActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtras(bundle);
        intent.putExtra("fragmentName", EnterpriseMemberApplyHandleFragment.class.getName());
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle b) {
        return layoutInflater.inflate(R.layout.fragment_apply_handle, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews binds the views that updateUI in initData writes to, and
        // getApplyStatus needs mMetaObjectJson, which initData sets.
        setTitle("申请");
        initViews();
        initData();
        getApplyStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code or result, such as a cancelled edit, leaves the screen unchanged.
        if (requestCode == REQUEST_CODE_ADD && resultCode == Activity.RESULT_OK) {
            getApplyStatus();
        }
    }

    private void initViews() {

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
        divider1 = findViewById(R.id.divider1);
        divider2 = findViewById(R.id.divider2);
        mCaseTitle = (TextView) findViewById(R.id.case_title);
        mNameLinear = (LinearLayout) findViewById(R.id.linear_name);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mDepartmentLinear = (LinearLayout) findViewById(R.id.linear_department);
        mTvDepartment = (TextView)findViewById(R.id.tv_department);
        mLayoutFormValue = (LinearLayout) findViewById(R.id.layout_form_value);

        // All four ids must exist in fragment_apply_handle, because setOnClickListener calls the
        // found view directly.
        setOnClickListener(R.id.notice_apply_btn_agree);
        setOnClickListener(R.id.notice_apply_btn_refuse);
        setOnClickListener(R.id.apply_item_portrait);
        setOnClickListener(R.id.layout_form_value);
    }

    private void setOnClickListener(int id) {
        findViewById(id).setOnClickListener(mMildClickListener);
    }

    private void initData() {
        // When parsing gives null, the method returns early: the header stays empty and the fields
        // keep their defaults (ids 0, manager false). getApplyStatus still runs afterwards on the
        // raw JSON.
        mMetaObjectJson = getArguments().getString(KEY_META_OBJECT);
        QuestionMetaObject metaObject = GsonHelper.fromJson(mMetaObjectJson, QuestionMetaObject.class);
        if (metaObject == null) {
            return;
        }
        mRequesterUid = metaObject.getRequestorUid();
        mEnterpriseId = metaObject.getResourceId();
        mRequestorAvatarUrl = metaObject.getRequestorAvatarUrl();
        mUserName = metaObject.getContactName();
        mUserPhone = metaObject.getPhoneNo();
        // Both fallbacks avoid unboxing a null: region 86 and gender 0 when the meta object omits
        // them.
        mRegionCode = metaObject.getRegionCode() != null ? metaObject.getRegionCode() : 86;
        mGender = metaObject.getGender() == null ? (byte)0 : metaObject.getGender();
        // The requester counts as a manager only when the manage flag maps to
        // ManageType.ENTERPRISE; any other code, or a code that does not map, takes the
        // direct-approve path.
        isEnterpriseManager = ManageType.fromCode(metaObject.getEnterpriseManageFlag()) == ManageType.ENTERPRISE;
        // 更新UI
        updateUI(metaObject.getRequestorNickName(), metaObject.getRequestorAvatarUrl(), metaObject.getRequestInfo(),
                metaObject.getPhoneNo(), metaObject.getContactName(), metaObject.getContactDescription());
    }

    /**
     * departmentName receives the contact description from initData. Sections are only ever made
     * visible here, never hidden. Example: name "A" with an empty description shows divider1, the
     * title and the name row, while divider2 keeps its layout state. divider2 is shown only when
     * both values are present.
     */
    private void updateUI(String userName, String avatarUrl,
                          String applyContent, String userPhone, String userContactName, String departmentName){
        RequestManager.applyPortrait(mIvUserPortrait, R.color.bg_transparent, R.drawable.default_avatar_person, avatarUrl);
        mTvUserName.setText(userName);
        mTvApplyContent.setText(applyContent);
        // A null phone leaves the phone view with its layout text instead of showing a formatted
        // empty number.
        if (userPhone != null){
            mTvUserPhone.setText(getString(R.string.club_phone, userPhone));
        }
        // Clears the note; updateStatus fills or hides it after the status reply.
        mTvStatusNote.setText("");

        if (!Utils.isNullString(userContactName)){
            divider1.setVisibility(View.VISIBLE);
            mCaseTitle.setVisibility(View.VISIBLE);
            mNameLinear.setVisibility(View.VISIBLE);
            mTvName.setText(userContactName);
        }
        if (!Utils.isNullString(departmentName)){
            divider1.setVisibility(View.VISIBLE);

            if (!Utils.isNullString(userContactName)){
                divider2.setVisibility(View.VISIBLE);
            }
            mCaseTitle.setVisibility(View.VISIBLE);
            mDepartmentLinear.setVisibility(View.VISIBLE);
            mTvDepartment.setText(departmentName);
        }


    }

    /**
     * Runs from a network callback, so it returns without touching views once the activity is
     * finishing or the fragment is detached.
     */
    private void updateStatus(byte status, String resultNote) {

        final FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing() && isAdded()) {
            GroupMemberStatus memberStatus = GroupMemberStatus.fromCode(status);
            if (memberStatus != null) {
                switch (memberStatus) {
                    // Approved and rejected differ only in the text, colour and icon; both replace
                    // the buttons with the status sign and show the note only when it is
                    // non-blank.
                    case ACTIVE:
                        //同意了
                        mTvApproveStatus.setText(getString(R.string.notice_apply_agree_done));
                        mLayoutStatusSign.setVisibility(View.VISIBLE);
                        mBtnAgree.setVisibility(View.GONE);
                        mBtnRefuse.setVisibility(View.GONE);
                        mLayoutStatusSign.setBackgroundColor(ContextCompat.getColor(activity, R.color.sdk_color_014));
                        mStatusImg.setBackgroundResource(R.drawable.task_management_details_completed_icon);

                        if(Utils.isNullString(resultNote)){
                            mTvStatusNote.setVisibility(View.GONE);
                        }else{
                            mTvStatusNote.setVisibility(View.VISIBLE);
                            mTvStatusNote.setText(resultNote);
                        }
                        break;
                    case REJECT:
                        mTvApproveStatus.setText(getString(R.string.notice_apply_refuse_done));
                        mLayoutStatusSign.setVisibility(View.VISIBLE);
                        mBtnAgree.setVisibility(View.GONE);
                        mBtnRefuse.setVisibility(View.GONE);
                        mLayoutStatusSign.setBackgroundColor(ContextCompat.getColor(activity, R.color.sdk_color_106));
                        mStatusImg.setBackgroundResource(R.drawable.task_management_details_cancel_icon);

                        if(Utils.isNullString(resultNote)){
                            mTvStatusNote.setVisibility(View.GONE);
                        }else{
                            mTvStatusNote.setVisibility(View.VISIBLE);
                            mTvStatusNote.setText(resultNote);
                        }
                        break;
                    // Both waiting states show the buttons and hide the sign and note, so the
                    // viewer can still act.
                    case WAITING_FOR_ACCEPTANCE:
                    case WAITING_FOR_APPROVAL:
                        mLayoutStatusSign.setVisibility(View.GONE);
                        mBtnAgree.setVisibility(View.VISIBLE);
                        mBtnRefuse.setVisibility(View.VISIBLE);
                        mTvStatusNote.setVisibility(View.GONE);
                        break;
                    // Known statuses with no handling here hide both the buttons and the sign; the
                    // note keeps its current visibility.
                    default:
                        mLayoutStatusSign.setVisibility(View.GONE);
                        mBtnAgree.setVisibility(View.GONE);
                        mBtnRefuse.setVisibility(View.GONE);
                        break;
                }
            } else {
                // A code that fromCode does not map is handled like the default case.
                mLayoutStatusSign.setVisibility(View.GONE);
                mBtnAgree.setVisibility(View.GONE);
                mBtnRefuse.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tagged REST_ID_APPROVE so the state callbacks drive the agree button and a success falls
     * into the toast-and-refresh branch.
     */
    private void approveContact(){
        ApproveContactCommand cmd = new ApproveContactCommand();
        cmd.setEnterpriseId(mEnterpriseId);
        cmd.setUserId(mRequesterUid);
        ApproveContactRequest request = new ApproveContactRequest(getActivity(), cmd);
        request.setId(REST_ID_APPROVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * rejectText is the dialog content as entered and is sent without further checks.
     */
    private void rejectContact(String rejectText){
        RejectContactCommand cmd = new RejectContactCommand();
        cmd.setEnterpriseId(mEnterpriseId);
        cmd.setUserId(mRequesterUid);
        cmd.setRejectText(rejectText);
        RejectContactRequest request = new RejectContactRequest(getActivity(), cmd);
        request.setId(REST_ID_REJECT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * These three ids must stay distinct, because every callback below switches on them.
     */
    public static final int REST_ID_APPROVE = 1;
    public static final int REST_ID_REJECT = 2;
    private static final int NET_JOB_GET_REQUEST_INFO = 3;

    private void getApplyStatus() {

        // A missing or blank JSON skips the query, so the buttons keep their layout visibility.
        if (null == mMetaObjectJson || Utils.isNullString(mMetaObjectJson)) {
            return;
        }
        try {
            // The meta object JSON is parsed directly as the command, so only the fields whose
            // names match reach the query. Any exception while building or sending is printed and
            // swallowed, and the status then stays unchanged.
            GetRequestInfoCommand cmd = GsonHelper.fromJson(mMetaObjectJson, GetRequestInfoCommand.class);
            GetRequestInfoRequest request = new GetRequestInfoRequest(getActivity(), cmd);
            request.setId(NET_JOB_GET_REQUEST_INFO);
            request.setRestCallback(this);
            executeRequest(request.call());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case NET_JOB_GET_REQUEST_INFO:
                // The cast assumes a status request always gets a GetRequestInfoRestResponse.
                GetRequestInfoResponse res = ((GetRequestInfoRestResponse) response).getResponse();

                // A reply without a status changes nothing, not even the form row.
                if (null != res && null != res.getStatus()) {
                    updateStatus(res.getStatus(), res.getText());
                    mFormValueId = res.getFormValueId();
                    if (mFormValueId != null) {
                        mLayoutFormValue.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutFormValue.setVisibility(View.GONE);
                    }
                }

                break;
            // Approve and reject both end here: a success toast, then a fresh status query, so the
            // buttons give way to the status sign.
            default:
                ToastManager.toast(getActivity(), R.string.toast_do_success);
                getApplyStatus();
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // A failed approve or reject puts its button back to state 1, the same state the DONE/QUIT
        // callback sets; a failed status query needs nothing here.
        switch (request.getId()) {
            case REST_ID_APPROVE:
                mBtnAgree.updateState(1);
                break;
            case REST_ID_REJECT:
                mBtnRefuse.updateState(1);
                break;
            case NET_JOB_GET_REQUEST_INFO:
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // While a request runs, the status query shows progress and the acting button goes to
        // state 2. DONE and QUIT undo this: progress hidden, button back to 1.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case NET_JOB_GET_REQUEST_INFO:
                        showProgress();
                        break;
                    case REST_ID_APPROVE:
                        mBtnAgree.updateState(2);
                        break;
                    case REST_ID_REJECT:
                        mBtnRefuse.updateState(2);
                        break;
                    default:
                        break;
                }
                break;
            case DONE:
            case QUIT:
                switch (request.getId()) {
                    case NET_JOB_GET_REQUEST_INFO:
                        hideProgress();
                        break;
                    case REST_ID_APPROVE:
                        mBtnAgree.updateState(1);
                        break;
                    case REST_ID_REJECT:
                        mBtnRefuse.updateState(1);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}

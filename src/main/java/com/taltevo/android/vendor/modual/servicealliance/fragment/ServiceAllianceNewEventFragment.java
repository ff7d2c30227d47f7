/*
 * Shows a form for creating an event under a flow case and submits it through
 * ServiceAllianceHandler. The title and content come back from a multi-line input screen, the
 * provider from a chooser screen and the attachments from FileUploadActivity, all in
 * onActivityResult keyed by request code. The time comes from the date-time picker's confirm
 * callback. The provider list is fetched on the first tap and kept in mProviders, and the
 * handler's callbacks are sorted by request id in onRequestComplete and onRequestError. Submitting
 * checks the fields, asks for confirmation, puts the button in its busy state and, on success,
 * finishes the activity with RESULT_OK.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.editor.fragment.DefaultMultiLineInputFragment;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadActivity;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.FileListAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.yellowPage.ExtraEventAttachmentDTO;
import com.taltevo.rest.yellowPage.ListServiceAllianceProvidersResponse;
import com.taltevo.rest.yellowPage.ListServiceAllianceProvidersRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceProviderDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ServiceAllianceNewEventFragment extends BaseFragment implements DateTimePickerDialog.OnConfirmClickedListener{
    /**
     * Starts at the current time; it seeds the picker dialog when that dialog is created and is
     * replaced by the dialog's calendar on each confirm.
     */
    private Calendar mCalendar = Calendar.getInstance();

    private TextView mTitleTv;
    private TextView mTimeTv;
    private EditText mParticipantEt;
    private RelativeLayout mRltEmail;
    private EditText mEmailEt;
    private EditText mAddressEt;
    private TextView mProviderTv;
    private TextView mContentTv;
    private View mSwitchDivider;
    private SwitchCompat mApplySwitch;
    private SwitchCompat mEmailSwitch;
    private TextView mUploadTv;
    private SubmitTextView mConfirmTv;
    private ListView mUploadItemListView;

    private FileListAdapter mFileListAdapter;

    private DateTimePickerDialog mDateTimePickerDialog;

    private ServiceAllianceHandler mHandler;

    /**
     * Stays null until a provider-list response arrives; null or not decides whether a tap on the
     * provider field fetches the list or reuses it.
     */
    private List<ServiceAllianceProviderDTO> mProviders;

    /**
     * Replaced as a whole by each upload result; null means nothing has been attached yet.
     */
    private List<UploadFileInfo> mUploadFileInfoList;

    private long mFlowCaseId;

    /**
     * Event time in epoch milliseconds, set to now in initData and overwritten in
     * onConfirmClicked; this value is what gets submitted.
     */
    private long mTimeStamp;
    private String mTitleStr;
    /**
     * Holds the full content text, because mContentTv only shows a marker once content is entered.
     */
    private String mContentStr;

    private long mChosedProviderId;
    /**
     * Set from the chooser result and 0 until a provider is picked; doApply matches this customer
     * id, not mChosedProviderId, against mProviders.
     */
    private long mChosedProviderCustomerId;

    /**
     * These codes let onActivityResult tell apart the four screens this fragment starts.
     */
    private static final int REQUEST_CODE_TITLE_INPUT = 0;
    private static final int REQUEST_CODE_CONTENT_INPUT = 1;
    private static final int REQUEST_CODE_CHOOSE_PROVIDER = 2;
    private static final int REQUEST_CODE_UPLOAD_FILE = 3;

    private static final String KEY_FLOW_CASE_ID = "flow_case_id";

    /**
     * Starts the host activity for a result with request code 0; the caller gets RESULT_OK only
     * after a successful submit.
     */
    public static void actionActivityForResult(Activity activity,
                                   long flowCaseId) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", "新建事件");
        bundle.putLong(KEY_FLOW_CASE_ID, flowCaseId);
        FragmentLaunch.launchForResult(activity, ServiceAllianceNewEventFragment.class.getName(), bundle, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the flow case id before any view exists; if the key is missing, Bundle.getLong
        // gives 0.
        parseArgument();
        // ADJUST_PAN moves the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_service_alliance_new_event, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initListener and initData, because both use the views it finds.
        initHandler();
        initView();
        initListener();
        initData();
    }

    private void initHandler(){
        // Sends requests through the fragment's executeRequest and passes results to
        // onRequestComplete and onRequestError; the progress hooks stay empty because this
        // fragment shows its own dialog.
        mHandler = new ServiceAllianceHandler(getActivity()) {
            @Override
            public void call(Request request) {
                ServiceAllianceNewEventFragment.this.executeRequest(request);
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
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                onRequestError(request, errorCode, errorMessage);
                return false;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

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
    }

    private void parseArgument(){
        mFlowCaseId = getArguments().getLong(KEY_FLOW_CASE_ID);
    }

    private void initView(){
        mConfirmTv = (SubmitTextView)findViewById(R.id.new_event_confirm_tv);
        mUploadItemListView = (ListView)findViewById(R.id.new_event_accessory_item_list_view);
        // The adapter starts with an empty list and is refilled only from the upload result.
        mFileListAdapter = new FileListAdapter(getActivity(), new ArrayList<>(), true);
        mUploadItemListView.setAdapter(mFileListAdapter);

        // The form fields live in a header of the attachment list, so the form and the attachment
        // rows scroll as one list.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_service_alliance_new_event,
                null);
        mUploadItemListView.addHeaderView(headView);

        mTitleTv = (TextView)headView.findViewById(R.id.new_event_title_et);
        mTimeTv = (TextView)headView.findViewById(R.id.new_event_time_tv);
        mParticipantEt = (EditText)headView.findViewById(R.id.new_event_participant_et);
        mRltEmail = (RelativeLayout)headView.findViewById(R.id.new_event_email_tip_rlt);
        mEmailEt = (EditText)headView.findViewById(R.id.new_event_email_et);
        mAddressEt = (EditText)headView.findViewById(R.id.new_event_address_et);
        mProviderTv = (TextView)headView.findViewById(R.id.new_event_provider_et);
        mContentTv = (TextView)headView.findViewById(R.id.new_event_content_et);
        mSwitchDivider = headView.findViewById(R.id.new_event_divider_1);
        mApplySwitch = (SwitchCompat)headView.findViewById(R.id.new_event_apply_switch);
        mEmailSwitch = (SwitchCompat)headView.findViewById(R.id.new_event_email_switch);
        mUploadTv = (TextView)headView.findViewById(R.id.new_event_upload_tv);

        setTitle(mActionBarTitle);
    }

    private void initListener(){
        // Every clickable field shares one MildClickListener, which picks the action by view id.
        mTitleTv.setOnClickListener(mMildClickListener);
        mTimeTv.setOnClickListener(mMildClickListener);
        mProviderTv.setOnClickListener(mMildClickListener);
        mContentTv.setOnClickListener(mMildClickListener);
        mUploadTv.setOnClickListener(mMildClickListener);
        mConfirmTv.setOnClickListener(mMildClickListener);
    }

    private void initData(){
        // The event time defaults to the moment the screen opens, so submitting without the picker
        // sends that time.
        mTimeStamp = System.currentTimeMillis();
        mTimeTv.setText(DateUtils.changeDate2String3(new Date(mTimeStamp)));

        // The listener only reacts to changes; until the switch is first toggled, the email row
        // keeps the visibility set in the layout.
        mEmailSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    mRltEmail.setVisibility(View.VISIBLE);
                }else {
                    mRltEmail.setVisibility(View.GONE);
                }
            }
        });
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.new_event_title_et){
                // The current title is passed back in so that editing starts from the existing
                // text; Integer.MAX_VALUE as the limit imposes no practical length cap.
                Intent intent = DefaultMultiLineInputFragment.buildIntent(getActivity(), "事件主题", Integer.MAX_VALUE,
                        "请输入事件主题", mTitleStr, true);
                startActivityForResult(intent, REQUEST_CODE_TITLE_INPUT);
            } else if(v.getId() == R.id.new_event_time_tv) {
                // The dialog is built once with mCalendar and reused, so reopening it starts from
                // the last confirmed time.
                if(mDateTimePickerDialog == null){
                    mDateTimePickerDialog = new DateTimePickerDialog(getActivity(), ServiceAllianceNewEventFragment.this, "", mCalendar);
                }
                mDateTimePickerDialog.show();
            } else if(v.getId() == R.id.new_event_provider_et){
                // With a cached list the chooser opens at once; otherwise a progress dialog shows
                // and onRequestComplete opens the chooser when the list arrives.
                if(mProviders != null) {
                    goGetProviders();
                } else {
                    showDialog();
                    mHandler.getServiceAllianceProviders(mFlowCaseId);
                }
            } else if(v.getId() == R.id.new_event_content_et){
                Intent intent = DefaultMultiLineInputFragment.buildIntent(getActivity(), "事件详情", Integer.MAX_VALUE,
                        "请输入事件详情", mContentStr, true);
                startActivityForResult(intent, REQUEST_CODE_CONTENT_INPUT);
            } else if(v.getId() == R.id.new_event_upload_tv) {

                BusinessUploadInfo businessUploadInfo = new BusinessUploadInfo();
                businessUploadInfo.setTitle("上传附件");

                // The current attachments are sent along so that the upload screen starts with
                // what is already selected.
                businessUploadInfo.setInfos(mUploadFileInfoList == null ? new ArrayList<UploadFileInfo>()
                        : mUploadFileInfoList);

                Intent intent = new Intent(getActivity(), FileUploadActivity.class);
                intent.putExtra("jsonString", GsonHelper.toJson(businessUploadInfo));
                startActivityForResult(intent, REQUEST_CODE_UPLOAD_FILE);

            }else if(v.getId() == R.id.new_event_confirm_tv){
                doApply();
            }
        }
    };

    private void doApply(){
        //所有的非空检查
        if(Utils.isNullString(mTitleStr)){
            ToastManager.showToastShort(getActivity(), "请输入事件主题");
            return;
        }

        // The participant text is trimmed before the check, so it is read only at submit time and
        // never stored in a field.
        String participant = mParticipantEt.getText().toString().trim();
        if(Utils.isNullString(participant)){
            ToastManager.showToastShort(getActivity(), "请输入参与人员");
            return;
        }

        if(Utils.isNullString(mContentStr)){
            ToastManager.showToastShort(getActivity(), "请输入事件详情");
            return;
        }

        // The email is checked only when the switch is on, and an empty address passes; only a
        // non-empty invalid address stops submission.
        if(mEmailSwitch.isChecked()){
            String email = mEmailEt.getText().toString().trim();
            if(!(Utils.isNullString(email)) && !(ValidatorUtil.isEmail(email))){
                ToastManager.showToastShort(getActivity(), R.string.info_editor_email_error);
                return;
            }
        }

        // Nothing is sent until the positive button is pressed; cancelling leaves the form as it
        // is.
        new AlertDialog.Builder(getActivity()).setMessage("提交后无法修改，确定提交？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String providerName = null;
                        Long providerId = null;
                        Long providerCustomerId = null;

                        ServiceAllianceProviderDTO chosedProvider = null;
                        // The loop has no break, so if several providers share the chosen customer
                        // id, the last one wins; with no match, all three provider values stay
                        // null in the request.
                        if(mProviders != null && mProviders.size() > 0) {
                            for (ServiceAllianceProviderDTO dto : mProviders) {
                                if(dto != null && dto.getCustomerId().equals(mChosedProviderCustomerId)){
                                    chosedProvider = dto;
                                }
                            }
                        }

                        if(chosedProvider != null) {
                            providerId = chosedProvider.getId();
                            providerName = chosedProvider.getName();
                            providerCustomerId = chosedProvider.getCustomerId();
                        }

                        // When nothing is attached, null is sent instead of an empty list.
                        List<ExtraEventAttachmentDTO> attachmentDTOs = null;
                        if(mUploadFileInfoList != null && mUploadFileInfoList.size() > 0){
                            attachmentDTOs = new ArrayList<>();
                            ExtraEventAttachmentDTO dto;

                            for(UploadFileInfo info : mUploadFileInfoList){
                                dto = new ExtraEventAttachmentDTO();
                                // The file type comes from the extension of the file name, not
                                // from the file's content.
                                dto.setFileType(FileUtils.getExtension(info.getFileName()));
                                dto.setFileUri(info.getUri());
                                dto.setFileUrl(info.getUrl());
                                dto.setFileName(info.getFileName());
                                dto.setFileSize(info.getSize());
                                attachmentDTOs.add(dto);
                            }
                        }

                        // Puts the button into state 2 while the request runs; both
                        // onRequestComplete and onRequestError set it back to 1.
                        mConfirmTv.updateState(2);
                        mHandler.applyExtraAllianceEvent(mFlowCaseId, mTitleStr, mTimeStamp,
                                participant, mAddressEt.getText().toString().trim(),
                                mContentStr, providerName, providerId, providerCustomerId,
                                mApplySwitch.isChecked() ? (byte)1 : (byte)0,
                                mEmailSwitch.isChecked() ? (byte)1 : (byte)0, mEmailEt.getText().toString().trim(),
                                attachmentDTOs);
                    }
                })
                .create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored, so a cancelled screen leaves the earlier
        // values in place.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_TITLE_INPUT:
                    if(data != null){
                        // The returned title is stored even when empty; doApply then refuses to
                        // submit.
                        String title = data.getStringExtra("result");
                        mTitleTv.setText(title);
                        mTitleStr = title;
                    }
                    break;
                case REQUEST_CODE_CONTENT_INPUT:
                    if(data != null){
                        String content = data.getStringExtra("result");
                        // An empty result clears the marker and stores an empty string, so doApply
                        // asks for content again.
                        if(!Utils.isNullString(content)) {
                            mContentTv.setText("已填");
                            mContentStr = content;
                        } else {
                            mContentTv.setText(null);
                            mContentStr = "";
                        }
                    }
                    break;
                case REQUEST_CODE_CHOOSE_PROVIDER:
                    if(data != null){
                        // Missing extras give 0 for both ids; the email field is filled with the
                        // provider's mail, which overwrites whatever the user typed.
                        mChosedProviderId = data.getLongExtra("key_result_id", 0l);
                        mChosedProviderCustomerId = data.getLongExtra("key_result_customerid", 0L);
                        mProviderTv.setText(data.getStringExtra("key_result_string"));
                        mEmailEt.setText(data.getStringExtra("key_result_mail"));
                    }
                    break;
                case REQUEST_CODE_UPLOAD_FILE:
                    if(data != null){
                        String jsonStr = data.getStringExtra("jsonString");
                        if(!Utils.isNullString(jsonStr)){
                            // The parsed list replaces the earlier one; an empty or missing JSON
                            // string keeps the earlier attachments.
                            mUploadFileInfoList = GsonHelper.newGson().fromJson(jsonStr,
                                    new TypeToken<ArrayList<UploadFileInfo>>(){}.getType());
                            mFileListAdapter.updateUploadFiles(mUploadFileInfoList);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onConfirmClicked() {
        // The dialog's calendar is read back, so the next submit sends the time shown in mTimeTv.
        mCalendar = mDateTimePickerDialog.getCalendar();
        mTimeStamp = mCalendar.getTimeInMillis();
        mTimeTv.setText(DateUtils.changeDate2String3(new Date(mTimeStamp)));
    }

    @Override
    public void onCancelClicked() {

    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        // Dispatches on the request id; responses for any other id are ignored.
        switch (request.getId()){
            case ServiceAllianceHandler.REST_ID_LIST_PROVIDERS:
                hideDialog();
                // The cast relies on the handler returning this response type for this id; a null
                // inner response leaves mProviders null, so the next tap fetches again.
                ListServiceAllianceProvidersResponse providersResponse = ((ListServiceAllianceProvidersRestResponse)response).getResponse();
                if(providersResponse != null){
                    mProviders = providersResponse.getProviders();
                    goGetProviders();
                }
                break;
            case ServiceAllianceHandler.REST_ID_ADD_EXTRA_EVENT:
                // Resets the button, then finishes with RESULT_OK so the caller of
                // actionActivityForResult can react to the new event.
                mConfirmTv.updateState(1);
                hideDialog();
                ToastManager.show(getActivity(), "操作成功");
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    private void onRequestError(RestRequestBase request, int errorCode, String errorMessage){
        switch (request.getId()){
            case ServiceAllianceHandler.REST_ID_LIST_PROVIDERS:
                // A failed fetch leaves mProviders untouched, so the next tap on the provider
                // field tries again.
                hideDialog();
                ToastManager.show(getActivity(), "操作失败,请重试.");
                break;
            case ServiceAllianceHandler.REST_ID_ADD_EXTRA_EVENT:
                // Resets the button so the user can submit again after a failed attempt.
                mConfirmTv.updateState(1);
                hideDialog();
                ToastManager.show(getActivity(), "操作失败,请重试.");
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is created once and reused; the back key is consumed and touches outside are
     * ignored, so only hideDialog, called from the request callbacks, closes it.
     */
    private void showDialog(){
        if(mProgressDialog == null){
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("加载中");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else
                        return false;
                }
            });
        }
        mProgressDialog.show();
    }

    private void hideDialog(){
        if(mProgressDialog != null){
            mProgressDialog.dismiss();
        }
    }
    /**
     * Turns each provider into a chooser item that carries its name, id, mail and customer id;
     * these come back as extras handled under REQUEST_CODE_CHOOSE_PROVIDER in onActivityResult.
     */
    private void goGetProviders(){
        ArrayList<SimpleStringChooseFragment.Item> items = new ArrayList<>();
        SimpleStringChooseFragment.Item item;
        if(mProviders != null) {
            for (ServiceAllianceProviderDTO dto : mProviders) {
                item = new SimpleStringChooseFragment.Item();
                item.string = dto.getName();
                item.id = dto.getId();
                item.mail = dto.getMail();
                item.customerId = dto.getCustomerId();
                items.add(item);
            }
        }
        // Passing this fragment routes the chooser's result to this fragment's onActivityResult;
        // with an empty list, the chooser shows its empty-state text.
        SimpleStringChooseFragment.actionActivity(this, "选择服务商",
                "暂无服务商", items, REQUEST_CODE_CHOOSE_PROVIDER);
    }
}

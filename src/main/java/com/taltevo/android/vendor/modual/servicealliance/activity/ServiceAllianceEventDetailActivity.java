/*
 * Shows the details of one service-alliance event, chosen by the long "eventId" extra, and lets
 * the user open or download its attachments. onCreate binds the views, then asks the handler to
 * fetch the event. The handler's state callbacks drive the UiProgress overlay, and its onComplete
 * hands the response to onRequestComplete, which fills the text views and reveals optional
 * sections. The attachment list is kept in mFiles and shared by two paths: a click on a row opens
 * that one attachment, and the download button passes all of them to the PC download screen as
 * JSON. A network-blocked callback re-runs the same fetch.
 */
package com.taltevo.android.vendor.modual.servicealliance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.PcDownloadStepActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.attachment.AttachmentInfoActivity;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.yellowPage.AttachmentDTO;
import com.taltevo.rest.yellowPage.ExtraAllianceEventDTO;
import com.taltevo.rest.yellowPage.ExtraEventAttachmentDTO;
import com.taltevo.rest.yellowPage.GetExtraAllianceEventResponse;
import com.taltevo.rest.yellowPage.GetExtraAllianceEventRestResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceAllianceEventDetailActivity extends BaseFragmentActivity implements UiProgress.Callback {

    /**
     * Outer container that UiProgress attaches to, together with mContentContainer, so it can swap
     * between loading, error and content states.
     */
    private FrameLayout mRootContainer;

    private UiProgress mProgress;

    private View mContentContainer;

    /**
     * Adapts the request lifecycle to this screen. State changes update mProgress, calls run
     * through the activity's executeRequest, and completions are routed to onRequestComplete.
     */
    private ServiceAllianceHandler mHandler = new ServiceAllianceHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Maps request states onto the overlay: RUNNING shows loading, QUIT shows the
            // network-blocked state and DONE reveals the content. Any other state leaves the
            // overlay unchanged.
            switch (state) {
                case RUNNING:
                    mProgress.loading();
                    break;
                case QUIT:
                    mProgress.networkblocked();
                    break;
                case DONE:
                    mProgress.loadingSuccess();
                    break;

                default:
                    break;
            }
        }

        @Override
        public void call(Request request) {
            // Requests go through the activity's executeRequest, so they are dispatched from this
            // screen.
            executeRequest(request);
        }

        @Override
        public void cancel(com.taltevo.android.volley.framwork.Request request) {
            // Cancels the request itself so it does not deliver a response.
            request.cancel();
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int i) {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            mProgress.error();
            return false;
        }

        // Left empty because progress is already shown through mProgress in onStateChanged.
        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

    };

    /**
     * Set once in parseArgument. It is 0 when the extra is absent, and it is sent unchanged in
     * every fetch.
     */
    private long mEventId;

    /** 活动标题 */
    private TextView mTitleTv;

    /** 活动地址 */
    private TextView mAddressTv;

    /** 活动时间 */
    private TextView mTimeTv;

    /** 活动的创建者 */
    private TextView mProviderTipTv;

    /**
     * Stays hidden unless the event has a provider name; it is shown together with mProviderTipTv.
     */
    private TextView mProviderTv;

    /** 参与单位或人员 */
    private TextView mParticipantTipTv;

    /**
     * Always set from the response, even when the members value is empty.
     */
    private TextView mParticipantTv;

    /** 活动简介 */
    private TextView mContentTv;

    /** 内容发起时间 */
    private TextView mFoundTimeTv;

    /** 活动创建人信息 */
    private TextView mFoundersTv;

    /** 活动附件 */
    private TextView mAccessoryTipTv;

    /**
     * Receives one inflated row per attachment from addAccessoryItemView.
     */
    private LinearLayout mAccessoryListLayout;

    /**
     * Made visible only when the event has at least one attachment; a click leads to
     * gotoPCFilesDownload.
     */
    private TextView mAccessoryDownloadTv;

    /** * 文件集合 */
    private List<ExtraEventAttachmentDTO> mFiles;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, because every findViewById call depends on it.
        setContentView(R.layout.activity_service_alliance_event_detail);

        // Runs before initData, because the fetch sends mEventId.
        parseArgument();

        // Runs before initListener and before the fetch, since the listener is attached to a view
        // found here and the handler's callbacks use the mProgress created here.
        initView();

        initListener();

        initData();
    }


    private void parseArgument() {
        Intent intent = getIntent();
        // Falls back to 0 when the caller gives no event id.
        mEventId = intent.getLongExtra("eventId", 0);
    }

    private void initView() {
        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mContentContainer = findViewById(R.id.content_container);

        mTitleTv = (TextView) findViewById(R.id.event_detail_title_tv);

        mAddressTv = (TextView) findViewById(R.id.event_detail_address_tv);

        mTimeTv = (TextView) findViewById(R.id.event_detail_time_tv);

        mProviderTv = (TextView) findViewById(R.id.event_detail_provider_name_tv);
        mProviderTipTv = (TextView) findViewById(R.id.event_detail_provider_name_tip_tv);

        mParticipantTv = (TextView) findViewById(R.id.event_detail_participant_tv);
        mParticipantTipTv = (TextView) findViewById(R.id.event_detail_participant_tip_tv);

        mContentTv = (TextView) findViewById(R.id.event_detail_content_tv);

        mFoundTimeTv = (TextView) findViewById(R.id.event_detail_found_time_tv);
        mFoundersTv = (TextView) findViewById(R.id.event_detail_founders_tv);

        mAccessoryTipTv = (TextView) findViewById(R.id.event_detail_accessory_tv);
        mAccessoryListLayout = (LinearLayout) findViewById(R.id.event_detail_accessory_list_layout);

        mAccessoryDownloadTv = (TextView) findViewById(R.id.event_detail_download_tv);

        mProgress = new UiProgress(this, this);
        mProgress.attach(mRootContainer, mContentContainer);
        mProgress.loading();
    }

    private void initListener() {
        mAccessoryDownloadTv.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ServiceAllianceEventDetailActivity.this.gotoPCFilesDownload();
            }
        });
    }

    private void initData() {
        // The request is asynchronous; its result returns through the handler's onComplete. It is
        // also called again when the network was blocked.
        mHandler.getExtraAllianceEvent(mEventId);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the get-extra-event id is handled; responses for any other id are ignored.
        switch (request.getId()) {
            case ServiceAllianceHandler.REST_ID_GET_EXTRA_EVENT:
                // The cast assumes that a response for this id is a
                // GetExtraAllianceEventRestResponse. A null inner response or a null event leaves
                // every view as it is.
                GetExtraAllianceEventResponse getExtraAllianceEventResponse = ((GetExtraAllianceEventRestResponse)response).getResponse();
                if (getExtraAllianceEventResponse != null) {
                    ExtraAllianceEventDTO extraAllianceEventDTO = getExtraAllianceEventResponse.getEvent();
                    if (extraAllianceEventDTO != null) {
                        // 活动标题
                        mTitleTv.setText(extraAllianceEventDTO.getTopic());

                        // The address, provider and content sections are only filled and made
                        // visible when their value is non-empty; otherwise their visibility is not
                        // touched.
                        if (!Utils.isNullString(extraAllianceEventDTO.getAddress())) {
                            // 活动地址
                            mAddressTv.setText(extraAllianceEventDTO.getAddress());
                            mAddressTv.setVisibility(View.VISIBLE);
                        }

                        //活动开始时间
                        mTimeTv.setText(DateUtils.changeDate2String3(new Date(extraAllianceEventDTO.getTimeStamp())));

                        // 活动的创建者
                        if(!Utils.isNullString(extraAllianceEventDTO.getProviderName())) {
                            // Builds the provider line. A bracketed note carrying the event's mail
                            // value is appended only when getEnableNotifyByEmail decodes to
                            // TrueOrFalseFlag.TRUE. For example, provider "P" with the flag TRUE
                            // gives "P" followed by that note, and with any other flag just "P".
                            StringBuilder sb = new StringBuilder();
                            sb.append(extraAllianceEventDTO.getProviderName());
                            if (TrueOrFalseFlag.fromCode(extraAllianceEventDTO.getEnableNotifyByEmail()) == TrueOrFalseFlag.TRUE) {
                                sb.append("（已推送邮件至" +extraAllianceEventDTO.getMail()+"）");
                            }
                            mProviderTv.setText(sb.toString());
                            mProviderTv.setVisibility(View.VISIBLE);
                            mProviderTipTv.setVisibility(View.VISIBLE);
                        }

                        // 参与的单位或人员
                        mParticipantTv.setText(extraAllianceEventDTO.getMembers());

                        if (!Utils.isNullString(extraAllianceEventDTO.getContent())) {
                            // 活动简介
                            mContentTv.setText(extraAllianceEventDTO.getContent());
                            mContentTv.setVisibility(View.VISIBLE);
                        }

                        mFiles = extraAllianceEventDTO.getUploads();
                        // A null or empty upload list leaves the whole attachment section
                        // untouched.
                        if (mFiles != null && mFiles.size() > 0) {
                            // 附件
                            mAccessoryTipTv.setVisibility(View.VISIBLE);
                            mAccessoryListLayout.setVisibility(View.VISIBLE);

                            // 下载到PC 上看
                            mAccessoryDownloadTv.setVisibility(View.VISIBLE);

                            ExtraEventAttachmentDTO item;
                            for (int i = 0; i < mFiles.size(); i++) {
                                item = mFiles.get(i);
                                // Every row but the last gets a divider. With 3 files, indexes 0
                                // and 1 pass true and index 2 passes false.
                                addAccessoryItemView(item, mAccessoryListLayout, !((i == mFiles.size() - 1)));
                            }
                        }
                        
                        String createTokenName = extraAllianceEventDTO.getCreateUserToken();
                        String name = extraAllianceEventDTO.getCreateUserName();
                        // Produces the name followed by the token in full-width parentheses when
                        // the token is non-empty, otherwise just the name. For example, name "N"
                        // with token "T" gives "N（T）", and with an empty token gives "N".
                        String founders = !Utils.isNullString(createTokenName)
                                ? name + "（" + createTokenName + "）" : name;
                        mFoundersTv.setText(founders);

                        // The creation time is a nullable boxed value and is checked before a Date
                        // is built; getTimeStamp above is used directly.
                        if (extraAllianceEventDTO.getCreateTimeStamp() != null) {
                            mFoundTimeTv.setText(DateUtils.changeDate2String3(new Date(extraAllianceEventDTO.getCreateTimeStamp())));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Inflates one attachment row into container and returns without adding anything when the item
     * or the container is null.
     */
    private void addAccessoryItemView(final ExtraEventAttachmentDTO item, ViewGroup container, boolean bShowDivider) {
        if (item == null || container == null) {
            return;
        }

        // Inflated without a parent, so the layout params are set explicitly to fill the width and
        // wrap the height.
        View layout = getLayoutInflater().inflate(R.layout.layout_event_detail_accessory_list_item, null);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView accessoryIv = (ImageView) layout.findViewById(R.id.accessory_list_item_iv);
        TextView accessoryNameTv = (TextView) layout.findViewById(R.id.accessory_list_item_tv);
        View accessoryDivider = layout.findViewById(R.id.accessory_list_divider);

        // The icon is chosen from the file name and captured as final, so the click handler passes
        // the same icon to the attachment screen.
        final int imageId = FileUtils.getFileImageResourceId(item.getFileName());

        accessoryIv.setImageResource(imageId);
        accessoryNameTv.setText(item.getFileName());

        if (bShowDivider) {
            accessoryDivider.setVisibility(View.VISIBLE);
        } else {
            accessoryDivider.setVisibility(View.GONE);
        }

        // A click copies the attachment's type, name, URI, URL and size into an AttachmentDTO. The
        // size is narrowed to an int with intValue.
        layout.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                AttachmentDTO attachmentDTO = new AttachmentDTO();
                attachmentDTO.setContentType(item.getFileType());
                attachmentDTO.setName(item.getFileName());
                attachmentDTO.setContentUri(item.getFileUri());
                attachmentDTO.setContentUrl(item.getFileUrl());
                attachmentDTO.setFileSize(item.getFileSize().intValue());

                AttachmentInfoActivity.actionActivity(ServiceAllianceEventDetailActivity.this, attachmentDTO, imageId);
            }
        });

        container.addView(layout);
    }

    /***
     *传递相应的文件集合，然后用一个通用的页面去解析并下载
     */
    private void gotoPCFilesDownload() {
        // Does nothing when there are no attachments; the download button is only made visible in
        // that case anyway.
        if(mFiles != null && mFiles.size() > 0){
            BusinessUploadInfo businessUploadInfo = new BusinessUploadInfo();
            //设置标题
            businessUploadInfo.setTitle("文件下载");
            //设置只读，无需拖拽
            businessUploadInfo.setReadOnly((byte) 1);

            // Each attachment becomes one UploadFileInfo holding its name, size, URI and URL, in
            // the same order as mFiles.
            List<UploadFileInfo> fileList = new ArrayList<>();
            UploadFileInfo uploadFileInfo = null;
            for(ExtraEventAttachmentDTO event : mFiles){
                uploadFileInfo = new UploadFileInfo();
                //设置fileName
                uploadFileInfo.setFileName(event.getFileName());
                //设置size
                uploadFileInfo.setSize(event.getFileSize());
                //设置uri
                uploadFileInfo.setUri(event.getFileUri());
                //设置url
                uploadFileInfo.setUrl(event.getFileUrl());
                fileList.add(uploadFileInfo);
            }
            // The info object is serialized with GsonHelper, and the download screen receives it
            // as a JSON string.
            businessUploadInfo.setInfos(fileList);
            PcDownloadStepActivity.actionActivity(ServiceAllianceEventDetailActivity.this, GsonHelper.toJson(businessUploadInfo));
        }
    }

    @Override
    public void todoAfterError() {
        // The overlay's error callback shows the error state again and does not retry.
        mProgress.error();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // 重新reload数据
        initData();
    }

    @Override
    public void todoAfterEmpty() {

    }
}

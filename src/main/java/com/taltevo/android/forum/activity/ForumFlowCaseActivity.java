/*
 * Fetches preview information for a forum preview id taken from the intent and shows the applicant
 * name and apply time. The fetch is wrapped in a UiProgress that shows loading, success, error or
 * network-blocked states over the content, and its error and blocked callbacks send the same
 * request again. The done button only closes the screen.
 */
package com.taltevo.android.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.forum.GetPreviewInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.GetPreviewInfoCommand;
import com.taltevo.rest.forum.GetPreviewInfoResponse;
import com.taltevo.rest.forum.admin.ForumGetPreviewInfoRestResponse;

public class ForumFlowCaseActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {


    private TextView mTvApplyName;
    private TextView mTvApplyTime;
    private TextView mTvProcessor;
    private FrameLayout mFlContainer;
    private LinearLayout mllContainer;

    private static final String KEY_PREVIEW_ID =  "forumPreviewId";


    /**
     * Stays null when the intent has no extras at all; becomes 0 when there are extras but none
     * under KEY_PREVIEW_ID, for example when actionActivity was given a null id.
     */
    private Long mForumPreviewId;

    private UiProgress mProgress;

    private SubmitMaterialButton mSmbCommit;

    public static void actionActivity(Context context, Long forumPreviewId) {
        Intent intent = new Intent(context, ForumFlowCaseActivity.class);
        if (forumPreviewId != null) {
            intent.putExtra(KEY_PREVIEW_ID, forumPreviewId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_flow_case);
        initialize();
    }

    private void initialize() {
        // Order matters: parseArgument sets the id that initData sends, and initView creates
        // mProgress, which the request uses right away.
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mForumPreviewId = bundle.getLong(KEY_PREVIEW_ID, 0);
        }
    }

    private void initView() {
        initToolbar();
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        mTvApplyName = (TextView) findViewById(R.id.tv_apply_name);
        mTvApplyTime = (TextView) findViewById(R.id.tv_apply_time);
        mTvProcessor = (TextView) findViewById(R.id.tv_processor);
        mSmbCommit = (SubmitMaterialButton) findViewById(R.id.smb_commit);
        ImageView ivAddTimelineSuccess = (ImageView) findViewById(R.id.iv_add_timeline_success);
        ImageView ivAddTimelineProcessing = (ImageView) findViewById(R.id.iv_add_timeline_processing);
        // Both timeline icons are tinted with the theme color instead of using their drawable
        // colors.
        ivAddTimelineSuccess.setImageDrawable(TintUtils.tintDrawableRes(this, R.drawable.active_add_timeline_success_icon,R.color.sdk_color_theme));
        ivAddTimelineProcessing.setImageDrawable(TintUtils.tintDrawableRes(this, R.drawable.active_add_timeline_processing_icon,R.color.sdk_color_theme));

        mSmbCommit.setText(R.string.button_done);
        mProgress = new UiProgress(this, this);
        mProgress.setThemeColor(R.color.sdk_color_001);
        // Attached before any request, since initData calls loading() straight away.
        mProgress.attach(mFlContainer, mllContainer);
    }

    private void initToolbar() {
        BaseActionBar actionBar = getBaseActionBar();
        if (actionBar != null) {
            actionBar.setShowDivide(false);
            actionBar.setTitle("");
        }
    }

    private void initListener() {
        mSmbCommit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        getPreviewInfoByPostIdRequest();
    }

    /**
     * 根据预览ID获取预览信息
     */
    private void getPreviewInfoByPostIdRequest() {
        // Puts the progress into loading before sending; the request's outcome later moves it to
        // success, error or network-blocked.
        mProgress.loading();
        GetPreviewInfoCommand cmd = new GetPreviewInfoCommand();
        cmd.setId(mForumPreviewId);

        GetPreviewInfoRequest request = new GetPreviewInfoRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retry from the error state resends the same request with the same id.
        getPreviewInfoByPostIdRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // The network-blocked state resends the same request as well.
        getPreviewInfoByPostIdRequest();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only this response type ends the loading state; any other response leaves the progress
        // showing loading.
        if (response instanceof ForumGetPreviewInfoRestResponse) {
            GetPreviewInfoResponse getPreviewInfoResponse = ((ForumGetPreviewInfoRestResponse) response).getResponse();
            updateUI(getPreviewInfoResponse);
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        // Shows the server's error description with a retry label.
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // Only QUIT changes the view here; other states leave the progress as it is.
                mProgress.networkblocked();
                break;
            default:
                break;
        }
    }

    /**
     * 刷新UI
     */
    private void updateUI(GetPreviewInfoResponse response) {
        if (response == null) {
            return;
        }
        // A missing name or time becomes an empty string, so a null name still shows the fixed
        // suffix alone.
        String name = response.getApplicationName()==null?"":response.getApplicationName();
        String time = response.getApplyTime()==null?"":response.getApplyTime();
        mTvApplyName.setText(name+"提交申请");
        mTvApplyTime.setText(time);
    }

}

package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowSubjectByIdRequest;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.android.vendor.modual.workflow.view.PictureView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowSubjectDTO;
import com.taltevo.rest.flow.GetFlowSubjectByIdCommand;
import com.taltevo.rest.flow.GetFlowSubjectByIdRestResponse;

import java.util.ArrayList;

/**
 * The postscript of a flow step: the text and images its processor attached, loaded with
 * /flow/getSubjectById.
 */
public class PostscriptDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    private static final String KEY_SUBJECT_ID = "subjectId";
    private static final int REST_ID_SUBJECT = 1;

    private long mSubjectId;
    private TextView mTvContent;
    private LinearLayout mImageContainer;
    private UiProgress mUiProgress;

    public static void actionActivity(Activity activity, Long subjectId) {
        Intent intent = new Intent(activity, PostscriptDetailActivity.class);
        // A null subject id is sent as 0.
        intent.putExtra(KEY_SUBJECT_ID, subjectId == null ? 0L : subjectId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postscript_detail);
        setTitle(R.string.workflow_postscript_title);
        mSubjectId = getIntent().getLongExtra(KEY_SUBJECT_ID, 0L);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mImageContainer = (LinearLayout) findViewById(R.id.layout_image_container);
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach((FrameLayout) findViewById(R.id.layout_root), findViewById(R.id.nested_scrollview));
        load();
    }

    private void load() {
        GetFlowSubjectByIdCommand cmd = new GetFlowSubjectByIdCommand();
        cmd.setSubjectId(mSubjectId);
        GetFlowSubjectByIdRequest request = new GetFlowSubjectByIdRequest(this, cmd);
        // The request id is set, but onRestComplete handles every response the same way.
        request.setId(REST_ID_SUBJECT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void bind(FlowSubjectDTO subject) {
        // Empty or null content shows the R.string.none text instead of a blank field.
        mTvContent.setText(TextUtils.isEmpty(subject.getContent()) ? getString(R.string.none) : subject.getContent());
        // Old views are removed first, so a reload doesn't stack a second picture view.
        mImageContainer.removeAllViews();
        // With no images the container is hidden. It is still emptied above, so stale images from
        // an earlier load don't remain.
        if (subject.getImages() == null || subject.getImages().isEmpty()) {
            mImageContainer.setVisibility(View.GONE);
            return;
        }
        ArrayList<BaseItemView.KeyValue> images = new ArrayList<>();
        // Each URL becomes an IMAGE-typed KeyValue, the form PictureView takes.
        for (String url : subject.getImages()) {
            BaseItemView.KeyValue keyValue = new BaseItemView.KeyValue();
            keyValue.setValue(url);
            keyValue.setType(BaseItemView.KeyValueType.IMAGE);
            images.add(keyValue);
        }
        PictureView pictureView = new PictureView(this, images);
        mImageContainer.addView(pictureView.getView());
        pictureView.bindNoTitleData();
        mImageContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        FlowSubjectDTO subject = ((GetFlowSubjectByIdRestResponse) response).getResponse();
        // A null subject shows the empty state, whose retry calls load() again.
        if (subject == null) {
            mUiProgress.loadingSuccessButEmpty();
        } else {
            mUiProgress.loadingSuccess();
            // The progress overlay switches to content before the fields are filled.
            bind(subject);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mUiProgress.error(errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                mUiProgress.loading();
                break;
            case QUIT:
                mUiProgress.networkblocked();
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterError() {
        load();
    }

    @Override
    public void todoAfterEmpty() {
        load();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        load();
    }
}

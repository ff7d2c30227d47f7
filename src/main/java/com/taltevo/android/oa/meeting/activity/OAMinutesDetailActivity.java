package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.meeting.rest.GetMeetingRecordDetailRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.GetMeetingRecordDetailRestResponse;
import com.taltevo.rest.meeting.record.MeetingRecordDetailInfoDTO;

/**
 * Minutes of a meeting: loads the record named by the "meetingRecordId" extra and shows its text.
 * The text is read from the record's JSON form ("content").
 */
public class OAMinutesDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    private long mOrganizationId;
    private long mMeetingRecordId;
    private UiProgress mProgress;
    private TextView mTvContent;

    /**
     * @param bundle carries "organizationId" and "meetingRecordId" (longs)
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMinutesDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_minutes_detail);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", 0);
            // Missing extras leave both ids at 0, and the request is still sent with them.
            mMeetingRecordId = bundle.getLong("meetingRecordId", 0);
        }
        setTitle(getString(R.string.oa_meeting_minutes_title));
        FrameLayout flContainer = (FrameLayout) findViewById(R.id.fl_container);
        View content = findViewById(R.id.ll_content_container);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mProgress = new UiProgress(this, this);
        mProgress.attach(flContainer, content);
        load();
    }

    private void load() {
        mProgress.loading();
        GetMeetingRecordDetailRequest request = new GetMeetingRecordDetailRequest(this, mOrganizationId, mMeetingRecordId);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A reply of any other type, or an empty one, shows the empty page. Its retry reloads.
        MeetingRecordDetailInfoDTO dto = response instanceof GetMeetingRecordDetailRestResponse
                ? ((GetMeetingRecordDetailRestResponse) response).getResponse() : null;
        if (dto == null) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.oa_meeting_minutes_empty), null);
            return true;
        }
        mTvContent.setText(content(dto));
        mProgress.loadingSuccess();
        return true;
    }

    /** The "content" of the record's JSON form, or "". */
    static String content(MeetingRecordDetailInfoDTO dto) {
        // This reads "content" under the name Gson gives the field, so renaming or annotating that
        // DTO field changes what is shown. A missing or JSON-null value gives "", as does a tree
        // that is not an object. An object value throws.
        JsonElement tree = new Gson().toJsonTree(dto);
        if (tree.isJsonObject()) {
            JsonElement content = tree.getAsJsonObject().get("content");
            if (content != null && !content.isJsonNull()) {
                return content.getAsString();
            }
        }
        return "";
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT shows the network-blocked page. Other states leave the view as it is.
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked();
        }
    }

    /**
     * All three retry callbacks do the same full reload.
     */
    @Override
    public void todoAfterEmpty() {
        load();
    }

    @Override
    public void todoAfterError() {
        load();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        load();
    }
}

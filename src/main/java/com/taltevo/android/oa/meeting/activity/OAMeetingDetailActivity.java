package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.meeting.rest.GetMeetingReservationDetailRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.GetMeetingReservationDetailRestResponse;
import com.taltevo.rest.meeting.reservation.MeetingReservationDetailDTO;

import org.greenrobot.eventbus.EventBus;

/**
 * Meeting detail: loads the reservation named by the "meetingReservationId" extra and shows its
 * subject and attachments. The loaded detail is posted on the EventBus, so the meeting lists pick
 * up a changed subject.
 */
public class OAMeetingDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    private long mOrganizationId;
    private long mMeetingReservationId;
    private UiProgress mProgress;
    private TextView mTvSubject;
    private TextView mTvAttachments;

    /**
     * @param bundle carries "organizationId" and "meetingReservationId" (longs)
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMeetingDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_detail);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave both ids at 0, and the request is still sent with them.
            mOrganizationId = bundle.getLong("organizationId", 0);
            mMeetingReservationId = bundle.getLong("meetingReservationId", 0);
        }
        setTitle(getString(R.string.oa_meeting_detail_title));
        FrameLayout flContainer = (FrameLayout) findViewById(R.id.fl_container);
        View content = findViewById(R.id.ll_content_container);
        mTvSubject = (TextView) findViewById(R.id.tv_subject);
        mTvAttachments = (TextView) findViewById(R.id.tv_attachments);
        mProgress = new UiProgress(this, this);
        // The progress view must be attached before load(), because load() starts by showing its
        // loading state.
        mProgress.attach(flContainer, content);
        load();
    }

    private void load() {
        mProgress.loading();
        GetMeetingReservationDetailRequest request = new GetMeetingReservationDetailRequest(this, mOrganizationId, mMeetingReservationId);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A reply of any other type counts as no detail and shows the not-found page. Its retry
        // reloads.
        MeetingReservationDetailDTO dto = response instanceof GetMeetingReservationDetailRestResponse
                ? ((GetMeetingReservationDetailRestResponse) response).getResponse() : null;
        if (dto == null) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.oa_meeting_not_found), null);
            return true;
        }
        mTvSubject.setText(dto.getSubject());
        // A null attachment list counts as 0, and the count line is hidden then.
        int attachments = dto.getMeetingAttachments() == null ? 0 : dto.getMeetingAttachments().size();
        mTvAttachments.setText(getString(R.string.oa_meeting_attachment_count, attachments));
        mTvAttachments.setVisibility(attachments > 0 ? View.VISIBLE : View.GONE);
        mProgress.loadingSuccess();
        // The detail is posted only after a successful load, never on the empty or error paths.
        EventBus.getDefault().post(dto);
        return true;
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

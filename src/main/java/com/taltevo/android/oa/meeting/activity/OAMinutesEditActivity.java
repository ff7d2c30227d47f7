package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.meeting.bean.MinutesEditEvent;
import com.taltevo.android.oa.meeting.bean.OAMinutesEditParameter;
import com.taltevo.android.oa.meeting.rest.GetMeetingRecordDetailRequest;
import com.taltevo.android.oa.meeting.rest.SaveMeetingRecordRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.CreateMeetingRecordRestResponse;
import com.taltevo.rest.meeting.GetMeetingRecordDetailRestResponse;
import com.taltevo.rest.meeting.UpdateMeetingRecordRestResponse;
import com.taltevo.rest.meeting.record.MeetingRecordDetailInfoDTO;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes the minutes of a meeting. Existing minutes (a record id in the parameter) are loaded
 * first and then changed; otherwise new minutes are created. Saving posts a MinutesEditEvent
 * (CREATE or UPDATE) and closes the screen.
 */
public class OAMinutesEditActivity extends BaseFragmentActivity implements RestCallback {

    private static final int REQUEST_LOAD = 1;
    private static final int REQUEST_SAVE = 2;

    private long mOrganizationId;
    private Long mMeetingId;
    private Long mMeetingRecordId;
    private EditText mEdtContent;

    public static void actionActivity(Context context, OAMinutesEditParameter parameter) {
        Intent intent = new Intent(context, OAMinutesEditActivity.class);
        intent.putExtra("parameter", parameter);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_minutes_edit);
        // A missing parameter leaves both ids null and the organization at 0. A later save is then
        // reported as a create.
        OAMinutesEditParameter parameter = (OAMinutesEditParameter) getIntent().getSerializableExtra("parameter");
        if (parameter != null) {
            mOrganizationId = parameter.getOrganizationId();
            mMeetingId = parameter.getMeetingId();
            mMeetingRecordId = parameter.getMeetingRecordId();
        }
        setTitle(getString(R.string.oa_meeting_minutes_title));
        mEdtContent = (EditText) findViewById(R.id.edt_content);
        TextView tvSave = (TextView) findViewById(R.id.tv_save);
        tvSave.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                save();
            }
        });
        // Only existing minutes are loaded. The loaded text replaces whatever is already in the
        // editor.
        if (mMeetingRecordId != null) {
            GetMeetingRecordDetailRequest request = new GetMeetingRecordDetailRequest(this, mOrganizationId, mMeetingRecordId);
            request.setId(REQUEST_LOAD);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    private void save() {
        String content = mEdtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastManager.show(this, getString(R.string.oa_meeting_minutes_required));
            return;
        }
        SaveMeetingRecordRequest request = new SaveMeetingRecordRequest(this, mOrganizationId, mMeetingId, mMeetingRecordId, content);
        request.setId(REQUEST_SAVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The load reply is matched by its type, the save reply by its request id.
        if (response instanceof GetMeetingRecordDetailRestResponse) {
            MeetingRecordDetailInfoDTO dto = ((GetMeetingRecordDetailRestResponse) response).getResponse();
            if (dto != null) {
                mEdtContent.setText(OAMinutesDetailActivity.content(dto));
            }
        } else if (request.getId() == REQUEST_SAVE) {
            // Create or update is decided by whether a record id was passed in, whatever reply
            // type comes back.
            boolean create = mMeetingRecordId == null;
            MeetingRecordDetailInfoDTO dto = null;
            if (response instanceof CreateMeetingRecordRestResponse) {
                dto = ((CreateMeetingRecordRestResponse) response).getResponse();
            } else if (response instanceof UpdateMeetingRecordRestResponse) {
                dto = ((UpdateMeetingRecordRestResponse) response).getResponse();
            }
            int status = create ? MinutesEditEvent.Status.CREATE : MinutesEditEvent.Status.UPDATE;
            // The event carries the returned record only when it has both ids. Otherwise it falls
            // back to the known ids, with 0 for an unknown one.
            if (dto != null && dto.getId() != null && dto.getMeetingReservationId() != null) {
                EventBus.getDefault().post(new MinutesEditEvent(dto, status));
            } else {
                EventBus.getDefault().post(new MinutesEditEvent(mMeetingRecordId == null ? 0 : mMeetingRecordId,
                        mMeetingId == null ? 0 : mMeetingId, status));
            }
            ToastManager.show(this, getString(R.string.toast_do_success));
            finish();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The screen stays open on error, so the same text can be saved again.
        ToastManager.show(this, errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only saving shows the blocking progress dialog.
        if (request.getId() != REQUEST_SAVE) {
            return;
        }
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}

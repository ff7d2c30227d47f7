package com.taltevo.android.oa.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.base.picker.OAMeetingPickerView;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.bean.OAMeetingEditParameter;
import com.taltevo.android.oa.meeting.rest.GetMeetingReservationDetailRequest;
import com.taltevo.android.oa.meeting.rest.MeetingReservationLockTimeRequest;
import com.taltevo.android.oa.meeting.rest.UpdateMeetingReservationRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.GetMeetingReservationDetailRestResponse;
import com.taltevo.rest.meeting.MeetingReservationLockTimeRestResponse;
import com.taltevo.rest.meeting.reservation.MeetingReservationDetailDTO;

import org.greenrobot.eventbus.EventBus;

/**
 * Creates a meeting or edits one (flag EDIT_MEETING with a meeting id): subject, begin and end.
 * A new meeting first reserves its time, then the reservation gets the subject. Saving posts a
 * MeetingStatusEvent so the meeting lists reload, and closes the screen.
 */
public class OAMeetingEditActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Request ids route replies in onRestComplete and decide which requests show the progress
     * dialog.
     */
    private static final int REQUEST_LOAD = 1;
    private static final int REQUEST_LOCK = 2;
    private static final int REQUEST_UPDATE = 3;

    private long mOrganizationId;
    private Long mMeetingId;
    private byte mFlag;
    private EditText mEdtSubject;
    private TextView mTvBeginTime;
    private TextView mTvEndTime;
    private OAMeetingPickerView mPickerView;
    private boolean mPickingBegin;
    private Long mBeginTime;
    private Long mEndTime;

    public static void actionActivity(Activity activity, OAMeetingEditParameter parameter) {
        Intent intent = new Intent(activity, OAMeetingEditActivity.class);
        intent.putExtra("flag", parameter.getFlag());
        if (parameter.getOrganizationId() != null) {
            intent.putExtra("organizationId", parameter.getOrganizationId().longValue());
        }
        if (parameter.getMeetingId() != null) {
            intent.putExtra("meetingId", parameter.getMeetingId().longValue());
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_edit);
        Intent intent = getIntent();
        // A missing flag means create.
        mFlag = intent.getByteExtra("flag", OAMeetingEditParameter.CREATE_MEETING);
        mOrganizationId = intent.getLongExtra("organizationId", 0);
        // hasExtra keeps an absent id null. getLongExtra alone would give 0, which cannot be told
        // apart from a real id.
        mMeetingId = intent.hasExtra("meetingId") ? intent.getLongExtra("meetingId", 0) : null;
        setTitle(getString(mMeetingId == null ? R.string.oa_meeting_create_title : R.string.oa_meeting_edit_title));

        mEdtSubject = (EditText) findViewById(R.id.edt_subject);
        mTvBeginTime = (TextView) findViewById(R.id.tv_begin_time);
        mTvEndTime = (TextView) findViewById(R.id.tv_end_time);
        TextView tvSave = (TextView) findViewById(R.id.tv_save);
        FrameLayout flPicker = (FrameLayout) findViewById(R.id.fl_picker);

        mPickerView = new OAMeetingPickerView(this);
        View picker = mPickerView.getView();
        picker.setVisibility(View.GONE);
        flPicker.addView(picker);
        // The picked time goes to the field tapped last (mPickingBegin), not to the one the
        // picker's bStart argument names.
        mPickerView.setOnPickerListener((bStart, millis) -> {
            if (mPickingBegin) {
                mBeginTime = millis;
            } else {
                mEndTime = millis;
            }
            showTimes();
        });
        mTvBeginTime.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mPickingBegin = true;
                mPickerView.setTitle(getString(R.string.oa_meeting_begin_time));
                mPickerView.show();
            }
        });
        mTvEndTime.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mPickingBegin = false;
                mPickerView.setTitle(getString(R.string.oa_meeting_end_time));
                mPickerView.show();
            }
        });
        tvSave.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                save();
            }
        });
        showTimes();

        // Details are loaded only when both an id and the EDIT flag are present. An id with
        // another flag still gets the edit title but loads nothing.
        if (mMeetingId != null && mFlag == OAMeetingEditParameter.EDIT_MEETING) {
            GetMeetingReservationDetailRequest request = new GetMeetingReservationDetailRequest(this, mOrganizationId, mMeetingId);
            request.setId(REQUEST_LOAD);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    private void showTimes() {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy年M月d日 HH:mm", java.util.Locale.getDefault());
        // An unset time shows its field label instead of a formatted date.
        String begin = mBeginTime == null ? getString(R.string.oa_meeting_begin_time) : format.format(mBeginTime);
        String end = mEndTime == null ? getString(R.string.oa_meeting_end_time) : format.format(mEndTime);
        mTvBeginTime.setText(begin);
        mTvEndTime.setText(end);
    }

    private void save() {
        String subject = mEdtSubject.getText().toString().trim();
        if (TextUtils.isEmpty(subject)) {
            ToastManager.show(this, getString(R.string.oa_meeting_subject_required));
            return;
        }
        // Only a new meeting must have both times. An edit may leave them unset, and they are sent
        // as they are.
        if (mMeetingId == null) {
            if (mBeginTime == null || mEndTime == null) {
                ToastManager.show(this, getString(R.string.oa_meeting_time_required));
                return;
            }
        }
        // End must be strictly after begin, so equal times are rejected too.
        if (mBeginTime != null && mEndTime != null && mEndTime <= mBeginTime) {
            ToastManager.show(this, getString(R.string.oa_meeting_time_order));
            return;
        }
        // A new meeting reserves its time slot first. The subject is sent only once the lock reply
        // returns an id.
        if (mMeetingId == null) {
            MeetingReservationLockTimeRequest request = new MeetingReservationLockTimeRequest(this, mOrganizationId, mBeginTime, mEndTime);
            request.setId(REQUEST_LOCK);
            request.setRestCallback(this);
            executeRequest(request.call());
        } else {
            update(mMeetingId, subject);
        }
    }

    private void update(long meetingId, String subject) {
        UpdateMeetingReservationRequest request = new UpdateMeetingReservationRequest(this, mOrganizationId, meetingId,
                subject, mBeginTime, mEndTime);
        request.setId(REQUEST_UPDATE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_LOAD: {
                MeetingReservationDetailDTO dto = ((GetMeetingReservationDetailRestResponse) response).getResponse();
                // The subject is filled only while the field is still empty, so text typed before
                // the reply arrives is kept. No times are taken from the loaded detail.
                if (dto != null && TextUtils.isEmpty(mEdtSubject.getText())) {
                    mEdtSubject.setText(dto.getSubject());
                }
                break;
            }
            case REQUEST_LOCK: {
                MeetingReservationDetailDTO dto = ((MeetingReservationLockTimeRestResponse) response).getResponse();
                // A lock reply without an id means the slot could not be reserved, and nothing is
                // saved.
                if (dto == null || dto.getId() == null) {
                    ToastManager.show(this, getString(R.string.oa_meeting_time_taken));
                } else {
                    // Keeping the new id makes a later save, e.g. after a failed update, go
                    // straight to update instead of locking again.
                    mMeetingId = dto.getId();
                    update(mMeetingId, mEdtSubject.getText().toString().trim());
                }
                break;
            }
            case REQUEST_UPDATE:
                // The event is posted only after the update succeeds.
                EventBus.getDefault().post(new MeetingStatusEvent());
                ToastManager.show(this, getString(R.string.toast_do_success));
                finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        ToastManager.show(this, errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Loading the detail runs without the blocking progress dialog. Lock and update show it
        // while they run.
        if (request.getId() == REQUEST_LOAD) {
            return;
        }
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}

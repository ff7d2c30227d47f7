package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.activity.event.CancelSignUpEvent;
import com.taltevo.android.modual.activity.rest.ActivityIdCommand;
import com.taltevo.android.modual.activity.rest.CancelSignupRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's own sign-up for an activity (from "my activities"): the activity's subject, time and
 * place, a link to its detail, and cancelling the sign-up (/activity/cancelSignup), after which a
 * CancelSignUpEvent lets the lists reload.
 */
public class ActivityApplyDetailActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * The whole activity travels as a JSON string under this key, written by actionActivity and
     * read back in onCreate.
     */
    private static final String KEY_ACTIVITY = "activity";

    private ActivityDTO mActivityDTO;

    public static void actionActivity(Context context, ActivityDTO activityDTO) {
        Intent intent = new Intent(context, ActivityApplyDetailActivity.class);
        intent.putExtra(KEY_ACTIVITY, GsonHelper.toJson(activityDTO));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A missing extra or unparseable JSON leaves the field null, and the empty DTO below
            // takes its place. The view code then checks only the DTO's fields, never the DTO
            // itself.
            mActivityDTO = GsonHelper.fromJson(getIntent().getStringExtra(KEY_ACTIVITY), ActivityDTO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mActivityDTO == null) {
            mActivityDTO = new ActivityDTO();
        }
        setTitle("报名详情");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = StaticUtils.dpToPixel(16);
        layout.setPadding(padding, padding, padding, padding);
        TextView tvSubject = new TextView(this);
        tvSubject.setTextSize(18);
        tvSubject.setText(mActivityDTO.getSubject() == null ? "" : mActivityDTO.getSubject());
        layout.addView(tvSubject);
        TextView tvTime = new TextView(this);
        // The stop time is appended only when a start time exists. For start A and stop B this
        // shows "A ~ B"; with no start it shows nothing.
        tvTime.setText(mActivityDTO.getStartTime() == null ? "" : mActivityDTO.getStartTime()
                + (mActivityDTO.getStopTime() == null ? "" : " ~ " + mActivityDTO.getStopTime()));
        layout.addView(tvTime);
        TextView tvLocation = new TextView(this);
        tvLocation.setText(mActivityDTO.getLocation() == null ? "" : mActivityDTO.getLocation());
        layout.addView(tvLocation);

        Button btnDetail = new Button(this);
        btnDetail.setText("查看活动");
        // The detail screen is given the activity again as JSON and takes the activity id from it.
        btnDetail.setOnClickListener(v -> ActivityDetailActivity.actionActivity(this, GsonHelper.toJson(mActivityDTO)));
        layout.addView(btnDetail);

        Button btnCancel = new Button(this);
        btnCancel.setText("取消报名");
        // Cancelling needs a confirmation, and only the positive button sends the request.
        btnCancel.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("确定取消报名？")
                .setNegativeButton("否", null)
                .setPositiveButton("是", (dialog, which) -> cancelSignup())
                .show());
        layout.addView(btnCancel);
        setContentView(layout);
    }

    private void cancelSignup() {
        CancelSignupRequest request = new CancelSignupRequest(this, new ActivityIdCommand(mActivityDTO.getActivityId()));
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ToastManager.show(this, "已取消报名");
        // Posted before finishing so that list screens still subscribed can reload, keyed by the
        // cancelled activity's id.
        EventBus.getDefault().post(new CancelSignUpEvent(mActivityDTO.getActivityId()));
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // The progress shown while running is hidden on both DONE and QUIT, so it never
                // stays up after the request ends.
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }
}

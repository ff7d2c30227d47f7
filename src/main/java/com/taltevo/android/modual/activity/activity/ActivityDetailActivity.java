package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.activity.ActivityUtils;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.rest.activity.FindActivityDetailsRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityListCommand;
import com.taltevo.rest.activity.ActivityListResponse;
import com.taltevo.rest.activity.FindActivityDetailsRestResponse;

/**
 * Detail of one activity (event): subject, time, place and sign-up counts. It starts from the
 * activity passed as JSON ("activityJson") or, when reached by the route activity/detail, from
 * "activityId", and refreshes from /activity/findActivityDetails. The creator can open the
 * sign-up list; everyone can open the attachments.
 */
public class ActivityDetailActivity extends BaseFragmentActivity implements RestCallback {

    public static final String KEY_ACTIVITY_JSON = "activityJson";
    public static final String KEY_ACTIVITY_ID = "activityId";

    private ActivityDTO mActivityDTO;
    private Long mActivityId;
    private Integer mCreatorFlag;

    private TextView mTvSubject;
    private TextView mTvTime;
    private TextView mTvLocation;
    private TextView mTvEnroll;
    private Button mBtnEnrollDetail;

    public static void actionActivity(Context context, String activityJson) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra(KEY_ACTIVITY_JSON, activityJson);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. The views must exist before updateUi writes to them, and parseArguments
        // must set mActivityId before findDetail reads it.
        initViews();
        parseArguments();
        // This first pass shows whatever came in the JSON at once, before the server answers.
        updateUi();
        findDetail();
    }

    private void initViews() {
        ScrollView scrollView = new ScrollView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = StaticUtils.dpToPixel(16);
        layout.setPadding(padding, padding, padding, padding);
        mTvSubject = new TextView(this);
        mTvSubject.setTextSize(18);
        mTvTime = new TextView(this);
        mTvLocation = new TextView(this);
        mTvEnroll = new TextView(this);
        layout.addView(mTvSubject);
        layout.addView(mTvTime);
        layout.addView(mTvLocation);
        layout.addView(mTvEnroll);
        mBtnEnrollDetail = new Button(this);
        mBtnEnrollDetail.setText("报名名单");
        // Both buttons read mActivityId at click time, so they see the id as it stands then.
        mBtnEnrollDetail.setOnClickListener(v -> ActivityEnrollDetailFragment.actionActivity(this, mActivityId));
        layout.addView(mBtnEnrollDetail);
        Button btnAttachments = new Button(this);
        btnAttachments.setText("活动附件");
        btnAttachments.setOnClickListener(v -> ActivityAttachmentsActivity.actionActivity(this, mActivityId));
        layout.addView(btnAttachments);
        scrollView.addView(layout);
        setContentView(scrollView);
        setTitle("活动详情");
    }

    private void parseArguments() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        String json = extras.getString(KEY_ACTIVITY_JSON);
        if (!Utils.isNullString(json)) {
            try {
                mActivityDTO = GsonHelper.fromJson(json, ActivityDTO.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The id inside the JSON wins. The "activityId" extra is used only when the JSON is
        // absent, unparseable or has no id.
        if (mActivityDTO != null && mActivityDTO.getActivityId() != null) {
            mActivityId = mActivityDTO.getActivityId();
        } else if (extras.containsKey(KEY_ACTIVITY_ID)) {
            mActivityId = extras.getLong(KEY_ACTIVITY_ID);
        }
    }

    private void updateUi() {
        ActivityDTO dto = mActivityDTO;
        mTvSubject.setText(dto == null || dto.getSubject() == null ? "" : dto.getSubject());
        String time = "";
        if (dto != null && dto.getStartTime() != null) {
            time = dto.getStartTime() + (dto.getStopTime() == null ? "" : " ~ " + dto.getStopTime());
        }
        mTvTime.setText(time);
        mTvLocation.setText(dto == null || dto.getLocation() == null ? "" : dto.getLocation());
        StringBuilder enroll = new StringBuilder();
        if (dto != null && dto.getEnrollUserCount() != null) {
            enroll.append("已报名").append(dto.getEnrollUserCount()).append("人");
            // The check-in count is added only for activities that need check-in, and only after
            // an enroll count.
            if (ActivityUtils.needCheckin(dto) && dto.getCheckinUserCount() != null) {
                enroll.append("  已签到").append(dto.getCheckinUserCount()).append("人");
            }
        }
        mTvEnroll.setText(enroll.toString());
        // mCreatorFlag is null until the server answers, so the sign-up list button stays hidden
        // until the server reports 1.
        mBtnEnrollDetail.setVisibility(mCreatorFlag != null && mCreatorFlag == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    private void findDetail() {
        // Without a usable id there is nothing to fetch, and the screen keeps the data it was
        // given.
        if (mActivityId == null || mActivityId == 0) {
            return;
        }
        ActivityListCommand cmd = new ActivityListCommand();
        cmd.setActivityId(mActivityId);
        FindActivityDetailsRequest request = new FindActivityDetailsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ActivityListResponse detail = ((FindActivityDetailsRestResponse) response).getResponse();
        if (detail != null) {
            // When the reply has no activity, the one already shown is kept, but the creator flag
            // still updates.
            if (detail.getActivity() != null) {
                mActivityDTO = detail.getActivity();
            }
            mCreatorFlag = detail.getCreatorFlag();
            updateUi();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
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

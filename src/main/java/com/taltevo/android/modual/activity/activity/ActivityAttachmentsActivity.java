package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.activity.rest.ActivityAttachmentDTO;
import com.taltevo.android.modual.activity.rest.ActivityIdCommand;
import com.taltevo.android.modual.activity.rest.ListActivityAttachmentsRequest;
import com.taltevo.android.modual.activity.rest.ListActivityAttachmentsResponse;
import com.taltevo.android.modual.activity.rest.ListActivityAttachmentsRestResponse;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The files attached to an activity (route activity/attachment, extra "activityId"); a tap
 * opens the file's address.
 */
public class ActivityAttachmentsActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    private Long mActivityId;
    /**
     * mAttachments and mNames are parallel lists: index i of one matches index i of the other. The
     * click handler relies on this to map a row position back to its attachment.
     */
    private final List<ActivityAttachmentDTO> mAttachments = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private UiProgress mUiProgress;

    public static void actionActivity(Context context, Bundle params) {
        Intent intent = new Intent(context, ActivityAttachmentsActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a non-Activity context needs a new task, or Android
            // refuses the launch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, Long activityId) {
        Bundle params = new Bundle();
        // A null id is sent as 0.
        params.putLong("activityId", activityId == null ? 0L : activityId);
        actionActivity(context, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        ListView listView = new ListView(this);
        root.addView(listView);
        setContentView(root);
        setTitle("活动附件");

        // The adapter shows mNames directly, so that list is changed in place and never replaced.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> open(mAttachments.get(position)));

        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach(root, listView);

        Bundle extras = getIntent().getExtras();
        // Bundle.getLong gives 0 when the key is absent. So the id is null only when there are no
        // extras at all, and 0 when the extras lack "activityId".
        mActivityId = extras == null ? null : extras.getLong("activityId");
        loadData();
    }

    private void open(ActivityAttachmentDTO attachment) {
        if (attachment == null || Utils.isNullString(attachment.getContentUrl())) {
            return;
        }
        // No app may handle the address, and ACTION_VIEW then throws. The catch keeps the screen
        // open.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getContentUrl())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        ListActivityAttachmentsRequest request = new ListActivityAttachmentsRequest(this, new ActivityIdCommand(mActivityId));
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Both lists are cleared together so they stay aligned on every reload.
        mAttachments.clear();
        mNames.clear();
        ListActivityAttachmentsResponse result = ((ListActivityAttachmentsRestResponse) response).getResponse();
        if (result != null && result.getAttachments() != null) {
            for (ActivityAttachmentDTO attachment : result.getAttachments()) {
                // Null entries are skipped in both lists at once, which keeps the indices
                // matching.
                if (attachment != null) {
                    mAttachments.add(attachment);
                    mNames.add(attachment.getName() == null ? "" : attachment.getName());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // An empty result gets its own empty state rather than a blank list.
        if (mAttachments.isEmpty()) {
            mUiProgress.loadingSuccessButEmpty();
        } else {
            mUiProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mUiProgress.error();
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
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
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

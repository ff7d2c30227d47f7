package com.taltevo.android.oa.enterprisenotice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.enterprisenotice.event.EnterpriseNoticeUpateReadEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * One enterprise notice (bulletinId), opened from the notice list or the route
 * enterprise-bulletin/detail. Opening an unread notice tells the lists it is read now; a
 * showListEntry of 1 offers a link to the organization's whole notice list.
 */
public class EnterpriseNoticeDetailActivity extends BaseFragmentActivity {
    private long mBulletinId;
    private long mOrganizationId;

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EnterpriseNoticeDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting from a context that is not an activity, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_notice_detail);
        TextView tvTitle = findViewById(R.id.tv_enterprise_notice_detail_title);
        TextView tvListEntry = findViewById(R.id.tv_enterprise_notice_detail_list_entry);

        Bundle bundle = getIntent().getExtras();
        String title = null;
        boolean isUnread = false;
        long showListEntry = 0;
        if (bundle != null) {
            // Missing ids read as 0. Below, an id of 0 or less is treated as absent.
            mBulletinId = bundle.getLong("bulletinId");
            mOrganizationId = bundle.getLong("organizationId");
            title = bundle.getString("bulletinTitle");
            isUnread = bundle.getBoolean("is_unread", false);
            // Read as a long, so the extra must be put as a long. Only the value 1 shows the list
            // entry.
            showListEntry = bundle.getLong("showListEntry", 0);
            String displayName = bundle.getString("displayName");
            // A non-empty displayName replaces the screen title.
            if (!Utils.isNullString(displayName)) {
                setTitle(displayName);
            }
        }
        tvTitle.setText(Utils.isNullString(title) ? "" : title);

        if (showListEntry == 1) {
            tvListEntry.setVisibility(View.VISIBLE);
            tvListEntry.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    // Without a positive organization id, the notice list opens with no extras.
                    if (mOrganizationId > 0) {
                        EnterpriseNoticeMainActivity.actionActivity(EnterpriseNoticeDetailActivity.this, mOrganizationId);
                    } else {
                        EnterpriseNoticeMainActivity.actionActivity(EnterpriseNoticeDetailActivity.this, (Bundle) null);
                    }
                }
            });
        } else {
            tvListEntry.setVisibility(View.GONE);
        }

        // Only an unread notice with a real id posts the read event. Opening a notice that is
        // already read posts nothing.
        if (isUnread && mBulletinId > 0) {
            EventBus.getDefault().post(new EnterpriseNoticeUpateReadEvent(mBulletinId));
        }
    }
}

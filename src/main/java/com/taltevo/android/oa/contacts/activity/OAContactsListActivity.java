/*
 * Shows an organization's members in a list, with optional tap-to-open and call actions.
 * actionActivity sorts the caller's list in place, keeps it in a static field and passes the
 * organization id, title and call flag as intent extras. onCreate reads those extras, builds the
 * list and its progress overlay, attaches click handling, then fills the adapter from the static
 * field. The static list is shared between the launching call and the new activity, so it is only
 * filled when the activity is started through actionActivity; each launch replaces it.
 */
package com.taltevo.android.oa.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.adapter.OAContactListAdapter;
import com.taltevo.android.oa.contacts.utils.ContactOrderCollections;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.Collections;
import java.util.List;

import javax.validation.constraints.NotNull;

public class OAContactsListActivity extends BaseFragmentActivity {

    // Member list handed over by actionActivity
    private static List<OrganizationMemberDetailDTO> staticList;

    private FrameLayout mFlContainer;
    private RecyclerView mRvList;
    private UiProgress mProgress;
    private OAContactListAdapter mAdapter;

    private String mTitle;
    private long mOrganizationId;
    private boolean mIsShowCall;

    /**
     * Collections.sort reorders the caller's own list, so the caller sees the new order too; a
     * null list skips sorting and later yields the empty-state view.
     */
    public static void actionActivity(Context context, long organizationId, @NotNull String title,
                                      List<OrganizationMemberDetailDTO> list, boolean isShowCall) {
        Intent intent = new Intent(context, OAContactsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putString("title", title);
        bundle.putBoolean("is_show_call", isShowCall);
        staticList = list;
        if (staticList != null) {
            Collections.sort(staticList, new ContactOrderCollections());
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_list);
        initialize();
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Falls back to the field's current value, which is still 0 here, when the key is
            // absent.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mTitle = bundle.getString("title");
            mIsShowCall = bundle.getBoolean("is_show_call", false);
        }
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mRvList = findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAContactListAdapter();
        mAdapter.setShowCall(mIsShowCall);
        mRvList.setAdapter(mAdapter);
        mProgress = new UiProgress(this, null);
        // The progress helper wraps the RecyclerView inside the container so initData can swap in
        // an empty-state view.
        mProgress.attach(mFlContainer, mRvList);

        String organizationName = ContactHelper.getWaterMarkText(this);
        // The watermark is applied only when there is non-empty text to draw.
        if(!TextUtils.isEmpty(organizationName)) {
            ContactHelper.setWaterMarkText(organizationName, mRvList);
        }

        int systemTitleBarColor = ContextCompat.getColor(this, R.color.bg_transparent);
        // The base action bar takes priority; the support action bar is tinted only when the base
        // one is missing.
        if (getBaseActionBar() != null) {
            getBaseActionBar().setBackgroundColor(systemTitleBarColor);
        } else  if (getSupportActionBar() != null){
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(systemTitleBarColor));
        }
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OAContactListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrganizationMemberDetailDTO dto) {
                // Taps do nothing when the call flag is off. A positive detailId opens the contact
                // detail. A missing or non-positive uid shows the unregistered notice. For
                // example, detailId 0 with uid 42 matches neither branch, so nothing happens.
                if (dto != null) {
                    if (!mIsShowCall) {
                        return;
                    }
                    Long uid = dto.getTargetId();
                    Long detailId = dto.getDetailId();
                    if (detailId != null && detailId > 0) {
                        ContactInfoFragment.newInstance(OAContactsListActivity.this, uid, detailId, null, true, mOrganizationId);
                    } else if (uid == null || uid <= 0) {
                        AlertDialog alertDialog = new AlertDialog.Builder(OAContactsListActivity.this)
                                .setMessage(R.string.contacts_unregister_hint)
                                .setPositiveButton(R.string.contacts_i_know, null)
                                .create();
                        alertDialog.show();
                    }
                }
            }

            @Override
            public void onCallClick(OrganizationMemberDetailDTO dto) {
                // The call is skipped when there is no phone token or calls are disabled;
                // otherwise DeviceUtils.call receives the raw token.
                String phone = dto.getContactToken();
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                if (!mIsShowCall) {
                    return;
                }
                DeviceUtils.call(OAContactsListActivity.this, phone);
            }
        });
    }

    private void initData() {
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        // A null or empty shared list shows the empty-state message instead of the list and skips
        // the adapter.
        if (staticList == null || staticList.isEmpty()) {
            mProgress.error(R.drawable.uikit_blankpage_empty_icon, "暂时还没有成员", null);
            return;
        }
        mAdapter.setData(staticList);
        // The member count subtitle appears only in call mode; for three members the format fills
        // %1$d with 3.
        if (mIsShowCall) {
            setSubtitle(String.format("共%1$d人", staticList.size()));
        }
    }

}

package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.rest.group.GetRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;

/**
 * A club's details: avatar, name, member count and introduction, loaded by /group/get; the member
 * count opens the member list.
 */
public class ClubDetailActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_GROUP_ID = "group_id";

    private Long groupId;
    private GroupDTO groupDTO;

    private NetworkImageView imgAvatar;
    private TextView tvName;
    private TextView tvMemberCount;
    private TextView tvIntro;

    public static void actionActivity(Context context, Long groupId) {
        Intent intent = new Intent(context, ClubDetailActivity.class);
        // A Long goes in as a Serializable extra, which is why onCreate reads it back with
        // getSerializableExtra.
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_detail);
        imgAvatar = (NetworkImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvMemberCount = (TextView) findViewById(R.id.tv_member_count);
        tvIntro = (TextView) findViewById(R.id.tv_content);
        tvMemberCount.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // groupDTO stays null until /group/get answers, so taps before then do nothing.
                if (groupDTO != null) {
                    // An unknown club type code falls back to NORMAL, the same as in bind().
                    ClubType type = ClubType.fromCode(groupDTO.getClubType());
                    MemberActivity.actionActivity(ClubDetailActivity.this, groupDTO.getId(), groupDTO.getMemberRole(), false,
                            (type == null ? ClubType.NORMAL : type).getCode());
                }
            }
        });

        // The instanceof check also rejects a missing extra. The screen then closes with a toast
        // rather than asking for a null group.
        Object id = getIntent().getSerializableExtra(KEY_GROUP_ID);
        groupId = id instanceof Long ? (Long) id : null;
        if (groupId == null) {
            ToastManager.show(this, R.string.toast_invalid_group);
            finish();
            return;
        }
        load();
    }

    private void load() {
        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(groupId);
        GetRequest request = new GetRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void bind() {
        // A response without a body leaves the views as they were.
        if (groupDTO == null) {
            return;
        }
        ClubType type = ClubType.fromCode(groupDTO.getClubType());
        if (type == null) {
            type = ClubType.NORMAL;
        }
        setTitle(ClubHelper.getTitle(type));
        RequestManager.applyPortrait(imgAvatar, R.drawable.default_avatar_person, groupDTO.getAvatarUrl());
        tvName.setText(groupDTO.getName());
        // A missing member count shows as 0.
        int count = groupDTO.getMemberCount() == null ? 0 : groupDTO.getMemberCount();
        tvMemberCount.setText(getString(R.string.club_member_count, count, ClubHelper.getMemberUnit(type)));
        tvIntro.setText(Utils.isNullString(groupDTO.getDescription()) ? "" : groupDTO.getDescription());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof GetRestResponse) {
            // A response of any other type is ignored and leaves groupDTO unchanged.
            groupDTO = ((GetRestResponse) response).getResponse();
            bind();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            // QUIT, a cancelled request, hides the progress as DONE does, so the spinner never
            // stays up.
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }
}

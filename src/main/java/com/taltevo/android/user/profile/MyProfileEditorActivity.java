package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.rest.user.SetUserInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SetUserInfoCommand;
import com.taltevo.rest.user.UserInfo;

/**
 * The logged-on user's own profile: avatar, nickname, gender and phone. Nickname (through
 * TextEditorActivity) and gender can be changed; each change is sent with SetUserInfoRequest and
 * put into the user cache once the server took it.
 */
public class MyProfileEditorActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Request codes and rest ids belong to separate spaces, so both can be 1.
     */
    private static final int REQUEST_CODE_NICK_NAME = 1;
    private static final int REST_SET_USER_INFO = 1;

    private NetworkImageView mIvAvatar;
    private TextView mTvNickName, mTvGender, mTvPhone;
    private SetUserInfoCommand mPendingCommand;

    public static void actionActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MyProfileEditorActivity.class);
        // Starting from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_editor);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvNickName = findViewById(R.id.tv_nick_name);
        mTvGender = findViewById(R.id.tv_gender);
        mTvPhone = findViewById(R.id.tv_phone);
        findViewById(R.id.layout_nick_name).setOnClickListener(mClickListener);
        findViewById(R.id.layout_gender).setOnClickListener(mClickListener);
        showUserInfo();
    }

    private final MildClickListener mClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_nick_name) {
                UserInfo userInfo = UserCacheSupport.get(MyProfileEditorActivity.this);
                // Prefills the current nickname; it is empty when no user is cached.
                String nickName = userInfo == null ? "" : userInfo.getNickName();
                startActivityForResult(TextEditorActivity.buildIntent(MyProfileEditorActivity.this, 0,
                        R.string.profile_nick_name, R.string.nick_name_empty_hint, R.string.info_editor_error,
                        nickName, TextEditorActivity.COUNT_LIMIT, true, false), REQUEST_CODE_NICK_NAME);
            } else if (v.getId() == R.id.layout_gender) {
                chooseGender();
            }
        }
    };

    private void chooseGender() {
        // genders and names must stay in the same order, because which indexes both.
        final Gender[] genders = {Gender.MALE, Gender.FEMALE, Gender.SECRET};
        String[] names = {getString(R.string.male), getString(R.string.female), getString(R.string.secret)};
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> {
                    SetUserInfoCommand cmd = new SetUserInfoCommand();
                    // Each command carries only the changed field and leaves the others null.
                    // onRestComplete relies on that to know what to copy into the cache.
                    cmd.setGender(genders[which].getCode());
                    send(cmd);
                })
                .show();
    }

    private void send(SetUserInfoCommand cmd) {
        // Kept until the answer arrives, so the cache changes only with what the server accepted.
        mPendingCommand = cmd;
        SetUserInfoRequest request = new SetUserInfoRequest(this, cmd);
        request.setId(REST_SET_USER_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void showUserInfo() {
        UserInfo userInfo = UserCacheSupport.get(this);
        if (userInfo == null) {
            mIvAvatar.setImageResource(R.drawable.user_avatar_icon);
            mTvNickName.setText("");
            mTvGender.setText("");
            mTvPhone.setText("");
            return;
        }
        RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, userInfo.getAvatarUrl());
        mTvNickName.setText(userInfo.getNickName());
        mTvGender.setText(genderText(Gender.fromCode(userInfo.getGender())));
        // Shows only the first phone number, or nothing when there is none.
        mTvPhone.setText(userInfo.getPhones() == null || userInfo.getPhones().isEmpty() ? "" : userInfo.getPhones().get(0));
    }

    private String genderText(Gender gender) {
        if (gender == Gender.MALE) {
            return getString(R.string.male);
        } else if (gender == Gender.FEMALE) {
            return getString(R.string.female);
        }
        // Anything but MALE or FEMALE, null included, shows as secret.
        return getString(R.string.secret);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The edited nickname comes back under the "result" extra. A cancel or missing data
        // changes nothing.
        if (requestCode == REQUEST_CODE_NICK_NAME && resultCode == RESULT_OK && data != null) {
            SetUserInfoCommand cmd = new SetUserInfoCommand();
            cmd.setNickName(data.getStringExtra("result"));
            send(cmd);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cached UserInfo is edited and written back, so other screens that read the cache see
        // the change.
        UserInfo userInfo = UserCacheSupport.get(this);
        // Without a cached user the server change is not mirrored locally, and the screen shows
        // empty fields.
        if (userInfo != null && mPendingCommand != null) {
            // A null nickname, as from a missing "result" extra, leaves the cached name as it was.
            if (mPendingCommand.getNickName() != null) {
                userInfo.setNickName(mPendingCommand.getNickName());
            }
            if (mPendingCommand.getGender() != null) {
                userInfo.setGender(mPendingCommand.getGender());
            }
            UserCacheSupport.update(this, userInfo);
        }
        // Cleared on success and on failure alike, so a later answer cannot apply an old change.
        mPendingCommand = null;
        showUserInfo();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mPendingCommand = null;
        ToastManager.showToastShort(this, R.string.info_editor_update_error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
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
}

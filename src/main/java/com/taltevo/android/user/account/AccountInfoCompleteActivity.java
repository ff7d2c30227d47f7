/*
 * Screen that makes a signed-in user fill in nickname, gender and optionally an avatar before
 * going on. Tapping the avatar opens a bottom dialog; picking camera or album sets a temp file
 * path, asks for permission if needed, and launches PicturePicker, whose result starts an upload
 * that stores the returned URI in uploadedAvatarUri. The commit menu item validates the nickname
 * and sends SetUserInfoRequest carrying that URI. On success the cached UserInfo is updated, and
 * the user is either sent to real-name authentication (request code 2000) or the screen finishes
 * with RESULT_OK. Pressing back logs the user out instead.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.rest.user.SetUserInfoRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.UserInfoUtils;
import com.taltevo.android.user.profile.Gender;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.custom.rongjiang.activity.RjRealNameAuthenticationActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SetUserInfoCommand;
import com.taltevo.rest.user.UserInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * The activity is its own callback for REST, upload and permission results, so all these flows
 * share avatarPath, uploadedAvatarUri and needCompress.
 */
public class AccountInfoCompleteActivity extends BaseFragmentActivity implements RestCallback,UploadRestCallback, PermissionUtils.PermissionListener {

    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;
    private static final int INDEX_CANCEL = 2;
    /**
     * Id put on the SetUserInfoRequest so onRestComplete only reacts to that request.
     */
    private static final int REST_UPDATE_USER_INFO = 0x1;
    /**
     * Request code for PicturePicker; onActivityResult matches it to start the upload.
     */
    private static final int REQUEST_CODE_PORTRAIT = 1;

    /**
     * Temp file path chosen when a picker option is tapped; reused by onPermissionGranted after a
     * permission prompt and read by uploadAvatar.
     */
    private String avatarPath;
    /**
     * Set by onUploadComplete, sent with the next commit, and cleared after a successful update.
     */
    private UploadedUri uploadedAvatarUri;

    private CircleImageView imgAvatar;
    private CleanableEditText etAlias;

    private RadioGroup radioGroup;
    private BottomDialog avatarDialog;
    /**
     * Taken from the picker's need_compress extra and passed to the UploadRequest.
     */
    private boolean needCompress;

    /**
     * Starts this screen for a result; a null activity is ignored.
     */
    public static void request(Activity activity, int requestCode) {
        if (activity == null)
            return;

        Intent intent = new Intent(activity, AccountInfoCompleteActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private boolean accountInfoCompleted = false; //判断用户提交个人信息没
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_accomplete);

        // Home is handled in onOptionsItemMildSelected, which sends it through onBackPressed.
        setSupportHomeButtonFinish(false);

        imgAvatar = (CircleImageView) findViewById( R.id.img_avatar);
        etAlias = (CleanableEditText) findViewById( R.id.et_alias);
        radioGroup = (RadioGroup) findViewById( R.id.radio_group);

        etAlias.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clears the error marker on the nickname field once it is focused again.
                if (hasFocus)
                    etAlias.setError(null);
            }
        });

        imgAvatar.setOnClickListener(mMildClickListener);

        fillInfo();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;

        }else if (item.getItemId() == R.id.action_commit) {
            // Only a nickname that passes check is submitted; the avatar does not have to be
            // uploaded first.
            if(check()){
                setUserInfo();
            }
            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Leaving without committing logs the user out, then opens the logon screen and closes
        // this one.
        UserInfoUtils.exitOffline(this);
        LogonActivity.actionActivity(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //初始化数据
    private void fillInfo() {

        // Prefills from the cached user; with no cached user every field stays empty.
        UserInfo userInfo = UserCacheSupport.get(this);
        if (null == userInfo)
            return;

        String nickName = userInfo.getNickName();
        if (!Utils.isNullString(nickName)) {
            // The trimmed name is shown with the cursor at its end, e.g. " Tom " shows "Tom" with
            // the cursor at 3.
            etAlias.setText(nickName.trim());
            etAlias.setSelection(nickName.trim().length());
        }

        if (null != userInfo.getGender()) {
            Gender gender = Gender.fromCode(userInfo.getGender());
            // Genders other than MALE or FEMALE leave the radio group unchecked.
            switch (gender) {
                case MALE:
                    radioGroup.check(R.id.rbtn_male);
                    break;

                case FEMALE:
                    radioGroup.check(R.id.rbtn_female);
                    break;
            }
        }

        if (null != userInfo.getAvatarUrl()) {
            RequestManager.applyPortrait(imgAvatar, R.drawable.logon_avatar_empty_selector, userInfo.getAvatarUrl());
        }
    }

    private View.OnClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Built once and reused; album is listed before camera even though their ids are 1 and
            // 0.
            if(avatarDialog == null){
                ArrayList<BottomDialogItem> list = new ArrayList<>();
                list.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                list.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                avatarDialog = new BottomDialog(AccountInfoCompleteActivity.this, list, new AvatarListener());
            }
            avatarDialog.show();
        }
    };

    @Override
    public void onPermissionGranted(int requestCode) {
        //4：相机权限，2：存储权限
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                // avatarPath was set in AvatarListener before permission was requested.
                PicturePicker.action(AccountInfoCompleteActivity.this, REQUEST_CODE_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 1024, 1024, 1, 1, avatarPath);
                break;

            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                PicturePicker.action(AccountInfoCompleteActivity.this, REQUEST_CODE_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM, 1024, 1024, 1, 1, avatarPath);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When PermissionUtils reports the result as handled it is consumed here; otherwise the
        // default handling runs.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A denied permission does nothing, so no picker opens for that dialog choice.
     */
    @Override
    public void onPermissionDenied(int requestCode) {

    }

    //检查昵称是否为空和超过16个字
    private boolean check() {
        // Length counts Java chars of the untrimmed text: 16 passes, 17 fails, and each failure
        // shows one toast.
        boolean result = true;
        if (null == etAlias.getText() || Utils.isNullString(etAlias.getText().toString())) {
            ToastManager.showToastShort(this, getString(R.string.nick_name_empty_hint));
            result = false;

        }else if(etAlias.getText().toString().length()>16){
            ToastManager.showToastShort(this, getString(R.string.info_editor_error));
            result = false;
        }

        return result;
    }

    //返回当前性别
    private byte getGender() {
        // Stays SECRET when neither radio button is checked.
        byte result = Gender.SECRET.getCode();

        int id = radioGroup.getCheckedRadioButtonId();
        if (R.id.rbtn_male == id) {
            result = Gender.MALE.getCode();

        } else if (R.id.rbtn_female == id) {
            result = Gender.FEMALE.getCode();
        }

        return result;
    }

    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            //65536：取消
            if(item.id == 65536){
                return;
            }
            // Each tap gets a fresh timestamped file name, so a new pick never reuses an earlier
            // path.
            File file = FileManager.getTempFile(TaltevoApp.getContext(), "portrait_tmp_" +
                    System.currentTimeMillis() + ".jpg");
            avatarPath = file.toString();
            if(item.id == INDEX_CAMERA){
                // Without the permission, the picker launch waits for onPermissionGranted with the
                // matching request code.
                if(!PermissionUtils.hasPermissionForCamera(AccountInfoCompleteActivity.this)){
                    PermissionUtils.requestPermissions(AccountInfoCompleteActivity.this, PermissionUtils.PERMISSION_CAMERA,  PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                }else{
                    PicturePicker.action(AccountInfoCompleteActivity.this, REQUEST_CODE_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 1024, 1024, 1, 1, avatarPath);
                }
            }else if(item.id == INDEX_ALBUM){
                if(!PermissionUtils.hasPermissionForStorage(AccountInfoCompleteActivity.this)){
                    PermissionUtils.requestPermissions(AccountInfoCompleteActivity.this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                }else{
                    PicturePicker.action(AccountInfoCompleteActivity.this, REQUEST_CODE_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM, 1024, 1024, 1, 1, avatarPath);
                }
            }
        }
    }

    private void uploadAvatar() {
        // Uploads only when the picked file exists; otherwise nothing happens and no progress
        // dialog appears.
        if(avatarPath != null && new File(avatarPath).exists()){
            UploadRequest request = new UploadRequest(this, avatarPath, this);
            request.setNeedCompress(needCompress);
            request.call();

            showProgressDialog(2);
        }
    }

    private void setUserInfo() {
        SetUserInfoCommand command = new SetUserInfoCommand();
        // The avatar fields are set only if an upload finished before commit; otherwise the
        // command carries no avatar.
        if(uploadedAvatarUri != null){
            command.setAvatarUri(uploadedAvatarUri.getUri());
            command.setAvatarUrl(uploadedAvatarUri.getUrl());
        }
        command.setNickName(etAlias.getText().toString());
        command.setGender(getGender());
        SetUserInfoRequest request = new SetUserInfoRequest(this, command);
        request.setId(REST_UPDATE_USER_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cache is updated from the form's current values, read again here rather than taken
        // from the response.
        if(request.getId() == REST_UPDATE_USER_INFO){
            //更新到 usercache
            UserInfo userInfo = UserCacheSupport.get(AccountInfoCompleteActivity.this);
            userInfo.setGender(getGender());
            userInfo.setNickName(etAlias.getText().toString());
            if(uploadedAvatarUri != null){
                userInfo.setAvatarUri(uploadedAvatarUri.getUri());
                userInfo.setAvatarUrl(uploadedAvatarUri.getUrl());
            }
            UserCacheSupport.update(AccountInfoCompleteActivity.this, userInfo);

            // Cleared so the same uploaded avatar is not sent again on a later commit.
            uploadedAvatarUri = null;
            accountInfoCompleted = true;

            //未实名则进入实名认证
            if(!UserInfoUtils.isRealName(userInfo)){
                if(NamespaceHelper.isZhiHuiRongJiang()){
                    RjRealNameAuthenticationActivity.actionActivity(this, 2000, 0);
                }else{
                    RealNameAuthenticationActivity.request(this, 2000, 0);
                }
            }else{
                setResult(RESULT_OK);
                finish();
            }
        }
        // Returns true for every request id, not only REST_UPDATE_USER_INFO.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Any error shows one toast and the screen stays open so the user can commit again.
        ToastManager.showToastShort(this, R.string.info_editor_update_error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows a progress dialog; QUIT and DONE both hide it, so it closes whether the
        // request finished or was stopped.
        switch (state) {
            case RUNNING:
                showProgressDialog(3);
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // Keeps the uploaded URI for the next commit and shows the uploaded image in the avatar
        // view at once.
        uploadedAvatarUri = response.getResponse();
        RequestManager.applyPortrait(imgAvatar, R.drawable.logon_avatar_empty_normal_btn, uploadedAvatarUri.getUrl());
        hideProgress();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String reason) {
        hideProgress();
        ToastManager.showToastShort(this, getString(R.string.upload_failed));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_PORTRAIT){
            // need_compress defaults to true when the picker result omits it.
            needCompress = data.getBooleanExtra("need_compress", true);
            uploadAvatar();
        }
        else if (resultCode == RESULT_OK && requestCode == 2000) {
            // Defaults to true when the extra is missing; the screen finishes either way, but
            // RESULT_OK is set only when realName is true.
            Boolean realName = data.getBooleanExtra("isRealName", true);
            if(realName){
                setResult(RESULT_OK);
            }
            finish();
        }

    }
}

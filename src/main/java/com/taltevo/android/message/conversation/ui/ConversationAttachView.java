/*
 * Shows a panel of actions under the chat input: pick up to 9 images from the gallery, take a
 * photo, or append the account text to the input field. The host must call attachActivity, and
 * setHandleView for the phone action, before any click, and may call attachFragment; when a
 * fragment is attached, permission requests and activity launches go through it so results arrive
 * there, otherwise through the activity. When storage or camera permission is missing, the click
 * only requests it; the host forwards the permission result to onRequestPermissionsResult, and
 * onPermissionGranted then performs the same launch. The camera output path is kept in a field so
 * the host can read it when the photo result returns.
 */
package com.taltevo.android.message.conversation.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

/**
 * 输入栏附加的其他附加页面
 */
public class ConversationAttachView extends LinearLayout implements PermissionUtils.PermissionListener{
    /**
     * Passed to the image chooser as "img_request_num".
     */
    private static final int IMG_MAX_NUM = 9;
    /**
     * Public so the host can match these codes in its activity-result handling.
     */
    public static final int REQUEST_CODE_CAMERA = 1001;
    public static final int REQUEST_CODE_ALBUM = 1002;

    private Activity mActivity;
    private Fragment mFragment;

    private EditText mHandleView;
    private LinearLayout mLlAlbum;
    private LinearLayout mLlCamera;
    private LinearLayout mLlPhoneNum;

    /**
     * Set just before each camera launch; the host reads it with the getter after the result, and
     * can put it back with the setter if the view is recreated.
     */
    private String cameraPicturePath;

    /**
     * Mirrors the phone row's visibility as last set by setItemVisibility.
     */
    boolean phoneFlag;

    /**
     * Dispatches on the clicked view's id; the three ids match the rows wired up in init.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.conversation_ll_album) {
                // Without permission it only requests it and returns; the gallery then opens from
                // onPermissionGranted after the user grants it.
                if (!PermissionUtils.hasPermissionForStorage(mActivity)) {
                    if (mFragment != null) {
                        mFragment.requestPermissions(PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                    } else {
                        PermissionUtils.requestPermissions(mActivity, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                    }
                    return;
                }

                Intent intent = new Intent(mActivity, ImageChooserActivity.class);
                intent.putExtra("img_request_num", IMG_MAX_NUM);
                if (mFragment != null) {
                    mFragment.startActivityForResult(intent, REQUEST_CODE_ALBUM);
                } else {
                    mActivity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
                }
            } else if (v.getId() == R.id.conversation_ll_camera) {
                if (!PermissionUtils.hasPermissionForCamera(mActivity)) {
                    if (mFragment != null) {
                        mFragment.requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                    } else {
                        PermissionUtils.requestPermissions(mActivity, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                    }
                    return;
                }
                // A fresh path is made before every launch, replacing any earlier one, and is
                // handed to the camera screen as "output_path".
                cameraPicturePath = FileManager.createImagePath(mActivity);
                try {
                    Intent openCameraIntent = new Intent();
                    openCameraIntent.setClass(getContext(), ZlCameraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("output_path", cameraPicturePath);
                    openCameraIntent.putExtras(bundle);
                    if (mFragment != null) {
                        mFragment.startActivityForResult(openCameraIntent, REQUEST_CODE_CAMERA);
                    } else {
                        mActivity.startActivityForResult(openCameraIntent, REQUEST_CODE_CAMERA);
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastManager.show(mActivity, R.string.no_camera_apps);
                }
            } else if (v.getId() == R.id.conversation_ll_phone_num) {
                // Nothing happens if there is no cached user or no phone list; otherwise the first
                // non-empty phone stops the loop after a single append. What is appended is
                // LocalPreferences.getAccount, added to the end of the current input text; the
                // phone entries only decide whether to append.
                UserInfo userInfo = UserCacheSupport.get(mActivity);
                if (userInfo != null){
                    List<String> list = userInfo.getPhones();
                    if (list != null && list.size() > 0){
                        for (String phone : list) {
                            if (!Utils.isNullString(phone)) {
                                mHandleView.setText(mHandleView.getText().toString() + LocalPreferences.getAccount(mActivity));
                                break;
                            }
                        }
                    }
                }
            }
        }
    };

    public ConversationAttachView(Context context) {
        super(context);
        init();
    }

    public ConversationAttachView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationAttachView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor before any setter can run, so phoneFlag is still false here
     * and the phone row starts out GONE.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.conversation_fragment_others, this, true);
        mLlAlbum = (LinearLayout) findViewById(R.id.conversation_ll_album);
        mLlCamera = (LinearLayout) findViewById(R.id.conversation_ll_camera);
        mLlPhoneNum = (LinearLayout) findViewById(R.id.conversation_ll_phone_num);
        mLlAlbum.setOnClickListener(mMildClickListener);
        mLlCamera.setOnClickListener(mMildClickListener);
        mLlPhoneNum.setOnClickListener(mMildClickListener);
        if (phoneFlag) {
            mLlPhoneNum.setVisibility(VISIBLE);
        } else {
            mLlPhoneNum.setVisibility(GONE);
        }
    }

    public String getCameraPicturePath() {
        return cameraPicturePath;
    }

    public void setCameraPicturePath(String cameraPicturePath) {
        this.cameraPicturePath = cameraPicturePath;
    }

    public void attachActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void attachFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    public void setHandleView(EditText editText) {
        this.mHandleView = editText;
    }

    /**
     * Only the phone row is affected; the album and camera rows stay visible.
     */
    public void setItemVisibility(boolean phoneFlag) {
        this.phoneFlag = phoneFlag;
        if (phoneFlag) {
            mLlPhoneNum.setVisibility(VISIBLE);
        } else {
            mLlPhoneNum.setVisibility(GONE);
        }
    }

    /**
     * Passes this view as the listener, so a matching grant ends up in onPermissionGranted; the
     * return value is whatever PermissionUtils reports.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Repeats the launch from the click handler, picked by request code, so a granted
        // permission continues the action the user first tapped.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE) {
            Intent intent = new Intent(mActivity, ImageChooserActivity.class);
            intent.putExtra("img_request_num", IMG_MAX_NUM);
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, ConversationAttachView.REQUEST_CODE_ALBUM);
            } else {
                mActivity.startActivityForResult(intent, ConversationAttachView.REQUEST_CODE_ALBUM);
            }
        } else if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA) {
            cameraPicturePath = FileManager.createImagePath(mActivity);
            try {
                Intent openCameraIntent = new Intent();
                openCameraIntent.setClass(getContext(), ZlCameraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("output_path", cameraPicturePath);
                openCameraIntent.putExtras(bundle);
                if (mFragment != null) {
                    mFragment.startActivityForResult(openCameraIntent, ConversationAttachView.REQUEST_CODE_CAMERA);
                } else {
                    mActivity.startActivityForResult(openCameraIntent, ConversationAttachView.REQUEST_CODE_CAMERA);
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                ToastManager.show(mActivity, R.string.no_camera_apps);
            }
        }
    }

    /**
     * A refused permission does nothing more, so the tap simply has no effect.
     */
    @Override
    public void onPermissionDenied(int requestCode) {

    }
}

/*
 * Collects a guild-club join application: contact name, phone and email typed here, organization,
 * registered capital and industry picked in other screens, and an optional avatar image. Tapping
 * the complete menu item runs checked(), then uploadAvatar(), which either uploads the chosen
 * image first or goes straight to requestToJoin(). After an upload, onUploadComplete stores the
 * returned URI in mAvatarUri before calling requestToJoin(). The avatar comes from the camera or
 * the album through a bottom dialog, with permission results routed back through
 * onPermissionGranted. On success a dialog posts a RefreshClubEvent and closes the screen; on
 * failure the menu item is enabled again so the user can retry.
 */
package com.taltevo.android.group;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.fragment.ClubEditorFragment;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.KeyboardChangeListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Form state lives in fields so that it survives across the result, permission, upload and REST
 * callbacks this activity implements.
 */
public class JoinGuildClubRequestActivity extends BaseFragmentActivity implements RestCallback, UploadRestCallback, Constant, PermissionUtils.PermissionListener {
    /**
     * Intent extra key; actionActivity writes it and onCreate reads it back as a Serializable
     * Long.
     */
    private static final String EXTRA_NAME_GROUP_ID = "groupId";
    /**
     * Request codes for startActivityForResult, dispatched in onActivityResult; codes 3 to 5
     * return text values rather than images.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_ZLCAMERA = 1;
    private static final int REQUEST_CODE_ALBUM = 2;
    private static final int REQUEST_ORGANIZATION = 3;
    private static final int REQUEST_CAPITAL = 4;
    private static final int REQUEST_INDUSTRY = 5;
    private Long groupId;
    /**
     * Fixed to GUILD; used both for the screen title and for the RefreshClubEvent posted after a
     * successful application.
     */
    private ClubType type = ClubType.GUILD;

    /**
     * These match the ids given to the BottomDialogItem entries in showAvatarDialog: the album
     * item gets 1 and the camera item gets 0.
     */
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;

    /**
     * The groupId is carried as an extra and ends up in the RequestToJoinGroupCommand; a null Long
     * is passed through as is.
     */
    public static void actionActivity(Context context, Long groupId) {
        Intent intent = new Intent(context, JoinGuildClubRequestActivity.class);
        intent.putExtra(EXTRA_NAME_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    private ObservableScrollView mScrollView;
    private NetworkImageView mImgAvatar;
    private TextView mTvOrganization;
    private TextView mTvCapital;
    private TextView mTvIndustry;
    /**
     * mAvatarPath is the local file of the picked image, mAvatarUri the server URI set after
     * upload, mCameraPath the temp file handed to the camera, and needCompress is forwarded to
     * UploadRequest.
     */
    private String mAvatarPath;
    private String mAvatarUri;
    private String mCameraPath;
    private boolean needCompress;
    private EditText mEditContact;
    private EditText mEditEmail;
    private EditText mEditPhone;


    /**
     * The last chosen capital and industry texts, passed back to ClubChooseTextActivity so it
     * opens with the current choice.
     */
    private String selectIndustryText;
    private String selectCapitalText;
    private BottomDialog mAvatarDialog;

    /**
     * Assigned in onCreateOptionsMenu; uploadAvatar and the callbacks use it to block a second
     * submit while work is in flight.
     */
    private MenuItem mMenuComplete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_guild_club);
        setTitle(getString(R.string.subscribe) + ClubHelper.getTitle(type));

        // Stays null if the extra is absent.
        groupId = (Long) getIntent().getSerializableExtra(EXTRA_NAME_GROUP_ID);

        // initView must run first because initListener registers listeners on the views it looks
        // up.
        initView();
        initListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        mMenuComplete = menu.findItem(R.id.menu_complete);
        mMenuComplete.setEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_complete) {
            // checked() shows a toast for the first invalid field and returns false, so nothing is
            // sent.
            if(checked()) {
                uploadAvatar();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are dropped for every code, including the default branch, so
        // super is only reached for OK results with unknown codes.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CAMERA: {
                // This branch leaves mAvatarPath as it is, so applyPortrait shows whatever path is
                // already stored, or nothing if it is empty.
                if(data != null) {
                    needCompress = data.getBooleanExtra("need_compress", true);
                }else {
                    needCompress = true;
                }
                applyPortrait();
                break;
            }
            case REQUEST_CODE_ZLCAMERA: {
                // If the camera returns no intent, the temp path it was told to write to is used
                // instead, and compression defaults to true.
                if(null != data) {
                    mAvatarPath = data.getStringExtra("output_path");
                    needCompress = data.getBooleanExtra("need_compress", true);
                }else {
                    mAvatarPath = mCameraPath;
                    needCompress = true;
                }
                applyPortrait();
                break;
            }
            case REQUEST_CODE_ALBUM: {
                if(null != data) {
                    // The chooser is launched with img_request_num 1, so only the first returned
                    // image is read.
                    ArrayList<Image> images = data.getParcelableArrayListExtra("files");
                    if (null != images) {
                        mAvatarPath = images.get(0).urlPath;
                        needCompress = images.get(0).needCompress;
                        applyPortrait();
                    }
                }
                break;
            }
            // The organization editor returns its text under "result", while the capital and
            // industry choosers use "KEY_TEXT".
            case REQUEST_ORGANIZATION:{
                handleTextChange(mTvOrganization, data.getExtras().getString("result"));
                break;
            }
            case REQUEST_CAPITAL:{
                // Cached so that the next chooser launch can preselect this value.
                selectCapitalText = data.getExtras().getString("KEY_TEXT");
                handleTextChange(mTvCapital, data.getExtras().getString("KEY_TEXT"));
                break;
            }
            case REQUEST_INDUSTRY:{
                selectIndustryText = data.getExtras().getString("KEY_TEXT");
                handleTextChange(mTvIndustry, data.getExtras().getString("KEY_TEXT"));
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the listener created in initListener.
        keyboardChangeListener.destroy();
    }

    private void initView() {
        mScrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        mImgAvatar = (NetworkImageView) findViewById(R.id.img_avatar);
        mEditContact = (EditText) findViewById(R.id.tv_contact);
        mEditEmail = (EditText) findViewById(R.id.tv_email);
        mEditPhone = (EditText) findViewById(R.id.tv_phone);
        mTvOrganization = (TextView) findViewById(R.id.tv_organization);
        mTvCapital = (TextView) findViewById(R.id.tv_capital);
        mTvIndustry = (TextView) findViewById(R.id.tv_industry);

    }

    private void initListener() {
        mScrollView.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The keyboard is hidden only while isTouch() reports true, so scrolls for which
                // it reports false keep the keyboard open.
                if (mScrollView.isTouch()) {
                    SmileyUtils.hideSoftInput(JoinGuildClubRequestActivity.this, mScrollView);
                }
            }
        });

        findViewById(R.id.layout_organization).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_capital).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_industry).setOnClickListener(mMildClickListener);

        findViewById(R.id.layout_avatar).setOnClickListener(mMildClickListener);

        keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // When the keyboard closes, focus is dropped from all three edit fields; nothing
                // happens when it opens.
                if(!isShow) {
                    mEditContact.clearFocus();
                    mEditEmail.clearFocus();
                    mEditPhone.clearFocus();
                }

            }
        });
    }

    /**
     * One shared click handler that routes the avatar row and the three picker rows by view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.layout_avatar) {
                showAvatarDialog();
            } else if(v.getId() == R.id.layout_organization) {
                // The current organization text is passed in so the editor opens prefilled; a null
                // text becomes an empty string.
                startActivityForResult(
                        ClubEditorFragment.buildDescIntent(JoinGuildClubRequestActivity.this,
                                getString(R.string.club_company_name), mTvOrganization.getText() == null ? "" : mTvOrganization.getText().toString(),
                                getString(R.string.club_please_input_company_name), 0, 132), REQUEST_ORGANIZATION);
            } else if(v.getId() == R.id.layout_capital) {
                // The cached selection is passed, not the TextView content, so the chooser sees
                // the raw KEY_TEXT value it returned last time.
                ClubChooseTextActivity.actionActivityForResult(JoinGuildClubRequestActivity.this,
                        getString(R.string.club_registered_capital), 0, selectCapitalText, REQUEST_CAPITAL);
            } else if (v.getId() == R.id.layout_industry){
                ClubChooseTextActivity.actionActivityForResult(JoinGuildClubRequestActivity.this,
                        getString(R.string.club_industroy), 1, selectIndustryText, REQUEST_INDUSTRY);
            }
        }
    };

    private void showAvatarDialog() {
        // The dialog is built once and reused; its listener reads the activity fields at tap time,
        // not when it was built.
        if(mAvatarDialog == null) {
            ArrayList<BottomDialogItem> list = new ArrayList<BottomDialogItem>();
            list.add(new BottomDialogItem(1, R.string.picture_album));
            list.add(new BottomDialogItem(0, R.string.picture_camera));
            mAvatarDialog = new BottomDialog(this, list, new BottomDialog.OnBottomDialogClickListener() {

                @Override
                public void onClick(BottomDialogItem item) {
                    // Each tap gets a new timestamped temp file, so a capture never reuses an
                    // older path. The path is kept apart from mAvatarPath, which changes only
                    // when a capture or album pick succeeds.
                    File tmpFile = FileManager.getTempFile(TaltevoApp.getContext(),
                            "portrait_tmp_" + System.currentTimeMillis() + ".jpg");
                    mCameraPath = tmpFile.toString();
                    if(item.id == INDEX_CAMERA) {
                        // Without permission the camera is launched later from
                        // onPermissionGranted, using the mCameraPath assigned above.
                        if (!PermissionUtils.hasPermissionForCamera(JoinGuildClubRequestActivity.this)) {
                            // the camera permission request shares its code with REQUEST_CAPITAL
                            PermissionUtils.requestPermissions(JoinGuildClubRequestActivity.this, PermissionUtils.PERMISSION_CAMERA, REQUEST_CAPITAL);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(JoinGuildClubRequestActivity.this, ZlCameraActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("output_path", mCameraPath);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                        }
                    } else if(item.id == INDEX_ALBUM) {
                        // Requested with REQUEST_CODE_ALBUM so that onPermissionGranted can open
                        // the chooser once access is granted.
                        if (!PermissionUtils.hasPermissionForStorage(JoinGuildClubRequestActivity.this)) {
                            PermissionUtils.requestPermissions(JoinGuildClubRequestActivity.this, PermissionUtils.PERMISSION_STORAGE, REQUEST_CODE_ALBUM);
                        } else {
                            Intent intent = new Intent(JoinGuildClubRequestActivity.this, ImageChooserActivity.class);
                            intent.putExtra("img_request_num", 1);
                            intent.putExtra("key_show_original_btn", false);
                            startActivityForResult(intent, REQUEST_CODE_ALBUM);
                        }
                    }
                }
            });
        }
        mAvatarDialog.show();
    }

    @Override
    public void onPermissionGranted(int requestCode){
        // Repeats the launch that showAvatarDialog skipped for lack of permission; the request
        // code tells which launch is meant.
        if(requestCode==REQUEST_CODE_ALBUM){
            Intent intent = new Intent(this, ImageChooserActivity.class);
            intent.putExtra("img_request_num", 1);
            intent.putExtra("key_show_original_btn", false);
            startActivityForResult(intent, REQUEST_CODE_ALBUM);
        }else if(requestCode==REQUEST_CAPITAL){
            Intent intent = new Intent();
            intent.setClass(this, ZlCameraActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("output_path", mCameraPath);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode){

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // PermissionUtils reports through this activity's PermissionListener methods; if it does
        // not handle the code, the result goes to super.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private KeyboardChangeListener keyboardChangeListener;


    private boolean checked() {
        // Checks run in a fixed order (contact, phone, email, organization, capital, industry) and
        // stop at the first failure, so only one toast shows. Email must be non-empty and also
        // pass checkEmail.
        if (Utils.isNullString(mEditContact.getText().toString())) {
            ToastManager.showToastShort(JoinGuildClubRequestActivity.this, R.string.club_please_input_name);
            return false;
        } else if (Utils.isNullString(mEditPhone.getText().toString())) {
            ToastManager.showToastShort(JoinGuildClubRequestActivity.this, R.string.club_please_input_phone);
            return false;
        } else if (Utils.isNullString(mEditEmail.getText().toString()) || !checkEmail(mEditEmail.getText().toString())) {
            ToastManager.showToastShort(JoinGuildClubRequestActivity.this, R.string.club_please_input_email);
            return false;
        } else if (Utils.isNullString(mTvOrganization.getText().toString())) {
            ToastManager.showToastShort(JoinGuildClubRequestActivity.this, R.string.club_please_input_company_name);
            return false;
        } else if (Utils.isNullString(mTvCapital.getText().toString())) {
            ToastManager.showToastShort(JoinGuildClubRequestActivity.this, R.string.club_choose_registered_capital);
            return false;
        } else if (Utils.isNullString(mTvIndustry.getText().toString())) {
            ToastManager.showToastShort(JoinGuildClubRequestActivity.this, R.string.club_choose_industroy);
            return false;
        }

        return true;
    }

    /**
     * An unchanged value returns early and keeps any error on the view; a new value clears the
     * error, then sets the text.
     */
    private void handleTextChange(TextView textView, String str) {
        if (textView.getText().toString().equals(str)) {
            return;
        }

        textView.setError(null);
        textView.setText(str);
    }

    private void uploadAvatar() {
        // Disabled before any network work starts; onRestError, onUploadFailed and the DONE, QUIT
        // and IDLE states enable it again.
        mMenuComplete.setEnabled(false);

        showProgress();
        // The avatar is optional: with no path, or a path whose file no longer exists, the join
        // request is sent without uploading, carrying whatever mAvatarUri already holds.
        if (mAvatarPath != null && new File(mAvatarPath).exists()) {
            UploadRequest req = new UploadRequest(JoinGuildClubRequestActivity.this, mAvatarPath, this);
            req.setNeedCompress(needCompress);
            req.call();
        } else {
            requestToJoin(groupId);
        }
    }

    private void requestToJoin(Long groupId) {
        // All text values are trimmed here, but checked() tested them untrimmed.
        RequestToJoinGroupCommand command = new RequestToJoinGroupCommand();
        command.setGroupId(groupId);
        command.setAvatar(mAvatarUri);
        command.setName(mEditContact.getText().toString().trim());
        command.setPhone(mEditPhone.getText().toString().trim());
        command.setEmail(mEditEmail.getText().toString().trim());
        command.setOrganizationName(mTvOrganization.getText().toString().trim());
        command.setRegisteredCapital(mTvCapital.getText().toString().trim());
        command.setIndustryType(mTvIndustry.getText().toString().trim());
        RequestToJoinRequest request = new RequestToJoinRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void applyPortrait() {
        // An empty path or a missing file leaves the current avatar image untouched.
        if(TextUtils.isEmpty(mAvatarPath)) {
            return;
        }
        if(!new File(mAvatarPath).exists()) {
            return;
        }
        // The thumbnail is decoded to the avatar_height_84 dimension, and setImageBitmap runs
        // after RequestManager.applyPortrait, so the decoded bitmap is set last.
        Bitmap smallBitmap = ImageUtils.decodeThumbnail(mAvatarPath,
                getResources().getDimensionPixelOffset(R.dimen.avatar_height_84));
        RequestManager.applyPortrait(mImgAvatar, mAvatarPath);
        mImgAvatar.setImageBitmap(smallBitmap);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        // The refresh event and finish() happen only when the user confirms the dialog, not when
        // the response arrives.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(R.string.club_apply_success)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        EventBus.getDefault().post(new RefreshClubEvent(type));
                        if(!isFinishing()) {
                            finish();
                        }
                    }
                }).create().show();
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        hideProgress();
        // Re-enabled so the user can correct the form and submit again.
        mMenuComplete.setEnabled(true);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING blocks the menu item; IDLE, DONE and QUIT enable it again, and DONE and QUIT
        // also hide the progress indicator.
        switch (state) {
            case IDLE:
                mMenuComplete.setEnabled(true);
                break;
            case RUNNING:
                mMenuComplete.setEnabled(false);
                break;
            case DONE:
            case QUIT:
                mMenuComplete.setEnabled(true);
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // If the upload response carries no URI, mAvatarUri keeps its previous value and the join
        // request is still sent.
        UploadedUri uploadedUri = response.getResponse();
        if(uploadedUri != null) {
            mAvatarUri = uploadedUri.getUri();
        }
        requestToJoin(groupId);
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // On upload failure the join request is not sent; progress is hidden and the menu item is
        // enabled for a retry.
        hideProgress();
        mMenuComplete.setEnabled(true);
        ToastManager.showToastShort(JoinGuildClubRequestActivity.this, R.string.file_upload_failed);
    }

    /**
     * Returns true only when the whole string matches Patterns.EMAIL_ADDRESS; any exception, such
     * as a null input making matcher() throw, gives false.
     */
    public static boolean checkEmail(String email) {
        boolean flag = false;
        try {
            Pattern pattern = Patterns.EMAIL_ADDRESS;
            Matcher matcher = pattern.matcher(email);
            flag = matcher.matches();
        } catch (Exception e) {
            return false;
        }
        return flag;
    }

}

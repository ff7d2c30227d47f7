/*
 * Runs the form that creates a club of the type passed in the launch intent. The form collects an
 * avatar image, name, category, introduction, a join-approval switch, a tourist-post switch and a
 * phone number. Each row except the switches and phone opens a picker or editor screen, and the
 * result comes back through onActivityResult into the fields or views. Tapping complete validates
 * the form, uploads the avatar file, and only from onUploadComplete sends the create request built
 * from the returned URI and the views' current values. On success it updates the joined-club
 * count, broadcasts a refresh event and closes; the complete menu item is disabled while a request
 * runs.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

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
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.category.CategoryChoosenFragment;
import com.taltevo.android.rest.group.CreateRequest;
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
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;
import com.taltevo.rest.group.DescriptionType;
import com.taltevo.rest.group.GroupJoinPolicy;
import com.taltevo.rest.group.GroupPostFlag;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.group.TouristPostPolicyFlag;
import com.taltevo.rest.visibility.VisibilityScope;
import com.taltevo.rest.visibility.VisibleRegionType;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the callback for both the avatar upload and the create request, and as the permission
 * listener, so every step of the submit chain reports back to this activity.
 */
public class CreateClubActivity extends BaseFragmentActivity implements RestCallback, UploadRestCallback,
        Constant, PermissionUtils.PermissionListener {
    private static final String TAG = CreateClubActivity.class.getSimpleName();

    /**
     * Request codes for child screens. REQUEST_CODE_ALBUM is also used as the storage permission
     * request code, so onPermissionGranted can match it.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_ZLCAMERA = 1;
    private static final int REQUEST_CODE_ALBUM = 2;
    private static final int REQUEST_NAME = 3;
    private static final int REQUEST_CATEGORY = 4;
    private static final int REQUEST_DESC = 5;

    /**
     * Item ids for the avatar bottom dialog. The album item is added first even though its id is
     * 1.
     */
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;

    private MenuItem mMenuComplete;

    private ObservableScrollView mScrollView;
    private NetworkImageView mImgAvatar;
    private TextView mTvName;
    private TextView mTvCategory;
    private TextView mTvDesc;
    private SwitchCompat mSwitchNeedVerify;
    private SwitchCompat mSwitchTouristPublic;
    private EditText mPhone;


    /**
     * Local file of the chosen avatar; checked() and uploadAvatar() both require it, and
     * applyPortrait() previews it.
     */
    private String mAvatarPath;
    /**
     * Server URI returned by the avatar upload; it is read only when building the create command.
     */
    private String mAvatarUri;
    /**
     * Temp output path handed to the camera screen. It becomes the avatar path when the camera
     * returns without a data intent.
     */
    private String mCameraPath;
    /**
     * Boxed and null until a category is picked; it is passed as is to the category picker and to
     * the create command.
     */
    private Long mCategoryId;
    private String mCategoryName;

    private BottomDialog mAvatarDialog;

    /**
     * Club type decoded from the launch extra; it drives the title, the command's club type and
     * the success bookkeeping.
     */
    private ClubType type;

    /**
     * Whether the upload should compress the image. Each picker result overwrites it, and it
     * defaults to true when the camera gives no flag.
     */
    private boolean needCompress;

    /**
     * The byte must be a ClubType code, since onCreate decodes it with ClubType.fromCode.
     */
    public static void actionActivity(Context context, byte type) {
        Intent intent = new Intent(context, CreateClubActivity.class);
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_create);

        // Falls back to the NORMAL code when the extra is absent.
        type = ClubType.fromCode(getIntent().getByteExtra("key_type", ClubType.NORMAL.getCode()));
        setTitle(getString(R.string.club_create) + ClubHelper.getTitle(type));

        initView();
        initListener();
    }

    private void initView() {
        mScrollView = findViewById(R.id.scrollView);
        mImgAvatar = (NetworkImageView) findViewById(R.id.img_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvCategory = (TextView) findViewById(R.id.tv_category);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mSwitchNeedVerify = (SwitchCompat) findViewById(R.id.verify_switch_compat);
        mSwitchTouristPublic = (SwitchCompat) findViewById(R.id.public_switch_compat);
        mPhone = (EditText) findViewById(R.id.tv_phone);

        // Created here because onDestroy calls destroy() on it without a null check, so initView
        // must run in onCreate.
        keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // Drops focus from the phone field once the keyboard hides, so the field does not
                // stay focused after dismissal.
                if (!isShow) {
                    mPhone.clearFocus();
                }
            }
        });
    }

    private KeyboardChangeListener keyboardChangeListener;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardChangeListener.destroy();
    }

    private void initListener() {
        mScrollView.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Hides the keyboard only for touch-driven scrolls, so scrolling that does not
                // come from a touch leaves the keyboard as it is.
                if (mScrollView.isTouch()) {
                    SmileyUtils.hideSoftInput(CreateClubActivity.this, mPhone);
                }
            }
        });
        // All four rows share one MildClickListener that dispatches on the view id.
        findViewById(R.id.layout_avatar).setOnClickListener(this.mMildClickListener);
        findViewById(R.id.layout_name).setOnClickListener(this.mMildClickListener);
        findViewById(R.id.layout_category).setOnClickListener(this.mMildClickListener);
        findViewById(R.id.layout_desc).setOnClickListener(this.mMildClickListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        mMenuComplete = menu.findItem(R.id.menu_complete);
        mMenuComplete.setEnabled(true);

        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_complete) {
            // Validation comes first; uploadAvatar() then chains to the create request from its
            // callback.
            if (checked()) {
                uploadAvatar();
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_avatar) {
                showAvatarDialog();
            } else if (v.getId() == R.id.layout_name) {
                // Opens the name editor prefilled with the current name; the hint embeds the club
                // type title.
                startActivityForResult(ClubEditorFragment.buildNameIntent(CreateClubActivity.this, getString(R.string.club_name),
                        getString(R.string.club_name_input_hint, ClubHelper.getTitle(type)),
                        mTvName.getText() != null ? mTvName.getText().toString() : "",
                        20), REQUEST_NAME);
            } else if (v.getId() == R.id.layout_category) {
                // Passes the current category id, which is null before the first pick.
                startActivityForResult(CategoryChoosenFragment.buildIntent(CreateClubActivity.this, 1, 0l, mCategoryId, false), REQUEST_CATEGORY);
            } else if (v.getId() == R.id.layout_desc) {
                startActivityForResult(ClubEditorFragment.buildDescIntent(CreateClubActivity.this,
                        getString(R.string.club_intro),
                        mTvDesc.getText() != null ? mTvDesc.getText().toString() : "",
                        getString(R.string.club_please_input_intro),
                        30), REQUEST_DESC);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers and editors leave every field unchanged.
        if (resultCode != RESULT_OK)
            return;

        // Only RESULT_OK results reach this switch, so the super call in default also sees only
        // successful results.
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                if (data != null) {
                    // The chooser was asked for one image, so only the first entry's path and
                    // compress flag are read.
                    ArrayList<Image> files = data.getParcelableArrayListExtra("files");
                    if (null != files) {
                        mAvatarPath = files.get(0).urlPath;
                        needCompress = files.get(0).needCompress;
                        applyPortrait();
                    }
                }
                break;

            case REQUEST_CODE_ZLCAMERA: {
                if (data != null) {
                    // When the camera returns data, its reported output path and compress flag win
                    // over mCameraPath.
                    mAvatarPath = data.getStringExtra("output_path");
                    needCompress = data.getBooleanExtra("need_compress", true);
                } else {
                    mAvatarPath = mCameraPath;
                    needCompress = true;
                }
                applyPortrait();
                break;
            }

            // Sets only the compress flag and re-previews whatever mAvatarPath already holds.
            case REQUEST_CODE_CAMERA:
                if (data != null) {
                    needCompress = data.getBooleanExtra("need_compress", true);
                } else {
                    needCompress = true;
                }
                applyPortrait();
                break;

            case REQUEST_NAME:
                // The editor returns its text under "result"; handleTextChange skips the update if
                // nothing changed.
                handleTextChange(mTvName, data.getExtras().getString("result"));
                break;

            case REQUEST_CATEGORY:
                // The id goes into the create command, and the name is displayed; checked() tests
                // the displayed text, not the id.
                mCategoryId = data.getExtras().getLong("key_category_id");
                mCategoryName = data.getExtras().getString("key_category_name");
                handleTextChange(mTvCategory, mCategoryName);
                break;

            case REQUEST_DESC:
                handleTextChange(mTvDesc, data.getExtras().getString("result"));
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The dialog is built once on first use and reused afterwards; its listener reads fields at
     * click time, so it sees current state.
     */
    private void showAvatarDialog() {
        if (mAvatarDialog == null) {
            final ArrayList<BottomDialogItem> items = new ArrayList<BottomDialogItem>();
            items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
            items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
            mAvatarDialog = new BottomDialog(CreateClubActivity.this, items, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    // A fresh, time-stamped temp path is prepared on every choice, even for the
                    // album. Only a camera result turns it into the avatar path.
                    File tempFile = FileManager.getTempFile(TaltevoApp.getContext(), "portrait_tmp_" + System.currentTimeMillis() + ".jpg");
                    mCameraPath = tempFile.toString();

                    // call camera
                    if (item.id == INDEX_CAMERA) {
                        // Without permission, the request goes out and the launch happens later in
                        // onPermissionGranted, which reuses the mCameraPath set just above.
                        if (!PermissionUtils.hasPermissionForCamera(CreateClubActivity.this)) {
                            // camera permission is requested with code 4
                            PermissionUtils.requestPermissions(CreateClubActivity.this, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(CreateClubActivity.this, ZlCameraActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("output_path", mCameraPath);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                        }
                    }
                    // call album
                    else if (item.id == INDEX_ALBUM) {
                        if (!PermissionUtils.hasPermissionForStorage(CreateClubActivity.this)) {
                            // Requests storage permission under REQUEST_CODE_ALBUM so the grant
                            // callback opens the same single-image chooser.
                            PermissionUtils.requestPermissions(CreateClubActivity.this, PermissionUtils.PERMISSION_STORAGE, REQUEST_CODE_ALBUM);
                        } else {
                            Intent intent = new Intent(CreateClubActivity.this, ImageChooserActivity.class);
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
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                Intent intent = new Intent();
                intent.setClass(this, ZlCameraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("output_path", mCameraPath);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                break;
            case REQUEST_CODE_ALBUM:
                Intent it = new Intent(CreateClubActivity.this, ImageChooserActivity.class);
                it.putExtra("img_request_num", 1);
                it.putExtra("key_show_original_btn", false);
                startActivityForResult(it, REQUEST_CODE_ALBUM);
                break;
            default:
                break;
        }
    }

    /**
     * A denial does nothing; the user can tap the avatar row again to retry.
     */
    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When PermissionUtils reports the result as handled, the superclass is not called.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Checks avatar, name, category and introduction in that order, and toasts only the first
     * missing one. The phone number is optional.
     */
    private boolean checked() {
        if (Utils.isNullString(mAvatarPath)) {
            ToastManager.showToastShort(this, R.string.club_set_avatar);
            return false;
        }

        if (Utils.isNullString(mTvName.getText().toString())) {
            ToastManager.showToastShort(this, R.string.club_set_name);
            return false;
        }

        if (Utils.isNullString(mTvCategory.getText().toString())) {
            ToastManager.showToastShort(this, R.string.club_set_category);
            return false;
        }

        if (Utils.isNullString(mTvDesc.getText().toString())) {
            ToastManager.showToastShort(this, R.string.club_please_input_intro);
            return false;
        }

        return true;
    }

    private void handleTextChange(TextView tv, String value) {
        // Skips identical values; otherwise clears any error shown on the view before setting the
        // new text.
        if (tv.getText().toString().equals(value))
            return;
        tv.setError(null);
        tv.setText(value);
    }

    private void uploadAvatar() {
        // A missing path or a file that no longer exists ends the submit silently, with the menu
        // still enabled and no progress shown.
        if (mAvatarPath == null || (mAvatarPath != null && !new File(mAvatarPath).exists())) {
            return;
        }

        // Disabled before the upload so repeated taps cannot start a second chain; upload failure,
        // a REST error or the REST state callbacks re-enable it.
        mMenuComplete.setEnabled(false);
        UploadRequest request = new UploadRequest(this, mAvatarPath, this);
        showProgress(getString(R.string.club_creating));
        request.setNeedCompress(needCompress);
        request.call();
    }

    /**
     * Builds the command from the views' current text and switch states. Privacy, post flag,
     * visibility and description type are fixed values, and the current community id fills the
     * scope, region and community fields.
     */
    private void createPublicNC() {
        CreateGroupCommand cmd = new CreateGroupCommand();
        cmd.setName(mTvName.getText().toString());
        // May be null if the upload response carried no URI.
        cmd.setAvatar(mAvatarUri);
        cmd.setCategoryId(mCategoryId);
        cmd.setDescription(mTvDesc.getText().toString());
        cmd.setPrivateFlag(GroupPrivacy.PUBLIC.getCode());
        cmd.setTag("");
        cmd.setVisibilityScope(VisibilityScope.ALL.getCode());
        cmd.setVisibilityScopeId(CommunityHelper.getCommunityId());
        cmd.setPostFlag(GroupPostFlag.ALL.getCode());
        cmd.setVisibleRegionType(VisibleRegionType.COMMUNITY.getCode());
        cmd.setVisibleRegionId(CommunityHelper.getCommunityId());
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        // Checked switch means new members need approval; unchecked means they join freely.
        cmd.setJoinPolicy((mSwitchNeedVerify.isChecked() ? GroupJoinPolicy.NEED_APPROVE : GroupJoinPolicy.FREE).getCode());
        cmd.setClubType(type.getCode());
        // Checked lets tourists interact with posts; unchecked hides them.
        cmd.setTouristPostPolicy((mSwitchTouristPublic.isChecked() ? TouristPostPolicyFlag.INTERACT : TouristPostPolicyFlag.HIDE).getCode());
        cmd.setPhoneNumber(mPhone.getText().toString().trim());
        cmd.setDescriptionType(DescriptionType.TEXT.getCode());
        cmd.setCommunityId(CommunityHelper.getCommunityId());

        CreateRequest request = new CreateRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void applyPortrait() {
        // An empty path, or a file that does not exist, leaves the current preview unchanged.
        if (TextUtils.isEmpty(mAvatarPath))
            return;
        String path = mAvatarPath;

        if (!new File(path).exists())
            return;

        // Decodes a thumbnail sized to the avatar dimension and sets it on the view directly after
        // RequestManager.applyPortrait, so the local bitmap is what the view ends up showing.
        Bitmap bitmap = ImageUtils.decodeThumbnail(path, getResources().getDimensionPixelOffset(R.dimen.avatar_height_84));
        RequestManager.applyPortrait(mImgAvatar, path);
        mImgAvatar.setImageBitmap(bitmap);
    }

    //
    // RestCallback
    //

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String desc) {
        // Any REST error hides progress and re-enables complete so the user can resubmit.
        hideProgress();
        mMenuComplete.setEnabled(true);

        // Reads the code from the request object, not the errorCode argument. Error 10000 shows
        // the improper-words dialog and is reported handled; other codes return false.
        if (request.getErrCode() == 10000) {
            new AlertDialog.Builder(this).setMessage(R.string.content_contains_improper_words).setPositiveButton(R.string.forum_know, null).create().show();
            return true;
        }

        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only a CreateRestResponse triggers the success path; anything else returns true without
        // closing the screen.
        if(response != null && response instanceof CreateRestResponse) {
            CreateRestResponse createRestResponse = (CreateRestResponse)response;
            createRestResponse.getResponse();

            // When ClubHelper says creation needs verification, the apply-success string is shown;
            // otherwise a fixed literal.
            ToastManager.showToastLong(this, ClubHelper.getCreateVerifyFlag(type) ? getString(R.string.club_apply_success) : "创建成功");
            // Adds one to the stored joined count for this club type, then posts RefreshClubEvent
            // so EventBus subscribers for this type can reload.
            ClubHelper.setJoinedCount(type, ClubHelper.getJoinedCount(type) + 1);
            EventBus.getDefault().post(new RefreshClubEvent(type));

            finish();
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING disables complete. IDLE, QUIT and DONE re-enable it, and QUIT and DONE also hide
        // the progress started in uploadAvatar.
        switch (state) {
            case IDLE:
                mMenuComplete.setEnabled(true);
                break;
            case RUNNING:
                mMenuComplete.setEnabled(false);
                break;
            case QUIT:
            case DONE:
                mMenuComplete.setEnabled(true);
                hideProgress();
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null URI leaves mAvatarUri at its previous value, which is null before any successful
        // upload.
        UploadedUri uploadedUri = response.getResponse();
        if(uploadedUri != null){
            mAvatarUri = uploadedUri.getUri();
        }
        // The create request is sent even when no URI came back.
        createPublicNC();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String reason) {
        // Undoes what uploadAvatar set up, so the form can be submitted again.
        hideProgress();
        mMenuComplete.setEnabled(true);
        ToastManager.showToastShort(this, R.string.file_upload_failed);
    }
}

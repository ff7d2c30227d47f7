/*
 * An editor form field that lets the user attach either several images or one audio recording to a
 * post, and hands them back as AttachmentDTO objects or as JSON. getView inflates a layout that
 * swaps between a media-type chooser tile and a showcase, and mMediaFileType (text, image or
 * audio) tells updateUi which one to show. Images from the camera, the album chooser, the image
 * viewer or setAttachmentList become image DTOs that carry this field's metadata and go into a map
 * shared with the grid container. Camera, album and recorder actions first check permissions and
 * resume in onPermissionGranted. getView must run before any setter that touches views.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.oa.base.utils.RegexUtils;
import com.taltevo.android.sdk.widget.GridImageContainer;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.RecordBottomDialog;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.support.json.JsonUtils;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The grid container calls back onImageKeeperChanged and onImageKeeperAddClicked, and
 * PermissionUtils reports request results through onPermissionGranted and onPermissionDenied.
 */
public class EditAttachments extends EditView implements GridImageContainer.OnImageKeeperChanged,
        PermissionUtils.PermissionListener {

    public static final String KEY_META_FIELDNAME = "meta_fieldname";

    private String mTagName;

    private boolean mIsRequire;

    /**
     * One listener instance serves both bottom dialogs, so the chooser tile and the grid's add
     * button lead to the same camera, album and audio handling.
     */
    private AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();

    private View view, mMediaTypeChooserView, mMediaShowcaseView;
    private TextView mTvTitle, mTvIsImportant, mTvHint, tvAudio;
    private boolean mTitleVisible = false, mAudioEnable = false;
    private GridImageContainer mImageKeeperView;
    private BottomDialog mPicBottomDialog, mMediaBottomDialog;
    private LinearLayout mLinearTitle, layoutAudioEditor;
    /**
     * Starts as the text code, meaning no attachment. updateUi uses it to pick the visible views
     * and getAttachments uses it to pick what to return, so every path that adds or clears media
     * must set it.
     */
    private String mMediaFileType = PostContentType.TEXT.getCode();
    private AttachmentDTO mAudio;
    /**
     * Keys are random UUID hash codes or, after a viewer deletion, list positions. Insertion order
     * is kept, so the grid and getAttachments list images in the order they were added.
     */
    private LinkedHashMap<Integer, AttachmentDTO> imageMap = new LinkedHashMap<>();
    private PlayVoice mPlayVoice;
    private JSONObject mMetaData = new JSONObject();
    /**
     * Default cap of 9 images. It can be changed through setAttachmentNumLimit, which also passes
     * the cap to the grid.
     */
    private int mAttachmentNumLimit = 9;
    /**
     * sLastFieldId is a class-wide counter, so each instance gets its own mFieldId (1, 2, 3 and so
     * on). sViewerFieldId records which field last opened the image viewer, so only that field
     * acts on DeleteImageEvent.
     */
    private static int sLastFieldId, sViewerFieldId;
    private final int mFieldId = ++sLastFieldId;

    //文件大小上限
    private long mFileSizeLimit = Integer.MAX_VALUE;

    private static final String TAG = EditAttachments.class.getName();

    /**
     * Every constructor registers with EventBus so that onImageDeleteEvent receives viewer
     * deletions. The isRegistered check keeps one instance from registering twice, and destroy
     * undoes it.
     */
    public EditAttachments(String key) {
        super(key);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public EditAttachments(String key, boolean titleVisible) {
        super(key);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.mTitleVisible = titleVisible;
    }

    public EditAttachments(String key, boolean titleVisible, boolean isRequire) {
        super(key);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.mTitleVisible = titleVisible;
        this.mIsRequire = isRequire;
    }

    /**
     * The tag name is stored only here and returned by getTagName.
     */
    public EditAttachments(String key,String tagName, boolean titleVisible, boolean isRequire) {
        super(key);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.mTagName = tagName;
        this.mTitleVisible = titleVisible;
        this.mIsRequire = isRequire;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // The inflated view is cached, so repeated calls return the same tree and the view fields
        // are bound only once.
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.post_editor_attachments, container, false);
        mLinearTitle = (LinearLayout) view.findViewById(R.id.linear_title);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvIsImportant = (TextView) view.findViewById(R.id.tv_is_important);
        mTvHint = (TextView) view.findViewById(R.id.tv_hint);

        mMediaTypeChooserView = view.findViewById(R.id.media_type_chooser);
        mMediaTypeChooserView.setLayoutParams(getDefaultLayoutParams());

        mMediaShowcaseView = view.findViewById(R.id.layout_media_showcase);

        mImageKeeperView = (GridImageContainer) view.findViewById(R.id.image_showcase);
        // The grid holds the same map object and reports changes back to this field through the
        // callback interface.
        mImageKeeperView.setImageMap(imageMap, this);

        layoutAudioEditor = (LinearLayout) view.findViewById(R.id.audio_showcase);
        tvAudio = (TextView) view.findViewById(R.id.audio_showcase_control);

        if (!mTitleVisible) {
            mLinearTitle.setVisibility(View.GONE);
        }else{
            mLinearTitle.setVisibility(View.VISIBLE);
        }

        // The chooser tile, the audio clear button and the audio play control all share one click
        // listener, which tells them apart by view id.
        setOnClickListener(R.id.media_type_chooser);
        setOnClickListener(R.id.audio_showcase_clear);
        setOnClickListener(R.id.audio_showcase_control);

        return view;
    }

    private LinearLayout.LayoutParams getDefaultLayoutParams() {
        // Sizes the chooser tile to a quarter of the screen after the margins. For example, with a
        // 1080 px display, dpToPixel(16)=48 and dpToPixel(10)=30, the width is (1080-48-120)/4 =
        // 228, giving a square 228 px tile.
        int width = (StaticUtils.getDisplayWidth() - StaticUtils.dpToPixel(16) - StaticUtils.dpToPixel(10) * 4) / 4;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        params.setMargins(StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(10), StaticUtils.dpToPixel(10), StaticUtils.dpToPixel(10));
        return params;
    }

    private void setOnClickListener(int resId) {
        view.findViewById(resId).setOnClickListener(mMildClickListener);
    }

    /**
     * 销毁
     */
    @Override
    public void destroy() {
        // Unregistering stops the bus from delivering deletion events to, and holding on to, a
        // destroyed field.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The grid holds this same map, so clearing it also empties the grid's data.
        imageMap.clear();
        if (mPlayVoice != null) {
            mPlayVoice.stopPlay();
        }
        super.destroy();
    }

    @Override
    public void onInterrupt() {
        if (mPlayVoice != null) {
            mPlayVoice.stopPlay();
        }
        super.onInterrupt();
    }

    @Override
    public int getTitleSize() {
        return 0;
    }

    /**
     * 获取各组件的值
     */
    @Override
    public String getString() {
        // Serialises whatever getAttachments returns: the image list, the single audio item, or
        // null while no media type is chosen.
        return  GsonHelper.toJson(getAttachments());
    }

    /**
     * check是否合法
     *
     * @return boolean
     */
    @Override
    public boolean checkValid() {
        // Only required fields are checked. The check reads imageMap, so a field holding only an
        // audio recording counts as having nothing, because setAudio clears the map. The toast
        // builds its text from the title, so setTitle should have run first.
        if (mIsRequire) {
            if (imageMap == null || imageMap.isEmpty()) {
                ToastManager.showToastShort(TaltevoApp.getContext(), "请上传" + mTvTitle.getText());
                return false;
            }
        }
        return true;
    }

    /**
     * 是否是空，keymap为空是为空
     *
     * @return boolean
     */
    @Override
    public boolean isEmpty() {
        // Reads the view's visibility, so getView must already have run. A hidden field counts as
        // empty whatever it holds.
        return view.getVisibility() != View.VISIBLE || (imageMap == null || imageMap.isEmpty());
    }

    /**
     * 选择是否可以添加录音按钮
     *
     * @return EditAttachments
     */
    public EditAttachments setAudioEnable(boolean audioEnable) {
        // The chooser dialog is built once on the first tap and then reused, so this flag must be
        // set before that tap for the audio item to appear.
        this.mAudioEnable = audioEnable;
        return this;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The dialog is built lazily with album and camera items, plus audio if enabled, and
            // then reused for every later tap.
            if (v.getId() == R.id.media_type_chooser) {
                mTvTitle.requestFocus();
                if (mMediaBottomDialog == null) {
                    ArrayList<BottomDialogItem> data = new ArrayList<>();
                    BottomDialogItem item = null;
                    item = new BottomDialogItem(EditAttachments.ATTACH_ALBUM, R.string.picture_album);
                    data.add(item);
                    item = new BottomDialogItem(EditAttachments.ATTACH_CAMERA, R.string.picture_camera);
                    data.add(item);
                    if (mAudioEnable) {
                        item = new BottomDialogItem(EditAttachments.ATTACH_AUDIO, R.string.media_type_audio);
                        data.add(item);
                    }
                    mMediaBottomDialog = new BottomDialog(view.getContext(), data, mAttachMediaChoosenListener);
                }
                mMediaBottomDialog.show();
            } else if (v.getId() == R.id.audio_showcase_control) {
                // Nothing can play until a recording exists and the player has been obtained in
                // the audio branch of the chooser.
                if (mAudio == null || mPlayVoice == null) {
                    return;
                }

                // The selected state shows that audio is playing. It is cleared first and set only
                // if play reports success, and the stop callback clears it again.
                tvAudio.setSelected(false);
                boolean result = mPlayVoice.play(mAudio.getContentUri(), view, mVoiceStatusChangedListener);
                if (result) {
                    tvAudio.setSelected(true);
                } else {
                    tvAudio.setSelected(false);
                }
            } else if (v.getId() == R.id.audio_showcase_clear) {
                // Clearing audio stops playback, drops the recording and goes back to the text
                // state, so updateUi shows the chooser again.
                if (mPlayVoice != null) {
                    mPlayVoice.stopPlay();
                }
                mAudio = null;
                mMediaFileType = PostContentType.TEXT.getCode();
                updateUi();
            }
        }
    };

    /**
     * The album code is also passed to the image viewer, so results from the viewer arrive through
     * the same case of onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_ZLCAMERA = 1;
    private static final int REQUEST_CODE_ALBUM = 2;

    /**
     * Set to a fresh path before the camera launches. The camera result then replaces it with the
     * path it returns.
     */
    private String currentPicturePath;

    /**
     * Ids of the bottom dialog items, matched in AttachMediaChoosenListener. They share values
     * with the request codes but are compared only against dialog item ids.
     */
    private static final int ATTACH_CAMERA = 0;
    private static final int ATTACH_AUDIO = 1;
    private static final int ATTACH_ALBUM = 2;

    /**
     * 录音状态回调
     */
    private RecordBottomDialog.OnRecodeDone mRecordStateListener = new RecordBottomDialog.OnRecodeDone() {
        @Override
        public void onRecordDone(String result) {
            // setAudio switches the field to audio and clears any images, and updateUi then shows
            // the audio showcase.
            setAudio(result);
            updateUi();
        }
    };

    /**
     * 播放voice状态变化监听
     */
    private PlayVoice.OnVoiceStatusChanged mVoiceStatusChangedListener = new PlayVoice.OnVoiceStatusChanged() {
        @Override
        public void onPrepare(int code) {

        }
        @Override
        public void onStop() {
            // Playback has ended, so the play control goes back to its idle look.
            tvAudio.setSelected(false);
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave the field unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                ArrayList<Image> imageList = new ArrayList<>();
                imageList.add(new Image(currentPicturePath));
                addImages(imageList);
                break;
            case REQUEST_CODE_ZLCAMERA:
                if (data == null) {
                    return;
                }
                // The path is taken from the result extras, not from the one passed in at launch,
                // and stored for the image entry.
                currentPicturePath = data.getStringExtra("output_path");
                ArrayList<Image> files = new ArrayList<>();
                files.add(new Image(currentPicturePath));
                addImages(files);
                break;
            case REQUEST_CODE_ALBUM:
                if (data == null) {
                    return;
                }

                // The list comes from the "files" extra, and addImages ignores it when it is null
                // or empty.
                ArrayList<Image> files2 = data.getParcelableArrayListExtra("files");
                addImages(files2);
                break;
        }
    }

    /**
     * Delivered on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageDeleteEvent(DeleteImageEvent event) {
        // Events are ignored before the view exists or when another field opened the viewer, since
        // every registered field receives the same event.
        if(event == null || mImageKeeperView == null || sViewerFieldId != mFieldId){
            return;
        }
        ArrayList<Image> imageList;
        if (event.getImages() == null) {
            imageList = new ArrayList<>();
        }else{
            imageList = event.getImages();
        }
        // Rebuilds the grid's map from the list sent by the viewer, keyed by list position. Null
        // entries are skipped and leave gaps, so [a, null, b] gives keys 0 and 2.
        LinkedHashMap<Integer, AttachmentDTO> realImageMap = mImageKeeperView.getRealImageMap();
        int count = imageList.size();
        realImageMap.clear();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                Image image = imageList.get(i);
                if (image != null) {
                    AttachmentDTO dto = getAttachmentDTO(image);
                    realImageMap.put(i, dto);
                }
            }
        }else{
            // With no images left, the chooser tile returns. mMediaFileType is not changed here.
            toggleToChooseAttachmentState();
        }
        mImageKeeperView.notifyImageChanged();
        // Preview clicks are bound to child views by position, so they are rebound after the grid
        // changes.
        refreshImageClick();
    }

    protected void addImages(final ArrayList<Image> imageList) {
        // A null or empty list leaves both the map and the UI as they were.
        if (imageList == null || imageList.size() == 0) {
            return;
        }

        for (int i=0;i<imageList.size();i++) {
            Image image = imageList.get(i);
            if (image != null){
                // Each image gets a random int key. If a key is already taken, that image is
                // skipped rather than replacing the existing entry.
                int id = UUID.randomUUID().hashCode();
                if (!imageMap.containsKey(id)) {
                    AttachmentDTO attachmentDTO = getAttachmentDTO(image);
                    if (attachmentDTO != null) {
                        imageMap.put(id, attachmentDTO);
                    }
                }
            }
        }
        // Any non-empty list switches the field to image mode, which also replaces the audio
        // showcase with the grid.
        mMediaFileType = PostContentType.IMAGE.getCode();
        updateUi();
        mImageKeeperView.notifyImageChanged();
        refreshImageClick();
    }

    private AttachmentDTO getAttachmentDTO(Image image) {
        AttachmentDTO attachmentDTO = new AttachmentDTO();
        if (image != null) {
            String url = image.urlPath;
            // A value that RegexUtils treats as a URL goes into contentUrl and the image's uri
            // goes into contentUri. Any other value is taken as a local path and goes into
            // contentUri.
            boolean isUrl = RegexUtils.isURL(url);
            String fileName = image.fileName;
            if (isUrl) {
                attachmentDTO.setContentUrl(url);
                attachmentDTO.setContentUri(image.uri);
            } else {
                attachmentDTO.setContentUri(url);
            }
            attachmentDTO.setFileName(fileName);
            AttachmentUtils.setNeedCompress(attachmentDTO,image.needCompress);
        }
        // The type and metadata are set even when image is null, which gives an image DTO with no
        // location.
        attachmentDTO.setContentType(PostContentType.IMAGE.getCode());
        addExtraMetaToAttachmentDto(attachmentDTO);
        return attachmentDTO;
    }

    private void refreshImageClick() {
        // Assumes child i of the grid shows attachment i. getAttachments returns null outside
        // image and audio modes, which the null check covers.
        final ArrayList<AttachmentDTO> arrayList = getAttachments();
        if (arrayList != null && arrayList.size() > 0) {
            final int count = arrayList.size();
            for (int i = 0; i < count; i++) {
                final int position = i;
                // Needs the grid to have laid out at least count children, which
                // notifyImageChanged is called to do just before.
                View itemView = mImageKeeperView.getChildAt(i);
                itemView.findViewById(R.id.preview).setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // The list is rebuilt when the preview is clicked so it reflects the
                        // current attachments, while position is the index captured when the click
                        // was bound.
                        final ArrayList<AttachmentDTO> attachments = getAttachments();
                        int count = attachments.size();
                        ArrayList<Image> imageList = new ArrayList<>();
                        for (int i1 = 0; i1 < count; i1++) {
                            AttachmentDTO dto = attachments.get(i1);
                            String path = dto.getContentUri();
                            String url = dto.getContentUrl();
                            String fileName = dto.getFileName();
                            Image image = new Image();
                            image.fileName = fileName;
                            image.uri = path;
                            image.needCompress = AttachmentUtils.isNeedCompress(dto);
                            // The remote URL is preferred and the local path is the fallback.
                            // Entries with neither are left out, which moves later images down
                            // relative to position.
                            if (!TextUtils.isEmpty(url)) {
                                image.urlPath = url;
                                imageList.add(image);
                            } else if (!TextUtils.isEmpty(path)) {
                                image.urlPath = path;
                                imageList.add(image);
                            }
                        }
                        // Marks this field as the owner of the viewer so that only it handles the
                        // DeleteImageEvent that follows.
                        sViewerFieldId = mFieldId;
                        ImageViewerActivity.activeActivity(v.getContext(), imageList, position, EditAttachments.REQUEST_CODE_ALBUM);
                    }
                });
            }
        }
    }


    /**
     * 根据资源类型更新ui
     */
    private void updateUi() {
        // The mode code decides which showcase is visible. The text mode hides both showcases
        // behind the chooser.
        switch (PostContentType.fromCode(mMediaFileType)) {
            case TEXT:
                toggleToChooseAttachmentState();
                break;
            case IMAGE:
                mImageKeeperView.setVisibility(View.VISIBLE);
                layoutAudioEditor.setVisibility(View.GONE);
                toggleToAttachmentShowcaseState();
                break;
            case AUDIO:
                mImageKeeperView.setVisibility(View.GONE);
                layoutAudioEditor.setVisibility(View.VISIBLE);
                toggleToAttachmentShowcaseState();
                break;
            default:
                // Any code outside text, image and audio stops with an exception whose message
                // names the unsupported type.
                throw new IllegalArgumentException(view.getContext().getString(R.string.media_type_unsupported, mMediaFileType));
        }
    }

    private void toggleToChooseAttachmentState() {
        mMediaTypeChooserView.setVisibility(View.VISIBLE);
        mMediaShowcaseView.setVisibility(View.GONE);
    }

    private void toggleToAttachmentShowcaseState() {
        mMediaTypeChooserView.setVisibility(View.GONE);
        mMediaShowcaseView.setVisibility(View.VISIBLE);
    }

    private class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem item) {
            // The count is read once from the grid's real map and is used by both the camera and
            // album limit checks.
            final int imageCount = getImageCount();
            switch (item.id) {
                case ATTACH_CAMERA: {
                    // Without permission the request is made and the action ends.
                    // onPermissionGranted starts the camera later. If the context is not an
                    // Activity, nothing more happens.
                    if (!PermissionUtils.hasPermissionForCamera(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                        }
                        return;
                    }

                    // The camera adds one image, so it opens only while below the cap. With the
                    // default 9 and 9 images present, only a toast appears.
                    if (imageCount < mAttachmentNumLimit) {
                        currentPicturePath = FileManager.createImagePath(view.getContext());
                        Intent intent = new Intent();
                        intent.setClass(view.getContext(), ZlCameraActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("output_path", currentPicturePath);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                    } else {
                        ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                    break;
                }

                case ATTACH_AUDIO: {
                    if (!PermissionUtils.hasPermissionForAudio(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_AUDIO, PermissionUtils.PERMISSION_REQUEST_CODE_AUDIO);
                        }
                        return;
                    }

                    // The app-wide player is fetched on first use and kept for recording and
                    // playback.
                    if (mPlayVoice == null) {
                        mPlayVoice = TaltevoApp.getPlayVoice();
                    }
                    RecordBottomDialog recordBottomDialog = new RecordBottomDialog(view.getContext(), mPlayVoice, mRecordStateListener);
                    recordBottomDialog.show();
                    break;
                }
                case ATTACH_ALBUM: {
                    if (!PermissionUtils.hasPermissionForStorage(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                        }
                        return;
                    }

                    if (imageCount < mAttachmentNumLimit) {
                        Intent intent = new Intent(view.getContext(), ImageChooserActivity.class);
                        // Asks the chooser for the remaining slots only. With a cap of 9 and 4
                        // images present, it requests 5.
                        intent.putExtra("img_request_num", mAttachmentNumLimit - imageCount);
                        startActivityForResult(intent, REQUEST_CODE_ALBUM);
                    } else {
                        ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(CharSequence title) {
        // Needs getView to have run, since the title view is bound there.
        mTvTitle.setText(title);
    }

    /**
     * 设置标题
     *
     * @param resId
     */
    public void setTitle(int resId) {
        mTvTitle.setText(TaltevoApp.getContext().getResources().getText(resId));
    }

    public void setHint(String hint) {
        // The hint row is hidden when Utils.isNullString accepts the text, and shown otherwise.
        mTvHint.setVisibility(Utils.isNullString(hint) ? View.GONE : View.VISIBLE);
        mTvHint.setText(hint);
    }

    public void setAttachmentList(List<AttachmentDTO> selectedAttachments) {
        // A null list leaves everything as it was. Any non-null list, even an empty one, replaces
        // the current images.
        if (selectedAttachments != null) {
            imageMap.clear();
            for (AttachmentDTO dto : selectedAttachments) {
                // Each passed DTO is changed in place: its type is forced to image and the field
                // metadata is merged into it.
                dto.setContentType(PostContentType.IMAGE.getCode());
                addExtraMetaToAttachmentDto(dto);
                // Keys are random ints. On a collision, put replaces the earlier DTO.
                int fieldType = UUID.randomUUID().hashCode();
                imageMap.put(fieldType, dto);
            }
            // An empty list goes back to the chooser, and any entries switch the field to the
            // image grid.
            if (imageMap.size() == 0) {
                mMediaFileType = PostContentType.TEXT.getCode();
            } else {
                mMediaFileType = PostContentType.IMAGE.getCode();
            }
            updateUi();
            mImageKeeperView.notifyImageChanged();
            refreshImageClick();
        }
    }

    /**
     * 设置metadata
     *
     * @param dto
     */
    private void addExtraMetaToAttachmentDto(AttachmentDTO dto) {
        // Existing metadata is parsed first, and a parse failure falls back to an empty object
        // without notice. Both are passed to JsonUtils.copyTo and the result is written back.
        // Metadata is stamped when an attachment is added, so setMetaData affects only attachments
        // added afterwards.
        if (mMetaData != null) {
            JSONObject metaJson = new JSONObject();

            String fileInfo = dto.getMetadata();
            try {
                if (!TextUtils.isEmpty(fileInfo)) {
                    metaJson = new JSONObject(fileInfo);
                }
            } catch (Exception ex) {
            }

            try {
                JsonUtils.copyTo(mMetaData, metaJson);
                dto.setMetadata(metaJson.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        Log.d("aaa", EditAttachments.class.getSimpleName());
        // Repeats the action the permission request interrupted. These branches copy the limit
        // checks and launches in AttachMediaChoosenListener, so the two must be kept in step.
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA: {
                int imageCount = getImageCount();
                if (imageCount < mAttachmentNumLimit) {
                    currentPicturePath = FileManager.createImagePath(view.getContext());
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(), ZlCameraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("output_path", currentPicturePath);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                } else {
                    ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
                break;
            }
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE: {
                int imageCount = getImageCount();
                if (imageCount < mAttachmentNumLimit) {
                    Intent intent = new Intent(view.getContext(), ImageChooserActivity.class);
                    intent.putExtra("img_request_num", mAttachmentNumLimit - imageCount);
                    startActivityForResult(intent, REQUEST_CODE_ALBUM);
                } else {
                    ToastManager.showToastShort(view.getContext(), view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
                break;
            }
            case PermissionUtils.PERMISSION_REQUEST_CODE_AUDIO: {
                if (mPlayVoice == null) {
                    mPlayVoice = TaltevoApp.getPlayVoice();
                }
                RecordBottomDialog recordBottomDialog = new RecordBottomDialog(view.getContext(), mPlayVoice, mRecordStateListener);
                recordBottomDialog.show();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // The settings dialog can only be shown when the view's context is an Activity.
        if (view.getContext() instanceof Activity) {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, (Activity) view.getContext(), requestCode);
        }
    }

    private int getImageCount() {
        // Counts the grid's own map, giving 0 before the view has been inflated.
        return (mImageKeeperView == null) ? 0 : mImageKeeperView.getRealMapSize();
    }

    private void setAudio(String path) {
        // A recording replaces any images. The map is cleared and the grid refreshed here, while
        // the caller runs updateUi.
        mAudio = null;
        mAudio = new AttachmentDTO();
        mAudio.setContentUri(path);
        mAudio.setContentType(PostContentType.AUDIO.getCode());
        addExtraMetaToAttachmentDto(mAudio);
        mMediaFileType = PostContentType.AUDIO.getCode();
        imageMap.clear();
        mImageKeeperView.notifyImageChanged();
    }

    /************** To implement OnImageKeeperChanged start **************/
    @Override
    public void onImageKeeperChanged() {//Callback when child is up or down.
        // Once the last image is removed and there is no audio, the field goes back to the text
        // state and shows the chooser.
        if (getImageCount() == 0 && mAudio == null){
            mMediaFileType = PostContentType.TEXT.getCode();//清空附件
            updateUi();
        }
    }

    @Override
    public void onImageKeeperAddClicked() {
        // Built once with only album and camera items, since the grid's add button is for images
        // and offers no audio.
        if (mPicBottomDialog == null) {
            ArrayList<BottomDialogItem> data = new ArrayList<>();
            BottomDialogItem item = null;
            item = new BottomDialogItem(EditAttachments.ATTACH_ALBUM, R.string.picture_album);
            data.add(item);
            item = new BottomDialogItem(EditAttachments.ATTACH_CAMERA, R.string.picture_camera);
            data.add(item);
            mPicBottomDialog = new BottomDialog(view.getContext(), data, mAttachMediaChoosenListener);
        }
        mPicBottomDialog.show();
    }
    /**************** To implement OnImageKeeperChanged end ****************/

    public ArrayList<AttachmentDTO> getAttachments() {
        // In image mode imageMap is pointed at the grid's own map so that later edits work on the
        // same object, and a new list copy is returned. Audio gives a one-item list, and any other
        // mode returns null.
        switch (PostContentType.fromCode(mMediaFileType)) {
            case IMAGE:
                imageMap = mImageKeeperView.getRealImageMap();
                return new ArrayList<>(imageMap.values());
            case AUDIO:
                ArrayList<AttachmentDTO> attachmentList = new ArrayList<>();
                attachmentList.add(mAudio);
                return attachmentList;
            default:
                return null;
        }
    }

    public void setMetaData(String metaFieldname, String metaFieldContent) {
        // The object is created again if it is missing. Entries are merged into attachment
        // metadata only when attachments are added.
        if (mMetaData == null) {
            mMetaData = new JSONObject();
        }
        mMetaData.put(metaFieldname, metaFieldContent);
    }

    public void setFileSizeLimit(long limit) {
        this.mFileSizeLimit = limit;
    }

    public void setAttachmentNumLimit(int limit) {
        // The cap is passed straight to the grid, so getView must have run first.
        this.mAttachmentNumLimit = limit;
        mImageKeeperView.setMediaLimit(limit);
    }

    /**
     * 判断此项是否必填
     * @return ture 必填, false非必填
     */
    public boolean isRequire() {
        return mIsRequire;
    }

    /**设置此项是否是必填项
     * @param require true 必填, false非必填
     */
    public void setRequire(boolean require) {
        mIsRequire = require;
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    /**
     * Attachments are not saved to or restored from drafts, so both methods are empty.
     */
    @Override
    public void saveDraft(String path, SparseArray<String> draftsArray) {
    }

    @Override
    public void useDraft(String path, SparseArray<String> draftsArray) {
    }

    /**
     * Reads the compress flag that getAttachmentDTO stored through AttachmentUtils.
     */
    public boolean isNeedCompress(AttachmentDTO attachmentDTO) {
       return AttachmentUtils.isNeedCompress(attachmentDTO);
    }
}

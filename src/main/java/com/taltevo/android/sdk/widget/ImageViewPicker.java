/*
 * A form widget that collects image attachments from an album chooser or a camera screen, shows
 * them in a GridImageContainer, and uploads the ones not yet on the server. Clicks open a bottom
 * dialog; permission checks and activity launches go through the host's Callback, and the host
 * must forward activity and permission results back in. Returned images may be watermarked first,
 * then become AttachmentDTO entries in a map shared with the grid. uploadImage sends one
 * UploadRequest per local attachment, and onUploadComplete rewrites each entry with its server
 * URI. EventBus delete events from the image viewer rebuild the grid's map.
 */
package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.oa.base.utils.RegexUtils;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the grid's change listener, the permission-result listener for PermissionUtils and the
 * callback for every UploadRequest it starts, so all three flows report back into this one view.
 */
public class ImageViewPicker extends FrameLayout implements GridImageContainer.OnImageKeeperChanged
        , PermissionUtils.PermissionListener, UploadRestCallback {

    private static final int REQUEST_CODE_CAMERA = 100;

    /**
     * Request code for the camera screen opened by action2Camera; onActivityResult_2 reads the
     * saved photo path back from the output_path extra of its result.
     */
    private static final int REQUEST_CODE_ZLCAMERA = 101;

    /**
     * Request code for ImageChooserActivity; its result carries the picked images as a parcelable
     * list under the files extra.
     */
    private static final int REQUEST_CODE_ALBUM = 102;

    // 1: camera only, otherwise album or camera
    private int mPickerType = 0;
    private ImageView mMediaTypeChooserView;
    private GridImageContainer mImageKeeperView;

    private static final int ATTACH_CAMERA = 0;
    private static final int ATTACH_ALBUM = 1;

    private String currentPicturePath;

    /**
     * Upper bound on images held at once; action2Camera and action2Album compare it with
     * getImageCount before opening either source.
     */
    private int mAttachmentNumLimit = 9;

    /**
     * Per-file size cap in bytes, passed to the chooser as img_size_limit; the default is 5 × 1024
     * × 1024 = 5,242,880 bytes.
     */
    private int mLimitPerSize = 1024 * 1024 * 5;

    private boolean mNeedWaterMark = false;

    /**
     * Records why storage permission was asked for: 1 when on the way to the camera, 0 when on the
     * way to the album, so onPermissionGranted can resume the right action.
     */
    private int mRequestPermissionForStorageFlag = 0;

    private Callback callback;

    /**
     * Count of uploads still running; uploadImage resets and increments it, onUploadComplete
     * decrements it, and completion is reported only once it reaches zero.
     */
    private int mNeedUploadCount;

    /**
     * Host contract; setCallback must be called before any click, upload or permission path runs,
     * because callback is dereferenced without a null check throughout.
     */
    public interface Callback {
        void showProgress(String label);

        void hideProgress();

        void requestPermissions(int requestCode, String[] permissions);

        void onUploading();

        void onUploadCompleted(ArrayList<AttachmentDTO> attachmentDTOList);

        void onUploadFailed();

        void startActivityForResult(Intent intent, int requestCode);
    }

    private BottomDialog mPicBottomDialog;
    private BottomDialog mMediaBottomDialog;
    /**
     * One listener instance serves both bottom dialogs, so the album and camera entries act the
     * same whichever dialog shows them.
     */
    private AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();

    /**
     * Attachments keyed by a random int; the same map object is handed to the grid in init, and
     * getAttachments later swaps this field for the grid's own map.
     */
    private LinkedHashMap<Integer, AttachmentDTO> imageMap = new LinkedHashMap<>();

    private WaterMarkHelper mWaterMarkHelper;

    /**
     * Paths of watermarked copies made by this view, deleted in onDetachedFromWindow.
     */
    private List<String> waterMarkFiles = new ArrayList<>();

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.iv_chooser:

                    // Picker type 1 skips the dialog and goes straight to the camera permission
                    // chain; any other value offers album or camera.
                    if (mPickerType != 1) {
                        // The dialog is built on first use and reused after that.
                        if (null == mMediaBottomDialog) {
                            List<BottomDialogItem> items = new ArrayList<>();
                            items.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                            items.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));

                            mMediaBottomDialog = new BottomDialog(getContext(), items, mAttachMediaChoosenListener);
                        }
                        mMediaBottomDialog.show();
                    } else {
                        requestAction2Camera();
                    }
                    break;
            }
        }
    };

    public ImageViewPicker(Context context) {
        this(context, null);
    }

    public ImageViewPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            // Layout attributes override the field defaults; without attrs the defaults stay.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageViewPicker);
            mPickerType = a.getInt(R.styleable.ImageViewPicker_pickerType, mPickerType);
            mAttachmentNumLimit = a.getInt(R.styleable.ImageViewPicker_imageLimitCount, mAttachmentNumLimit);
            // The attribute is read in megabytes as a float and turned into bytes, e.g. 2.5 gives
            // 2.5 × 1,048,576 = 2,621,440.
            mLimitPerSize = (int)(a.getFloat(R.styleable.ImageViewPicker_imageLimitSize, 5.0f) * 1024 * 1024);
            mNeedWaterMark = a.getBoolean(R.styleable.ImageViewPicker_needWaterMark, false);
            a.recycle();
        }

        // Runs after the attributes are read, because init uses mPickerType to pick the button
        // icon and configure the grid.
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.layout_image_picker, this, true);

        mMediaTypeChooserView = findViewById(R.id.iv_chooser);
        mMediaTypeChooserView.setOnClickListener(mMildClickListener);

        if (mPickerType == 1) {
            mMediaTypeChooserView.setImageResource(R.drawable.imagepicker_add_cam_btn_normal);
        } else {
            mMediaTypeChooserView.setImageResource(R.drawable.imagepicker_add_pic_btn_normal);
        }

        mImageKeeperView = findViewById(R.id.image_showcase);
        mImageKeeperView.setPickerType(mPickerType);
        // Passes the map and this listener to the grid, so both views work on one map until the
        // grid reports its own map.
        mImageKeeperView.setImageMap(imageMap, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guards against registering twice when the view is attached again after a detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Deletes the watermarked copies only when watermarking is on, since only then are paths
        // collected in waterMarkFiles.
        if (mNeedWaterMark) {
            for (String path : waterMarkFiles) {
                File file = new File(path);
                if (file.isFile() && file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Host activities must forward their results here; returns true when the request code belongs
     * to this view and the result was handled, false for a cancelled result or another code.
     */
    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }

        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                ArrayList<Image> takeImages = new ArrayList<Image>();
                takeImages.add(new Image(currentPicturePath));

                // With watermarking on, the image reaches the grid later, from waterMarkCompleted,
                // not here.
                if (mNeedWaterMark) {
                    waterMark(takeImages);
                } else {
                    addImages(takeImages);
                }

                File file = new File(currentPicturePath);
                if (file.exists()) {
                    try {
                        Log.d("imgpicker_dbg", "currentPicturePath = " + currentPicturePath);
                        Log.d("imgpicker_dbg", "拍照返回照片路径：" + file.getAbsolutePath());
                        // Copies the photo into the media store and broadcasts a scan so it shows
                        // in the device gallery; a missing file raises FileNotFoundException,
                        // which is only printed.
                        MediaStore.Images.Media.insertImage(getContext().getContentResolver(), currentPicturePath, file.getName(), null);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        getContext().sendBroadcast(intent);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            case REQUEST_CODE_ZLCAMERA:
                if (data != null) {
                    // Replaces the path chosen in action2Camera with the one the camera screen
                    // reports, so the image added and scanned is the file really written.
                    currentPicturePath = data.getStringExtra("output_path");

                    ArrayList<Image> zlCamImages = new ArrayList<Image>();
                    zlCamImages.add(new Image(currentPicturePath));

                    if (mNeedWaterMark) {
                        waterMark(zlCamImages);
                    } else {
                        addImages(zlCamImages);
                    }

                    File file_2 = new File(currentPicturePath);
                    if (file_2.exists()) {
                        try {
                            Log.d("imgpicker_dbg", "currentPicturePath = " + currentPicturePath);
                            Log.d("imgpicker_dbg", "拍照返回照片路径：" + file_2.getAbsolutePath());
                            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), currentPicturePath, file_2.getName(), null);
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file_2);
                            intent.setData(uri);
                            getContext().sendBroadcast(intent);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            case REQUEST_CODE_ALBUM:
                if (data != null) {
                    // A null list is handled by addImages, which returns at once for null or empty
                    // input.
                    ArrayList<Image> images = data.getParcelableArrayListExtra("files");
                    if (mNeedWaterMark) {
                        waterMark(images);
                    } else {
                        addImages(images);
                    }
                    return true;
                }
                break;
        }

        return false;
    }

    /**
     * Host activities forward permission results here; PermissionUtils then calls
     * onPermissionGranted or onPermissionDenied on this view.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, ImageViewPicker.this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setAttachmentNumLimit(int attachmentNumLimit) {
        mAttachmentNumLimit = attachmentNumLimit;
    }

    public void setLimitPerSize(int limitPerSize) {
        mLimitPerSize = limitPerSize;
    }

    /**
     * 是否需要对附件添加水印
     */
    public void setNeedWaterMark(boolean needWaterMark) {
        mNeedWaterMark = needWaterMark;
    }

    /**
     * 初始化图片列表
     */
    public void initImageList(ArrayList<Image> images) {
        addImages(images);
    }

    /**
     * Re-reads the grid's map first, so deletions made in the grid are seen; the returned list is
     * new but holds the same AttachmentDTO objects, so editing them edits the map.
     */
    public ArrayList<AttachmentDTO> getAttachments() {
        imageMap = mImageKeeperView.getRealImageMap();
        ArrayList<AttachmentDTO> attachmentList = new ArrayList<>(imageMap.values());
        return attachmentList;
    }

    /**
     * 上传图片文件，异步，注意外层隐藏进度框
     * @return false：没有图片需要上传，true：正在上传图片。
     */
    public boolean uploadImage() {
        if (!hasUploadImage()) {
            return false;
        }
        mNeedUploadCount = 0;
        ArrayList<AttachmentDTO> attachmentList = getAttachments();
        for (AttachmentDTO attachment : attachmentList) {
            if (attachment != null && !isPicUploaded(attachment.getContentUri())) {
                // Incremented before call() starts the request, so the count already covers this
                // request when its result arrives.
                mNeedUploadCount++;

                String msg = getContext().getString(R.string.uploading);
                callback.showProgress(msg);
                callback.onUploading();
                UploadRequest request = new UploadRequest(getContext(), attachment.getContentUri(), this);
                // The compress flag stored on the attachment in getAttachmentDTO decides whether
                // the request compresses the file.
                request.setNeedCompress(AttachmentUtils.isNeedCompress(attachment));
                request.call();
            }
        }
        return true;
    }

    private void waterMark(ArrayList<Image> images) {
        if (!mNeedWaterMark) {
            return;
        }

        if (mWaterMarkHelper == null) {
            mWaterMarkHelper = new WaterMarkHelper(getContext());
        }

        // Shows a waiting label while watermarking runs, then records the new file paths for later
        // deletion and adds the watermarked images to the grid.
        mWaterMarkHelper.waterMark(images, new WaterMarkHelper.SimpleCallback() {
            @Override
            public void waterMarkStart() {
                String label = getContext().getString(R.string.waiting);
                callback.showProgress(label);
            }

            @Override
            public void waterMarkCompleted(ArrayList<Image> images) {
                callback.hideProgress();
                for (Image image : images) {
                    if (image != null) {
                        waterMarkFiles.add(image.urlPath);
                    }
                }
                addImages(images);
            }
        });
    }

    private boolean isPicUploaded(String path) {
        return path != null ? path.startsWith("cs://") : false;
    }

    /**
     * Scans every attachment instead of stopping at the first match; the result is true if any
     * entry is not yet uploaded, and false for an empty list.
     */
    private boolean hasUploadImage() {
        boolean hasUpload = false;
        ArrayList<AttachmentDTO> attachmentList = getAttachments();
        for (AttachmentDTO attachment : attachmentList) {
            if (attachment != null && !isPicUploaded(attachment.getContentUri())) {
                hasUpload = true;
            }
        }
        return hasUpload;
    }

    @Override
    public void onImageKeeperChanged() {
        int count = getImageCount();
        if (count == 0) {
            mMediaTypeChooserView.setVisibility(View.VISIBLE);
            mImageKeeperView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageKeeperAddClicked() {
        if (null == mPicBottomDialog) {
            List<BottomDialogItem> pictureItems = new ArrayList<>();
            pictureItems.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
            pictureItems.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));

            mPicBottomDialog = new BottomDialog(getContext(), pictureItems, mAttachMediaChoosenListener);
        }
        mPicBottomDialog.show();
    }

    /**
     * Counts from the grid's map, so images removed in the grid are reflected; returns 0 before
     * the grid exists.
     */
    private int getImageCount() {
        if (mImageKeeperView != null) {
            return mImageKeeperView.getRealMapSize();
        }

        return 0;
    }

    /**
     * Keys come from the hash of a random UUID; if a key is already in the map, that image is
     * skipped.
     */
    private void addImages(ArrayList<Image> images) {
        if (images == null || images.size() == 0) {
            return;
        }

        int size = images.size();
        for (int i = 0; i < size; i++) {
            Image image = images.get(i);
            if (image != null) {
                UUID uuid = UUID.randomUUID();
                int key = uuid.hashCode();
                if (!imageMap.containsKey(key)) {
                    AttachmentDTO attachment = getAttachmentDTO(image);
                    imageMap.put(key, attachment);
                }
            }
        }
        // Any non-empty batch shows the grid and hides the standalone add button.
        mImageKeeperView.setVisibility(View.VISIBLE);
        mImageKeeperView.notifyImageChanged();
        mMediaTypeChooserView.setVisibility(View.GONE);

        // Touch handlers are rebound after every change, since each captures its index at binding
        // time.
        refreshImageClick();
    }

    /**
     * Binds the preview of grid child i to attachment i, so the grid's child order has to match
     * the map's insertion order.
     */
    private void refreshImageClick() {
        ArrayList<AttachmentDTO> attachmentList = getAttachments();
        if (attachmentList != null && attachmentList.size() > 0) {
            int length = attachmentList.size();
            for (int i = 0; i < length; i++) {
                final View child = mImageKeeperView.getChildAt(i);
                final int position = i;

                View v = child.findViewById(R.id.preview);
                v.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The list is rebuilt on ACTION_DOWN rather than captured, so the viewer
                        // sees uploads and deletions made after binding.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            ArrayList<AttachmentDTO> attachmentList = getAttachments();
                            int count = attachmentList.size();

                            ArrayList<Image> images = new ArrayList<Image>();
                            for (int j = 0; j < count; j++) {
                                AttachmentDTO attachment = attachmentList.get(j);
                                String uri = attachment.getContentUri();
                                String url = attachment.getContentUrl();
                                String fileName = attachment.getFileName();
                                Image image = new Image();
                                image.fileName = fileName;
                                image.uri = uri;
                                image.needCompress = AttachmentUtils.isNeedCompress(attachment);
                                // A remote URL is preferred over the URI for display; attachments
                                // with neither are left out of the viewer list.
                                if (!TextUtils.isEmpty(url)) {
                                    image.urlPath = url;
                                    images.add(image);
                                } else if (!TextUtils.isEmpty(uri)) {
                                    image.urlPath = uri;
                                    images.add(image);
                                }
                            }
                            ImageViewerActivity.activeActivity(child.getContext(), images, position, 2);
                        }
                        // Returning true consumes every touch event on the preview, not only
                        // ACTION_DOWN.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * The edited file path wins over urlPath when present; a URL becomes contentUrl with the
     * image's URI kept, while a local path becomes contentUri. For example, a local path
     * /sdcard/a.jpg yields contentUri /sdcard/a.jpg and no contentUrl, so it counts as not
     * uploaded.
     */
    private AttachmentDTO getAttachmentDTO(Image image) {
        AttachmentDTO attachment = new AttachmentDTO();
        if (image != null ) {
            String picturePath;
            if (Utils.isNullString(image.editedFilePath)) {
                picturePath = image.urlPath;
            } else {
                picturePath = image.editedFilePath;
            }
            boolean isURL = RegexUtils.isURL(picturePath);

            String fileName = image.fileName;
            if (isURL) {
                attachment.setContentUrl(picturePath);
                attachment.setContentUri(image.uri);
            } else {
                attachment.setContentUri(picturePath);
            }

            attachment.setFileName(fileName);
            AttachmentUtils.setNeedCompress(attachment, image.needCompress);
        }
        // The content type is set even for a null image, so the result is never without a type.
        attachment.setContentType(PostContentType.IMAGE.getCode());
        return attachment;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                if (!PermissionUtils.hasPermissionForStorage(getContext())) {
                    callback.requestPermissions(PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE, PermissionUtils.PERMISSION_STORAGE);
                    mRequestPermissionForStorageFlag = 1;
                } else {
                    action2Camera();
                }
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE: {
                if (mRequestPermissionForStorageFlag == 1) {
                    action2Camera();
                } else {
                    action2Album();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if (response == null || response.getResponse() == null) {
            callback.hideProgress();
            callback.onUploadFailed();

            ToastManager.showToastShort(getContext(), R.string.upload_failed);
            return;
        }

        // The decrement is synchronized on this view, since several requests share the counter.
        synchronized (ImageViewPicker.this) {
            mNeedUploadCount--;
        }

        ArrayList<AttachmentDTO> uploadedList = getAttachments();
        // Finds the attachment whose content URI equals the uploaded file path, moves that local
        // path to contentUrl and stores the server URI as contentUri, so the next hasUploadImage
        // sees it as uploaded.
        for (AttachmentDTO attachment : uploadedList) {
            if (attachment != null && attachment.getContentUri() != null
                    && attachment.getContentUri().equals(request.getFilePath())) {

                attachment.setContentUrl(attachment.getContentUri());
                attachment.setContentUri(response.getResponse().getUri());
                attachment.setFileName(Image.getFileNameByPath(request.getFilePath()));
            }
        }

        // With three pending uploads, the counter goes 3→2→1→0, and only the last success rebinds
        // clicks, hides progress and hands the full list to onUploadCompleted.
        if (mNeedUploadCount == 0) {
            refreshImageClick();
            callback.hideProgress();
            callback.onUploadCompleted(uploadedList);
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String errorMessage) {
        callback.hideProgress();
        callback.onUploadFailed();

        ToastManager.showToastShort(getContext(), R.string.upload_failed);
    }

    private class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            // Item ids match the ATTACH_ constants used when the dialogs were built.
            switch (item.id) {
                case ATTACH_CAMERA:
                    requestAction2Camera();
                    break;
                case ATTACH_ALBUM:
                    requestAction2Album();
                    break;
            }
        }
    }

    /**
     * Asks for missing permissions one at a time, camera first; the flag is set to 1 so a later
     * storage grant resumes the camera.
     */
    private void requestAction2Camera() {
        if (!PermissionUtils.hasPermissionForCamera(getContext())) {
            callback.requestPermissions(PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA, PermissionUtils.PERMISSION_CAMERA);
        } else if (!PermissionUtils.hasPermissionForStorage(getContext())) {
            callback.requestPermissions(PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE, PermissionUtils.PERMISSION_STORAGE);
            mRequestPermissionForStorageFlag = 1;
        } else {
            action2Camera();
        }
    }

    /**
     * The output path is created before launch and passed as output_path, so the result can be
     * matched; at the limit a toast is shown instead.
     */
    private void action2Camera() {
        if (getImageCount() < mAttachmentNumLimit) {
            currentPicturePath = FileManager.createImagePath(getContext());

            Intent intent = new Intent();
            intent.setClass(getContext(), ZlCameraActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("output_path", currentPicturePath);
            intent.putExtras(bundle);

            callback.startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
        } else {
            ToastManager.showToastShort(getContext(),
                    getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
        }
    }

    /**
     * The flag is set to 0 so a later storage grant resumes the album instead of the camera.
     */
    private void requestAction2Album() {
        if (!PermissionUtils.hasPermissionForStorage(getContext())) {
            callback.requestPermissions(PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE, PermissionUtils.PERMISSION_STORAGE);
            mRequestPermissionForStorageFlag = 0;
        } else {
            action2Album();
        }
    }

    /**
     * Asks the chooser only for the free slots, e.g. limit 9 with 4 images requests 5.
     */
    private void action2Album() {
        int imageCount = getImageCount();
        if (imageCount < mAttachmentNumLimit) {
            Intent intent = new Intent(getContext(), ImageChooserActivity.class);
            intent.putExtra("img_request_num", mAttachmentNumLimit - imageCount);
            intent.putExtra("img_size_limit", mLimitPerSize);
            callback.startActivityForResult(intent, REQUEST_CODE_ALBUM);
        } else {
            ToastManager.showToastShort(getContext(),
                    getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageDeleteEvent(final DeleteImageEvent event) {
        if (event == null) {
            return;
        }
        ArrayList<Image> images;
        if (event.getImages() == null) {
            images = new ArrayList<>();
        } else {
            images = event.getImages();
        }

        LinkedHashMap<Integer, AttachmentDTO> realImageMap = mImageKeeperView.getRealImageMap();
        int length = images.size();
        // Cleared before refilling so deleted images do not stay behind, while the map object
        // shared with the grid stays the same.
        realImageMap.clear();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                Image image = images.get(i);
                if (image != null) {
                    AttachmentDTO attachment = getAttachmentDTO(image);
                    realImageMap.put(i, attachment);
                }
            }
        } else {
            mMediaTypeChooserView.setVisibility(View.VISIBLE);
            mImageKeeperView.setVisibility(View.GONE);
        }

        mImageKeeperView.notifyImageChanged();

        refreshImageClick();
    }

}

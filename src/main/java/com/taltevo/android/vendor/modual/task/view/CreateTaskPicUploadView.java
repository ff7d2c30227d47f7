/*
 * Lets the user attach up to nine images to a task form from the album or the camera, and shows
 * them in a grid with a count hint. The attachments live in an insertion-ordered map of
 * AttachmentDTOs that is handed to the GridImageContainer. Reads go through getAttachments, which
 * first re-reads the container's real map into imageMap. Picker results arrive through
 * onCameraResult and onAlbumResult, and deletions made in the image viewer arrive as a
 * DeleteImageEvent on the EventBus. getInput turns the current attachments into
 * GeneralTaskImageValues. createView has to run before the callbacks and getters, because it
 * builds every view they touch.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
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
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.generaltask.GeneralTaskImageValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务上传图片的view
 */
public class CreateTaskPicUploadView extends BaseCreateTaskView implements GridImageContainer.OnImageKeeperChanged,
        PermissionUtils.PermissionListener {
    //================ Constants ===========================
    private static final int ATTACH_CAMERA = 0;
    /**
     * Both constants are used twice: as the item ids in the BottomDialogs and as the request codes
     * passed to startActivityForResult.
     */
    private static final int ATTACH_ALBUM = 1;
    /**
     * Filled by updateLimitHint with the current count and the limit.
     */
    private TextView       mCountLimitHint;
    private TextView       mTvTitle;
    private View mRoot;
    //================ Members ===========================
    private String currentPicturePath;
    /**
     * The standalone add button. It is visible only while no image is attached, and it swaps
     * visibility with mImageKeeperView.
     */
    private View mMediaTypeChooserView;
    private GridImageContainer mImageKeeperView;
    /**
     * The album picker is asked only for the free slots, for example 9 - 4 = 5 when four images
     * are attached.
     */
    private int mAttachmentNumLimit = 9;
    /**
     * Per-image size limit sent to the album picker: 5 * 1024 * 1024 = 5242880 bytes.
     */
    private int mLimitPerSize = 5*1024*1024;
    /**
     * Both dialogs hold the same two items. Each is built on first use and reused afterward: this
     * one for the add button, the next one for the grid's own add cell.
     */
    private BottomDialog mMediaBottomDialog;
    private BottomDialog mPicBottomDialog;
    /**
     * Set when a runtime permission request goes out and cleared by either permission callback.
     * Hosts can read it through isRequestingPermission.
     */
    private boolean              isRequestingPermission;

    private AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();
    /**
     * Keys are random ints from addImages, or list positions after a delete event. The
     * LinkedHashMap keeps the display order.
     */
    private LinkedHashMap<Integer, AttachmentDTO> imageMap = new LinkedHashMap<>();
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only the add button is handled. The media dialog is built lazily, so repeated clicks
            // reuse one instance.
            if(v.getId() == R.id.media_type_chooser){
                mTvTitle.requestFocus();
                if(mMediaBottomDialog == null){
                    ArrayList<BottomDialogItem> data = new ArrayList<>();
                    data.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                    data.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
                    mMediaBottomDialog = new BottomDialog(getContext(), data, mAttachMediaChoosenListener);
                }
                mMediaBottomDialog.show();
            }
        }
    };
    /**
     * Images to preload in createView; null means nothing to preload.
     */
    private List<GeneralTaskImageValue> imageValues;

    public CreateTaskPicUploadView(Activity activity, ViewGroup parent, List<GeneralTaskImageValue> imageValues) {
        super(activity, parent);
        this.imageValues = imageValues;
    }

    public CreateTaskPicUploadView(Fragment fragment, ViewGroup parent, List<GeneralTaskImageValue> imageValues) {
        super(fragment, parent);
        this.imageValues = imageValues;
    }

    /**
     * The event carries the images that remain after a deletion in the viewer. The container's map
     * is rebuilt from that list so the grid matches what the viewer kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageDeleteEvent(DeleteImageEvent event){
        if(event == null){
            return;
        }
        ArrayList<Image> images = event.getImages();
        if(images == null) images = new ArrayList<>();
        LinkedHashMap<Integer, AttachmentDTO> realImageMap = mImageKeeperView.getRealImageMap();
        final int size = images.size();
        // The map is cleared before refilling, and keys become list indexes. A null entry leaves a
        // gap: [a, null, b] gives keys 0 and 2.
        realImageMap.clear();
        if(size>0) {
            for (int i = 0; i < size; i++) {
                Image image = images.get(i);
                if(null == image) continue;
                AttachmentDTO attachmentDTO = getAttachmentDTO(image);
                realImageMap.put(i, attachmentDTO);
            }
            // imageMap is pointed at the container's map so later reads see the rebuilt content.
            imageMap = realImageMap;
        } else {
            // With nothing left, the add button comes back and the grid is hidden.
            mMediaTypeChooserView.setVisibility(View.VISIBLE);
            mImageKeeperView.setVisibility(View.GONE);
        }
        mImageKeeperView.notifyImageChanged();
        updateLimitHint();
        refreshImageClick();
    }

    @Override
    public View createView() {
        // Inflated with attachToRoot false, so the caller decides where mRoot is added.
        mRoot = LayoutInflater.from(getContext()).inflate(R.layout.task_create_component_input_media, mParent, false);
        mCountLimitHint = (TextView) mRoot.findViewById(R.id.tv_count_limit);
        mTvTitle = (TextView) mRoot.findViewById(R.id.tv_title);
        mMediaTypeChooserView = mRoot.findViewById(R.id.media_type_chooser);
        // Must follow the inflate, because the size computation reads mRoot's padding and layout
        // params.
        mMediaTypeChooserView.setLayoutParams(getDefaultLayoutParams());
        mTvTitle.setText("图片上传");
        mImageKeeperView = (GridImageContainer) mRoot.findViewById(R.id.image_showcase);
        // The map and listener are handed over before the preload, because addImages fills
        // imageMap and then asks the container to redraw.
        mImageKeeperView.setImageMap(imageMap, this);
        if (imageValues != null){
            ArrayList<Image> images = new ArrayList<>();
            for (GeneralTaskImageValue value : imageValues){
                Image image = new Image();
                image.fileName = value.getImageName();
                image.uri = value.getUri();
                image.urlPath = value.getUrl();
                images.add(image);
            }
            addImages(images);
        }
        updateLimitHint();
        initListeners();
        return mRoot;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initListeners, so the bus stops delivering delete events
        // to this view.
        EventBus.getDefault().unregister(this);
    }

    private void initListeners(){
        mMediaTypeChooserView.setOnClickListener(mMildClickListener);
        // The guard avoids registering twice if createView runs again. EventBus rejects a second
        // registration of the same subscriber.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Sizes the add button as one square cell of a four-column row with three 4dp gaps. Example: a
     * 1080px display, no margins, 32px padding each side and 12px per gap gives (1080 - 0 - 64 -
     * 36) / 4 = 245px.
     */
    private LinearLayout.LayoutParams getDefaultLayoutParams(){
        ViewGroup.MarginLayoutParams parentLayoutParams;
        if(mRoot.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            parentLayoutParams = (ViewGroup.MarginLayoutParams) mRoot.getLayoutParams();
        } else {
            parentLayoutParams = null;
        }
        int margin = parentLayoutParams == null? 0: parentLayoutParams.leftMargin + parentLayoutParams.rightMargin;
        int displayWidth = DensityUtils.displayWidth(getContext());
        int singleImageWidth = (displayWidth-margin-mRoot.getPaddingLeft()-mRoot.getPaddingRight()-3*StaticUtils.dpToPixel(4))/4;
        return new LinearLayout.LayoutParams(singleImageWidth, singleImageWidth);
    }

    @Override
    public void onImageKeeperChanged() {
        updateLimitHint();// 更新数量提示
        refreshImageClick();
        // When the grid becomes empty, it gives way to the standalone add button.
        if(getImageCount() == 0){// 都为空的时候显示添加按钮
            mMediaTypeChooserView.setVisibility(View.VISIBLE);
            mImageKeeperView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageKeeperAddClicked() {
        if(mPicBottomDialog == null){
            ArrayList<BottomDialogItem> data = new ArrayList<>();
            data.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
            data.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
            mPicBottomDialog = new BottomDialog(getContext(), data, mAttachMediaChoosenListener);
        }
        mPicBottomDialog.show();
    }

    // 获取组件中的附件数量
    private int getImageCount(){
        // Returns 0 before createView has built the container.
        if(mImageKeeperView == null){
            return 0;
        } else {
           return mImageKeeperView.getRealMapSize();
        }
    }

    private class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener{

        @Override
        public void onClick(BottomDialogItem item) {
            // 判断数量
            int imageCount = getImageCount();
            // Without the needed permission, the click only sends a request and returns.
            // onPermissionGranted then repeats the launch for request code 4 (camera) or 2
            // (storage).
            switch (item.id){
                case ATTACH_CAMERA:
                    if (!PermissionUtils.hasPermissionForCamera(getContext())) {
                        // 相机权限请求码 4
                        if(getActivity() != null){
                            isRequestingPermission = true;
                            ActivityCompat.requestPermissions(getActivity(), PermissionUtils.PERMISSION_CAMERA, 4);
                        } else if(getFragment() != null){
                            isRequestingPermission = true;
                            getFragment().requestPermissions(PermissionUtils.PERMISSION_CAMERA, 4);
                        }
                        return;
                    }
                    // The count is read once, before the permission check, and decides whether
                    // another image fits.
                    if(imageCount < mAttachmentNumLimit){
                        // The path is kept in a field because onCameraResult, called later, reads
                        // the photo from it.
                        currentPicturePath = FileManager.createImagePath(getContext());
                        try {
                            if (getContext() != null) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), ZlCameraActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("output_path", currentPicturePath);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, ATTACH_CAMERA);
                            }
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            ToastManager.show(getContext(), R.string.no_camera_apps);
                        }
                    } else {
                        // The message is formatted with the limit, for example 9.
                        ToastManager.showToastShort(getContext(), getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                    break;
                case ATTACH_ALBUM:
                    if (!PermissionUtils.hasPermissionForStorage(getContext())) {
                        // 存储权限请求码 2
                        if(getActivity() != null){
                            isRequestingPermission = true;
                            ActivityCompat.requestPermissions(getActivity(), PermissionUtils.PERMISSION_STORAGE, 2);
                        } else if(getFragment() != null){
                            isRequestingPermission = true;
                            getFragment().requestPermissions(PermissionUtils.PERMISSION_STORAGE, 2);
                        }
                        
                        return;
                    }
                    if(imageCount < mAttachmentNumLimit){
                        Intent intent = new Intent(getContext(), ImageChooserActivity.class);
                        // Asks for only the free slots, for example 9 - 6 = 3.
                        intent.putExtra("img_request_num", (mAttachmentNumLimit-imageCount));
                        intent.putExtra("img_size_limit", mLimitPerSize);
                        if (getContext() != null) {
                            startActivityForResult(intent, ATTACH_ALBUM);
                        }

                    } else {
                        ToastManager.showToastShort(getContext(), getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                    break;
            }
        }
    }

    /**
     * 相机的回调
     */
    public void onCameraResult(){
        // Uses currentPicturePath, which was set just before the camera was launched.
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(currentPicturePath));
        addImages(images);
        updateLimitHint();
    }

    /**
     * 相册返回的回调
     * @param data
     */
    public void onAlbumResult(Intent data) {
        if(null != data){
            // The picker returns its selection under "files". addImages ignores a null or empty
            // list.
            ArrayList<Image> images = data.getParcelableArrayListExtra("files");
            addImages(images);
            updateLimitHint();
        }
    }

    /**
     * 将要显示的图片添加到图片容器中
     * @param images
     */
    private void addImages(ArrayList<Image> images) {
        // Nothing changes for an empty selection, so the add button stays as it is.
        if(images == null || images.size() == 0){
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            Image image = images.get(i);
            if(image == null) continue;
            // Each image gets a random int key. If the key is already in the map, that image is
            // skipped and no entry is overwritten.
            int key = UUID.randomUUID().hashCode();
            if(!imageMap.containsKey(key)){

                AttachmentDTO dto = getAttachmentDTO(image);
                imageMap.put(key, dto);
            }
        }

        // After any addition, the grid is shown, redrawn and its touch handlers rebuilt, and the
        // add button is hidden.
        mImageKeeperView.setVisibility(View.VISIBLE);
        mImageKeeperView.notifyImageChanged();
        mMediaTypeChooserView.setVisibility(View.GONE);
        refreshImageClick();
    }

    /**
     * 刷新某张图片的点击事件
     *
     */
    public void refreshImageClick(){
        // Grid child i is assumed to show attachment i, so each preview gets a handler that opens
        // the viewer at its own position.
        ArrayList<AttachmentDTO> attachments = getAttachments();
        if (attachments != null && attachments.size()>0){
            int count = attachments.size();
            for (int i =0;i<count;i++){
                final int position = i;
                final View child = mImageKeeperView.getChildAt(position);
                View previewView = child.findViewById(R.id.preview);
                previewView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_DOWN opens the viewer, and the handler returns true for
                        // every event, so it consumes the whole gesture.
                        if(event.getAction() == MotionEvent.ACTION_DOWN){
                            // The attachments are read again at touch time, so the viewer gets the
                            // current list rather than a snapshot from when the handler was set.
                            ArrayList<AttachmentDTO> currentAttachments = getAttachments();
                            int count = currentAttachments.size();
                            ArrayList<Image> currentImages = new ArrayList<>();
                            for (int j = 0; j < count; j++) {
                                AttachmentDTO dto = currentAttachments.get(j);
                                Image image = new Image();
                                String contentUri = dto.getContentUri();// 这里的变量是因为兼容下dto的接口所以才分开
                                String contentUrl = dto.getContentUrl();
                                String fileName = dto.getFileName();
                                image.fileName = fileName;
                                image.uri = contentUri;
                                image.needCompress = AttachmentUtils.isNeedCompress(dto);
                                // A remote URL wins over the local URI. An attachment with neither
                                // is left out of the list passed to the viewer.
                                if(!TextUtils.isEmpty(contentUrl)){
                                    image.urlPath = contentUrl;
                                    currentImages.add(image);
                                } else if(!TextUtils.isEmpty(contentUri)){// 本地的时候优先使用uri
                                    image.urlPath = contentUri;
                                    currentImages.add(image);
                                }

                            }
                            ImageViewerActivity.activeActivity(child.getContext(), currentImages, position, 2);
                        }
                        return true;
                    }
                });
            }
        }
    }

    /**
     * 获取组件包装下的内容
     * @return
     */
    public List<GeneralTaskImageValue> getInput(){
        // Only the content URI and file name are copied. An empty container yields an empty list,
        // never null.
        List<GeneralTaskImageValue> values = new ArrayList<>();
        List<AttachmentDTO> attachments = getAttachments();
        if (CollectionUtils.isNotEmpty(attachments)){
            for (AttachmentDTO dto : attachments){
                GeneralTaskImageValue imageValue = new GeneralTaskImageValue();
                imageValue.setUri(dto.getContentUri());
                imageValue.setImageName(dto.getFileName());
                values.add(imageValue);
            }
        }
        return values;
    }

    public ArrayList<AttachmentDTO> getAttachments() {
        // imageMap is re-read from the container first, so removals made in the grid show up. The
        // caller gets a new list of the map's values.
        imageMap = mImageKeeperView.getRealImageMap();
        return new ArrayList<>(imageMap.values());
    }

    private AttachmentDTO getAttachmentDTO(Image image) {
        AttachmentDTO dto = new AttachmentDTO();
        if (image != null){
            String urlPath = image.urlPath;
            boolean isURL = RegexUtils.isURL(urlPath);
            String fileName = image.fileName;
            if (isURL) {
                dto.setContentUrl(urlPath);
                dto.setContentUri(image.uri);
            } else {
                dto.setContentUri(TextUtils.isEmpty(urlPath) ? image.uri : urlPath);
            }
            dto.setFileName(fileName);
            AttachmentUtils.setNeedCompress(dto, image.needCompress);
        }
        dto.setContentType(PostContentType.IMAGE.getCode());
        return dto;
    }

    // 更新显示数量和限制的数量 38/50
    private void updateLimitHint(){
        // Reads the container's real size, so the hint stays right after deletions made in the
        // grid.
        int count = mImageKeeperView.getRealMapSize();
        mCountLimitHint.setText(getContext().getString(R.string.form_count_limit, count, mAttachmentNumLimit));
    }

    public boolean isRequestingPermission() {
        return isRequestingPermission;
    }

    @Override
    public void onPermissionGranted(int REQ_CALL_PERMISSION) {
        isRequestingPermission = false;
        // The count is read again, since images may have changed while the permission dialog was
        // open.
        int imageCount = getImageCount();
        switch (REQ_CALL_PERMISSION){
            case 4:
                if(imageCount < mAttachmentNumLimit){
                    currentPicturePath = FileManager.createImagePath(getContext());
                    try {
                        if (getContext() != null) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), ZlCameraActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("output_path", currentPicturePath);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, ATTACH_CAMERA);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        if (getContext() != null) {
                            ToastManager.show(getContext(), R.string.no_camera_apps);
                        }
                    }
                } else {
                    ToastManager.showToastShort(getContext(), getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
                break;
            case 2:
                if(imageCount < mAttachmentNumLimit){
                    Intent intent = new Intent(getContext(), ImageChooserActivity.class);
                    intent.putExtra("img_request_num", (mAttachmentNumLimit-imageCount));
                    if (getContext() != null) {
                        startActivityForResult(intent, ATTACH_ALBUM);
                    }
                } else {
                    ToastManager.showToastShort(getContext(), getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
                break;
        }

    }

    @Override
    public void onPermissionDenied(int REQ_CALL_PERMISSION) {
        // Only the pending flag is cleared; nothing is launched.
        isRequestingPermission = false;
    }
}

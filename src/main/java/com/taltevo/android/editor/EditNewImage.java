/*
 * Implements a form field that shows image attachments in a three-column grid and allows at most
 * nine. The field registers on the EventBus when constructed and unregisters in destroy. An
 * AddImageEvent opens a bottom dialog offering the album or the camera. A DeleteImageEvent
 * replaces the whole list. After a permission check, each choice launches the camera or the image
 * chooser. onActivityResult turns the returned Image entries into AttachmentDTOs through
 * getAttachmentDTO, appends them to mUrlList, refreshes the adapter and posts a
 * TopicImageCountEvent. Tapping a grid item converts the list back to Images for the viewer.
 * getView must run before any event or result arrives, since those handlers use view,
 * mRecyclerView and mAdapter.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.editor.Adapter.EditImageAdapter;
import com.taltevo.android.editor.helper.EditViewUtils;
import com.taltevo.android.forum.event.AddImageEvent;
import com.taltevo.android.forum.event.TopicImageCountEvent;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.oa.base.utils.RegexUtils;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.camera.ZlCameraActivity;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditNewImage extends EditView implements EditImageAdapter.OnItemClickListener, PermissionUtils.PermissionListener {
    final private static String TAG = EditNewImage.class.getName();
    private View view;
    /**
     * Set to true only in useDraft, never reset; onItemClick uses it to choose viewer type 0
     * instead of 2.
     */
    private boolean isLink = false;

    private BottomDialog mMediaBottomDialog;
    private AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();

    /**
     * Created just before the camera launches and passed as output_path; the camera result
     * replaces it with the path it returns.
     */
    private String currentPicturePath;

    /**
     * Checked before either picker launches; the album chooser is asked for the remainder, so with
     * 6 images it receives 9 - 6 = 3.
     */
    private int mAttachmentNumLimit = 9;
    private NestedRecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Used both as the grid's span count and to size each cell.
     */
    private int mHorizontalCount = 3;

    private EditImageAdapter mAdapter;
    private List<AttachmentDTO> mUrlList = new ArrayList<>();

    private int mMaxWidth;

    private final static int REQUEST_CODE_CAMERA = 0;
    private final static int REQUEST_CODE_ZLCAMERA = 1;
    private final static int REQUEST_CODE_ALBUM = 2;
    /**
     * These match the ids given to BottomDialogItem in onImageAddEvent: 0 is camera and 2 is
     * album.
     */
    private final static int ATTACH_CAMERA = 0;
    private final static int ATTACH_AUDIO = 1;
    private final static int ATTACH_ALBUM = 2;
    /**
     * Holds the title passed to the three-argument constructor and is returned by getTagName; the
     * other constructors leave it null.
     */
    private String mTagName;
    private boolean mIsRequire;

    public EditNewImage(String tajName) {
        super(tajName);
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public EditNewImage(String tajName, String title, boolean isRequire) {
        super(tajName);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTagName = title;
        mIsRequire = isRequire;
    }

    /**
     * isRequire is stored in mIsRequire, and setRequire can change it later.
     */
    public EditNewImage(String tajName, boolean isRequire) {
        super(tajName);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIsRequire = isRequire;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // The view is built once and cached, so the adapter and listener are not recreated.
        if (view != null) {
            return view;
        }

        view = inflater.inflate(R.layout.post_editor_new_image, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setNestedScrollingEnabled(false);
        mGridLayoutManager = new GridLayoutManager(view.getContext(), mHorizontalCount);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The same width is passed as both width and height, which makes each cell square.
        mMaxWidth = EditViewUtils.getImageViewWidth(view.getContext(), mHorizontalCount);
        mAdapter = new EditImageAdapter(mUrlList, mMaxWidth, mMaxWidth);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void destroy() {
        // Unregisters so the bus stops delivering events to this field and no longer holds a
        // reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.destroy();
    }

    @Override
    public void useDraft(String draftCacheId, SparseArray<String> data) {
        if (mRecyclerView != null) {
            if (tagName != null) {
                // The image list is keyed by a prefix plus tagName, while the state and link
                // entries use fixed keys that do not depend on tagName.
                String result = data.get(("cachemainkey_link_images" + tagName).hashCode());
                String state = data.get("cachemainkey_link_state".hashCode());
                String link = data.get("cachemainkey_linklink".hashCode());
                // If no list was saved, this can yield null. mUrlList then stays the cleared list.
                List<AttachmentDTO> actionList = (List<AttachmentDTO>) GsonHelper.fromJson(result, new TypeToken<List<AttachmentDTO>>() {
                }.getType());

                // A non-null parsed list replaces the mUrlList reference, so setUrls must hand the
                // new object to the adapter.
                mUrlList.clear();
                mUrlList = actionList != null ? actionList : mUrlList;
                mAdapter.setUrls(mUrlList);

                // 存的不能为空且为link类型
                if (!Utils.isEmpty(state) && state.equals("2") && !Utils.isEmpty(link)) {
                    // A draft can only turn link mode on; nothing here turns it back off.
                    isLink = true;
                }
            }
        }
    }

    @Override
    public void saveDraft(String entityTag, SparseArray<String> data) {
    }

    @Override
    public String getString() {
        // Images are exposed through getImages rather than serialized here.
        return "";
    }

    @Override
    public boolean checkValid() {
        if (mIsRequire) {
            // A required field with no images fails validation and shows a toast.
            if (mUrlList == null || mUrlList.size() == 0) {
                String msg = "请上传";
                ToastManager.showToastShort(TaltevoApp.getContext(), msg);
                return false;
            }

        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // A hidden field counts as empty even when it holds images.
        return view.getVisibility() == View.VISIBLE ? (mUrlList == null || mUrlList.isEmpty()) : true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageDeleteEvent(DeleteImageEvent event) {
        if (event == null) {
            return;
        }

        ArrayList<Image> images;

        // A null list is treated as empty, which clears every attachment and hides the grid.
        if (event.getImages() == null) {
            images = new ArrayList<Image>();
        } else {
            images = event.getImages();
        }
        int size = images.size();
        // The event's list replaces the current contents rather than removing single entries.
        mUrlList.clear();

        if (size > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                Image imageInfo = images.get(i);
                // Null entries are skipped, so the result can be shorter than size.
                if (imageInfo != null) {
                    AttachmentDTO attachmentDTO = getAttachmentDTO(imageInfo);
                    mUrlList.add(attachmentDTO);
                }
            }
            mAdapter.setUrls(mUrlList);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        // The count is posted even when the list is now empty, so subscribers receive 0.
        EventBus.getDefault().post(new TopicImageCountEvent(getImageCount()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageAddEvent(AddImageEvent event) {
        if (event == null) {
            return;
        }
        // Built on first use and then reused; ids 2 and 0 route to the album and camera branches
        // of AttachMediaChoosenListener.
        if (mMediaBottomDialog == null) {
            ArrayList<BottomDialogItem> bottomDialogItems = new ArrayList<BottomDialogItem>();
            bottomDialogItems.add(new BottomDialogItem(2, R.string.picture_album));
            bottomDialogItems.add(new BottomDialogItem(0, R.string.picture_camera));

            mMediaBottomDialog = new BottomDialog(view.getContext(), bottomDialogItems, mAttachMediaChoosenListener);
        }
        mMediaBottomDialog.show();
    }

    private class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            // Read once per click and compared against mAttachmentNumLimit in both branches.
            int imageCount = getImageCount();
            switch (item.id) {
                case ATTACH_CAMERA:
                    // Without permission it only requests it; onPermissionGranted repeats the same
                    // launch for that request code.
                    if (!PermissionUtils.hasPermissionForCamera(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                        }
                        return;
                    } else {
                        if (imageCount < mAttachmentNumLimit) {
                            // The generated path is sent as output_path, and the
                            // REQUEST_CODE_ZLCAMERA result reads the same extra back.
                            currentPicturePath = FileManager.createImagePath(view.getContext());
                            final Intent intent = new Intent();
                            intent.setClass(view.getContext(), ZlCameraActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("output_path", currentPicturePath);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                        } else {
                            String msg = view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit);
                            ToastManager.showToastShort(view.getContext(), msg);
                        }
                    }
                    break;
                case ATTACH_ALBUM:
                    if (!PermissionUtils.hasPermissionForStorage(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                        }
                        // Leaves the switch just as the camera branch's return does; nothing runs
                        // after it.
                        break;
                    } else {
                        if (imageCount < mAttachmentNumLimit) {
                            Intent intent = new Intent(view.getContext(), ImageChooserActivity.class);
                            intent.putExtra("img_request_num", mAttachmentNumLimit - imageCount);
                            startActivityForResult(intent, REQUEST_CODE_ALBUM);
                        } else {

                            String msg = view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit);
                            ToastManager.showToastShort(view.getContext(), msg);
                        }
                    }
                    break;
            }
        }
    }


    private int getImageCount() {
        if (mUrlList == null) {
            return 0;
        }
        return mUrlList.size();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results add nothing.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            // Uses the stored currentPicturePath because this request code reads nothing from the
            // returned intent.
            case REQUEST_CODE_CAMERA:
                ArrayList<Image> imagePaths2 = new ArrayList<Image>();
                imagePaths2.add(new Image(currentPicturePath));
                addImages(imagePaths2);
                EventBus.getDefault().post(new TopicImageCountEvent(getImageCount()));
                break;
            case REQUEST_CODE_ZLCAMERA: {
                if (data != null) {
                    // The path reported by the camera activity overrides the one generated before
                    // launch.
                    currentPicturePath = data.getStringExtra("output_path");
                    ArrayList<Image> imagePaths = new ArrayList<Image>();
                    imagePaths.add(new Image(currentPicturePath));
                    addImages(imagePaths);
                    EventBus.getDefault().post(new TopicImageCountEvent(getImageCount()));
                }
                break;
            }
            case REQUEST_CODE_ALBUM:
                if (data != null) {
                    // The chooser returns Images under "files"; addImages ignores a null or empty
                    // list.
                    final ArrayList<Image> imagePaths = data.getParcelableArrayListExtra("files");
                    addImages(imagePaths);
                    EventBus.getDefault().post(new TopicImageCountEvent(getImageCount()));
                }
                break;
        }
    }

    protected void addImages(ArrayList<Image> images) {
        // Appends to the existing list, unlike onImageDeleteEvent, which replaces it; the limit is
        // only checked before the pickers launch.
        if (images == null || images.size() == 0) {
            return;
        }

        int size = images.size();
        for (int i = 0; i < size; i++) {
            Image imageInfo = images.get(i);
            if (imageInfo != null) {
                AttachmentDTO attachmentDTO = getAttachmentDTO(imageInfo);
                mUrlList.add(attachmentDTO);
            }
        }

        mAdapter.setUrls(mUrlList);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private AttachmentDTO getAttachmentDTO(Image imageInfo) {
        AttachmentDTO attachmentDTO = new AttachmentDTO();
        if (imageInfo != null) {
            String pathOrUrl = imageInfo.urlPath;
            // A URL goes to contentUrl, with the image's uri kept as contentUri; anything else is
            // treated as a local path and stored in contentUri.
            boolean isUrlPath = RegexUtils.isURL(pathOrUrl);
            String fileName = imageInfo.fileName;

            if (isUrlPath) {
                attachmentDTO.setContentUrl(pathOrUrl);
                //本机路径
                attachmentDTO.setContentUri(imageInfo.uri);
            } else {
                // 本地图片的路径保存到本地路径字段
                attachmentDTO.setContentUri(pathOrUrl);
            }
            attachmentDTO.setFileName(fileName);

            AttachmentUtils.setNeedCompress(attachmentDTO, imageInfo.needCompress);
        }
        // The image content type is set even for a null imageInfo, which yields a DTO with only
        // this field.
        attachmentDTO.setContentType(PostContentType.IMAGE.getCode());
        return attachmentDTO;
    }

    public List<AttachmentDTO> getImages() {
        // Returns the list object the adapter displays; useDraft can swap that object for a new
        // one.
        return mUrlList;
    }


    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {

            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:

                // Repeats the camera-launch branch of AttachMediaChoosenListener once permission
                // arrives.
                if (getImageCount() < mAttachmentNumLimit) {
                    currentPicturePath = FileManager.createImagePath(view.getContext());
                    final Intent intent = new Intent();
                    intent.setClass(view.getContext(), ZlCameraActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("output_path", currentPicturePath);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                } else {
                    String msg = view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit);
                    ToastManager.showToastShort(view.getContext(), msg);
                }
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                if (getImageCount() < mAttachmentNumLimit) {
                    Intent intent = new Intent(view.getContext(), ImageChooserActivity.class);
                    // As in the click path, this requests only the remaining slots.
                    intent.putExtra("img_request_num", mAttachmentNumLimit - getImageCount());
                    startActivityForResult(intent, REQUEST_CODE_ALBUM);
                } else {
                    String msg = view.getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit);
                    ToastManager.showToastShort(view.getContext(), msg);
                }
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // The permission dialog needs an Activity, so nothing is shown for any other context.
        if (view.getContext() instanceof Activity) {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, (Activity) view.getContext(), requestCode);
        }
    }

    @Override
    public void onItemClick(int position) {
        List<AttachmentDTO> urls = mUrlList;

        int size = urls.size();
        ArrayList<Image> images = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            AttachmentDTO attachmentDTO = urls.get(i);

            String localPath = attachmentDTO.getContentUri();
            String url = attachmentDTO.getContentUrl();
            Image imageInfo = new Image();
            imageInfo.fileName = attachmentDTO.getFileName();
            imageInfo.uri = localPath;
            imageInfo.needCompress = AttachmentUtils.isNeedCompress(attachmentDTO);

            // A remote URL takes priority over the local path; entries with neither are left out
            // of the images passed to the viewer.
            if (!TextUtils.isEmpty(url)) {
                imageInfo.urlPath = url;
                images.add(imageInfo);
            } else if (!TextUtils.isEmpty(localPath)) {
                imageInfo.urlPath = localPath;
                images.add(imageInfo);
            }
        }

        // Link drafts open the viewer with type 0; every other case uses type 2.
        int type = isLink ? 0 : 2;
        ImageViewerActivity.activeActivity(view.getContext(), images, position, type);
    }

    public boolean isRequire() {
        return mIsRequire;
    }

    public void setRequire(boolean require) {
        this.mIsRequire = require;
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    public boolean isNeedCompress(AttachmentDTO attachmentDTO) {
        return AttachmentUtils.isNeedCompress(attachmentDTO);
    }
}

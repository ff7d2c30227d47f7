/*
 * Provides an editor field for attaching files to a meeting. It keeps a list of `UploadFileInfo`,
 * shows one row per file with a delete control, and displays an upload counter of the form
 * "上传(n/limit)". Tapping upload serializes the current list and limits into a `BusinessUploadInfo`
 * JSON extra and starts `FileUploadActivity` for a result. `onActivityResult` parses the returned
 * JSON list, rebuilds the rows, then updates the counter and notifies the listener. Deleting a row
 * removes the entry from the list at once, but removes the row only after its fade-out ends.
 * `getView` must run before any method that touches the row container, the counter or the root
 * view.
 */
package com.taltevo.android.oa.meeting.view;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadActivity;
import com.taltevo.android.scan.upload.UploadSupportType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class OAMeetingEditFile extends EditView {
    private static final String TAG = OAMeetingEditFile.class.getName();

    private static final DecimalFormat mDecimalFormat = new DecimalFormat("#.##");
    /**
     * Sent with `startActivityForResult` and matched again in `onActivityResult`.
     */
    private static final int REQUEST_CODE_DOC = 1;


    private LayoutInflater mInflater;

    private ImageView mIvAccessory;
    private TextView mTvUpload;
    private LinearLayout mLayoutFiles;
    /**
     * Loaded once per instance and reused for every added row.
     */
    private Animation mAnimationFadeIn = AnimationUtils.loadAnimation(TaltevoApp.getContext(), R.anim.fade_in);

    /**
     * Stays null until a result arrives or `setUploadFileInfoList` receives a non-empty list. The
     * upload request, the listener and `getUploadFileInfoList` all receive this same list
     * reference.
     */
    private ArrayList<UploadFileInfo> mUploadFileInfoList;
    private String metaData;

    /**
     * Shown in the counter text and passed as the upload count limit. A change made after
     * `getView` appears in the counter only at the next `updateChooserView`.
     */
    private int mFileNumLimit = 10;

    /**
     * 文件大小限制，默认10M
     */
    private long mFileSizeLimit = 10 * 1024 * 1024;

    /**
     * 支持的文件上传类型
     */
    private String mSupportFileExtensions;

    private View mView;
    private String mTagName;
    private boolean mTitleVisible;
    private boolean mIsRequire;

    private BusinessUploadInfo mBusinessUploadInfo;

    public OAMeetingEditFile(String name) {
        super(name);
    }

    public OAMeetingEditFile(String name,String tag,boolean titleVisible,boolean require){
        super(name);
        mTagName = tag;
        mTitleVisible = titleVisible;
        mIsRequire = require;
    }

    public OAMeetingEditFile(String name,boolean titleVisible,boolean require){
        super(name);
        mTitleVisible = titleVisible;
        mIsRequire = require;
    }


    @Override
    public int getTitleSize() {
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // The view is inflated and bound only once. Later calls return the cached view and ignore
        // the new inflater and parent.
        if (mView == null) {
            mInflater = inflater;
            mView = inflater.inflate(R.layout.oa_meeting_post_editor_file, viewGroup, false);
            mIvAccessory = (ImageView) mView.findViewById(R.id.iv_accessory);
            mTvUpload = (TextView) mView.findViewById(R.id.tv_upload);
            mTvUpload.setOnClickListener(mMildClickListener);
            mLayoutFiles = (LinearLayout) mView.findViewById(R.id.layout_files);
            String uploadText = "上传(0/" + mFileNumLimit + ")";
            mTvUpload.setText(uploadText);
        }
        return mView;
    }

    @Override
    public void destroy() {
        // Empties the file list before the base class tears down.
        if (mUploadFileInfoList != null) {
            mUploadFileInfoList.clear();
        }
        super.destroy();
    }

    /**
     * Drafts are not kept for this field, so `saveDraft` and `useDraft` do nothing.
     */
    @Override
    public void saveDraft(String name, SparseArray<String> value) {

    }

    @Override
    public void useDraft(String name, SparseArray<String> value) {

    }

    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // A field whose view is not visible counts as empty even if files were attached. `mView`
        // must already exist here.
        if (mView.getVisibility() != View.VISIBLE || mUploadFileInfoList == null || mUploadFileInfoList.isEmpty()) {
            return true;
        }
        return false;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_upload:
                    // Takes focus so any other focused editor gives it up before the upload screen
                    // opens.
                    mTvUpload.requestFocus();
                    mBusinessUploadInfo = new BusinessUploadInfo();
                    mBusinessUploadInfo.setLimitCount(mFileNumLimit);
                    mBusinessUploadInfo.setLimitPerSize((int) mFileSizeLimit);
                    mBusinessUploadInfo.setFileExtension(mSupportFileExtensions);

                    mBusinessUploadInfo.setUploadType(UploadSupportType.ALL_TYPE.getType());
                    // The current list, or a new empty one, tells the upload screen which files
                    // are already chosen.
                    mBusinessUploadInfo.setInfos(mUploadFileInfoList == null ? new ArrayList<UploadFileInfo>() : mUploadFileInfoList);

                    Intent intent = new Intent(TaltevoApp.getContext(), FileUploadActivity.class);
                    // The "jsonString" key is also the key read back from the result intent.
                    intent.putExtra("jsonString", GsonHelper.toJson(mBusinessUploadInfo));
                    startActivityForResult(intent, REQUEST_CODE_DOC);
                    break;
            }
        }
    };

    /**
     * Turns a comma-separated list into a pattern. For example, "pdf,doc" becomes "*.pdf|*.doc",
     * and "pdf," becomes "*.pdf" because split drops trailing empty parts. A lone "," splits into
     * no parts and yields null, as does a null-string input.
     */
    private String getGeneralFileExtension(String supportFileExtensions){
        StringBuffer buffer = new StringBuffer();
        if (Utils.isNullString(supportFileExtensions)) {
            return null;
        }
        String [] extensions = supportFileExtensions.split(",");
        if (extensions.length <= 0){
            return null;
        }
        for (int i = 0; i < extensions.length; i++) {
            String extension = extensions[i];
            buffer.append("*.").append(extension);
            if (i < (extensions.length - 1)) {
                buffer.append("|");
            }
        }
        return buffer.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ELog.d(TAG, "onActivityResult " + requestCode + ", " + resultCode + ", " + data);
        // A cancelled or failed result leaves the current list and rows untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_DOC:
                String jsonString = data.getStringExtra("jsonString");
                if (!Utils.isNullString(jsonString)) {
                    mLayoutFiles.removeAllViews();
                    // The parsed list replaces the previous one entirely, and the rows were
                    // cleared just above so they can be rebuilt from it.
                    mUploadFileInfoList = GsonHelper.newGson().fromJson(jsonString, new TypeToken<ArrayList<UploadFileInfo>>() {}.getType());
                    for (UploadFileInfo info : mUploadFileInfoList) {
                        addFile(info);
                    }
                    // Runs once after all rows are added, so the listener and counter see the
                    // final list.
                    updateChooserView();
                }
                break;
        }
    }

    private void addFile(final UploadFileInfo uploadFileInfo) {
        // Entries without a URI stay in the list and count toward the counter, but get no row.
        if (uploadFileInfo != null && !Utils.isNullString(uploadFileInfo.getUri())) {
            final View item = mInflater.inflate(R.layout.view_oa_meeting_edit_file_item, mLayoutFiles, false);
            // The tag is how `removeFile` later locates this row with `findViewWithTag`.
            item.setTag(uploadFileInfo);
            TextView tvFilename = (TextView) item.findViewById(R.id.tv_file_name);
            tvFilename.setText(uploadFileInfo.getFileName());
            View tvDelete = item.findViewById(R.id.tv_delete);
            tvDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    removeFile(uploadFileInfo);
                }
            });

            ImageView ivFileLogo = (ImageView) item.findViewById(R.id.iv_file_logo);
            ivFileLogo.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(uploadFileInfo.getFileName()));
            mLayoutFiles.addView(item);
            item.startAnimation(mAnimationFadeIn);
            // Recomputes margins so the new last row gets the larger bottom gap.
            updateFileItemDivider();
        }
    }

    /**
     * The list entry is removed immediately. The counter and listener update only when the row's
     * fade-out ends. If no row carries this tag, as for an entry without a URI, neither is
     * updated.
     */
    private void removeFile(UploadFileInfo uploadFileInfo) {
        mUploadFileInfoList.remove(uploadFileInfo);
        final View item = mLayoutFiles.findViewWithTag(uploadFileInfo);
        if (item != null) {
            // Each removal gets its own fade-out animation, so each row's listener refers to that
            // row.
            final Animation fadeOut = AnimationUtils.loadAnimation(TaltevoApp.getContext(), R.anim.fade_out);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLayoutFiles.removeView(item);
                    updateFileItemDivider();
                    updateChooserView();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            item.startAnimation(fadeOut);
        }
    }

    /**
     * The last row gets a 16dp bottom margin and the one before it 8dp. Because this runs after
     * every add, each earlier row was reset to 8dp when a newer row followed it. For three rows,
     * rows one and two end with 8dp and row three with 16dp. Each row's root must be a `ViewGroup`
     * for the casts.
     */
    private void updateFileItemDivider() {
        int itemCount = mLayoutFiles.getChildCount();
        int itemDivider = DensityUtils.dp2px(TaltevoApp.getContext(), 8);
        int lastItemDivider = DensityUtils.dp2px(TaltevoApp.getContext(), 16);
        if (itemCount > 0) {
            addBottomMargin((ViewGroup) (mLayoutFiles.getChildAt(itemCount - 1)), lastItemDivider);
            if (itemCount > 1) {
                addBottomMargin((ViewGroup) (mLayoutFiles.getChildAt(itemCount - 2)), itemDivider);
            }
        }
    }

    private void addBottomMargin(ViewGroup vg, int bottomMargin) {
        // The existing params object is changed in place, and no layout is requested here, so the
        // new margin shows at the next layout pass.
        ViewGroup.LayoutParams lp = vg.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = bottomMargin;
        }
    }

    private boolean isFileAdded(UploadFileInfo upFileInfo) {
        if (upFileInfo != null && mUploadFileInfoList != null) {
            // `contains` relies on `UploadFileInfo.equals`, so a separately parsed copy matches
            // only if equality is value-based.
            return mUploadFileInfoList.contains(upFileInfo);
        }
        return false;
    }

    private void updateChooserView() {
        // The listener receives the live list, not a copy. It may be null when nothing has been
        // chosen yet.
        if (listener != null){
            listener.onUploadFileChanged(mUploadFileInfoList);
        }
        int uploadedCount = CollectionUtils.isEmpty(mUploadFileInfoList) ? 0 : mUploadFileInfoList.size();
        String uploadText = "上传(" + uploadedCount + "/" + mFileNumLimit + ")";
        mTvUpload.setText(uploadText);
    }

    /**
     * Opens the upload screen as if the button were tapped. Before `getView` it does nothing.
     */
    public void updateClick(){
        if (mTvUpload == null){
            return;
        }
        mTvUpload.callOnClick();
    }

    public void setHideIcon(boolean hide){
        if (mIvAccessory != null) {
             mIvAccessory.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    public UploadFileInfo getUploadFileInfo() {
        // Returns the first attached file, or null when there are none.
        return (mUploadFileInfoList != null && !mUploadFileInfoList.isEmpty() ? mUploadFileInfoList.get(0) : null);
    }

    public ArrayList<UploadFileInfo> getUploadFileInfoList(){
        // A fresh empty list is returned but not stored, so adding to it does not attach files.
        return (mUploadFileInfoList == null) ? new ArrayList<UploadFileInfo>() : mUploadFileInfoList;
    }

    public void setUploadFileInfoList(List<UploadFileInfo> uploadFileInfoList){
        // A null or empty argument is ignored and does not clear the current files. Otherwise the
        // entries are copied into this field's own list, and a row is built for each.
        if (uploadFileInfoList != null && uploadFileInfoList.size() > 0){
            if (mUploadFileInfoList == null){
                mUploadFileInfoList = new ArrayList<>();
            }else {
                mUploadFileInfoList.clear();;
            }
            mLayoutFiles.removeAllViews();
            for (UploadFileInfo info : uploadFileInfoList){
                mUploadFileInfoList.add(info);
                addFile(info);
            }
            updateChooserView();
        }
    }

    /**
     * Clears the list and rows but does not update the counter or notify the listener.
     */
    public void clearData(){
        if (mUploadFileInfoList != null) {
            mUploadFileInfoList.clear();
        }
        mLayoutFiles.removeAllViews();
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public String getMetaData(){
        return this.metaData;
    }

    public void setFileNumLimit(int fileNumLimit) {
        this.mFileNumLimit = fileNumLimit;
    }

    public void setFileSizeLimit(long fileSizeLimit){
        this.mFileSizeLimit = fileSizeLimit;
    }

    public void setSupportFileExtensions(String mSupportFileExtensions) {
        this.mSupportFileExtensions = mSupportFileExtensions;
    }

    private String[] getSupportMimeTypes(String[] extArr) {
        // Maps each extension to a MIME type in the same order. It returns null for a null or
        // empty array.
        String[] mimeTypes = null;
        if (extArr != null && extArr.length > 0) {
            mimeTypes = new String[extArr.length];
            int index = 0;
            for (String ext : extArr) {
                mimeTypes[index++] = FileUtils.getMimeType(ext);
            }
        }
        return mimeTypes;
    }


    public boolean isRequire() {
        return mIsRequire;
    }

    public void setRequire(boolean require) {
        mIsRequire = require;
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    @Override
    public String getString() {
        return GsonHelper.toJson(getUploadFileInfoList());
    }

    /**
     * Notified through `updateChooserView` whenever the list is replaced or a row finishes its
     * removal.
     */
    private OnUploadFileChangedListener listener;

    public void setOnUploadFileChangedListener(OnUploadFileChangedListener listener){
        this.listener = listener;
    }

    public interface OnUploadFileChangedListener{
        void onUploadFileChanged(List<UploadFileInfo> uploadFileInfoList);
    }

}

/*
 * Renders a file-attachment field for an editor form, with a title, an optional hint, a chooser
 * row and one row per attached file. Tapping the chooser packs the current files and limits into a
 * BusinessUploadInfo, sends it as JSON to FileUploadActivity, and the JSON list that comes back
 * replaces mUploadFileInfoList and rebuilds the rows. mUploadFileInfoList is the shared state:
 * each row is tagged with its UploadFileInfo so removeFile can find it, and updateChooserView
 * disables the chooser once the count reaches mFileNumLimit. getView must run before setTitle,
 * setHint, setUploadFileInfoList or a result arrives, because these use the views and inflater it
 * stores.
 */
package com.taltevo.android.editor;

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
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadActivity;
import com.taltevo.android.scan.upload.UploadSupportType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EditFile extends EditView {

    private static final String TAG = EditFile.class.getName();

    /**
     * Request code for the upload screen; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int REQUEST_CODE_DOC = 1;
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("#.##");

    private View mView;
    private LayoutInflater mInflater;
    private View mMediaTypeChooserView;
    private TextView mTvTitle, mTvHint;
    private LinearLayout mLayoutFiles;
    /**
     * A single fade-in instance, loaded from the application context when the field is built, is
     * started on every row that addFile creates.
     */
    private Animation mAnimationFadeIn = AnimationUtils.loadAnimation(TaltevoApp.getContext(), R.anim.fade_in);
    /**
     * Null until files are set or returned. Each entry also tags its row in mLayoutFiles, so
     * findViewWithTag in removeFile finds the row by the entry's equals.
     */
    private ArrayList<UploadFileInfo> mUploadFileInfoList;
    /**
     * Compared with the list size in updateChooserView and sent to the upload screen as its count
     * limit.
     */
    private int mFileNumLimit = Integer.MAX_VALUE; // 默认没有限制
    /**
     * Narrowed to int when put into BusinessUploadInfo; the default Integer.MAX_VALUE fits
     * unchanged.
     */
    private long mFileSizeLimit = Integer.MAX_VALUE; // 默认没有限制
    private BusinessUploadInfo mBusinessUploadInfo;
    private String mSupportFileExtensions;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.media_type_chooser) {
                mTvTitle.requestFocus();
                mBusinessUploadInfo = new BusinessUploadInfo();
                mBusinessUploadInfo.setTitle(mTvTitle.getText().toString());
                mBusinessUploadInfo.setLimitCount(mFileNumLimit);
                mBusinessUploadInfo.setLimitPerSize((int) mFileSizeLimit);
                mBusinessUploadInfo.setFileExtension(mSupportFileExtensions);
                mBusinessUploadInfo.setUploadType(UploadSupportType.ALL_TYPE.getType());
                // A null list is sent as an empty list, so the upload screen always starts from a
                // list.
                mBusinessUploadInfo.setInfos(mUploadFileInfoList == null ? new ArrayList<UploadFileInfo>() : mUploadFileInfoList);
                Intent intent = new Intent(TaltevoApp.getContext(), FileUploadActivity.class);
                // The whole request travels as one JSON string under the key "jsonString"; the
                // result comes back under the same key and is read in onActivityResult.
                intent.putExtra("jsonString", GsonHelper.toJson(mBusinessUploadInfo));
                startActivityForResult(intent, REQUEST_CODE_DOC);

            }

        }
    };
    private String mTagName;
    private boolean mTitleVisible;
    private boolean mIsRequire;
    private String metaData;

    /**
     * With this constructor mTagName stays null, the title is hidden (mTitleVisible is false) and
     * the field is not required.
     */
    public EditFile(String tagName) {
        super(tagName);
    }

    /**
     * tagName goes to the parent, while tag is kept separately as mTagName and is what getTagName
     * returns.
     */
    public EditFile(String tagName, String tag, boolean titleVisibility, boolean isRequire) {
        super(tagName);
        mTagName = tag;
        mTitleVisible = titleVisibility;
        mIsRequire = isRequire;
    }

    /**
     * The one tag goes only to the parent, so getTagName returns null for fields built this way.
     */
    public EditFile(String tag, boolean titleVisibility, boolean isRequire) {
        super(tag);
        mTitleVisible = titleVisibility;
        mIsRequire = isRequire;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // Inflates only once; later calls return the same view. The inflater is kept because
        // addFile inflates each file row with it.
        if (null == mView) {
            mInflater = inflater;
            mView = inflater.inflate(R.layout.post_editor_file, container, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
            mMediaTypeChooserView = mView.findViewById(R.id.media_type_chooser);
            mMediaTypeChooserView.setOnClickListener(mMildClickListener);
            mTvTitle.setVisibility(mTitleVisible ? View.VISIBLE : View.GONE);
            mLayoutFiles = (LinearLayout) mView.findViewById(R.id.layout_files);
        }
        return mView;
    }

    @Override
    public void destroy() {
        // Clears the list in place; getUploadFileInfoList hands out this same instance, so a
        // caller holding it sees it emptied too.
        if (mUploadFileInfoList != null) {
            mUploadFileInfoList.clear();
        }
        super.destroy();
    }

    @Override
    public boolean checkValid() {
        // Only required fields are checked: a null or empty list shows a toast asking for an
        // upload, followed by the title text, and fails validation.
        if (mIsRequire) {
            if (null == mUploadFileInfoList || mUploadFileInfoList.isEmpty()) {
                ToastManager.showToastShort(TaltevoApp.getContext(), "请上传" + mTvTitle.getText());
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Empty when the field is not visible or has no files; mView is read directly, so getView
        // must have run.
        return mView.getVisibility() != View.VISIBLE || mUploadFileInfoList == null || mUploadFileInfoList.isEmpty();
    }


    /**
     * Turns a comma list into a wildcard pattern: "pdf,doc" splits to ["pdf","doc"], i=0 appends
     * "*.pdf" and "|", i=1 appends "*.doc", giving "*.pdf|*.doc". Blank input gives null.
     */
    private String getGeneralFileExtension(String fileExtension) {
        StringBuffer generalFileExtension = new StringBuffer();
        if (Utils.isNullString(fileExtension)) {
            return null;
        }
        String[] sType = fileExtension.split(",");
        // A string of only commas, such as ",", splits to a zero-length array and also yields
        // null.
        if (sType.length <= 0) {
            return null;
        }
        for (int i = 0; i < sType.length; i++) {
            String s = sType[i];
            generalFileExtension.append("*.").append(s);
            if (i < sType.length - 1) {
                generalFileExtension.append("|");
            }
        }
        return generalFileExtension.toString();
    }

    /**
     * Maps each extension to a MIME type through FileUtils.getMimeType, keeping the input order; a
     * null or empty array gives null.
     */
    private String[] getSupportMimeTypes(String[] initialMimeTypes) {
        if (initialMimeTypes != null && initialMimeTypes.length > 0) {
            String[] mimeTypes = new String[initialMimeTypes.length];
            int index = 0;
            for (String type : initialMimeTypes) {
                mimeTypes[index++] = FileUtils.getMimeType(type);
            }

            return mimeTypes;
        }
        return null;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        ELog.d(TAG, "onActivityResult " + requestCode + ", " + resultCode + ", " + data);

        // Cancelled or failed results leave the current files and rows as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_DOC:
                String jsonString = data.getStringExtra("jsonString");
                if (!Utils.isNullString(jsonString)) {
                    // Rows are cleared only when a non-blank JSON result arrived; a blank extra
                    // keeps the current files.
                    mLayoutFiles.removeAllViews();
                    // The anonymous TypeToken subclass carries the generic type
                    // ArrayList<UploadFileInfo> so Gson can build the right element type.
                    mUploadFileInfoList = GsonHelper.newGson().fromJson(jsonString, new TypeToken<ArrayList<UploadFileInfo>>() {
                    }.getType());

                    for (UploadFileInfo uploadFileInfo : mUploadFileInfoList) {
                        addFile(uploadFileInfo);
                        updateChooserView();
                    }
                }
                break;
        }
    }

    private void addFile(final UploadFileInfo uploadFileInfo) {
        // Entries without a URI stay in the list but get no row.
        if (null != uploadFileInfo && !Utils.isNullString(uploadFileInfo.getUri())) {
            View view = mInflater.inflate(R.layout.layout_edit_file_item, null);
            // Tagging the row with its entry lets removeFile locate it later with findViewWithTag.
            view.setTag(uploadFileInfo);
            TextView tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
            tvFileName.setText(uploadFileInfo.getFileName());
            view.findViewById(R.id.tv_delete).setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    removeFile(uploadFileInfo);
                }
            });
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_file_logo);
            // The icon is picked from the file name through AttachmentUtils.
            imageView.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(uploadFileInfo.getFileName()));
            mLayoutFiles.addView(view);
            view.startAnimation(mAnimationFadeIn);
            // Re-run after each add so that only the newest, last row hides its divider.
            updateFileItemDivider();
        }
    }



    private void removeFile(final UploadFileInfo uploadFileInfo) {
        // The entry leaves the list at once, so getString and checkValid see the removal before
        // the row's fade-out has finished.
        mUploadFileInfoList.remove(uploadFileInfo);
        final View item = mLayoutFiles.findViewWithTag(uploadFileInfo);
        if (null != item) {
            // Each removal gets its own fade-out instance, so every row gets its own end callback
            // and is removed.
            final Animation fadeOut = AnimationUtils.loadAnimation(TaltevoApp.getContext(), R.anim.fade_out);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The row is taken out only after the fade-out ends; dividers and chooser
                    // state are refreshed then, when the child count is final.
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
     * Hides the divider of the last row and shows the one before it: with three rows, row 3 is
     * hidden and row 2 shown, while row 1 keeps its earlier state. After the last row is removed,
     * the new last row hides its divider.
     */
    private void updateFileItemDivider() {
        int childCount = mLayoutFiles.getChildCount();
        if (childCount > 0) {
            mLayoutFiles.getChildAt(childCount - 1).findViewById(R.id.divider).setVisibility(View.GONE);
            if (childCount > 1) {
                mLayoutFiles.getChildAt(childCount - 2).findViewById(R.id.divider).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True only when both the entry and the list are non-null and the list holds an equal entry.
     */
    private boolean isFileAdded(UploadFileInfo uploadFileInfo) {
        if (null != uploadFileInfo
                && null != mUploadFileInfoList) {
            return mUploadFileInfoList.contains(uploadFileInfo);
        }
        return false;
    }

    /**
     * With a limit of 3, three files disable the chooser; removing one leaves 2 < 3 and enables it
     * again. A null list always leaves it enabled.
     */
    private void updateChooserView() {
        if (null != mUploadFileInfoList
                && mUploadFileInfoList.size() >= mFileNumLimit) {
            mMediaTypeChooserView.setEnabled(false);
        } else {
            mMediaTypeChooserView.setEnabled(true);
        }

    }

    public UploadFileInfo getUploadFileInfo() {
        // Returns the first file, or null when there are none.
        return mUploadFileInfoList != null && !mUploadFileInfoList.isEmpty() ? mUploadFileInfoList.get(0) : null;
    }

    public ArrayList<UploadFileInfo> getUploadFileInfoList() {
        // Returns the field itself when set, so caller changes reach this field; otherwise a fresh
        // empty list that is not stored.
        return mUploadFileInfoList == null ? new ArrayList<UploadFileInfo>() : mUploadFileInfoList;
    }

    public void setUploadFileInfoList(List<UploadFileInfo> uploadFileInfoList) {
        // Null or empty input changes nothing; otherwise entries are copied into the field list, a
        // row is added for each, and the chooser state is updated once after the loop.
        if (null != uploadFileInfoList && uploadFileInfoList.size() > 0) {
            if (mUploadFileInfoList == null) {
                mUploadFileInfoList = new ArrayList<UploadFileInfo>();
            } else {
                mUploadFileInfoList.clear();
            }
            for (UploadFileInfo uploadFileInfo : uploadFileInfoList) {
                mUploadFileInfoList.add(uploadFileInfo);
                addFile(uploadFileInfo);
            }
            updateChooserView();
        }
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setTitle(int resId) {
        mTvTitle.setText(TaltevoApp.getContext().getResources().getText(resId));
    }

    public void setMetaData(String metaData){
        this.metaData = metaData;
    }

    public String getMetaData(){
        return metaData;
    }

    public void setFileNumLimit(int fileNumLimit) {
        mFileNumLimit = fileNumLimit;
    }

    public void setFileSizeLimit(long fileSizeLimit) {
        mFileSizeLimit = fileSizeLimit;
    }

    public void setSupportFileExtensions(String supportFileExtensions) {
        this.mSupportFileExtensions = supportFileExtensions;
    }

    public void setHint(String hint) {
        // A blank hint hides the hint view; any other text shows it.
        mTvHint.setVisibility(Utils.isNullString(hint) ? View.GONE: View.VISIBLE);
        mTvHint.setText(hint);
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
        // Serializes the current files, or an empty list when there are none, as the field's JSON
        // value.
        return GsonHelper.toJson(getUploadFileInfoList());
    }

    @Override
    public int getTitleSize() {
        return 0;
    }

    @Override
    public void useDraft(String tag, SparseArray<String> draft) {

    }

    @Override
    public void saveDraft(String tag, SparseArray<String> draft) {

    }
}

/*
 * Form section that builds and edits the task's attached file list, with a limit of nine files.
 * createView inflates the section, shows any prefilled file values and sets the button state. The
 * upload button opens FileUploadDialogActivity with the current list and limits as JSON, using
 * request code 2. The host must pass the result Intent to onActivityResult, which replaces the
 * whole list. mUploadFileInfoList and the rows of mLayoutFileList change together on add and
 * remove, updateUI derives the button from the list size, and getInput converts the list back for
 * submission.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadDialogActivity;
import com.taltevo.android.scan.upload.UploadSupportType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.generaltask.GeneralTaskFileValue;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CreateTaskFileUploadView extends BaseCreateTaskView {

    /**
     * One fade-in instance is shared and restarted on every newly added row.
     */
    private Animation mAnimationFadeIn;

    private String mTitle;
    /**
     * Once the list reaches this count, the upload button is hidden. Integer.MAX_VALUE selects the
     * button text that has no limit.
     */
    private int mFileNumLimit;
    private String mSupportFileExtensions;
    /**
     * Per-file byte limit sent to the dialog; the constructors set 10 * 1024 * 1024 = 10,485,760
     * bytes.
     */
    private Integer mFileSizeLimit;

    private BusinessUploadInfo mBusinessUploadInfo;

    private TextView mTvTitle;
    private LinearLayout mLayoutFileList;
    private Button mBtnUpload;
    /**
     * Current files, still null until createView has prefilled values or a dialog result arrives.
     * Rows' delete handlers remove entries from this same object.
     */
    private ArrayList<UploadFileInfo> mUploadFileInfoList;
    /**
     * Read only by createView; later edits never change this list.
     */
    private List<GeneralTaskFileValue> fileValues;

    public CreateTaskFileUploadView(Activity activity, ViewGroup parent,List<GeneralTaskFileValue> fileValues) {
        super(activity, parent);
        // The application context is used, so loading works before any host context is needed.
        mAnimationFadeIn = AnimationUtils.loadAnimation(TaltevoApp.getContext(), R.anim.fade_in);

        mFileNumLimit = 9;
        mFileSizeLimit = 10 * 1024 * 1024;
        this.fileValues = fileValues;
    }

    public CreateTaskFileUploadView(Fragment fragment, ViewGroup parent,List<GeneralTaskFileValue> fileValues) {
        super(fragment, parent);
        mAnimationFadeIn = AnimationUtils.loadAnimation(TaltevoApp.getContext(), R.anim.fade_in);

        mFileNumLimit = 9;
        mFileSizeLimit = 10 * 1024 * 1024;
        this.fileValues = fileValues;
    }

    @Override
    public View createView() {
        // 1 inflate resource
        View view = LayoutInflater.from(getContext()).inflate(R.layout.task_create_component_file_upload, mParent, false);

        // 2 execute initView
        // 2.1 findViewById
        // 2.2 setListener
        // 2.3 setText
        // 2.4 before return the view, invoke updateUI
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mLayoutFileList = (LinearLayout) view.findViewById(R.id.layout_file_list);
        mBtnUpload = (Button) view.findViewById(R.id.btn_upload);
        mBtnUpload.setOnClickListener(mMildClickListener);

        mTitle = "文件上传";
        mTvTitle.setText(mTitle);

        // Without prefilled values the list stays null, which updateUI, the click handler and
        // getInput all treat as empty.
        if (fileValues != null){
            ArrayList<UploadFileInfo> uploadFileInfos = new ArrayList<>();
            for (GeneralTaskFileValue value : fileValues){
                UploadFileInfo info = new UploadFileInfo();
                info.setFileName(value.getFileName());
                // A missing size is stored as 0.
                info.setSize(value.getFileSize() == null ? 0 : Long.valueOf(value.getFileSize()));
                info.setUri(value.getUri());
                info.setUrl(value.getUrl());
                uploadFileInfos.add(info);
            }
            addItemsToLayout(uploadFileInfos);
        }

        // Must follow addItemsToLayout so the count includes the prefilled files.
        updateUI();

        // 3 return view
        return view;
    }

    /**
     * An empty or missing jsonString leaves everything unchanged. Otherwise the returned list
     * replaces the current one rather than adding to it, which is why the dialog is given the
     * existing files.
     */
    public void onActivityResult(Intent data) {
        // 2.1 get data from activity result
        String jsonString = data.getStringExtra("jsonString");
        if (!Utils.isNullString(jsonString)) {
            // 2.2 add items from selected collection
            addItemsToLayout(GsonHelper.newGson().fromJson(jsonString, new TypeToken<ArrayList<UploadFileInfo>>() {
            }.getType()));
            // 2.3 update button state
            updateUI();
        }
    }

    /**
     * The given list is kept as is, not copied, so later removals change that same object.
     */
    private void addItemsToLayout(ArrayList<UploadFileInfo> collection) {
        // 1 remove all views from layout
        mLayoutFileList.removeAllViews();
        // 2 set the list instance
        mUploadFileInfoList = collection;
        // 3 add views from collection
        for (UploadFileInfo fileInfo : mUploadFileInfoList) {
            addItemToLayout(fileInfo);
        }
    }

    /**
     * Null entries get no row but stay in mUploadFileInfoList and still count toward the limit.
     */
    private void addItemToLayout(final UploadFileInfo fileInfo) {
        // 1 arguments check
        if (null == fileInfo) {
            return;
        }
        // 2 inflate view instance
        final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_task_create_file, null, false);
        // 3 findViewById
        ImageView ivFileType = (ImageView) itemView.findViewById(R.id.iv_file_type);
        TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tvSize = (TextView) itemView.findViewById(R.id.tv_size);
        ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        // 4 setText
        ivFileType.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(fileInfo.getFileName()));
        tvName.setText(fileInfo.getFileName());
        tvSize.setText(FileUtils.getReadableFileSize(fileInfo.getSize() == null ? 0 : fileInfo.getSize()));
        // 5 setListener
        ivDelete.setOnClickListener(v -> removeItemFromLayout(fileInfo, itemView));
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Opens the preview route. URL and URI are Base64-encoded with Base64.DEFAULT,
                // which wraps lines and ends with a newline.
                Router.open(new Route.Builder(getContext())
                        .path("zl://file-management/preview-details")
                        .withParam("name", fileInfo.getFileName())
                        .withParam("contentUrl", new String(Base64.encode(fileInfo.getUrl().getBytes(), Base64.DEFAULT)))//将URL进行base64编码
                        .withParam("contentUri", new String(Base64.encode(fileInfo.getUri().getBytes(), Base64.DEFAULT)))
                        .withParam("fileSize", Long.valueOf(fileInfo.getSize() == null ? 0 : fileInfo.getSize()))
                        .withParam("operationType", "0")
                        .build());
            }
        });
        // 6 do show in layout
        mLayoutFileList.addView(itemView);
        itemView.startAnimation(mAnimationFadeIn);
        // 7 invalidate layout
        invalidateFileList();
    }

    /**
     * Each item gets its own fade-out Animation, so overlapping deletes each run their own listener
     * and every item is removed.
     */
    private void removeItemFromLayout(final UploadFileInfo fileInfo, final View itemView) {
        // The row stays in the layout, the list and the count until its fade-out ends.
        if (null != itemView) {
            Animation fadeOut = AnimationUtils.loadAnimation(TaltevoApp.getContext(), R.anim.fade_out);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                // Order matters: the row leaves the layout before invalidateFileList recounts
                // children, and the list shrinks before updateUI reads its size.
                @Override
                public void onAnimationEnd(Animation animation) {
                    // 1 remove from layout
                    mLayoutFileList.removeView(itemView);
                    // 2 remove from collection
                    mUploadFileInfoList.remove(fileInfo);
                    // 3 invalidate layout
                    invalidateFileList();
                    // 4 update button state
                    updateUI();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // play fade out animation
            itemView.startAnimation(fadeOut);
        }
    }

    /**
     * Hides the container when it is empty and gives every row but the last a 4dp bottom margin.
     * For example, three rows get 4dp, 4dp and 0.
     */
    private void invalidateFileList() {
        // 1 set the visibility of layout
        mLayoutFileList.setVisibility(mLayoutFileList.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        // 2 invalidate each divider
        int count = mLayoutFileList.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = mLayoutFileList.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
            layoutParams.bottomMargin = i == count - 1 ? 0 : DensityUtils.dp2px(getContext(), 4);
            v.setLayoutParams(layoutParams);
        }
    }

    /**
     * With three files and limit 9, the text is formatted from 3 and 9 and the button stays
     * visible. At nine files it is hidden, so no more can be picked.
     */
    private void updateUI() {
        // 1 update button text
        int count = mUploadFileInfoList == null ? 0 : mUploadFileInfoList.size();
        if (mFileNumLimit == Integer.MAX_VALUE) {
            mBtnUpload.setText(getContext().getString(R.string.form_upload_with_count, count));
        } else {
            mBtnUpload.setText(getContext().getString(R.string.form_upload_with_count_limit, count, mFileNumLimit));
        }
        // 2 update button visibility
        mBtnUpload.setVisibility(count < mFileNumLimit ? View.VISIBLE : View.GONE);
        // 3 update layout visibility
        mLayoutFileList.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the dialog parameters from current state on each click, using all upload types and an
     * empty list when there are no files yet.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // 1 fill the activity in parameters
            mBusinessUploadInfo = new BusinessUploadInfo();
            mBusinessUploadInfo.setTitle(mTitle);
            mBusinessUploadInfo.setLimitCount(mFileNumLimit);
            mBusinessUploadInfo.setLimitPerSize(mFileSizeLimit);
            mBusinessUploadInfo.setFileExtension(mSupportFileExtensions);
            mBusinessUploadInfo.setUploadType(UploadSupportType.ALL_TYPE.getType());
            mBusinessUploadInfo.setInfos(mUploadFileInfoList == null ? new ArrayList<>() : mUploadFileInfoList);
            // 2 start activity for result
            Intent intent = new Intent(TaltevoApp.getContext(), FileUploadDialogActivity.class);
            // The list is serialized to JSON here, so the dialog gets the data, not this instance.
            intent.putExtra("jsonString", GsonHelper.toJson(mBusinessUploadInfo));
            // Skipped once the host is gone, after onDestroy or while the fragment is detached.
            if (getContext() != null) {
                startActivityForResult(intent, 2);
            }
        }
    };

    /**
     * Returns a new list on each call, empty when there are no files. A null size is left unset
     * here, unlike the 0 used for display.
     */
    public List<GeneralTaskFileValue> getInput(){
        List<GeneralTaskFileValue> resultList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(mUploadFileInfoList)){
            for (UploadFileInfo uploadFileInfo : mUploadFileInfoList){
                GeneralTaskFileValue value = new GeneralTaskFileValue();
                value.setUri(uploadFileInfo.getUri());
                value.setUrl(uploadFileInfo.getUrl());
                value.setFileName(uploadFileInfo.getFileName());
                if (uploadFileInfo.getSize() != null) {
                    value.setFileSize(uploadFileInfo.getSize());
                }
                resultList.add(value);
            }
        }
        return  resultList;
    }
}

/*
 * A form component lets the user attach files, shows each one as a row, and writes the list back
 * into the field value. createView builds a vertical or horizontal layout. It reads the count
 * limit, per-file size limit and description from the field's JSON extra, then rebuilds rows from
 * the field's JSON value. The upload button opens a picker activity with the current list as JSON,
 * and onActivityResult replaces the whole list with what comes back. mUploadFileInfoList is the
 * shared state behind the rows, the button label and visibility, the emptiness check and getInput,
 * and updateUI posts a FormInputUpdateEvent after it changes.
 */
package com.taltevo.android.modual.form.component.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.FormUtils;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadDialogActivity;
import com.taltevo.android.scan.upload.UploadSupportType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFileDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValue;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValueItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * @desc : 文件上传表单
 */
public class FileUploadView extends BaseComponent {

    /**
     * Matched in onActivityResult to recognise the picker's result; any other request code falls
     * through to the base class.
     */
    private static final int REQUEST_CODE_DOC = 1;

    private TextView mTvTitle;
    private TextView mTvFieldDesc;
    private LinearLayout mLayoutFileList;
    private Button mBtnUpload;

    /**
     * The fade-in is loaded once per view. removeItemFromLayout loads its own fade-out for each
     * row, so every row's removal runs its own end callback.
     */
    private Animation mAnimationFadeIn = AnimationUtils.loadAnimation(TaltevoApp.getContext(), R.anim.fade_in);

    /**
     * Used when the extra gives no count or cannot be parsed; updateUI treats Integer.MAX_VALUE as
     * no limit and shows only the count.
     */
    private int mFileNumLimit = 9;
    /**
     * Null when the extra lacks a size limit or fails to parse, and passed on to the picker
     * request as null.
     */
    private Integer mFileSizeLimit;
    private String mTitle;
    private String mSupportFileExtensions;
    /**
     * Null until a value is parsed or a result arrives; addItemsToLayout adopts the list it is
     * given as this field rather than copying it.
     */
    private ArrayList<UploadFileInfo> mUploadFileInfoList;

    private BusinessUploadInfo mBusinessUploadInfo;

    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            // A fresh request is built on every click from the current limits and list, so limits
            // read in createView always apply.
            mBusinessUploadInfo = new BusinessUploadInfo();
            mBusinessUploadInfo.setTitle(mTitle);
            mBusinessUploadInfo.setLimitCount(mFileNumLimit);
            mBusinessUploadInfo.setLimitPerSize(mFileSizeLimit);
            mBusinessUploadInfo.setFileExtension(mSupportFileExtensions);
            mBusinessUploadInfo.setUploadType(UploadSupportType.ALL_TYPE.getType());
            // A null list is sent as an empty list, so the request always carries an array.
            mBusinessUploadInfo.setInfos(mUploadFileInfoList == null ? new ArrayList<UploadFileInfo>() : mUploadFileInfoList);

            Intent intent = new Intent(TaltevoApp.getContext(), FileUploadDialogActivity.class);
            // The request goes under the "jsonString" key, the same key onActivityResult reads the
            // returned list from.
            intent.putExtra("jsonString", GsonHelper.toJson(mBusinessUploadInfo));
            startActivityForResult(intent, REQUEST_CODE_DOC);
        }
    };

    public FileUploadView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        // Both stubs are in the same layout, but only the one matching mIsVerticalMode is
        // inflated, and every later lookup goes through viewGroup.
        View view = mLayoutInflator.inflate(R.layout.form_component_file_upload, null, false);
        View viewGroup;
        if (mIsVerticalMode) {
            ViewStub viewstub = view.findViewById(R.id.viewstub_vertical);
            viewGroup = viewstub.inflate();
        } else {
            ViewStub viewstub = view.findViewById(R.id.viewstub_horizontal);
            viewGroup = viewstub.inflate();
        }

        mTvTitle = viewGroup.findViewById(R.id.tv_title);
        mLayoutFileList = viewGroup.findViewById(R.id.layout_file_list);
        mBtnUpload = viewGroup.findViewById(R.id.btn_upload);
        mBtnUpload.setOnClickListener(mMildClickListener);

        mTitle = mFormFieldDTO.getFieldName();
        FormUtils.formatTitle(mTvTitle, mTitle, mIsRequire);

        GeneralFormFileDTO generalFormFileDTO = null;
        try {
            // If parsing throws, or yields null so that getLimitCount throws, the catch keeps
            // mFileNumLimit at 9 and mFileSizeLimit unset; the finally then puts in an empty DTO
            // so the description check can call its getters.
            generalFormFileDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormFileDTO.class);
            mFileNumLimit = generalFormFileDTO.getLimitCount() == null ? 9 : generalFormFileDTO.getLimitCount();
            mFileSizeLimit = generalFormFileDTO.getLimitPerSize();
        } catch (Exception e) {
            // unreadable extra: fall back to defaults
        } finally {
            if (generalFormFileDTO == null) {
                generalFormFileDTO = new GeneralFormFileDTO();
            }
        }

        mTvFieldDesc = viewGroup.findViewById(R.id.tv_field_desc);
        mTvFieldDesc.setVisibility(View.GONE);
        // The description shows only if it is non-blank after trimming, so "  " stays hidden, but
        // the untrimmed text is what gets displayed.
        if (generalFormFileDTO.getDescription() != null && !TextUtils.isEmpty(generalFormFileDTO.getDescription().trim())) {
            mTvFieldDesc.setText(generalFormFileDTO.getDescription());
            mTvFieldDesc.setVisibility(View.VISIBLE);
        }

        try {
            PostGeneralFormFileValue form = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormFileValue.class);
            if (form != null && form.getFiles() != null) {
                ArrayList<UploadFileInfo> fileInfoList = new ArrayList<>();
                UploadFileInfo info;
                for (PostGeneralFormFileValueItem item : form.getFiles()) {
                    info = new UploadFileInfo();
                    info.setFileName(item.getFileName());
                    // A missing stored size becomes 0, so the size label and the preview parameter
                    // always get a number.
                    info.setSize(item.getFileSize() == null ? 0L : Long.valueOf(item.getFileSize()));
                    info.setUri(item.getUri());
                    info.setUrl(item.getUrl());
                    fileInfoList.add(info);
                }
                addItemsToLayout(fileInfoList);
            }
        } catch (Exception e) {
            // unreadable value: start with an empty list
        }
        // Runs even when the value is absent or unreadable, so the button label shows zero files
        // and the empty list stays hidden.
        updateUI();
        return view;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that is not OK is never consumed, whatever its request code, and the base class
        // is not consulted.
        if (resultCode != Activity.RESULT_OK) return false;

        String jsonString;
        String oldJsonString;
        ArrayList<UploadFileInfo> newUploadFileInfoList;
        switch (requestCode) {
            case REQUEST_CODE_DOC:
                jsonString = data.getStringExtra("jsonString");
                // The current list is serialised the same way so an unchanged result can be
                // spotted; an unchanged or empty result still returns true but redraws nothing.
                oldJsonString = mUploadFileInfoList == null ? "" : GsonHelper.toJson(mUploadFileInfoList);
                if (Utils.isNullString(jsonString) || jsonString.equals(oldJsonString))
                    return true;
                // The returned array replaces the current list entirely; addItemsToLayout clears
                // every row and rebuilds from it.
                newUploadFileInfoList = GsonHelper.newGson().fromJson(jsonString, new TypeToken<ArrayList<UploadFileInfo>>() {
                }.getType());
                addItemsToLayout(newUploadFileInfoList);
                updateUI();
                return true;
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears all rows and then adopts the given list; null entries get no row but stay in the
     * list, so updateUI and isInputEmpty still count them.
     */
    private void addItemsToLayout(ArrayList<UploadFileInfo> uploadFileInfoList) {
        mLayoutFileList.removeAllViews();
        mUploadFileInfoList = uploadFileInfoList;
        for (UploadFileInfo fileInfo : mUploadFileInfoList) {
            addItemToLayout(fileInfo);
        }
    }

    private void addItemToLayout(UploadFileInfo fileInfo) {
        if (fileInfo == null)
            return;
        View view = mLayoutInflator.inflate(R.layout.form_list_item_file, null, false);
        ImageView ivFileType = view.findViewById(R.id.iv_file_type);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSize = view.findViewById(R.id.tv_size);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);

        ivFileType.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(fileInfo.getFileName()));
        tvName.setText(fileInfo.getFileName());
        tvSize.setText(FileUtils.getReadableFileSize(fileInfo.getSize()));
        // The listener holds this row's own fileInfo and view, so deleting affects only that row.
        ivDelete.setOnClickListener(v -> removeItemFromLayout(fileInfo, view));
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // URL and URI are passed Base64-encoded with Base64.DEFAULT, which adds line
                // breaks; a null size is sent as 0.
                Router.open(new Route.Builder(mContext)
                        .path("zl://file-management/preview-details")
                        .withParam("name", fileInfo.getFileName())
                        .withParam("contentUrl", new String(Base64.encode(fileInfo.getUrl().getBytes(), Base64.DEFAULT)))
                        .withParam("contentUri", new String(Base64.encode(fileInfo.getUri().getBytes(), Base64.DEFAULT)))
                        .withParam("fileSize", Long.valueOf(fileInfo.getSize() == null ? 0L : fileInfo.getSize()))
                        .withParam("operationType", "0")
                        .build());

            }
        });

        mLayoutFileList.addView(view);

        // Each added row reuses the single shared fade-in instance.
        view.startAnimation(mAnimationFadeIn);
        // Margins are recomputed after every addition so that only the new last row loses its
        // bottom gap.
        invalidateFileList();
    }

    private void removeItemFromLayout(final UploadFileInfo fileInfo, View itemView) {
        if (itemView == null)
            return;
        // The row and its list entry stay in place until the fade-out ends, so counts and getInput
        // still include the file while it fades.
        Animation fadeOut = AnimationUtils.loadAnimation(TaltevoApp.getContext(), R.anim.fade_out);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLayoutFileList.removeView(itemView);
                // List.remove(Object) drops the first element equal to this row's fileInfo.
                mUploadFileInfoList.remove(fileInfo);
                invalidateFileList();
                updateUI();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        itemView.startAnimation(fadeOut);
    }

    private void invalidateFileList() {
        // The container is hidden as soon as it has no rows.
        mLayoutFileList.setVisibility(mLayoutFileList.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        View view;
        int childCount = mLayoutFileList.getChildCount();
        for (int index = 0; index < childCount; index++) {
            view = mLayoutFileList.getChildAt(index);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Every row except the last gets a 4dp bottom gap, so three rows get 4, 4 and 0 dp.
            // The cast holds because a LinearLayout gives added views LinearLayout.LayoutParams.
            p.bottomMargin = index == childCount - 1 ? 0 : DensityUtils.dp2px(mContext, 4.0F);
            view.setLayoutParams(p);
        }
    }

    private void updateUI() {
        // Counts list entries, not rows, so null entries count too.
        int fileCount = mUploadFileInfoList == null ? 0 : mUploadFileInfoList.size();
        if (mFileNumLimit == Integer.MAX_VALUE) {
            mBtnUpload.setText(mContext.getString(R.string.form_upload_with_count, fileCount));
        } else {
            mBtnUpload.setText(mContext.getString(R.string.form_upload_with_count_limit, fileCount, mFileNumLimit));
        }
        // The button hides once the count reaches the limit, for example at 9 of 9, and shows
        // again after a deletion.
        mBtnUpload.setVisibility(fileCount < mFileNumLimit ? View.VISIBLE : View.GONE);
        mLayoutFileList.setVisibility(fileCount == 0 ? View.GONE : View.VISIBLE);

        // Posted on every refresh, including the first one from createView, so listeners also see
        // the initial state.
        EventBus.getDefault().post(new FormInputUpdateEvent());
    }

    @Override
    public CheckResult checkInput(boolean fromSubmit) {
        // A required field with no files fails with a message naming the field; every other case
        // goes to the base check.
        if (mIsRequire && isInputEmpty()) {
            return new CheckResult(true, false, mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName()));
        }

        return super.checkInput(fromSubmit);
    }

    @Override
    public boolean isInputEmpty() {
        // A null list and an empty list both count as empty.
        return CollectionUtils.isEmpty(mUploadFileInfoList);
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        // The value is rebuilt from the current list on every call rather than cached.
        PostGeneralFormFileValue form = new PostGeneralFormFileValue();
        List<PostGeneralFormFileValueItem> itemList = new ArrayList<>();
        PostGeneralFormFileValueItem item;
        if (!isInputEmpty()) {
            for (UploadFileInfo info : mUploadFileInfoList) {
                item = new PostGeneralFormFileValueItem();
                item.setUri(info.getUri());
                item.setUrl(info.getUrl());
                item.setFileName(info.getFileName());
                // The upload time is the time getInput runs, not the time the file was picked or
                // uploaded.
                item.setUploadTime(DateUtils.getCurrentDate().getTime());
                if (info.getSize() != null) {
                    // The long size is narrowed to int with intValue(); a null size leaves the
                    // item's size unset.
                    item.setFileSize(info.getSize().intValue());
                }
                itemList.add(item);
            }
        }
        form.setFiles(itemList);
        // With no files the field value becomes null rather than JSON holding an empty file array.
        if (CollectionUtils.isEmpty(itemList)) {
            mFormFieldDTO.setFieldValue(null);
        } else {
            mFormFieldDTO.setFieldValue(GsonHelper.toJson(form));
        }
        return mFormFieldDTO;
    }
}

package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.ui.FormAttachmentsFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValue;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValueItem;

import java.util.ArrayList;
import java.util.List;

/**
 * File row of a case: the key as title and the number of attached files. The value is the files'
 * JSON ({"files":[...]}); tapping the row opens the attachment list. Text that isn't such JSON
 * counts as no files.
 */
public class FlowCaseFileView extends BaseItemView {

    private TextView mTvKey;
    private TextView mTvContent;
    /**
     * Never null: parseFiles always returns a list, so the click check and the count need no null
     * test.
     */
    private List<PostGeneralFormFileValueItem> mFiles = new ArrayList<>();
    private String mTitle;

    public FlowCaseFileView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (mView == null) {
            // Inflated once with no parent, so the root's layout params take effect only when the
            // caller adds it to a parent.
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_key_value, null);
            mTvKey = (TextView) mView.findViewById(R.id.tv_keyname);
            mTvContent = (TextView) mView.findViewById(R.id.tv_value);
            mView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // With no files there is nothing to open; the row shows the none text instead.
                    if (!mFiles.isEmpty()) {
                        FormAttachmentsFragment.actionActivity(mContext, mTitle, mFiles);
                    }
                }
            });
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue item) {
        // A null item leaves the row showing whatever it was last bound to.
        if (item == null) {
            return;
        }
        mTitle = item.getKey();
        mTvKey.setText(mTitle);
        // Replaces the previous list, so a rebound row opens only the new item's files.
        mFiles = parseFiles(item.getValue());
        if (mFiles.isEmpty()) {
            mTvContent.setText(R.string.none);
        } else {
            mTvContent.setText(mContext.getString(R.string.form_attachment_count, mFiles.size()));
        }
    }

    /**
     * Static and package-visible, so it runs without a view. Null, blank or malformed text, or
     * JSON with no files, gives an empty list; a files array of two entries gives two items and
     * the row shows a count of 2.
     */
    static List<PostGeneralFormFileValueItem> parseFiles(String value) {
        List<PostGeneralFormFileValueItem> files = new ArrayList<>();
        if (value == null || value.trim().isEmpty()) {
            return files;
        }
        try {
            PostGeneralFormFileValue fileValue = GsonHelper.fromJson(value, PostGeneralFormFileValue.class);
            if (fileValue != null && fileValue.getFiles() != null) {
                files.addAll(fileValue.getFiles());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;
    }
}

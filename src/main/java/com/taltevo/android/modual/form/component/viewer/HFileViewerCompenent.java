/*
 * Shows a read-only attachment field as its title plus either a placeholder or a file count.
 * Tapping anywhere on the view opens FormAttachmentsFragment with the field name and the file
 * list. Each parse failure or null result becomes an empty PostGeneralFormFileValue with a
 * non-null list. That value is stored in mValue, which the click handler and isContentEmpty read.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.ui.FormAttachmentsFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValue;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class HFileViewerCompenent extends BaseComponent {

    private TextView mTvTitle;
    private TextView mTvValue;
    private TextView mTvFileCount;

    /**
     * Set at the end of createView and never null after that. isContentEmpty and the click handler
     * need createView to have run first.
     */
    private PostGeneralFormFileValue mValue;

    public HFileViewerCompenent(Context context, FormLayoutController layoutController, GeneralFormFieldDTO dto) {
        super(context, layoutController, dto);
    }


    @Override
    public View createView() {
        View contentView = null;

        contentView = mLayoutInflator.inflate(R.layout.form_component_viewer_file_horizontal, null, false);
        mTvValue = (TextView) contentView.findViewById(R.id.tv_value);
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mTvTitle.setText(mFormFieldDTO.getFieldName());
        mTvFileCount = (TextView) contentView.findViewById(R.id.tv_file_count);
        PostGeneralFormFileValue value = null;
        try {
            // A null parse result or a thrown exception both leave value as a new empty object.
            // The finally block repeats the null guard.
            value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormFileValue.class);
            if (value == null) {
                value = new PostGeneralFormFileValue();
            }

        } catch (Exception e) {
            e.printStackTrace();
            value = new PostGeneralFormFileValue();
        } finally {
            if (value == null) {
                value = new PostGeneralFormFileValue();
            }
        }
        // Ensures the list is non-null, so the size call and the attachment screen always receive
        // a list.
        if (value.getFiles() == null) {
            value.setFiles(new ArrayList<>());
        }
        // With no files the placeholder shows and the count is hidden. With files it is the
        // reverse, so exactly one of the two is visible.
        if (CollectionUtils.isEmpty(value.getFiles())) {
            mTvValue.setText(R.string.form_empty);
            mTvValue.setVisibility(View.VISIBLE);
            mTvFileCount.setVisibility(View.GONE);
        } else {
            // The count goes into the form_attachment_count string. For example, three files pass
            // 3.
            mTvFileCount.setText(mContext.getString(R.string.form_attachment_count, value.getFiles().size()));
            mTvFileCount.setVisibility(View.VISIBLE);
            mTvValue.setVisibility(View.GONE);
        }
        mValue = value;
        // The listener sits on the whole content view, so a tap on the title also opens the
        // attachments.
        contentView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                FormAttachmentsFragment.actionActivity(mContext, mFormFieldDTO.getFieldName(),mValue.getFiles());
            }
        });
        return contentView;
    }

    @Override
    public int getTitleViewWidth() {
        // measure(0, 0) gives the title's natural width, which the form uses to align titles.
        mTvTitle.measure(0, 0);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        mTvTitle.setWidth(width);
    }

    @Override
    protected boolean isContentEmpty() {
        // No files means empty whatever the base class would report.
        if (CollectionUtils.isEmpty(mValue.getFiles())) {
            return true;
        }
        return super.isContentEmpty();
    }
}

/*
 * Header view that inflates a count label and an edit toggle into itself. Callers set the count
 * text, the toggle's click listener, the toggle's label and its visibility, and they show or hide
 * the whole header.
 */
package com.taltevo.android.scan.upload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;

public class UploadedFileCountView extends FrameLayout {
    private TextView mTvUploadedFileCount;
    private TextView mTvEdit;
    private Context context;

    public UploadedFileCountView(Context context) {
        super(context);
        init(context);
    }

    public UploadedFileCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadedFileCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with attach set to true adds the layout to this view and returns this view, so
        // the lookups search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_uploaded_file_count_view, this, true);
        mTvUploadedFileCount = view.findViewById(R.id.tv_uploaded_file_count);
        mTvEdit = view.findViewById(R.id.tv_edit);
    }

    public void setUploadedFileCountText(CharSequence text) {
        mTvUploadedFileCount.setText(text);
    }

    public void setEditOnClickListener(OnClickListener onClickListener) {
        mTvEdit.setOnClickListener(onClickListener);
    }

    /**
     * The label reads Cancel while editing and the edit menu text otherwise; the click handling
     * itself comes from setEditOnClickListener.
     */
    public void setIsEdit(boolean isEdit) {
        mTvEdit.setText(isEdit ? R.string.cancel : R.string.menu_edit);
    }

    /**
     * Hides only the edit toggle; hide() below removes the whole header, and GONE frees its layout
     * space.
     */
    public void setShowEdit(boolean showEdit) {
        mTvEdit.setVisibility(showEdit ? VISIBLE : GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}

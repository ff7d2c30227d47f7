/*
 * List adapter that shows uploaded file infos as rows with a checkbox and a file name. setEdit
 * sets a flag that each bind reads. In edit mode the checkboxes show whether a file is in the
 * shared selected list, and tapping a row toggles its box, which reports the file to
 * OnCheckedChangeListener. Outside edit mode, binding hides the boxes and empties the selected
 * list. Nothing in the adapter adds to that list.
 */
package com.taltevo.android.scan.upload;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.List;
import java.util.Objects;

public class UploadFileInfoAdapter extends BaseAdapter {
    private Context mContext;
    private List<UploadFileInfo> mUploadFiles;
    /**
     * The same list object the caller passed in; membership is checked with contains, which relies
     * on UploadFileInfo equality.
     */
    private List<UploadFileInfo> mSelectFiles;
    private boolean isEdit;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Both lists are kept by reference, so changes the caller makes appear after the list is
     * redrawn.
     */
    public UploadFileInfoAdapter(Context context, List<UploadFileInfo> uploadedFiles, List<UploadFileInfo> selectedFiles) {
        this.mContext = context;
        this.mUploadFiles = uploadedFiles;
        this.mSelectFiles = selectedFiles;
    }

    @Override
    public int getCount() {
        return mUploadFiles == null ? 0 : mUploadFiles.size();
    }

    @Override
    public UploadFileInfo getItem(int position) {
        // Out-of-range positions return null, while getView indexes the list directly.
        if (mUploadFiles != null && position < mUploadFiles.size() && position >= 0) {
            return mUploadFiles.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_uploaded_file_info_layout, parent, false);
        }
        // The holder is cached in the view tag, so view lookups and drawable tinting run once per
        // inflated row, not on every bind.
        Holder holder = getHolder(convertView);
        holder.bindView(mUploadFiles.get(position));
        return convertView;
    }

    private Holder getHolder(View convertView) {
        Holder tag = (Holder) convertView.getTag();
        if (tag == null) {
            tag = new Holder(convertView);
            convertView.setTag(tag);
        }
        return tag;
    }

    /**
     * Does not redraw; the new mode applies when rows are next bound, e.g. after
     * notifyDataSetChanged.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked, UploadFileInfo fileInfo);
    }

    class Holder {
        CheckBox checkBox;
        TextView tvFileName;
        View layoutContent;

        public Holder(View convertView) {
            this.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            this.tvFileName = (TextView) convertView.findViewById(R.id.tv_file_name);
            this.layoutContent = convertView.findViewById(R.id.layout_content);

            // requireNonNull throws if the drawable can't be loaded. setBounds is needed because
            // setCompoundDrawables draws with the drawable's existing bounds rather than its
            // intrinsic size.
            Drawable button = Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.checkbox_multi_small));
            ColorStateList buttonTintList = ContextCompat.getColorStateList(mContext, R.color.checkbox_multi);
            button = TintUtils.tintDrawableStateList(button, buttonTintList);
            button.setBounds(0, 0, button.getMinimumWidth(), button.getMinimumHeight());
            checkBox.setCompoundDrawables(button, null, null, null);
        }

        public void bindView(UploadFileInfo data) {
            // The listeners are replaced on every bind, so a recycled row reports the file it
            // currently shows, not the one it showed before.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mOnCheckedChangeListener != null) {
                        mOnCheckedChangeListener.onCheckedChanged(isChecked, data);
                    }
                }
            });
            layoutContent.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    // Outside edit mode, a row tap does nothing.
                    if (isEdit) {
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                }
            });

            tvFileName.setText(data.getFileName());
            if (isEdit) {
                checkBox.setVisibility(View.VISIBLE);
                // Example: if file A is in mSelectFiles, its row shows checked when it scrolls
                // back into view.
                checkBox.setChecked(mSelectFiles.contains(data));
            } else {
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(false);
                mSelectFiles.clear();
            }
        }
    }
}

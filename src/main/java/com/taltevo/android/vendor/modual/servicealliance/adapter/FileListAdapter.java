package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the files chosen for a service alliance event: icon (by file name), name and size.
 * The list is replaced as a whole by updateUploadFiles; isUpload hides the open arrow.
 */
public class FileListAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Holds its own copy of the rows, so later changes to the caller's list show only after
     * updateUploadFiles.
     */
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private final boolean mIsUpload;

    public FileListAdapter(Context context, List<UploadFileInfo> files, boolean isUpload) {
        mInflater = LayoutInflater.from(context);
        if (files != null) {
            mFiles.addAll(files);
        }
        mIsUpload = isUpload;
    }

    /**
     * Replaces every row. A null list leaves the adapter empty.
     */
    public void updateUploadFiles(List<UploadFileInfo> files) {
        mFiles.clear();
        if (files != null) {
            mFiles.addAll(files);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFiles.size();
    }

    @Override
    public UploadFileInfo getItem(int position) {
        return mFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they don't follow a file across updateUploadFiles.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_attachment_file, parent, false);
        }
        UploadFileInfo info = getItem(position);
        // A null entry or file name shows no name and no size. The icon lookup then gets an empty
        // name instead of null.
        String name = info == null ? null : info.getFileName();
        ((ImageView) convertView.findViewById(R.id.iv_file_icon)).setImageResource(FileUtils.getFileImageResourceId(name == null ? "" : name));
        ((TextView) convertView.findViewById(R.id.tv_file_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.tv_file_size)).setText(info == null || info.getSize() == null ? ""
                : FileUtils.getReadableFileSize(info.getSize().intValue()));
        // Visibility is set on every bind because recycled rows keep the state of the row they
        // last showed.
        convertView.findViewById(R.id.iv_file_arrow).setVisibility(mIsUpload ? View.GONE : View.VISIBLE);
        return convertView;
    }
}

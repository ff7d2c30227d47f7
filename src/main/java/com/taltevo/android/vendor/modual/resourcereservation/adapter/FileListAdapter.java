package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import java.util.List;

/**
 * Rows of attachments: the file's icon (by its name), its name and size. Attachments to open
 * (isUpload false) show an arrow; files being uploaded show none.
 */
public class FileListAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<AttachmentDTO> mFiles;
    private final boolean mIsUpload;

    /**
     * isUpload is fixed for the adapter's whole life and decides the arrow on every row.
     */
    public FileListAdapter(Context context, List<AttachmentDTO> files, boolean isUpload) {
        mInflater = LayoutInflater.from(context);
        mFiles = files;
        mIsUpload = isUpload;
    }

    @Override
    public int getCount() {
        return mFiles == null ? 0 : mFiles.size();
    }

    @Override
    public AttachmentDTO getItem(int position) {
        return mFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_attachment_file, parent, false);
        }
        AttachmentDTO dto = getItem(position);
        // A missing attachment or name still gets an icon, chosen for the empty name.
        String name = dto == null ? null : dto.getName();
        ((ImageView) convertView.findViewById(R.id.iv_file_icon)).setImageResource(FileUtils.getFileImageResourceId(name == null ? "" : name));
        ((TextView) convertView.findViewById(R.id.tv_file_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.tv_file_size)).setText(dto == null || dto.getFileSize() == null ? ""
                : FileUtils.getReadableFileSize(dto.getFileSize().intValue()));
        // Set on every bind because recycled rows may carry the other visibility.
        convertView.findViewById(R.id.iv_file_arrow).setVisibility(mIsUpload ? View.GONE : View.VISIBLE);
        return convertView;
    }
}

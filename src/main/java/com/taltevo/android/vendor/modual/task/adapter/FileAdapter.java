/*
 * Shows a task's attached files as read-only rows with a type icon, a name and a human-readable
 * size. Tapping a row opens the file preview route, passing the file's name, its size and its
 * Base64-encoded url and uri as route parameters.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.generaltask.GeneralTaskFileValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FileAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {
    private Context context;
    /**
     * Replaced whole by setFileValueItems; null is allowed and yields 0 rows.
     */
    private List<GeneralTaskFileValue> fileValueItems = new ArrayList<>();

    public FileAdapter(Context context) {
        this.context = context;
    }

    public void setFileValueItems(List<GeneralTaskFileValue> fileValueItems) {
        this.fileValueItems = fileValueItems;
        notifyDataSetChanged();
    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the click handler routes with the context
        // given to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_task_detail_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(fileValueItems.get(position));
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(fileValueItems) ? 0 : fileValueItems.size();
    }

    private class ViewHolder extends SimpleRcvViewHolder {
        GeneralTaskFileValue item;

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Url and uri are Base64-encoded before being passed as route parameters; an empty
                // value is passed as an empty string. A row bound to a null item opens nothing.
                if (item == null) {
                    return;
                }
                // Base64.DEFAULT inserts line breaks and a trailing newline, and getBytes uses the
                // platform default charset, so the encoded values contain newlines.
                String contentUrl = Utils.isNullString(item.getUrl()) ? "" : new String(Base64.encode(item.getUrl().getBytes(), Base64.DEFAULT));
                String contentUri = Utils.isNullString(item.getUri()) ? "" : new String(Base64.encode(item.getUri().getBytes(), Base64.DEFAULT));
                // fileType and iconName are sent empty and operationType is fixed at 1; only the
                // name, the size and the two encoded locations vary per file.
                Router.open(new Route.Builder(context).path("zl://file-management/preview-details")
                        .withParam("name", item.getFileName())
                        .withParam("fileType", "")
                        .withParam("contentUrl", contentUrl)
                        .withParam("contentUri", contentUri)
                        .withParam("iconName", "")
                        .withParam("operationType", 1)
                        .withParam("fileSize", item.getFileSize())
                        .build());
            }
        };

        ImageView ivFileType;
        TextView tvName;
        TextView tvSize;
        ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            ivFileType = getView(R.id.iv_file_type);
            tvName = getView(R.id.tv_name);
            tvSize = getView(R.id.tv_size);
            ivDelete = getView(R.id.iv_delete);
            // Rows here only display files, so the delete icon is hidden on every holder.
            ivDelete.setVisibility(View.GONE);
            view.setOnClickListener(mildClickListener);
        }

        public void bindData(GeneralTaskFileValue item) {
            this.item = item;
            if (item == null) {
                tvName.setText("");
                tvSize.setText("");
                return;
            }

            // The icon is picked from the file name, not from any stored type field.
            ivFileType.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(item.getFileName()));
            tvName.setText(item.getFileName());
            // A null size is shown as the readable form of 0 bytes.
            tvSize.setText(FileUtils.getReadableFileSize(item.getFileSize() == null ? 0 : item.getFileSize()));
        }
    }
}

/*
 * Lists a form's attached files in a RecyclerView. Each row shows a type icon chosen from the file
 * name, the name, the upload time and a readable size. Tapping a row opens a file preview route
 * through Router, passing the file's name, size, URL and URI. Each ViewHolder keeps the item it
 * last bound so its tap handler works on that item. Null items show mostly blank rows and ignore
 * taps.
 */
package com.taltevo.android.modual.form.adapter;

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
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValueItem;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FormAttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PostGeneralFormFileValueItem> files;

    public FormAttachmentAdapter(List<PostGeneralFormFileValueItem> files) {
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_form_file, parent, false);

        return new ViewHolder(v);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this adapter's own ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(files.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return CollectionUtils.isEmpty(files) ? 0 : files.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivFileType;
        private TextView tvFileName;
        private TextView tvFileTime;
        private TextView tvFileSize;
        private PostGeneralFormFileValueItem item;

        public ViewHolder(View v) {
            super(v);

            ivFileType = (ImageView) v.findViewById(R.id.iv_file_type);
            tvFileName = (TextView) v.findViewById(R.id.tv_file_name);
            tvFileTime = (TextView) v.findViewById(R.id.tv_file_time);
            tvFileSize = (TextView) v.findViewById(R.id.tv_file_size);
            // mildClickListener is set by its field initializer before this constructor body runs,
            // so it is not null here.
            v.setOnClickListener(mildClickListener);
        }

        public void bindData(PostGeneralFormFileValueItem d){
            this.item = d;
            // On null the name, size and icon are cleared and a tap does nothing; the time keeps
            // what the recycled row last showed.
            if(d == null){
                ivFileType.setBackgroundResource(0);
                tvFileName.setText("");
                tvFileSize.setText("");
                return;
            }

            // The icon resource is picked by AttachmentUtils from the file name alone.
            ivFileType.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(d.getFileName()));
            tvFileName.setText(d.getFileName());
            if(d.getUploadTime() == null){
                tvFileTime.setText("");
            }else{
                // The upload time is read as epoch milliseconds through new Date(long) and
                // formatted by DateUtils.
                tvFileTime.setText(DateUtils.changeDate2String3(new Date(d.getUploadTime())));
            }
            // A null size is shown as 0. Otherwise the size is narrowed to int before FileUtils
            // formats it.
            tvFileSize.setText(FileUtils.getReadableFileSize(d.getFileSize() == null ? 0 : d.getFileSize().intValue()));
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (item == null) {
                    return;
                }
                // The URL and the URI are each Base64-encoded from the string's bytes before being
                // sent as route params. A value that Utils.isNullString reports becomes "".
                String contentUrl = Utils.isNullString(item.getUrl()) ? "" : new String(Base64.encode(item.getUrl().getBytes(), Base64.DEFAULT));
                String contentUri = Utils.isNullString(item.getUri()) ? "" : new String(Base64.encode(item.getUri().getBytes(), Base64.DEFAULT));

                // fileType and iconName are sent empty and operationType is sent as 1. The name
                // and size go as they are, and the size may be null.
                Router.open(new Route.Builder(v.getContext())
                        .path("zl://file-management/preview-details")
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
    }
}

/*
 * Shows a read-only list of file attachments parsed from the field's JSON value, with a tap on an
 * entry opening a file preview route. createView sets the title, configures a vertical
 * RecyclerView with 4dp gaps, parses the value, and either shows an empty placeholder or hands the
 * file list to FileAdapter. Each ViewHolder keeps the item it was last bound to, and its click
 * listener reads that item to build the preview route. mAdapter is created only when files exist,
 * which is what isContentEmpty checks first.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValue;
import com.taltevo.rest.generalformv2.PostGeneralFormFileValueItem;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class VFileViewerCompenent extends BaseComponent {

    private TextView mTvTitle;
    private TextView mTvValue;
    private RecyclerView mRecyclerView;
    private FileAdapter mAdapter;


    public VFileViewerCompenent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO dto) {
        super(context, formLayoutController, dto);
    }

    @Override
    public View createView() {
        View view = mLayoutInflator.inflate(R.layout.form_component_viewer_file_vertical, null, false);
        mTvValue = (TextView) view.findViewById(R.id.tv_value);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The inherited divider is hidden for this viewer.
        mDivider.setVisibility(View.GONE);
        mTvTitle.setText(mFormFieldDTO.getFieldName());

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent));
        dividerItemDecoration.setHeight(DensityUtils.dp2px(mContext, 4));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // A missing or unparsable value falls back to an empty value object, which then takes the
        // empty branch below.
        PostGeneralFormFileValue value = null;
        try {
            value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormFileValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (value == null) {
                value = new PostGeneralFormFileValue();
            }
        }

        // With no files, the placeholder text replaces the list and mAdapter stays null, so
        // isContentEmpty reports empty.
        if (CollectionUtils.isEmpty(value.getFiles())) {
            mTvValue.setText(R.string.form_empty);
            mRecyclerView.setVisibility(View.GONE);
            mTvValue.setVisibility(View.VISIBLE);
        } else {
            mAdapter = new FileAdapter(value.getFiles());
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvValue.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    protected boolean isContentEmpty() {
        // Parsed as (adapter null or zero items) ? true : super.isContentEmpty(), so the base
        // class decides only when there is at least one file.
        return mAdapter == null || mAdapter.getItemCount() == 0 ? true : super.isContentEmpty();
    }

    private class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<PostGeneralFormFileValueItem> fileValueItems;

        public FileAdapter(List<PostGeneralFormFileValueItem> fileValueItems) {
            this.fileValueItems = fileValueItems;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_list_item_file, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder)holder).bindData(fileValueItems.get(position));
        }

        @Override
        public int getItemCount() {
            // A null or empty list counts as zero items.
            return CollectionUtils.isEmpty(fileValueItems)? 0 : fileValueItems.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivFileType;
            TextView tvName;
            TextView tvSize;
            ImageView ivDelete;

            /**
             * The item from the latest bind; the click listener reads it, so after recycling a tap
             * acts on the entry now shown.
             */
            PostGeneralFormFileValueItem item;

            public ViewHolder(View itemView) {
                super(itemView);
                ivFileType = (ImageView) itemView.findViewById(R.id.iv_file_type);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvSize = (TextView) itemView.findViewById(R.id.tv_size);
                ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
                // The delete icon from the shared row layout is hidden because this list is
                // view-only.
                ivDelete.setVisibility(View.GONE);
                // mildClickListener is assigned by its field initializer, which Java runs before
                // the constructor body, so it is already set here.
                itemView.setOnClickListener(mildClickListener);
            }

            public void bindData(PostGeneralFormFileValueItem item) {
                this.item = item;
                // A null entry shows blank text and no file-type icon, and a tap on it does
                // nothing.
                if (item == null) {
                    // Resetting the icon and both texts clears what an earlier bind left in a
                    // recycled row.
                    ivFileType.setBackgroundResource(0);
                    tvName.setText("");
                    tvSize.setText("");
                    return;
                }
                ivFileType.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(item.getFileName()));
                tvName.setText(item.getFileName());
                // A null size is shown as 0; otherwise the value is narrowed with intValue before
                // being formatted as a readable size.
                tvSize.setText(FileUtils.getReadableFileSize(item.getFileSize() == null ? 0: item.getFileSize().intValue()));
            }

            private MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // A holder bound to a null entry ignores taps.
                    if (item == null) {
                        return;
                    }
                    String contentUrl;
                    String contentUri;
                    // The URL and URI are passed Base64-encoded; when Utils.isNullString reports
                    // one, an empty string is sent for it.
                    contentUrl = Utils.isNullString(item.getUrl())? "" : new String(Base64.encode(item.getUrl().getBytes(), Base64.DEFAULT));
                    contentUri = Utils.isNullString(item.getUri())? "" : new String(Base64.encode(item.getUri().getBytes(), Base64.DEFAULT));
                    // Opens the preview route with the file name, the encoded URL and URI and the
                    // file size; the remaining params are fixed values.
                    Router.open(new Route.Builder(mContext)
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
}

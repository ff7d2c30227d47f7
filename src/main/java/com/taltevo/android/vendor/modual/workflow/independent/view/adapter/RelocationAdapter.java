/*
 * Renders each relocation request item as a list row with a thumbnail, a name and a quantity. Rows
 * are recycled through convertView, and a ViewHolder kept in the row's tag avoids repeated view
 * lookups. Item storage and getItem come from BaseExpandAdapter, which RelocationView fills with
 * setData.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.relocation.AttachmentDescriptor;
import com.taltevo.rest.relocation.RelocationRequestItemDTO;

/**
 * 迁出登记表，物品适配器
 */
public class RelocationAdapter extends BaseExpandAdapter<RelocationRequestItemDTO> {

    public RelocationAdapter(Context context, ListView listView) {
        super(context, listView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the row; the ListView adds it itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_relocation, parent, false);
        }
        final ViewHolder holder = getHolder(convertView);
        final RelocationRequestItemDTO dto = getItem(position);

        // An attachment with a non-empty URL loads into the thumbnail over the default icon, and
        // tapping the thumbnail opens a preview of that same URL.
        if (dto.getAttachment() != null && !Utils.isNullString(dto.getAttachment().getContentUrl())) {
            final AttachmentDescriptor attachmentDescriptor = dto.getAttachment();
            RequestManager.applyPortrait(holder.logo, R.drawable.uikit_default_icon, attachmentDescriptor.getContentUrl());
            // The listener is replaced on every bind, so a recycled row always opens its current
            // item's image.
            holder.logo.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    AlbumPreviewActivity.activeActivity(holder.logo.getContext(), attachmentDescriptor.getContentUrl());
                }
            });
        } else {
            // The listener from a recycled row is cleared here, so a row without an attachment
            // cannot open the preview of an earlier item.
            RequestManager.applyPortrait(holder.logo, R.drawable.uikit_default_icon, "");
            holder.logo.setOnClickListener(null);
        }

        String name = dto.getItemName();
        if (!Utils.isNullString(name)) {
            holder.name.setText(name);
        } else {
            // Text is cleared explicitly because recycled rows would otherwise keep the previous
            // item's name.
            holder.name.setText("");
        }

        Integer quantity = dto.getItemQuantity();
        if (quantity != null) {
            // For example, a quantity of 3 shows as "x 3"; a null quantity blanks the field for
            // the same recycling reason.
            holder.quantity.setText("x " + quantity);
        } else {
            holder.quantity.setText("");
        }

        return convertView;
    }

    /**
     * Caches the row's three child views so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        private NetworkImageView logo;
        private TextView name;
        private TextView quantity;

        private ViewHolder(View view) {
            logo = (NetworkImageView) view.findViewById(R.id.logo);
            name = (TextView) view.findViewById(R.id.name);
            quantity = (TextView) view.findViewById(R.id.quantity);
        }
    }

    /**
     * The first call on a fresh row creates the holder and stores it in the tag; later binds of
     * the same row reuse it.
     */
    private ViewHolder getHolder(View row) {
        ViewHolder holder = (ViewHolder) row.getTag();

        if (null == holder) {
            holder = new ViewHolder(row);
            row.setTag(holder);
        }

        return holder;
    }
}

/*
 * Shows a list of service addresses split into sections by header rows, backed by a list of
 * IServiceAddressItem that mixes ServiceHeaderInfo and ServiceInfoItem entries. getView picks one
 * of two layouts from getItemViewType and then binds the row through a holder cached in the view's
 * tag. The holder reads the shared edit-mode flag and current address id at bind time. Changing
 * edit mode rebinds every visible row, but changing the current address id does not. Delete taps
 * are passed to the OnItemDelete callback given to the constructor.
 */
package com.taltevo.android.modual.address4service.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.modual.address4service.IServiceAddressItem;
import com.taltevo.android.modual.address4service.ServiceHeaderInfo;
import com.taltevo.android.modual.address4service.ServiceInfoItem;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;

import java.util.List;

public class ServiceInfoAdapter extends BaseAdapter {
    /**
     * Row view type ids; they must stay within 0..getViewTypeCount()-1 so that ListView can keep a
     * separate recycle pool for each type.
     */
    private static final int CONTENT_TYPE = 0;
    private static final int HEADER_TYPE = 1;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Read by both holders during binding: it shows the header hint and lets deletable rows show
     * their delete icon.
     */
    private boolean isEditMode = false;
    private List<IServiceAddressItem> items;
    /**
     * Address id whose row shows the check mark; it is compared against ServiceInfoItem.targetId
     * in Holder.bindView.
     */
    private long curAddressId;
    private OnItemDelete onItemDelete;

    public ServiceInfoAdapter(Context context, List<IServiceAddressItem> addressItems, OnItemDelete deleteListener) {
        this.mContext = context;
        // The list is kept by reference, so a caller that changes it must call
        // notifyDataSetChanged for the rows to update.
        this.items = addressItems;
        inflater = LayoutInflater.from(context);
        onItemDelete = deleteListener;
    }

    /**
     * Does not refresh the list itself; the caller must call notifyDataSetChanged, or visible rows
     * keep their old check marks until they are rebound.
     */
    public void setCurAddressId(long addressId) {
        this.curAddressId = addressId;
    }

    /**
     * Any position at or past the end of the list counts as a header, so out-of-range positions
     * never reach getItem.
     */
    public boolean isHeader(int position) {
        return position >= items.size() || getItemViewType(position) == HEADER_TYPE;
    }

    public void setEditMode(boolean isEdit) {
        this.isEditMode = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public IServiceAddressItem getItem(int i) {
        return items.get(i);
    }

    /**
     * Headers and unknown item types report id 0, and address rows report their targetId.
     */
    @Override
    public long getItemId(int i) {
        IServiceAddressItem item = getItem(i);
        if (item instanceof ServiceHeaderInfo) {
            return 0;
        } else if (item instanceof ServiceInfoItem && null != item) {
            return ((ServiceInfoItem) item).targetId;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        IServiceAddressItem item = getItem(position);
        if (item instanceof ServiceHeaderInfo) {
            return HEADER_TYPE;
        } else if (item instanceof ServiceInfoItem) {
            return CONTENT_TYPE;
        }
        // BaseAdapter's default returns 0, so an unknown item type gets the content layout and is
        // then cast to ServiceInfoItem in getView.
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        int itemViewType = getItemViewType(position);
        // Inflation happens only when nothing is recycled; because getViewTypeCount is 2, a
        // recycled view always has the layout that matches itemViewType.
        if (contentView == null) {
            if (itemViewType == HEADER_TYPE) {
                contentView = inflater.inflate(R.layout.list_item_service_address_header_layout, viewGroup, false);
            } else {
                contentView = inflater.inflate(R.layout.list_item_service_address_layout, viewGroup, false);
            }
        }
        if (itemViewType == HEADER_TYPE) {
            HeaderHolder holder = getHeaderHolder(contentView);
            // Every header except the one at position 0 shows its divider above the section.
            holder.bindView((ServiceHeaderInfo) getItem(position), position != 0);
        } else {
            // For [H, A, B, H, C], A gets a divider because B is content, while B (followed by a
            // header) and C (last row) get none.
            boolean isNextSameType = position + 1 < items.size() && getItemViewType(position + 1) == itemViewType;
            Holder holder = getHolder(contentView);
            holder.bindView((ServiceInfoItem) getItem(position), isNextSameType);
        }

        return contentView;
    }

    /**
     * Builds the holder once per inflated view and stores it in the tag; later binds reuse it, so
     * findViewById runs only once per view.
     */
    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView, onItemDelete);
            convertView.setTag(holder);
        }
        return holder;
    }

    public HeaderHolder getHeaderHolder(View convertView) {
        HeaderHolder holder = (HeaderHolder) convertView.getTag();
        if (holder == null) {
            holder = new HeaderHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * Must match the number of distinct values that getItemViewType returns.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    class HeaderHolder {
        public TextView tvTitle;
        public TextView tvHint;
        public View divider;

        public HeaderHolder(View view) {
            divider = view.findViewById(R.id.divider);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvHint = (TextView) view.findViewById(R.id.tv_hint);
        }

        public void bindView(ServiceHeaderInfo item, boolean showDivider) {
            tvTitle.setText(item.getTitle());
            tvHint.setText(item.getHint());
            // The hint is only visible in edit mode.
            tvHint.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }
    }

    class Holder {
        public TextView tagCompany;
        public TextView tagFamily;
        public View divider;
        public TextView tvName;
        public TextView tvCellphone;
        public TextView tvAddress;
        public ImageView imgChecked;
        public ImageView imgDeletable;

        public OnItemDelete onItemDelete;

        public ServiceInfoItem item;

        public Holder(View view, OnItemDelete itemDelete) {
            tagCompany = (TextView) view.findViewById(R.id.tag_company);
            tagFamily = (TextView) view.findViewById(R.id.tag_family);
            divider = view.findViewById(R.id.divider);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCellphone = (TextView) view.findViewById(R.id.tv_cellphone);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            imgChecked = (ImageView) view.findViewById(R.id.img_checked);
            imgDeletable = (ImageView) view.findViewById(R.id.img_deletable);

            this.onItemDelete = itemDelete;
            // The listener reads the item field when the tap happens, so it reports whichever item
            // was bound last, not the item present when the holder was created.
            imgDeletable.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    onItemDelete.onDelete(item);
                }
            });
            // The tint is applied once, when the holder is created; bindView only toggles
            // visibility.
            Drawable drawable = imgChecked.getDrawable();
            if (drawable != null) {
                imgChecked.setImageDrawable(TintUtils.tintDrawable(drawable, ContextCompat.getColor(mContext, R.color.sdk_color_theme)));
            }
        }

        public void bindView(ServiceInfoItem item, boolean showDivider) {
            // Stored for the delete click listener.
            this.item = item;
            tvName.setText(item.name);
            tvCellphone.setText(item.cellphone);
            tvAddress.setText(item.address);
            divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

            // only addresses of source type 1 can be deleted
            if (isEditMode) {
                if (item.sourceType == 1) {
                    imgDeletable.setVisibility(View.VISIBLE);
                } else {
                    imgDeletable.setVisibility(View.GONE);
                }
            } else {
                imgDeletable.setVisibility(View.GONE);
            }

            // Only the row whose targetId equals curAddressId shows the check mark; all other rows
            // hide it, which also clears the marks left on recycled views.
            if (item.targetId == curAddressId) {
                imgChecked.setVisibility(View.VISIBLE);
            } else {
                imgChecked.setVisibility(View.GONE);
            }

            // source type 3 is a family address, 2 a company address
            tagFamily.setVisibility(item.sourceType == 3 ? View.VISIBLE : View.GONE);
            tagCompany.setVisibility(item.sourceType == 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Receives the ServiceInfoItem whose delete icon was tapped; the adapter does not remove the
     * item itself.
     */
    public interface OnItemDelete {
        void onDelete(ServiceInfoItem item);
    }
}

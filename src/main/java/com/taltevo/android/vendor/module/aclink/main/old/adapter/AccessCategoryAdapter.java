/*
 * Feeds a list widget with rows of access categories, each showing a name and either a forward
 * arrow or a theme-tinted check mark. getView inflates a row only when no recycled view is given,
 * then getHolder finds or creates the Holder cached in the view's tag, and Holder.bindView fills
 * it from the item at that position. The adapter-wide type field, set through setType, decides
 * which of the two row styles every bind uses, so all holders read it as shared state.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;

import java.util.List;

public class AccessCategoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private List<AccessCategory> dataList;
    /**
     * Row mode read by every Holder at bind time: 0 shows the arrow, and any other value hides it
     * and shows the check mark only when the item is selected; it starts at 0.
     */
    private int type;

    public AccessCategoryAdapter(Context context, List<AccessCategory> dataList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * type为1,表示是带选择,要显示选择对号
     * @param type
     */
    public void setType(int type) {
        // Only rows bound after this call use the new mode; rows already on screen keep their old
        // look until the list rebinds them.
        this.type = type;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public AccessCategory getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        AccessCategory  item =  getItem(position);
        // Uses the category's own id, so a null list gives 0 for every position.
        return item == null ? 0 : item.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.aclink_item_accessgroup, parent, false);
        }
        AccessCategory item = getItem(position);
        getHolder(convertView).bindView(item);
        return convertView;
    }

    /**
     * Non-static so bindView can read the adapter's type field; one Holder lives with each
     * inflated row view.
     */
    private class Holder {
        TextView tvCategory;
        ImageView imgChecked;
        ImageView imgArrow;
        private Holder(View view) {
            tvCategory = view.findViewById(R.id.tv_category);
            imgChecked = view.findViewById(R.id.img_checked);
            imgArrow = view.findViewById(R.id.img_arrow);

            // Tinting runs once per row view here, not on every bind, because getHolder creates
            // the Holder only the first time a view is seen.
            Drawable drawable = imgChecked.getDrawable();
            if (drawable != null) {
                imgChecked.setImageDrawable(TintUtils.tintDrawable(drawable, ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme)));
            }
        }

        private void bindView(AccessCategory accessCategory) {
            //普通权限显示> 自定义权限显示对号
            if (type == 0) {
                // In this mode the check mark's visibility is left as the layout or an earlier
                // bind set it.
                imgArrow.setVisibility(View.VISIBLE);
            } else {
                imgArrow.setVisibility(View.GONE);
                if (accessCategory.isSelect()) {
                    imgChecked.setVisibility(View.VISIBLE);
                } else {
                    imgChecked.setVisibility(View.GONE);
                }
            }
            if(accessCategory != null) {
                tvCategory.setText(accessCategory.getName() == null ? "  " : accessCategory.getName());
            }
        }
    }

    /**
     * The tag caches the Holder so the view lookups and the tinting run once per row view, and a
     * recycled view reuses its Holder.
     */
    private Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }
}

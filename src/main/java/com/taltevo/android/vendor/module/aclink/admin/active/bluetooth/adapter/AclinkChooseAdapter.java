/*
 * ListView adapter that shows the names of ChooseModel options, each next to a check image tinted
 * with the theme color. It follows the same recycling pattern as the other BaseAdapters here: a
 * layout is inflated only when no view is given, and a Holder is kept in the view's tag.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;

import java.util.List;

public class AclinkChooseAdapter extends BaseAdapter {

    private Context mContext;
    private List<ChooseModel> dataList;
    private LayoutInflater mInflater;

    public AclinkChooseAdapter(Context context, List<ChooseModel> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = list;
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.aclink_list_item_aclink_owner, parent, false);
        }

        ChooseModel model = (ChooseModel) getItem(position);

        Holder holder = getHolder(convertView);
        holder.bindView(model);

        return convertView;
    }

    private Holder getHolder(View convertView) {
        // Reuses the Holder stored on a recycled view, or creates one and stores it on first use.
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private class Holder {
        TextView mTvContent;
        AppCompatImageView mIvChecked;

        /**
         * Tinting happens once per row view, when its holder is created, because the tinted
         * drawable stays on the view across rebinds.
         */
        private Holder(View view) {
            mTvContent = view.findViewById(R.id.tv_content);
            mIvChecked = view.findViewById(R.id.img_checked);
            Drawable drawable = mIvChecked.getDrawable();
            if (drawable != null) {
                drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(mContext, R.color.sdk_color_theme));
                mIvChecked.setImageDrawable(drawable);
            }
        }

        private void bindView(ChooseModel model) {
            // A missing model or name hides the text instead of showing an empty label; binding
            // never changes the check image.
            if (model != null && !Utils.isNullString(model.getName())) {
                mTvContent.setText(model.getName());
                mTvContent.setVisibility(View.VISIBLE);
            } else {
                mTvContent.setVisibility(View.GONE);
            }

        }
    }
}

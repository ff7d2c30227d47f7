/*
 * Lists rental goods items as checkbox rows in a ListView-style adapter, each labeled with the
 * item's name. getView inflates a row only when no convert view is given, and it reuses a
 * ViewHolder cached in the view's tag. The holder builds the tinted multi-select checkbox drawable
 * once for each newly inflated row.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.rentalv2.RentalGoodItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MaterialAdapter extends BaseAdapter {
    private List<RentalGoodItem> goodItems = new ArrayList<>();

    /**
     * The caller's list is kept by reference, not copied, so it must not be null.
     */
    public MaterialAdapter(List<RentalGoodItem> goodItems) {
        this.goodItems = goodItems;
    }

    @Override
    public int getCount() {
        return goodItems.size();
    }

    @Override
    public RentalGoodItem getItem(int i) {
        return goodItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_material, viewGroup, false);
        }
        final ViewHolder holder = getHolder(convertView);
        final RentalGoodItem rentalGoodItem = getItem(i);
        // Only the item name is bound for each position.
        holder.checkBox.setText(rentalGoodItem.getItemName());
        return convertView;
    }

    private ViewHolder getHolder(View convertView) {
        // A recycled row already carries its holder in the tag, so findViewById and the drawable
        // tinting run only once per row.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    static class ViewHolder {
        CheckBox checkBox;

        public ViewHolder(View view) {
            checkBox = view.findViewById(R.id.check_box);
            Drawable checkboxMulti = TintUtils.tintDrawableStateList(Objects.requireNonNull(ContextCompat.getDrawable(view.getContext(), R.drawable.checkbox_multi)), ContextCompat.getColorStateList(view.getContext(), R.color.checkbox_multi));
            // setCompoundDrawables draws nothing without explicit bounds, so the bounds are set to
            // the drawable's minimum size.
            checkboxMulti.setBounds(0, 0, checkboxMulti.getMinimumWidth(), checkboxMulti.getMinimumHeight());
            checkBox.setCompoundDrawables(checkboxMulti, null, null, null);
        }
    }


}

/*
 * Feeds a list widget one row per printer, showing its name and MAC address. The adapter keeps the
 * caller's list by reference and reads it afresh on each call. getView reuses recycled rows
 * through a ViewHolder stored as the row's tag.
 */
package com.taltevo.android.vendor.modual.printer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.printer.model.Printer;

import java.util.List;

public class PrinterAdapter extends BaseAdapter {

    /**
     * Held by reference and may be null; getCount then reports an empty list.
     */
    private List<Printer> printers;
    private LayoutInflater inflater;
    private Context mContext;

    public PrinterAdapter(Context context, List<Printer> printers) {
        mContext =context;
        this.inflater = LayoutInflater.from(context);
        this.printers = printers;
    }

    @Override
    public int getCount() {
        return printers == null ? 0 : printers.size();
    }

    @Override
    public Printer getItem(int i) {
        // An index past the end returns null instead of throwing, and getView then leaves that
        // row's text unchanged.
        return i >= printers.size() ? null : (printers != null ? printers.get(i) : null);
    }

    @Override
    public long getItemId(int i) {
        Printer item = getItem(i);
        // The row id is the item's hash code, or 0 when there is no item.
        return item == null ? 0 : item.hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A new row is inflated without a parent only when no recycled view is offered. Its two
        // TextViews are looked up once and kept in the tag, so later reuses skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_list_printer, null);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tvMac = (TextView) view.findViewById(R.id.tv_mac);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final Printer item = getItem(position);
        if (null != item) {

            // New printers get a fixed grey name; others use the colour resource. Both branches
            // set the colour because a recycled row may still carry the other one.
            if (item.isInNew()){
                viewHolder.tvName.setTextColor(Color.parseColor("#8F8F95"));

            }else {
                viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));

            }
            // A null name or MAC shows a single space, which also overwrites text left on a
            // recycled row.
            viewHolder.tvName.setText(item.getName() == null ? " " : item.getName());
            viewHolder.tvMac.setText(item.getMacAddress() == null ? " " : item.getMacAddress());

        }
        return view;
    }

    /**
     * Holds a row's two views and is stored as that row's tag.
     */
    private class ViewHolder{
        TextView tvName;
        TextView tvMac;
    }
}

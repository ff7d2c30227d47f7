/*
 * Feeds a ListView with bill rows, each showing an item name, an optional bracketed date and an
 * amount taken from a PmBillItem. getView reuses the recycled row view when one is passed in and
 * otherwise inflates the row layout. getHolder then fetches or creates the ViewHolder kept in the
 * view's tag, so the three TextView lookups run once per row view. bindData fills the holder from
 * the item at that position.
 */
package com.taltevo.android.modual.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.bill.modual.PmBillItem;
import com.taltevo.android.utils.Utils;

import java.util.List;

public class PropertyBillItemAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<PmBillItem> pmBillItemDTOList;

    public PropertyBillItemAdapter(Context context, List<PmBillItem> pmBillItemDTOList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.pmBillItemDTOList = pmBillItemDTOList;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView shows no rows instead of failing.
        return pmBillItemDTOList == null ? 0 : pmBillItemDTOList.size();
    }

    @Override
    public PmBillItem getItem(int position) {
        // A null list or an out-of-range position yields null, which bindData renders as a
        // placeholder row.
        if(pmBillItemDTOList == null || position < 0 || position >= pmBillItemDTOList.size()){
            return null;
        }
        return pmBillItemDTOList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_property_bill, null);
        }

        getHolder(convertView).bindData(getItem(position));
        return convertView;
    }

    public ViewHolder getHolder(View view) {
        // A freshly inflated view has no tag yet, so the holder is built once and stored there;
        // recycled views return the stored holder.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }
    
    private class ViewHolder {

        TextView tvSumHint;
        TextView tvSumDatetime;
        TextView tvSum;

        public ViewHolder(View view) {
            if (view != null) {
                tvSumHint = (TextView) view.findViewById(R.id.tv_current_sum_hint);
                tvSumDatetime = (TextView) view.findViewById(R.id.tv_current_sum_datetime);
                tvSum = (TextView) view.findViewById(R.id.tv_current_sum);
            }
        }
        
        public void bindData(PmBillItem pmBillItemDTO){
            // All three fields are set in both branches, because a recycled view would otherwise
            // keep the previous row's text.
            if(pmBillItemDTO == null){
                tvSumHint.setText("无效数据");
                tvSumDatetime.setText("");
                tvSum.setText("");
            }else{
                tvSumHint.setText(pmBillItemDTO.getItemName());
                // The date is shown in parentheses only when non-empty; an item with no timestamp
                // shows just the name.
                tvSumDatetime.setText(Utils.isNullString(pmBillItemDTO.getCreateTime()) ? "" : "(" + pmBillItemDTO.getCreateTime() + ")");
                tvSum.setText(pmBillItemDTO.getAmount());
            }
        }

    }
}

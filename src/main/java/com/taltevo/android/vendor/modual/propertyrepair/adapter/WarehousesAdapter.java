/*
 * Shows warehouse stock entries as rows with a material name and a check icon, and lets the user
 * toggle rows whose amount is non-zero. The constructor takes the stock list and a list of
 * WarehouseType choices. While binding, the first choice that matches both material id and
 * warehouse id sets the starting icon and whether the row begins selected. Each row keeps two view
 * tags: the icon's tag says whether the row may be toggled, and the layout's tag says whether it
 * is selected. The click handler reads both tags and sends the new state, position and stock entry
 * to the listener given through setOnItemClickListener.
 */
package com.taltevo.android.vendor.modual.propertyrepair.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.propertyrepair.model.WarehouseType;
import com.taltevo.rest.warehouse.WarehouseStockDTO;

import java.util.List;

public class WarehousesAdapter extends RecyclerView.Adapter{

    private List<WarehouseStockDTO> mStockDTOs;
    private List<WarehouseType> mWarhouseChooses;
    private OnItemClickListener mListener;

    public interface OnItemClickListener{
        void onItemClick(boolean b,int pos,WarehouseStockDTO warehouseStockDTO);
    }

    public WarehousesAdapter(List<WarehouseStockDTO> warehouseStockDTOS, List<WarehouseType> warhouseIdsChoosen) {
        mStockDTOs = warehouseStockDTOS;
        mWarhouseChooses = warhouseIdsChoosen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ware_houses,parent,false);
        return new WarehousesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final WarehousesViewHolder vh = (WarehousesViewHolder) holder;

        // Becomes the row layout's tag, meaning the row is selected. It turns true only when a
        // matching choice is marked chosen.
        boolean hasF = false;
        //图标的tag表示该项是否可点击
        Boolean b = false;
        WarehouseStockDTO warehouseStockDTO = mStockDTOs.get(position);
        vh.tvContent.setText(warehouseStockDTO.getMaterialName());

        // A zero amount gets the disabled icon and no click listener in this branch, so the row
        // ends with both tags false.
        if(warehouseStockDTO.getAmount() != 0){
            b = true;
            vh.ivSelcet.setImageResource(R.drawable.uikit_tablecell_check_btn_normal);
            vh.lltWare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These casts rely on the tags always being set at the end of
                    // onBindViewHolder, before any click can happen.
                    boolean f = (boolean) vh.ivSelcet.getTag();
                    boolean c = (boolean) vh.lltWare.getTag();
                    //可点击时才切换选中状态
                    if(f){
                        // Uses the position captured when this listener was created, not the
                        // holder's current adapter position.
                        WarehouseStockDTO warehouseStockDTO1 = mStockDTOs.get(position);
                        //判断选中状态
                        if (c) {
                            vh.lltWare.setTag(false);
                            vh.ivSelcet.setImageResource(R.drawable.uikit_tablecell_check_btn_normal);
                        } else {
                            vh.lltWare.setTag(true);
                            vh.ivSelcet.setImageResource(R.drawable.theme_list_checked_big_btn_normal);
                        }

                        if(mListener != null){
                            // Sends the new selected state, the opposite of the tag read before
                            // toggling.
                            mListener.onItemClick(!c,position,warehouseStockDTO1);
                        }
                    }
                }
            });

            // Example: a choice with material 5 and warehouse 2 matches a stock entry with
            // material 5 and warehouse 2. If it is chosen, the row starts checked and toggleable.
            // The break means only the first match counts.
            for (WarehouseType warehouseType : mWarhouseChooses) {
                //物品和仓库都匹配
                if (warehouseType.getMaterialId().longValue() == warehouseStockDTO.getMaterialId() &&
                        warehouseType.getWareHouseId() == warehouseStockDTO.getWarehouseId()) {
                    if (warehouseType.isChoosen()) {
                        vh.ivSelcet.setImageResource(R.drawable.theme_list_checked_big_btn_normal);
                        b = true;
                        hasF = true;
                    } else {
                        // A matching choice that is not chosen makes the row non-toggleable even
                        // though its amount is non-zero.
                        vh.ivSelcet.setImageResource(R.drawable.uikit_tablecell_check_icon);
                        b = false;
                    }
                    break;
                }
            }
        }else{
            vh.ivSelcet.setImageResource(R.drawable.uikit_tablecell_check_btn_disable);
        }
        vh.ivSelcet.setTag(b);
        vh.lltWare.setTag(hasF);
    }

    @Override
    public int getItemCount() {
        return mStockDTOs.size();
    }

    public class WarehousesViewHolder extends RecyclerView.ViewHolder{

        LinearLayout lltWare;
        ImageView ivSelcet;
        TextView tvContent;

        public WarehousesViewHolder(View itemView) {
            super(itemView);

            lltWare = itemView.findViewById(R.id.llt_item_ware);
            tvContent = itemView.findViewById(R.id.tv_item_warehouse_content);
            ivSelcet = itemView.findViewById(R.id.iv_item_ware);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
}

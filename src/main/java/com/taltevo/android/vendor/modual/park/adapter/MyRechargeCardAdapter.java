/*
 * Shows the owner's recharge cards in a RecyclerView, with one MyRechargeCardHolder for each card.
 * setData replaces the list and redraws everything, and each bind passes the current click
 * listener to the holder so it can report more and charge taps.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.park.adapter.holder.MyRechargeCardHolder;
import com.taltevo.parking.rest.parking.ParkingOwnerCardDTO;

import java.util.List;

public class MyRechargeCardAdapter extends RecyclerView.Adapter {
    private List<ParkingOwnerCardDTO> list;
    private MyRechargeCardAdapter.OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_recharge_card, parent, false);
        return new MyRechargeCardHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The only holder type created is MyRechargeCardHolder, so this guard always matches for
        // rows made by this adapter.
        if (holder instanceof MyRechargeCardHolder) {
            ((MyRechargeCardHolder) holder).bindData(list.get(position));
            ((MyRechargeCardHolder) holder).setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        // Before the first setData call, the list is null and the view shows no rows.
        return list == null ? 0 : list.size();
    }

    public void setData(List<ParkingOwnerCardDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only rows bound after this call receive the new listener, so set it before setData to reach
     * every row.
     */
    public void setOnItemClickListener(MyRechargeCardAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onMoreClick(ParkingOwnerCardDTO parkingOwnerCardDTO);
        void onChargeClick(ParkingOwnerCardDTO parkingOwnerCardDTO);
    }
}

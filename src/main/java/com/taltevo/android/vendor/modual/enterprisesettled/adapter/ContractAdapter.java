package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.enterprisesettled.ContractChooseActivity;
import com.taltevo.rest.contract.ContractDTO;

import java.util.List;

/**
 * The organization's contracts, one row each (name and number); a tap chooses the contract on
 * the contract screen.
 */
public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ViewHolder> {

    private final Activity mActivity;
    private final List<ContractDTO> mList;

    public ContractAdapter(Activity activity, List<ContractDTO> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is the platform's two-line item, with the name in text1 and the number in
        // text2.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // List entries must not be null, because the name and number are read without a check.
        final ContractDTO dto = mList.get(position);
        // The contract number stands in for the name when the name is empty.
        holder.tvName.setText(TextUtils.isEmpty(dto.getName()) ? dto.getContractNumber() : dto.getName());
        holder.tvNumber.setText(dto.getContractNumber());
        // Each bind sets a new listener holding this row's contract, so a reused row never selects
        // an old contract.
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A tap acts only when the adapter is hosted by ContractChooseActivity. Elsewhere
                // it does nothing.
                if (mActivity instanceof ContractChooseActivity) {
                    ((ContractChooseActivity) mActivity).selected(dto);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvNumber;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(android.R.id.text1);
            tvNumber = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}

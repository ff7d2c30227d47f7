/*
 * Shows a flat list of buildings, one name per row, and reports the tapped BuildingDTO to an
 * OnClickCallback. Each holder remembers the building it last bound, so the click listener set
 * once in its constructor always passes the current building.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.address.BuildingDTO;

import java.util.ArrayList;
import java.util.List;

public class AuthChooseBuildingAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    private Context context;
    private List<BuildingDTO> dataList = new ArrayList<>();
    private OnClickCallback onClickCallback;

    public AuthChooseBuildingAdapter(final Context context, List<BuildingDTO> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the list by reference and redraws every row; null is allowed and shows an empty
     * list.
     */
    public void setDataList(List<BuildingDTO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one, so this adapter never
        // uses its context field.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_auth_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // There is no bounds check here, because RecyclerView only binds positions below
        // getItemCount.
        BuildingDTO data = dataList.get(position);
        viewHolder.bindData(data);
    }

    @Override
    public int getItemCount() {
        return this.dataList != null ? dataList.size() : 0;
    }


    class ViewHolder extends SimpleRcvViewHolder {

        private TextView tvName;
        /**
         * Set only by bindData. Until the first non-null bind, a tap passes null to the callback.
         */
        private BuildingDTO data;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = getView(R.id.tv_name);
            // Only the name text view takes clicks, not the whole row.
            tvName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (onClickCallback != null) {
                        onClickCallback.onClick(data);
                    }
                }
            });
        }

        /**
         * Null data returns early, so the holder keeps its previous building and text.
         */
        public void bindData(BuildingDTO data) {
            if (data == null) {
                return;
            }
            this.data = data;
            tvName.setText(data.getBuildingName());
        }

    }

    public interface OnClickCallback {
        void onClick(BuildingDTO data);
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

}

/*
 * Shows buildings in a RecyclerView by name and hands a tapped row's building to an optional
 * listener. Rows use the same layout as the apartment list but leave its arrow visible. Each
 * ViewHolder remembers the building it last bound. The listener is looked up on the adapter at tap
 * time, so setting it later still takes effect.
 */
package com.taltevo.android.modual.form.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.community.BuildingDTO;

import java.util.List;

public class BuildingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<BuildingDTO> mBuildings;

    public BuildingAdapter(List<BuildingDTO> d){
        this.mBuildings = d;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context from TaltevoApp rather than the parent's context.
        LayoutInflater inflater = LayoutInflater.from(TaltevoApp.getContext());
        View itemView = inflater.inflate(R.layout.recycler_item_building, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only reached with a non-null list, since a null list gives a count of 0.
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).bindData(mBuildings.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mBuildings == null ? 0 : mBuildings.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        View itemView;
        TextView tvName;
        BuildingDTO building;

        public ViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            // The listener field is already set by its initializer, which runs before this
            // constructor body.
            itemView.setOnClickListener(mildClickListener);
        }

        public void bindData(BuildingDTO d){
            building = d;
            // A null building shows an empty name and is passed as null to the listener on tap.
            if(d == null){
                tvName.setText("");
            }else{
                tvName.setText(d.getName());
            }
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mOnItemClickListener != null){
                    // Nothing happens when no listener has been set.
                    mOnItemClickListener.onItemClicked(building);
                }
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClicked(BuildingDTO d);
    }
}

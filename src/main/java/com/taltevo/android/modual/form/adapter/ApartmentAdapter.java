/*
 * Shows a list of apartments in a RecyclerView, one name per row, and passes a tapped row's
 * apartment to an optional listener. The adapter holds the list it was given. Each ViewHolder
 * keeps the apartment it last bound, so its tap handler can pass that object on. The listener is
 * read from the adapter at tap time, so it may be set before or after rows are bound. With no
 * listener, taps do nothing.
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
import com.taltevo.rest.address.ApartmentBriefInfoDTO;

import java.util.List;

public class ApartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<ApartmentBriefInfoDTO> mApartments;

    public ApartmentAdapter(List<ApartmentBriefInfoDTO> d){
        this.mApartments = d;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context from TaltevoApp rather than the parent's context.
        // The row layout is the same one BuildingAdapter uses.
        LayoutInflater inflater = LayoutInflater.from(TaltevoApp.getContext());
        View itemView = inflater.inflate(R.layout.recycler_item_building, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is bound. A null list never reaches here, because
        // the count is then 0.
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).bindData(mApartments.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mApartments == null ? 0 : mApartments.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        View itemView;
        TextView tvName;
        ApartmentBriefInfoDTO apartment;

        public ViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            // The shared row layout has an arrow. Apartment rows hide it with GONE so it takes no
            // space.
            itemView.findViewById(R.id.iv_arrow).setVisibility(View.GONE);

            // The listener field is assigned by its initializer before this constructor body runs,
            // so it is already non-null here.
            itemView.setOnClickListener(mildClickListener);
        }

        public void bindData(ApartmentBriefInfoDTO d){
            apartment = d;
            // A null entry shows an empty name, and a tap on that row passes null to the listener.
            if(d == null){
                tvName.setText("");
            }else{
                tvName.setText(d.getApartmentName());
            }
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClicked(apartment);
                }
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClicked(ApartmentBriefInfoDTO d);
    }
}

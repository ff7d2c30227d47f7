package com.taltevo.android.vendor.modual.communitymap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.communitymap.activity.SearchDetailsListActivity;
import com.taltevo.rest.community_map.CommunityMapSearchTypeDTO;

import java.util.List;

/**
 * The search types of the community map as buttons; a tap lists everything of that type.
 */
public class SearchCategoryAdapter extends RecyclerView.Adapter<SearchCategoryAdapter.ViewHolder> {

    /**
     * The list is held by reference, and null gives zero buttons.
     */
    private final List<CommunityMapSearchTypeDTO> mData;

    public SearchCategoryAdapter(List<CommunityMapSearchTypeDTO> data) {
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is simple_list_item_1, which is why ViewHolder looks up android.R.id.text1.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CommunityMapSearchTypeDTO dto = mData.get(position);
        holder.tvName.setText(dto.getName());
        // The listener is set again on every bind because a holder is reused for other positions
        // and must open its current type.
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // An empty keyword with the type's content type lists every entry of that type,
                // titled with the type name.
                SearchDetailsListActivity.actionActivity(v.getContext(), "", dto.getContentType(), dto.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}

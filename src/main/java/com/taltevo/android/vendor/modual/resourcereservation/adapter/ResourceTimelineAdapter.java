/*
 * Shows a paged list of rental sites, each with its name, a row of capacity and facility chips,
 * and a TimelineView of the site's available time ranges, followed by one load-more footer. Chip
 * views are inflated again on every bind into the row's LinearLayout. Clicks on a row or on its
 * timeline both report the row's adapter position to a single listener.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.view.TimelineView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.rentalv2.RangeDTO;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.SiteStructureDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ResourceTimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ResourceTimelineAdapter.class.getSimpleName();

    private static final int TYPE_NORMAL_ITEM = 0;
    private static final int TYPE_FOOTER_ITEM = 1;

    /**
     * Replaced by the caller's reference in the constructor. If that is null, getItemCount returns
     * zero and no rows, footer included, are shown.
     */
    private List<RentalSiteDTO> mRentalSites = new ArrayList<>();
    private boolean isStopLoadingMore;
    private OnItemClickListener mOnItemClickListener;

    public ResourceTimelineAdapter(List<RentalSiteDTO> rentalSites) {
        this.mRentalSites = rentalSites;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL_ITEM:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_resource_timeline, parent, false));
            case TYPE_FOOTER_ITEM:
                return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Site positions map directly to list indexes because the footer sits after the last
            // site.
            RentalSiteDTO dto = mRentalSites.get(position);
            //1.基本信息
            if (!Utils.isNullString(dto.getSiteName())) {
                ((ViewHolder) holder).name.setText(dto.getSiteName());
                ((ViewHolder) holder).name.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).name.setVisibility(View.GONE);
            }
            //1.2 结构
            ((ViewHolder) holder).structures.removeAllViews();
            // Counts chips already placed ahead of the structure chips, so that structure chips
            // are inserted after the capacity chip when there is one.
            int offset = 0;
            // A capacity chip is shown whenever peopleSpec is set and goes at index 0. For
            // example, a spec of 8 is shown as 8 followed by the 人 suffix.
            if (dto.getPeopleSpec() != null) {
                View view = View.inflate(((ViewHolder) holder).structures.getContext(), R.layout.layout_resource_structure, null);
                TextView textView = (TextView) view.findViewById(R.id.name);
                textView.setText(dto.getPeopleSpec()+"人");
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, StaticUtils.dpToPixel(4), 0);
                ((ViewHolder) holder).structures.addView(view, 0, layoutParams);
                offset = 1;
            }
            // Only structures whose isSurport matches the TRUE flag code are kept as chips; others
            // are dropped before display.
            if (CollectionUtils.isNotEmpty(dto.getStructures())) {
                List<SiteStructureDTO> source = dto.getStructures();
                List<SiteStructureDTO> result = new ArrayList<>();
                for (SiteStructureDTO itemDTO : source) {
                    if (TrueOrFalseFlag.TRUE.getCode().equals(itemDTO.getIsSurport())) {
                        result.add(itemDTO);
                    }
                }
                if (result.size() > 5) {
                    result = result.subList(0, 4);
                }
                int size = result.size();
                String structureName;
                for (int i = 0; i < size; i++) {
                    View view = View.inflate(((ViewHolder) holder).structures.getContext(), R.layout.layout_resource_structure, null);
                    TextView textView = (TextView) view.findViewById(R.id.name);
                    structureName = result.get(i).getDisplayName();
                    // If the display name is empty, the chip keeps whatever text its layout
                    // defines.
                    if (!Utils.isNullString(structureName)) {
                        textView.setText(structureName);
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, StaticUtils.dpToPixel(4), 0);
                    ((ViewHolder) holder).structures.addView(view, i + offset, layoutParams);
                }
            }

            //2.时间轴
            if(CollectionUtils.isNotEmpty(dto.getEnableTimeRanges())) {
                // An empty or missing range list goes to the else branch, which passes null so a
                // recycled timeline does not keep the previous site's ranges.
                List<RangeDTO> times = dto.getEnableTimeRanges();
                Log.d("bbb", GsonHelper.toJson(times));
                ((ViewHolder) holder).timelineView.setRange(times);
            } else {
                ((ViewHolder) holder).timelineView.setRange(null);
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. For example, with 2 sites getItemCount is 3, so
        // position 2 gets TYPE_FOOTER_ITEM.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER_ITEM;
        } else {
            return TYPE_NORMAL_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer, so an empty list still shows the footer alone at position 0.
        if (mRentalSites != null) {
            return mRentalSites.size() + 1;
        } else {
            return 0;
        }
    }

    /**
     * Rebinds every row so the footer's loading view is shown or hidden. The footer still takes up
     * a position either way.
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Loading indicator inside the footer row. Its visibility follows isStopLoadingMore on
         * each bind.
         */
        View loadingView;

        public FooterViewHolder(View view) {
            super(view);
            loadingView = view.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout structures;
        TimelineView timelineView;

        public ViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.name);
            structures = (LinearLayout) itemView.findViewById(R.id.structures);
            timelineView = (TimelineView) itemView.findViewById(R.id.timeline);

            // Handlers are attached only if a listener is already set when the holder is built, so
            // setOnItemClickListener must come before rows are created.
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (mOnItemClickListener != null) {
                            int position = getAdapterPosition();
                            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1,
                            // while the row is being removed or rebound, and that click is
                            // dropped.
                            if (position >= 0) {
                                mOnItemClickListener.onItemClick(position);
                            }
                        }
                    }
                });
                // A tap inside the timeline reports the row's adapter position, just like a row
                // click. The position passed in by the timeline is ignored.
                timelineView.setOnItemClickListener(new TimelineView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mOnItemClickListener != null) {
                            int pos = getAdapterPosition();
                            if (pos >= 0) {
                                mOnItemClickListener.onItemClick(pos);
                            }
                        }
                    }
                });
            }
        }
    }


    public interface OnItemClickListener {

        void onItemClick(int position);
    }

}

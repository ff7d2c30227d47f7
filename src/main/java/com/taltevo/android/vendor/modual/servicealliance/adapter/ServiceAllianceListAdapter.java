/*
 * Feeds a RecyclerView with text rows for ServiceAllianceDTOs, plus a trailing footer whose
 * progress bar shows while more rows may load. The count is the list size plus one, and the last
 * position gets the footer type. Each row shows a logo, the name, a description and an optional
 * discount line. The description comes from the summary, or else from the tag-stripped full
 * description. Its line limit is chosen after layout, from how many lines the title takes.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.util.ArrayList;
import java.util.List;

public class ServiceAllianceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ServiceAllianceListAdapter.class.getSimpleName();
    /**
     * The constructor swaps in the caller's list object, so caller-side changes appear after a
     * notify call, and a null list would fail in getItemCount.
     */
    private List<ServiceAllianceDTO> mServiceAllianceDTOs = new ArrayList<>();

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Starts true, so the footer stays hidden until setStopLoadingMore(false) is called.
     */
    private boolean isStopLoadingMore = true;


    public ServiceAllianceListAdapter(List<ServiceAllianceDTO> data){
        mServiceAllianceDTOs = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_service_alliance, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            case TYPE_FOOTER:
                // 加载更多
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_more, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder){
            // Position equals the list index here, since the footer slot always comes after the
            // last DTO.
            ServiceAllianceDTO dto = mServiceAllianceDTOs.get(position);
            ((ViewHolder) holder).bindView(dto);
        }else if(holder instanceof FooterViewHolder){
            ((FooterViewHolder)holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            // Example: 5 DTOs give a count of 6, so position 5 is the footer.
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void setStopLoadingMore(boolean isStopLoadingMore){
        this.isStopLoadingMore = isStopLoadingMore;
        // The footer's progress bar visibility is only set while binding, so a full rebind is
        // needed for the new flag to show.
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore(){
        return isStopLoadingMore;
    }

    @Override
    public int getItemCount() {
        // Always at least 1, so an empty list still shows the footer slot.
        return mServiceAllianceDTOs.size() + 1;
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        private ProgressBar progressBar;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.loading_more);
        }

        public void setVisibility(int visibility) {
            progressBar.setVisibility(visibility);
        }
    }

    /**
     * Static and without click handlers; rows only display DTO data.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView logo;
        TextView title;
        TextView content;
        TextView discountDesc;
        LinearLayout discountContainer;

        public ViewHolder(View view) {
            super(view);
            logo = (NetworkImageView)view.findViewById(R.id.logo);
            logo.setConfig(new NetworkImageView.Config(1));
            title = (TextView)view.findViewById(R.id.title);
            content = (TextView)view.findViewById(R.id.content);
            discountContainer = (LinearLayout) view.findViewById(R.id.discount_container);
            discountDesc = (TextView)view.findViewById(R.id.discount_desc);
        }

        public void bindView(ServiceAllianceDTO dto){
            RequestManager.applyPortrait(logo, dto.getPosterUrl());
            if(!Utils.isNullString(dto.getName())){
                title.setText(dto.getName());
            }else{
                // Clearing keeps a recycled row from showing the previous DTO's name.
                title.setText("");
            }

            //如果title是一行，那么描述就是2行
            title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener on its first call makes it run once per bind. Every
                    // bind adds a new listener, so leaving them attached would stack them on
                    // recycled rows.
                    title.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // The title's line count is only known after it has been laid out, which is
                    // why this check waits for the layout pass instead of running directly in
                    // bindView.
                    if(title.getLineCount() > 1){
                        content.setMaxLines(1);
                    }else{
                        content.setMaxLines(2);
                    }

                }
            });

            // A non-empty summary takes priority; the full description is only consulted when the
            // summary is missing.
            if(!Utils.isNullString(dto.getSummaryDescription())){
                content.setText(dto.getSummaryDescription().trim());
            }else{
                String descriptionString = dto.getDescription();
                if(!Utils.isNullString(descriptionString)){
                    // Trimmed both before and after StringUtils.stripTags. If nothing remains, the
                    // content is cleared, the same as when no description exists.
                    String desc = StringUtils.stripTags(descriptionString.trim()).trim();
                    if(!Utils.isNullString(desc)){
                        content.setText(desc);
                    }else{
                        content.setText("");
                    }
                }else{
                    // Clearing keeps a recycled row from keeping the previous DTO's description.
                    content.setText("");
                }
            }

            // When there is no discount description, the whole container is hidden, not just the
            // text.
            if(!Utils.isNullString(dto.getDiscountDesc())){
                discountContainer.setVisibility(View.VISIBLE);
                discountDesc.setText(dto.getDiscountDesc());
            }else{
                discountContainer.setVisibility(View.GONE);
            }
        }
    }

}

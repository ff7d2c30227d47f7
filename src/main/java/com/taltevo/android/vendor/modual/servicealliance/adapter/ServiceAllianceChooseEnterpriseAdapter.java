/*
 * Lists enterprise customers in a RecyclerView, followed by a trailing load-more footer, and
 * reports which enterprise the user taps. The caller supplies or replaces the list through the
 * constructor or setDataList. It turns the footer's loading view on or off with
 * setStopLoadingMore, and receives taps through an optional OnClickCallback that is given the DTO
 * bound to the tapped row.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.customer.EnterpriseCustomerDTO;

import java.util.List;

public class ServiceAllianceChooseEnterpriseAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    private List<EnterpriseCustomerDTO> dataList;

    /**
     * Defaults to false, so the footer's loading view is visible until the caller stops it.
     */
    private boolean isStopLoadingMore;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public ServiceAllianceChooseEnterpriseAdapter(List<EnterpriseCustomerDTO> dataList) {
        this.dataList = dataList;
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setDataList(List<EnterpriseCustomerDTO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleRcvViewHolder vh = null;
        View view = null;
        switch (viewType){
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_service_alliance_choose_organization, parent, false);
                vh = new ViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                vh = new FooterViewHolder(view);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int i) {
        // The view type is recomputed from the position to choose which holder cast applies.
        int viewType = getItemViewType(i);
        switch (viewType){
            case TYPE_ITEM:
                ViewHolder h = (ViewHolder)holder;
                EnterpriseCustomerDTO item = dataList.get(i);
                h.bindData(item);
                break;
            case TYPE_FOOTER:
                FooterViewHolder f = (FooterViewHolder) holder;
                f.setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, not even the footer; otherwise the count is the list
        // size plus one for the footer.
        if (dataList != null) {
            return dataList.size() + 1;
        }
        return 0;
    }

    public void setStopLoadingMore(boolean isStopLoadingMore) {
        this.isStopLoadingMore = isStopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    static class FooterViewHolder extends SimpleRcvViewHolder {
        private View loadingView;

        public FooterViewHolder(View view) {
            super(view);
            loadingView = view.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }

    /**
     * A non-static inner class, so the click handler can read the adapter's onClickCallback field.
     */
    class ViewHolder extends SimpleRcvViewHolder {

        private TextView tvName;

        /**
         * Holds the last DTO bound to this holder. The click reports whatever is bound at tap
         * time, so a recycled holder reports its current row.
         */
        private EnterpriseCustomerDTO data;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = getView(R.id.tv_name);
            // The listener is attached once when the holder is created, and the name text view is
            // the only click target.
            tvName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (onClickCallback != null) {
                        onClickCallback.onClick(data);
                    }
                }
            });
        }

        public void bindData(EnterpriseCustomerDTO data) {
            // A null item leaves the previous data and text in place.
            if (data == null) return;
            this.data = data;
            tvName.setText(data.getName());
        }
    }

    /**
     * Optional; when it is null, taps on names are ignored.
     */
    private OnClickCallback onClickCallback;

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public interface OnClickCallback {
        void onClick(EnterpriseCustomerDTO data);
    }
}

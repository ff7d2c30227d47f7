/*
 * Backs a RecyclerView list of enterprises that ends in one extra footer row showing a loading
 * indicator. getItemCount reports the data size plus one, and getItemViewType marks only the last
 * position as the footer, so onCreateViewHolder and onBindViewHolder branch on that type. Tapping
 * an enterprise name passes the bound EnterpriseDTO to the callback set through
 * setOnClickCallback. setStopLoadingMore hides or shows the footer's loading view on the next
 * rebind.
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
import com.taltevo.rest.enterprise.EnterpriseDTO;

import java.util.ArrayList;
import java.util.List;

public class AuthChooseEnterpriseAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_FOOTER = 1;

    /**
     * Replaced by the constructor and by setDataList. A null list makes getItemCount return 0, so
     * not even the footer is shown.
     */
    private List<EnterpriseDTO> dataList = new ArrayList<>();
    private Context context;

    public AuthChooseEnterpriseAdapter(Context context, List<EnterpriseDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<EnterpriseDTO> dataList) {
        // notifyDataSetChanged rebinds every row, including the footer, against the new list.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case TYPE_ITEM:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_auth_address, parent, false);
                return new ViewHolder(v);
            case TYPE_FOOTER:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_load_more, parent, false);
                return new FooterViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
        final int itemViewType = this.getItemViewType(position);
        switch (itemViewType) {
            case TYPE_ITEM:
                ViewHolder vh = (ViewHolder) holder;
                // Positions reaching this branch are always below dataList.size(), because the
                // footer takes the final slot: with 3 items, only positions 0 to 2 land here.
                vh.bindData(dataList.get(position));
                break;
            case TYPE_FOOTER:
                ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last position. With 3 items getItemCount is 4, so position 3 is the
        // footer; with an empty list, position 0 is the footer alone.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size() + 1;
        }
        return 0;
    }

    class ViewHolder extends SimpleRcvViewHolder {
        private EnterpriseDTO data;

        private TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) getView(R.id.tv_name);
            // The adapter's onClickCallback is read at click time, so a callback set after this
            // holder was created is still used.
            tvName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (onClickCallback != null) {
                        onClickCallback.onClick(data);
                    }
                }
            });
        }

        public void bindData(EnterpriseDTO data) {
            // A null entry leaves the holder's previous data and text in place.
            if (data == null) {
                return;
            }
            this.data = data;

            tvName.setText(this.data.getName());
        }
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

    private boolean isStopLoadingMore;

    public void setStopLoadingMore(boolean stopLoadingMore) {
        // Rebinds all rows so the footer picks up the new visibility.
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    private OnClickCallback onClickCallback;

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public interface OnClickCallback {
        void onClick(EnterpriseDTO data);
    }
}

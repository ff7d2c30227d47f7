/*
 * Lists service-alliance entries in a RecyclerView, followed by one trailing footer row that holds
 * a load-more progress bar. The item count is the list size plus one, and the last position is
 * always the footer. The caller turns the spinner on or off through setStopLoadingMore. Each item
 * row shows the poster, the name, a summary (or the description with tags stripped) and an
 * optional discount line. The summary is limited to one or two lines depending on how many lines
 * the title takes after layout.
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

public class ServiceAllianceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String TAG = ServiceAllianceAdapter.class.getSimpleName();

    /**
     * The constructor stores the caller's list reference directly, so the caller adds pages to
     * that same list.
     */
    private List<ServiceAllianceDTO> mServiceAllianceDTOs = new ArrayList<ServiceAllianceDTO>();

    /**
     * Starts true, so the footer spinner stays hidden until the caller sets it to false.
     */
    private boolean isStopLoadingMore = true;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

	public ServiceAllianceAdapter(List<ServiceAllianceDTO> serviceAllianceDTOs) {
		mServiceAllianceDTOs = serviceAllianceDTOs;
	}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view = null;
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_service_alliance, parent, false);
                vh = new ViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_more, parent, false);
                vh = new FooterViewHolder(view);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ViewHolder) {
            // Item holders only bind positions below the list size, because the last position
            // belongs to the footer.
            ServiceAllianceDTO item = mServiceAllianceDTOs.get(i);
            ViewHolder holder = (ViewHolder)viewHolder;
            holder.bindView(item);
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder)viewHolder;
            footerViewHolder.setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries getItemCount is 6, so position 5 is the footer and positions 0 to 4 are
        // items. An empty list yields only the footer, at position 0.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setStopLoadingMore(boolean isStopLoadingMore) {
        this.isStopLoadingMore = isStopLoadingMore;
        // Rebinds every row, not only the footer, so the new footer visibility is applied.
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    @Override
    public int getItemCount() {
        return mServiceAllianceDTOs.size() + 1;
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar)view.findViewById(R.id.loading_more);
        }

        public void setVisibility(int visibility) {
            progressBar.setVisibility(visibility);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView logo;
        TextView title;
        TextView content;
        LinearLayout discountContainer;
        TextView discountDesc;

        public ViewHolder(View view) {
            super(view);
            logo = (NetworkImageView)view.findViewById(R.id.logo);
            logo.setConfig(new NetworkImageView.Config(1));
            title = (TextView)view.findViewById(R.id.title);
            content = (TextView)view.findViewById(R.id.content);

            discountContainer = (LinearLayout) view.findViewById(R.id.discount_container);
            discountDesc = (TextView) view.findViewById(R.id.discount_desc);
        }

        public void bindView(final ServiceAllianceDTO item){
            RequestManager.applyPortrait(logo, item.getPosterUrl());
            if (!Utils.isNullString(item.getName())) {
                title.setText(item.getName());
            } else {
                title.setText("");
            }


            // 标题多于一行时，简介只显示一行
            title.getViewTreeObserver().addOnGlobalLayoutListener
                    (new ViewTreeObserver.OnGlobalLayoutListener()
                    {
                        @Override
                        public void onGlobalLayout()
                        {
                            // The listener removes itself on its first call, so it runs once per
                            // bind. getLineCount only gives a real value after the title has been
                            // laid out.
                            title.getViewTreeObserver().
                                    removeGlobalOnLayoutListener(this);
                            // A title that wraps to more than one line leaves the content one
                            // line; otherwise the content gets two.
                            if (title.getLineCount() > 1) {
                                content.setMaxLines(1);
                            } else {
                                content.setMaxLines(2);
                            }

                        }
                    });

            // Prefers the summary. Otherwise it uses the description trimmed, with tags removed by
            // StringUtils.stripTags, then trimmed again. If nothing is left, the text is set to an
            // empty string, which also clears anything left from a recycled holder.
            if (!Utils.isNullString(item.getSummaryDescription())) {
                content.setText(item.getSummaryDescription().trim());
            } else {
                String desc = item.getDescription();
                if (!Utils.isNullString(desc)) {

                    desc = StringUtils.stripTags(desc.trim()).trim();
                    if (!Utils.isNullString(desc)) {
                        content.setText(desc);
                    } else {
                        content.setText("");
                    }
                } else {
                    content.setText("");
                }
            }
            // The discount container is shown only when there is a discount text and is hidden
            // otherwise, so a recycled row does not keep a stale discount.
            if (!Utils.isNullString(item.getDiscountDesc())) {
                discountContainer.setVisibility(View.VISIBLE);
                discountDesc.setText(item.getDiscountDesc());
            } else {
                discountContainer.setVisibility(View.GONE);
            }
        }
    }
}

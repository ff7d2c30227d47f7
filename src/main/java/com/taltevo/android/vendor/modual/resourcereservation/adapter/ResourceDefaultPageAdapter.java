/*
 * Shows a paged list of rental sites in a RecyclerView, with one load-more footer row after the
 * last site. Each site row shows its price, spec, cover image, name and address, and hides any
 * text field that is empty. A click on a row reports its adapter position to a listener that the
 * caller registers. The class also has helpers that build a refund-tip dialog and then open a
 * booking screen, chosen by how many price rules and packages the site has. Each screen is given
 * the site serialized to JSON.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.ACache;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChoosePackageFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChooseTimeUnitFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.SitePricePackageDTO;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ResourceDefaultPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ResourceDefaultPageAdapter.class.getSimpleName();

    private static final int TYPE_NORMAL_ITEM = 0;
    private static final int TYPE_FOOTER_ITEM = 1;

    /**
     * The constructor replaces this initial list with the caller's list reference, so later
     * changes to that list show up only after the caller notifies the adapter.
     */
    private List<RentalSiteDTO> mRentalSites = new ArrayList<>();
    private boolean isStopLoadingMore;
    private OnItemClickListener mOnItemClickListener;

    /**
     * A null list is accepted, and getItemCount then reports zero rows, not even the footer.
     */
    public ResourceDefaultPageAdapter(List<RentalSiteDTO> rentalSites) {
        this.mRentalSites = rentalSites;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so only the last position gets the load-more
        // layout. Any other type falls through and returns null.
        switch (viewType) {
            case TYPE_NORMAL_ITEM:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_default_page, parent, false));
            case TYPE_FOOTER_ITEM:
                return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Site positions line up directly with list indexes because the footer is always placed
        // after the last site.
        if (holder instanceof ViewHolder) {
            RentalSiteDTO dto = mRentalSites.get(position);
            ((ViewHolder) holder).bindData(dto);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. For example, with 3 sites getItemCount is 4, so
        // position 3 is the footer and positions 0 to 2 are sites.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER_ITEM;
        } else {
            return TYPE_NORMAL_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is counted for the footer, so an empty list still shows one row, the
        // footer alone at position 0.
        if (mRentalSites != null) {
            return mRentalSites.size() + 1;
        } else {
            return 0;
        }
    }

    /**
     * Every row is rebound so the footer picks up the new flag. The footer row stays in the count
     * and only its loading view is hidden.
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    /**
     * Wraps the load-more row. Its only control is the loading view's visibility, which
     * onBindViewHolder sets from isStopLoadingMore.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {

        private View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);

            loadingView = itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPrice;
        private TextView tvSpec;
        private NetworkImageView ivCover;
        private TextView tvResourceName;
        private TextView tvAddress;
        private TextView tvMakeAppoint;

        public ViewHolder(View itemView) {
            super(itemView);

            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvSpec = (TextView) itemView.findViewById(R.id.tv_spec);
            ivCover = (NetworkImageView) itemView.findViewById(R.id.iv_cover);
            tvResourceName = (TextView) itemView.findViewById(R.id.tv_resource_name);
            tvAddress = (TextView)itemView.findViewById(R.id.tv_address);
            tvMakeAppoint = (TextView) itemView.findViewById(R.id.tv_make_appoint);

            // The listener is read when the holder is built, so setOnItemClickListener must be
            // called before rows are created. Holders built earlier get no click handler.
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                });
            }
        }

        public void bindData(RentalSiteDTO dto) {
            // Each field is set both ways, shown with text or hidden, because a recycled holder
            // still carries the visibility left by its previous site.
            if (!Utils.isNullString(dto.getAvgPriceStr())) {
                tvPrice.setText(RentalUtils.getSpannableRentalSitePrice(dto.getAvgPriceStr()));
                tvPrice.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setVisibility(View.GONE);
            }
            if (!Utils.isNullString(dto.getSpec())) {
                // A middle-dot separator is appended so the spec reads as a prefix to whatever
                // text follows it in the layout.
                tvSpec.setText(dto.getSpec() + " · ");
                tvSpec.setVisibility(View.VISIBLE);
            } else {
                tvSpec.setVisibility(View.GONE);
            }
            ivCover.setConfig(new NetworkImageView.Config(3));
            // The cover loads from the site's URL, with default_bg as the placeholder resource.
            RequestManager.applyPortrait(ivCover, R.drawable.default_bg, dto.getCoverUrl());
            if (!Utils.isNullString(dto.getSiteName())) {
                tvResourceName.setText(dto.getSiteName());
                tvResourceName.setVisibility(View.VISIBLE);
            } else {
                tvResourceName.setVisibility(View.GONE);
            }
            if (!Utils.isNullString(dto.getAddress())) {
                tvAddress.setText(dto.getAddress());
                tvAddress.setVisibility(View.VISIBLE);
            } else {
                tvAddress.setVisibility(View.GONE);
            }
        }
    }


    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    /**
     * Shows a dialog with the site's refund tip and a checkbox. It cannot be dismissed by back or
     * outside touch, so only the positive button closes it, and that button always goes on to
     * navigate.
     */
    private void showRefundTipsDialog(Context context, RentalSiteDTO rentalSiteDTO) {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_checkbox, null);
        CheckBox checkBox = (CheckBox) viewDialog.findViewById(R.id.check_box);
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title_hint)
                .setView(viewDialog)
                .setMessage(rentalSiteDTO.getRefundTip())
                .setPositiveButton(R.string.known, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the box is ticked, a byte value of 1 is stored in ACache under the
                        // site id as a string, for example the key "42" for site 42.
                        if (checkBox.isChecked()) {
                            ACache.get(context).put(rentalSiteDTO.getRentalSiteId() + "", Byte.valueOf((byte) 1));
                        }
                        navigate(context, rentalSiteDTO);
                    }
                }).setCancelable(false)
                .create()
                .show();
    }

    /**
     * Picks a booking screen from the price rules. Two or more rules open time-unit selection. One
     * rule with two or more packages opens package selection. One rule with exactly one package
     * goes straight to reserve with that package. No rules, or one rule with no packages, goes to
     * reserve with an empty package string.
     */
    private void navigate(Context context, RentalSiteDTO dto) {
        //多于一个时间单位
        if (CollectionUtils.isNotEmpty(dto.getSitePriceRules()) && dto.getSitePriceRules().size() > 1) {
            ChooseTimeUnitFragment.actionActivity(context, GsonHelper.toJson(dto));
        } else if (CollectionUtils.isNotEmpty(dto.getSitePriceRules()) && dto.getSitePriceRules().size() == 1
                && CollectionUtils.isNotEmpty(dto.getSitePriceRules().get(0).getPricePackages())
                && dto.getSitePriceRules().get(0).getPricePackages().size() > 1) {
            //唯一一个时间单位，多余1个pkg
            SitePriceRuleDTO priceRule = dto.getSitePriceRules().get(0);
            // A null price type is sent as byte 0, so the next screen always gets a value.
            ChoosePackageFragment.actionActivity(context, GsonHelper.toJson(dto), GsonHelper.toJson(priceRule), priceRule.getPriceType() != null ? priceRule.getPriceType().byteValue() : (byte) 0);
        } else if (CollectionUtils.isNotEmpty(dto.getSitePriceRules()) && dto.getSitePriceRules().size() == 1
                && CollectionUtils.isNotEmpty(dto.getSitePriceRules().get(0).getPricePackages())
                && dto.getSitePriceRules().get(0).getPricePackages().size() == 1) {
            //唯一一个时间单位，唯一一个pkg
            SitePriceRuleDTO priceRule = dto.getSitePriceRules().get(0);
            SitePricePackageDTO pkg = priceRule.getPricePackages().get(0);
            // Only the package and the rule's price type go to the reserve screen; the rule itself
            // is not serialized here.
            ReserveFragment.actionActivity(context, GsonHelper.toJson(dto), GsonHelper.toJson(pkg), Byte.valueOf(priceRule.getPriceType() != null ? priceRule.getPriceType().byteValue() : (byte) 0), "");
        } else {
            //没有有效的pkg
            ReserveFragment.actionActivity(context, GsonHelper.toJson(dto), "", Byte.valueOf((byte) 0), "");
        }
    }

}

/*
 * Feeds a RecyclerView with one poster row per ServiceAllianceDTO, plus a trailing footer that
 * shows a progress bar while more rows may load. getItemCount adds one slot to the list size, and
 * getItemViewType gives that last slot the footer type, so onCreateViewHolder and onBindViewHolder
 * both branch on it. Each row binds its DTO and the adapter's current type, and its click handlers
 * use that bound DTO. A row tap opens the detail screen, while the apply button either shows a
 * dialog or opens the apply screen, depending on the DTO's support type and jump type. Every row
 * reads the adapter-wide isShowButton flag when it decides whether the apply button is visible.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceApplyActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceDetailFragment;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.JumpType;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.util.ArrayList;
import java.util.List;

public class ServiceAllianceImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ServiceAllianceImageAdapter.class.getSimpleName();
    /**
     * The constructor replaces this empty list with the caller's list object itself. Later changes
     * the caller makes to that list appear here after a notify call, and a null list would fail in
     * getItemCount.
     */
    private List<ServiceAllianceDTO> mServiceAllianceDTOs = new ArrayList<>();
    /**
     * Starts true, so the footer's progress bar stays hidden until setStopLoadingMore(false) is
     * called.
     */
    private boolean isStopLoadingMore = true;
    private long type;
    private Activity mActivity;
    /**
     * Each ViewHolder reads this through the outer instance. setIsShowButton sends no notify, so a
     * row picks up a change only when it is next bound or its apply button is tapped.
     */
    private boolean isShowButton;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;


    public ServiceAllianceImageAdapter(Activity activity, List<ServiceAllianceDTO> data, long type){
        mServiceAllianceDTOs = data;
        this.type = type;
        this.mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_service_alliance_type, parent, false);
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
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            // With 3 DTOs the count is 4, so position 3 is the footer; with an empty list,
            // position 0 is the only slot and is the footer.
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void setStopLoadingMore(boolean isStopLoadingMore){
        this.isStopLoadingMore = isStopLoadingMore;
        // The footer's progress bar visibility is only set in onBindViewHolder, so a full rebind
        // is what makes the new flag show.
        notifyDataSetChanged();
    }

    public void setType(int type) {
        // Only later binds copy the new value; rows already bound keep the type they were given.
        this.type = type;
    }

    public long getType() {
        return type;
    }

    public void setIsShowButton(boolean isShowButton) {
        this.isShowButton = isShowButton;
    }

    public boolean isStopLoadingMore(){
        return isStopLoadingMore;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder){
            // Positions below the footer match list indices one-to-one because the footer is
            // always the last slot.
            ServiceAllianceDTO dto = mServiceAllianceDTOs.get(position);
            ((ViewHolder) holder).bindView(dto, type);
        }else if(holder instanceof FooterViewHolder){
            ((FooterViewHolder)holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so the count is never zero, even for an empty list.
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
     * Not static, so it can read the adapter's isShowButton flag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView logo;
        TextView title;
        TextView apply;
        TextView discountDesc;
        ServiceAllianceDTO serviceAllianceDTO;
        /**
         * Copy of the adapter's type taken in bindView and passed on by both click handlers.
         */
        long type;

        public ViewHolder(View view) {
            super(view);
            logo = (NetworkImageView)view.findViewById(R.id.logo);
            logo.setConfig(new NetworkImageView.Config(3));
            title = (TextView)view.findViewById(R.id.title);
            apply = (TextView)view.findViewById(R.id.apply);
            discountDesc = (TextView)view.findViewById(R.id.discount_desc);

            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Uses the DTO and type from the most recent bindView, so the row must be
                    // bound before it is tapped. RecyclerView binds a row before showing it.
                    ServiceAllianceDetailFragment.actionActivity(v.getContext(), GsonHelper.toJson(serviceAllianceDTO), type);
                }
            });

            apply.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    JumpType jumpType = getJumpType();
                    // Re-evaluates the button's visibility from the current jump type and
                    // isShowButton before acting on the tap.
                    updateApplyButton(jumpType);

                    byte supportTye = serviceAllianceDTO.getSupportType();
                    switch (supportTye) {
                        // Value 1 only shows the can-not-apply dialog, 0 and 2 go on to the jump
                        // type check, and any other value does nothing.
                        case 1:
                            new AlertDialog.Builder(apply.getContext()).setTitle("")
                                    .setMessage(R.string.service_alliance_can_not_apply)
                                    .setNegativeButton(R.string.service_alliance_ok, null)
                                    .create().show();
                            break;
                        case 0:
                        case 2:
                            switch (jumpType) {
                                // Only the TEMPLATE jump type opens the apply screen, passing the
                                // DTO as JSON together with the row's type. Every other jump type
                                // ends with no action.
                                case TEMPLATE:
                                    String json = GsonHelper.toJson(serviceAllianceDTO);
                                    ServiceAllianceApplyActivity.actionActivity(apply.getContext(), json, type);
                                    break;
                                default:
                                    break;
                            }
                    }


                }
            });
        }

        private void updateApplyButton(JumpType jumpType) {
            // Hidden when the adapter hides buttons or the DTO's jump type is NONE; shown in every
            // other case.
            if (!isShowButton || jumpType == JumpType.NONE) {
                apply.setVisibility(View.GONE);
            } else {
                apply.setVisibility(View.VISIBLE);
            }
        }

        public void bindView(ServiceAllianceDTO dto, long type) {
            this.serviceAllianceDTO = dto;
            this.type = type;
            RequestManager.applyPortrait(logo, R.drawable.default_bg, dto.getPosterUrl());

            if(!Utils.isNullString(dto.getName())){
                title.setText(dto.getName());
            }else{
                // Clearing the text keeps a recycled row from showing the previous DTO's name.
                title.setText("");
            }

            JumpType jumpType = getJumpType();
            updateApplyButton(jumpType);
            apply.setText(dto.getButtonTitle());
        }

        public JumpType getJumpType() {
            Long jumpTypeCode = serviceAllianceDTO.getJumpType();
            // A missing code maps to NONE, which hides the apply button; any other code goes
            // through JumpType.fromCode.
            return jumpTypeCode == null ? JumpType.NONE : JumpType.fromCode(jumpTypeCode);
        }
    }

}

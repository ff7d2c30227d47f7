/*
 * Lists hotlines in a RecyclerView with a single row layout; tapping a row dials its contact
 * number. getItemCount and onBindViewHolder read the list from the constructor or setHotlines
 * directly, and each bind passes the entry at that position to the holder.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.emoji.view.EmojiTextView;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.servicehotline.HotlineDTO;

import java.util.List;

public class HotlinesRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private List<HotlineDTO> mHotlines;

    public HotlinesRvAdapter(Activity context, List<HotlineDTO> hotlines){
        this.mContext = context;
        this.mHotlines = hotlines;
    }

    /**
     * Replaces the list reference and redraws every row; the list must not be null because
     * getItemCount calls size on it.
     */
    public void setHotlines(List<HotlineDTO> hotlines){
        this.mHotlines = hotlines;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored and every holder is a
        // TypeViewHolder.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hotlines, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TypeViewHolder viewHolder = (TypeViewHolder) holder;
        HotlineDTO dto = mHotlines.get(i);
        viewHolder.bindData(i, dto);
    }

    @Override
    public int getItemCount() {
        return mHotlines.size();
    }

    private class TypeViewHolder extends RecyclerView.ViewHolder{
        private View viewDivider;
        private RelativeLayout layoutContact;
        private CircleImageView imgAvatar;
        private TextView tvDescription;
        private EmojiTextView tvDisplayName;
        private ImageView imgCall;

        public TypeViewHolder(View itemView) {
            super(itemView);
            layoutContact = (RelativeLayout) itemView.findViewById(R.id.layout_contact);
            imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
            tvDisplayName = (EmojiTextView) itemView.findViewById(R.id.tv_display_name);
            imgCall = (ImageView) itemView.findViewById(R.id.img_call);
            viewDivider = itemView.findViewById(R.id.view_divider);
        }

        /**
         * The entry's name goes into tvDescription and its contact number into tvDisplayName, and
         * each view is hidden when its value is empty so recycled text does not show. The divider
         * is always made visible.
         */
        public void bindData(int position, HotlineDTO dto){
            if (dto != null) {
                viewDivider.setVisibility(View.VISIBLE);
                if (Utils.isNullString(dto.getName())) {
                    tvDescription.setVisibility(View.GONE);
                } else {
                    tvDescription.setText(dto.getName());
                    tvDescription.setVisibility(View.VISIBLE);
                }
                if (Utils.isNullString(dto.getContact())) {
                    tvDisplayName.setVisibility(View.GONE);
                } else {
                    tvDisplayName.setText(dto.getContact());
                    tvDisplayName.setVisibility(View.VISIBLE);
                }
                // A new listener is set on every bind and captures this dto, so a recycled row
                // dials the entry it now shows and not an earlier one.
                layoutContact.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View view) {
                        DeviceUtils.call(mContext, dto.getContact());
                    }
                });
            }
        }
    }
}

/*
 * Shows a list of reminder trustees with avatar and name, followed by one add button at the end,
 * and passes add and delete taps to a Callback. setRemindTrusteesDTOS replaces the list and
 * refreshes the whole view. The item count and each position's view type come from that list's
 * size plus one. Holders read the callback field only when tapped, so setCallback works whether it
 * is called before or after rows are created.
 */
package com.taltevo.android.vendor.modual.remind.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;

import java.util.ArrayList;
import java.util.List;

public class RemindSettingTrusteeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the adapter shows just the add button until data is set; a null list set
     * later is also counted as empty.
     */
    private List<RemindTrusteesDTO> remindTrusteesDTOS = new ArrayList<>();

    public void setRemindTrusteesDTOS(List<RemindTrusteesDTO> remindTrusteesDTOS) {
        this.remindTrusteesDTOS = remindTrusteesDTOS;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 marks the last position and gets the add layout; all others get a trustee row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workmate_person_add, parent, false);
            return new AddButtonHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workmate_person_choose, parent, false);
            return new UserViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserViewHolder) {

            // Guards against a position past the data, so only positions inside the list are
            // bound.
            if(position < remindTrusteesDTOS.size()){
                RemindTrusteesDTO target = remindTrusteesDTOS.get(position);
                ((UserViewHolder) holder).bindData(target);
            }
        }
    }

    @Override
    public int getItemCount() {
        // e.g. 2 trustees give 3 items, with position 2 being the add button.
        return (remindTrusteesDTOS == null ? 0 : remindTrusteesDTOS.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        private View mRoot;
        private CircleImageView mCivContactChooseListItemIcon;
        private TextView mTvContactListItemName;
        private ImageView mIvContarListItemDelete;

        /**
         * Trustee last bound to this row; the delete tap passes it on, and it does nothing before
         * the first bind.
         */
        private RemindTrusteesDTO remindTrusteesDTO;

        public UserViewHolder(View root) {
            super(root);
            mRoot = root;
            mCivContactChooseListItemIcon = (CircleImageView) mRoot.findViewById(R.id.civ_contact_choose_list_item_icon);
            mTvContactListItemName = (TextView) mRoot.findViewById(R.id.tv_contact_list_item_name);
            mIvContarListItemDelete = (ImageView) mRoot.findViewById(R.id.iv_contact_list_item_delete);

            mIvContarListItemDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (remindTrusteesDTO == null) {
                        return;
                    }

                    if (callback != null) {
                        callback.onDeleteClick(remindTrusteesDTO);
                    }
                }
            });
        }

        public void bindData(RemindTrusteesDTO remindTrusteesDTO){
            // A null trustee keeps whatever the row showed before.
            if(remindTrusteesDTO == null){
                return;
            }
            this.remindTrusteesDTO = remindTrusteesDTO;
            // Loads the avatar into the circle view through RequestManager.applyPortrait, passing
            // the user_avatar_icon drawable along with the avatar value.
            RequestManager.applyPortrait(mCivContactChooseListItemIcon, R.drawable.user_avatar_icon, remindTrusteesDTO.getTargetAvatar());
            mTvContactListItemName.setText(remindTrusteesDTO.getTargetContactName());
        }
    }

    class AddButtonHolder extends RecyclerView.ViewHolder {

        private View mRoot;

        AddButtonHolder(View root) {
            super(root);
            mRoot = root;
            // The whole add row is the tap target and sends onAddClick.
            mRoot.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {

                    if (callback != null) {
                        callback.onAddClick();
                    }

                }
            });
        }

    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onAddClick();

        void onDeleteClick(RemindTrusteesDTO remindTrusteesDTO);
    }

    /**
     * Item id equals the position, so an id follows the slot rather than the trustee in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}

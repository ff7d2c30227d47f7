/*
 * Lists the chosen share members as avatar-and-name chips, followed by one trailing add button.
 * The adapter edits its member list in place: each chip's delete icon removes its member from that
 * same list and rebinds everything. The add button only forwards to the callback, so adding
 * members is left to the owner, which then passes the list back through setShareMemberDTOS.
 */
package com.taltevo.android.vendor.modual.remind.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.remind.ShareMemberDTO;

import java.util.ArrayList;
import java.util.List;

public class CreateRemindWorkmateGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Callback callback;
    private List<ShareMemberDTO> shareMemberDTOS = new ArrayList<>();

    public CreateRemindWorkmateGroupAdapter(List<ShareMemberDTO> shareMemberDTOS) {
        // The list is stored by reference, not copied, so deletions made through the chips also
        // change the caller's list object.
        this.shareMemberDTOS = shareMemberDTOS;
    }

    public void setShareMemberDTOS(List<ShareMemberDTO> shareMemberDTOS) {
        this.shareMemberDTOS = shareMemberDTOS;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is the add button, which getItemViewType places at the last position; every
        // other position is a member chip.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_workmate_person_add, parent, false);
            return new AddButtonHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_workmate_person_choose, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The size check stops the trailing add position, or any position beyond the data, from
        // reading the list.
        if (holder instanceof UserViewHolder && position < shareMemberDTOS.size()) {
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            userViewHolder.bindData(shareMemberDTOS.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is always added for the add button, so a null or empty list still shows
        // one item. For three members the count is 4 and position 3 is the button.
        int count = shareMemberDTOS == null ? 0 : shareMemberDTOS.size();
        count += 1;
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Compares against getItemCount, so the last index is the add button whatever the list
        // size. With an empty list, position 0 is the button.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onAddClick();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        private View mRoot;
        private CircleImageView mCivContactChooseListItemIcon;
        private TextView mTvContactListItemName;
        private ImageView mIvContarListItemDelete;


        public UserViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mCivContactChooseListItemIcon = (CircleImageView) mRoot.findViewById(R.id.civ_contact_choose_list_item_icon);
            mTvContactListItemName = (TextView) mRoot.findViewById(R.id.tv_contact_list_item_name);
            mIvContarListItemDelete = (ImageView) mRoot.findViewById(R.id.iv_contact_list_item_delete);
        }

        public void bindData(ShareMemberDTO contact) {

            if (contact == null) {
                return;
            }
            RequestManager.applyPortrait(mCivContactChooseListItemIcon, R.drawable.user_avatar_icon, contact.getContactAvatar());
            mTvContactListItemName.setText(contact.getSourceName());
            mIvContarListItemDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    // Removes by the bound object rather than by position, so the member captured
                    // at bind time is the one dropped even if rows have shifted. List.remove drops
                    // the first element that equals it.
                    shareMemberDTOS.remove(contact);
                    notifyDataSetChanged();
                }
            });

        }
    }

    class AddButtonHolder extends RecyclerView.ViewHolder {
        private View mRoot;

        AddButtonHolder(View view) {
            super(view);
            mRoot = view;
            mRoot.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    if (callback != null) {
                        callback.onAddClick();
                    }
                }
            });
        }
    }
}

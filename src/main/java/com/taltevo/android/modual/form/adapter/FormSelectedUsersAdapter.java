/*
 * Shows the users picked in a form field as rows of avatar and contact name, and opens a contact
 * detail screen when a row is tapped. getItem guards the index, so a null list or out-of-range
 * position binds null. A null user shows the default avatar and no name. Each ViewHolder keeps its
 * bound user, and the tap handler reads it at click time and does nothing while it is null.
 */
package com.taltevo.android.modual.form.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.generalformv2.PostGeneralFormValueUser;

import java.util.List;

public class FormSelectedUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PostGeneralFormValueUser> mUsers;

    public FormSelectedUsersAdapter(List<PostGeneralFormValueUser> users) {
        this.mUsers = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_form_selected_user, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).bindData(getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        return mUsers == null ? 0 : mUsers.size();
    }

    /**
     * Returns null for a null list or for an index outside 0..size-1, instead of throwing.
     */
    private PostGeneralFormValueUser getItem(int position){
        if(mUsers == null){
            return null;
        }
        if(position >= 0 && position < mUsers.size()){
            return mUsers.get(position);
        }
        return null;
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        private NetworkImageView mIvAavatar;
        private TextView mTvName;
        private PostGeneralFormValueUser mUser;

        public ViewHolder(View v) {
            super(v);

            // The listener field is already initialised here, because field initializers run
            // before the constructor body.
            v.setOnClickListener(mildClickListener);
            mIvAavatar = (NetworkImageView) v.findViewById(R.id.iv_avatar);
            mTvName = (TextView) v.findViewById(R.id.tv_name);
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mUser != null) {
                    // Opens the contact screen with the user's target and detail ids, the current
                    // account from LocalPreferences and false for the flag. The organization id is
                    // 0 when the user has none.
                    ContactInfoFragment.newInstance(v.getContext(),
                            mUser.getTargetId(),
                            mUser.getDetailId(), LocalPreferences.getAccount(v.getContext()),
                            false, mUser.getOrganizationId() == null ? 0L : mUser.getOrganizationId());
                }
            }
        };

        public void bindData(PostGeneralFormValueUser d){
            this.mUser = d;
            if(d == null){
                // With no user, the default drawable is applied with a null avatar source, so the
                // row keeps no avatar left over from an earlier bind.
                RequestManager.applyPortrait(mIvAavatar, R.drawable.user_avatar_icon, null);
                mTvName.setText("");
            } else {
                // RequestManager gets the default drawable id together with the user's avatar.
                RequestManager.applyPortrait(mIvAavatar, R.drawable.user_avatar_icon, d.getAvatar());
                mTvName.setText(d.getContactName());
            }
        }
    }
}

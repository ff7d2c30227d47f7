/*
 * Lists groups in a discovery list, each row with a subscribe button. The button is dimmed and
 * disabled when the local user created the group or is an active member; otherwise a click passes
 * the group to GroupHandler.subscribe. The user id is read once in the constructor, and holders
 * are cached in each row view's tag so recycled rows rebind onto the same holder.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.contacts.BaseDiscoveryAdapter;
import com.taltevo.android.group.GroupHandler;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.List;

public class GroupAdapter extends BaseDiscoveryAdapter<GroupDTO> {

    private GroupHandler handler;
    private LayoutInflater inflater;
    private Context context;
    private final long uid;

    public GroupAdapter(Context context, GroupHandler handler, List<GroupDTO> list) {
        super(context, list);
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.uid = LocalPreferences.getUid(context);
    }

    /**
     * Uses the group's id as the row id, and 0 when the item or its id is null.
     */
    @Override
    public long getItemId(int position) {
        GroupDTO groupDTO = (GroupDTO) getItem(position);
        return groupDTO != null && groupDTO.getId() != null ? groupDTO.getId() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_discovery_nearbync, parent, false);
        }
        getHolder(convertView).setData((GroupDTO) getItem(position), handler, uid);
        return convertView;
    }

    /**
     * Creates the holder the first time a view is seen and reuses it afterwards through the view's
     * tag.
     */
    public ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if(holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    private class ViewHolder {

        /**
         * Replaced on each setData call, so the holder's single click listener always acts on the
         * group the row currently shows.
         */
        public GroupDTO groupDTO;
        public GroupHandler handler;

        public View root;
        public CircleImageView imgAvatar;
        public TextView tvDisplayName;
        public TextView tvStatistics;
        public TextView tvDesc;
        public TextView tvPrivateMsg;

        public long uid;

        /**
         * Dispatches on the clicked view's id; only the subscribe button is handled.
         */
        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_msg_private:
                        handler.subscribe(groupDTO);
                        break;
                }
            }
        };

        public ViewHolder(View root) {
            this.root = root;
            this.imgAvatar = (CircleImageView) root.findViewById(R.id.img_avatar);
            this.tvDisplayName = (TextView) root.findViewById(R.id.tv_display_name);
            this.tvDesc = (TextView) root.findViewById(R.id.tv_desc);
            this.tvStatistics = (TextView) root.findViewById(R.id.tv_statistics);
            this.tvPrivateMsg = (TextView) root.findViewById(R.id.tv_msg_private);
            this.tvPrivateMsg.setText(R.string.subscribe);
            tvDisplayName.setVisibility(View.VISIBLE);
        }

        public void setData(GroupDTO groupDTO, GroupHandler handler, long uid) {
            // With a null group or handler the method returns without touching the views or the
            // stored group.
            if(groupDTO == null || handler == null) {
                return ;
            }
            this.groupDTO = groupDTO;
            this.handler = handler;
            this.uid = uid;

            // The name is parsed as HTML without an empty check, unlike the description below.
            this.tvDisplayName.setText(Html.fromHtml(groupDTO.getName()));
            // With an empty description, tvDesc is cleared, so a recycled row does not keep its old
            // text.
            if (!TextUtils.isEmpty(groupDTO.getDescription())) {
                this.tvDesc.setText(Html.fromHtml(groupDTO.getDescription()));
            } else {
                this.tvDesc.setText("");
            }

            tvStatistics.setText(context.getString(R.string.subscribed_num, groupDTO.getMemberCount()));
            // Example: if the creator uid equals the local uid, the row counts as subscribed even
            // when member status is null. Otherwise the member status must equal the ACTIVE code.
            boolean subscribed = (groupDTO.getCreatorUid() != null && groupDTO.getCreatorUid() == uid)
                    || (groupDTO.getMemberStatus() != null && groupDTO.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode());

            if (subscribed) {
                this.tvPrivateMsg.setText(R.string.subscribed);
                tvPrivateMsg.setAlpha(0.5f);
                // Disabling the button stops clicks on it, so subscribe is not called for a group
                // the user already belongs to.
                tvPrivateMsg.setEnabled(false);
            } else {
                // Both branches set text, alpha and enabled state, so a recycled row never keeps
                // the previous group's button state.
                this.tvPrivateMsg.setText(R.string.subscribe);
                tvPrivateMsg.setAlpha(1f);
                tvPrivateMsg.setEnabled(true);
            }

            int defaultResId;
            // Picks a placeholder background by group id modulo the array length, e.g. id 7 with 5
            // backgrounds gives index 2; a null id uses index 0.
            defaultResId = Constant.BACKGROUNDS[(int) ((groupDTO.getId() == null ? 0 : groupDTO.getId()) % Constant.BACKGROUNDS.length)];
            RequestManager.applyPortrait(imgAvatar, defaultResId,
                    R.drawable.default_avatar_forum_community_around, groupDTO.getAvatarUrl());

            // Reattaches the same listener on every bind.
            setListener();
        }

        public void setListener() {
            tvPrivateMsg.setOnClickListener(mMildClickListener);
        }
    }
}

package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupDTO;

/**
 * Group card shared into a post: the group's avatar, name and description.
 */
public class GroupCard extends PostView {

    private NetworkImageView imgAvatar;
    private TextView tvName;
    private TextView tvContent;

    public GroupCard(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_group_card, null);
        imgAvatar = (NetworkImageView) view.findViewById(R.id.img_avatar);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        return view;
    }

    @Override
    public void bindView() {
        // A null parse returns before any view is set, so a reused card keeps the avatar, name and
        // description it showed before.
        GroupDTO dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), GroupDTO.class);
        if (dto == null) {
            return;
        }
        RequestManager.applyPortrait(imgAvatar, R.drawable.default_avatar_person, dto.getAvatarUrl());
        tvName.setText(dto.getName());
        // An empty description hides the line. The visible branch sets VISIBLE again, because a
        // reused card may have been hidden for an earlier post.
        if (Utils.isNullString(dto.getDescription())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(dto.getDescription());
        }
    }
}

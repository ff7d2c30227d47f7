package com.taltevo.android.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotType;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.group.GroupChatMember;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.discussion_group.DiscussionGroupType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.UserMessageType;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 设置会话头像
 *
 */
public class SessionAvatarView {

    // 两个头像
    private int[] twoAvatarIds = {R.id.iv_avatar_two_1, R.id.iv_avatar_two_2};
    private CircleImageView[] twoAvatarViews = new CircleImageView[2];

    // 三个头像
    private int[] threeAvatarIds = {R.id.iv_avatar_three_1, R.id.iv_avatar_three_2, R.id.iv_avatar_three_3};
    private CircleImageView[] threeAvatarViews = new CircleImageView[3];

    private Context context;
    private View view;
    // 三个头像布局
    private View layoutThreeAvatar;
    // 两个头像布局
    private View layoutTwoAvatar;
    // 一个头像
    private View layoutSingleAvatar;
    private CircleImageView ivAvatar;

    public SessionAvatarView(Context context, ViewGroup parent) {
        this.context = context;

        this.view = LayoutInflater.from(context).inflate(R.layout.layout_chat_avatar, parent, false);
        initView();
    }

    private void initView() {
        layoutThreeAvatar = view.findViewById(R.id.layout_three_avatar);
        layoutTwoAvatar = view.findViewById(R.id.layout_two_avatar);
        layoutSingleAvatar = view.findViewById(R.id.layout_single_avatar);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        ivAvatar.setConfig(new NetworkImageView.Config(1));

        for (int i = 0; i < twoAvatarIds.length; i++) {
            twoAvatarViews[i] = view.findViewById(twoAvatarIds[i]);
            twoAvatarViews[i].setInset(DensityUtils.dp2px(context, 1.5f));
            twoAvatarViews[i].setConfig(new NetworkImageView.Config(1));
        }

        for (int i = 0; i < threeAvatarIds.length; i++) {
            threeAvatarViews[i] = view.findViewById(threeAvatarIds[i]);
            threeAvatarViews[i].setInset(DensityUtils.dp2px(context, 1.5f));
            threeAvatarViews[i].setConfig(new NetworkImageView.Config(1));
        }


    }

    public View getView() {
        return view;
    }

    public void setAvatarUrl(GroupDTO conversation) {
        if (context == null) {
            return;
        }

        if (conversation == null) {
            layoutSingleAvatar.setVisibility(View.VISIBLE);
            layoutTwoAvatar.setVisibility(View.GONE);
            layoutThreeAvatar.setVisibility(View.GONE);
            ivAvatar.setImageResource(R.drawable.message_group_avatar_default_img);
        } else {
            int defaultImg = R.drawable.message_group_avatar_default_img;
            if (null != conversation.getDiscriminator()) {
                switch (GroupDiscriminator.fromCode(conversation.getDiscriminator())) {
                    case ENTERPRISE:
                        layoutSingleAvatar.setVisibility(View.VISIBLE);
                        layoutTwoAvatar.setVisibility(View.GONE);
                        layoutThreeAvatar.setVisibility(View.GONE);
                        RequestManager.applyPortrait(ivAvatar, R.drawable.message_group_company_avatar_default_img, conversation.getAvatarUrl());
                        return;
                    case FAMILY:
                        layoutSingleAvatar.setVisibility(View.VISIBLE);
                        layoutTwoAvatar.setVisibility(View.GONE);
                        layoutThreeAvatar.setVisibility(View.GONE);
                        RequestManager.applyPortrait(ivAvatar, R.drawable.message_group_home_avatar_default_img, conversation.getAvatarUrl());
                        return;
                    case GROUP:
                        defaultImg = R.drawable.message_group_avatar_default_img;
                        if (null != conversation.getDiscussionGroupType()) {
                            DiscussionGroupType discussionGroupType = DiscussionGroupType.fromCode(conversation.getDiscussionGroupType());
                            if (null != discussionGroupType) {
                                switch (discussionGroupType) {
                                    case ORGANIZATION_DISCUSSION_GROUP:
                                    case FAMILY_DISCUSSION_GROUP:
                                        if (!Utils.isNullString(conversation.getAvatarUrl())) {
                                            layoutSingleAvatar.setVisibility(View.VISIBLE);
                                            layoutTwoAvatar.setVisibility(View.GONE);
                                            layoutThreeAvatar.setVisibility(View.GONE);
                                            RequestManager.applyPortrait(ivAvatar, defaultImg, conversation.getAvatarUrl());
                                            return;
                                        }
                                        defaultImg = R.drawable.message_list_avatar_default_img;
                                        List<GroupChatMember> chatMemberList = conversation.getTopMembers();
                                        // 显示头像
                                        if (CollectionUtils.isNotEmpty(chatMemberList)) {
                                            if (chatMemberList.size() > 1) {
                                                layoutSingleAvatar.setVisibility(View.GONE);
                                                layoutTwoAvatar.setVisibility(View.GONE);
                                                layoutThreeAvatar.setVisibility(View.GONE);
                                                if (chatMemberList.size() > 2) {
                                                    // 三个头像
                                                    layoutThreeAvatar.setVisibility(View.VISIBLE);
                                                    for (int i = 0; i < threeAvatarViews.length; i++) {
                                                        RequestManager.applyPortrait(threeAvatarViews[i], defaultImg, chatMemberList.get(i).getAvatar());
                                                    }
                                                    return;
                                                } else {

                                                    // 两个头像
                                                    layoutTwoAvatar.setVisibility(View.VISIBLE);

                                                    for (int i = 0; i < twoAvatarViews.length; i++) {
                                                        RequestManager.applyPortrait(twoAvatarViews[i], defaultImg, chatMemberList.get(i).getAvatar());
                                                    }
                                                    return;
                                                }
                                            }
                                            // 单头像
                                            layoutSingleAvatar.setVisibility(View.VISIBLE);
                                            layoutTwoAvatar.setVisibility(View.GONE);
                                            layoutThreeAvatar.setVisibility(View.GONE);
                                            RequestManager.applyPortrait(ivAvatar, defaultImg, chatMemberList.get(0).getAvatar());
                                            return;
                                        }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            // 单头像
            layoutSingleAvatar.setVisibility(View.VISIBLE);
            layoutTwoAvatar.setVisibility(View.GONE);
            layoutThreeAvatar.setVisibility(View.GONE);
            RequestManager.applyPortrait(ivAvatar, defaultImg, conversation.getAvatarUrl());
        }
    }

    /*
     * 设置头像， 1，单人聊天头像，2，群聊天头像，3，系统通知 4，家庭聊天，5，普通讨论组、6，部门讨论组
     */
    public void setAvatarUrl(MessageSnapshot snapshot) {
        if (context == null) {
            return;
        }

        if (snapshot == null) {
            layoutSingleAvatar.setVisibility(View.VISIBLE);
            layoutTwoAvatar.setVisibility(View.GONE);
            layoutThreeAvatar.setVisibility(View.GONE);
            ivAvatar.setImageResource(R.drawable.message_list_avatar_default_img);
            return;
        }

        if (snapshot.type == MessageSnapshotType.HOT_LINE_SERVER_GROUP_SESSION) {
            layoutSingleAvatar.setVisibility(View.VISIBLE);
            layoutTwoAvatar.setVisibility(View.GONE);
            layoutThreeAvatar.setVisibility(View.GONE);
            RequestManager.applyPortrait(ivAvatar, R.drawable.hotline_talk_service_avatar, snapshot.icon);
            return;
        }

        if (Utils.isNullString(snapshot.messageType) || !snapshot.messageType.equals(UserMessageType.NOTICE.getCode())) { // 不是oa通知消息
            int defaultImg = R.drawable.bg_default_grey;
            String userId = "";
            if (snapshot.key != null) {
                userId = String.valueOf(snapshot.key.charAt(0));
            }
            if (userId.equals("U")) { // 单聊
                defaultImg= R.drawable.message_list_avatar_default_img;
                if (snapshot.key.charAt(snapshot.key.length() - 1) == '\u0002') {
                    defaultImg = R.mipmap.ic_launcher;
                }
                layoutSingleAvatar.setVisibility(View.VISIBLE);
                layoutTwoAvatar.setVisibility(View.GONE);
                layoutThreeAvatar.setVisibility(View.GONE);
                RequestManager.applyPortrait(ivAvatar, defaultImg, snapshot.icon);
                return;
            } else if (userId.equals("G")) { // 群聊

                MessageSession session = TaltevoApp.getUserMessageApp().getMessageSession(snapshot.key);
                if (session != null && session.getSessionType() == MessageSessionType.GROUP_SESSION) {
                    MessageChannel messageChannel = session.getParticipants().get(0);
                    long groupId = Long.valueOf(messageChannel.getChannelToken());
                    GroupDTO groupDTO = GroupCacheSupport.getByGroupId(context, groupId);

                    if (groupDTO != null && null != groupDTO.getDiscriminator()) {
                        switch (GroupDiscriminator.fromCode(groupDTO.getDiscriminator())) {
                            case ENTERPRISE:
                                layoutSingleAvatar.setVisibility(View.VISIBLE);
                                layoutTwoAvatar.setVisibility(View.GONE);
                                layoutThreeAvatar.setVisibility(View.GONE);
                                RequestManager.applyPortrait(ivAvatar, R.drawable.message_group_company_avatar_default_img, snapshot.icon);
                                return;
                            case FAMILY:
                                layoutSingleAvatar.setVisibility(View.VISIBLE);
                                layoutTwoAvatar.setVisibility(View.GONE);
                                layoutThreeAvatar.setVisibility(View.GONE);
                                RequestManager.applyPortrait(ivAvatar, R.drawable.message_group_home_avatar_default_img, snapshot.icon);
                                return;
                            case GROUP:
                                defaultImg = R.drawable.message_group_avatar_default_img;
                                if (null != groupDTO.getDiscussionGroupType()) {
                                    DiscussionGroupType discussionGroupType = DiscussionGroupType.fromCode(groupDTO.getDiscussionGroupType());
                                    if (null != discussionGroupType) {
                                        switch (discussionGroupType) {
                                            case ORGANIZATION_DISCUSSION_GROUP:
                                            case FAMILY_DISCUSSION_GROUP:
                                                if (!Utils.isNullString(groupDTO.getAvatarUrl())) {
                                                    layoutSingleAvatar.setVisibility(View.VISIBLE);
                                                    layoutTwoAvatar.setVisibility(View.GONE);
                                                    layoutThreeAvatar.setVisibility(View.GONE);
                                                    RequestManager.applyPortrait(ivAvatar, defaultImg, groupDTO.getAvatarUrl());
                                                    return;
                                                }
                                                defaultImg = R.drawable.message_list_avatar_default_img;
                                                List<GroupChatMember> chatMemberList = groupDTO.getTopMembers();
                                                // 显示头像
                                                if (CollectionUtils.isNotEmpty(chatMemberList)) {
                                                    if (chatMemberList.size() > 1) {
                                                        layoutSingleAvatar.setVisibility(View.GONE);
                                                        layoutTwoAvatar.setVisibility(View.GONE);
                                                        layoutThreeAvatar.setVisibility(View.GONE);
                                                        if (chatMemberList.size() > 2) {
                                                            // 三个头像
                                                            layoutThreeAvatar.setVisibility(View.VISIBLE);
                                                            for (int i = 0; i < threeAvatarViews.length; i++) {
                                                                RequestManager.applyPortrait(threeAvatarViews[i], defaultImg, chatMemberList.get(i).getAvatar());
                                                            }
                                                            return;
                                                        } else {

                                                            // 两个头像
                                                            layoutTwoAvatar.setVisibility(View.VISIBLE);

                                                            for (int i = 0; i < twoAvatarViews.length; i++) {
                                                                RequestManager.applyPortrait(twoAvatarViews[i], defaultImg, chatMemberList.get(i).getAvatar());
                                                            }
                                                            return;
                                                        }
                                                    }
                                                    // 单头像
                                                    layoutSingleAvatar.setVisibility(View.VISIBLE);
                                                    layoutTwoAvatar.setVisibility(View.GONE);
                                                    layoutThreeAvatar.setVisibility(View.GONE);
                                                    RequestManager.applyPortrait(ivAvatar, defaultImg, chatMemberList.get(0).getAvatar());
                                                    return;
                                                }
                                        }
                                    }
                                }
                                break;
                            default:
                                defaultImg = R.drawable.message_group_avatar_default_img;
                                break;
                        }
                    }
                } else {
                    defaultImg = R.drawable.message_group_avatar_default_img;
                }
            }

            // 单头像
            layoutSingleAvatar.setVisibility(View.VISIBLE);
            layoutTwoAvatar.setVisibility(View.GONE);
            layoutThreeAvatar.setVisibility(View.GONE);
            RequestManager.applyPortrait(ivAvatar, defaultImg, snapshot.icon);
        } else {// 通知消息
            layoutSingleAvatar.setVisibility(View.VISIBLE);
            layoutTwoAvatar.setVisibility(View.GONE);
            layoutThreeAvatar.setVisibility(View.GONE);
            RequestManager.applyPortrait(ivAvatar, snapshot.icon);
        }
    }
}

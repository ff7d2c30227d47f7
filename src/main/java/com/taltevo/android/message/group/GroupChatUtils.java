/*
 * Maps a group's discriminator code to a default avatar drawable and to a short category label
 * shown beside the group. Both methods decode the code with GroupDiscriminator.fromCode. A null
 * group or an unknown code gives the plain group avatar and an empty label.
 */
package com.taltevo.android.message.group;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.discussion_group.DiscussionGroupType;

public class GroupChatUtils {
    /**
     * ENTERPRISE maps to the company image and FAMILY to the home image. A null group, an unknown
     * discriminator or GROUP keeps the default group avatar.
     */
    public static int getGroupChatDefaultAvatarResId(GroupDTO groupDTO) {
        int resid = R.drawable.message_group_avatar_icon;
        if (groupDTO == null)
            return resid;
        GroupDiscriminator discriminator = GroupDiscriminator.fromCode(groupDTO.getDiscriminator());
        if (discriminator == null)
            return resid;
        switch (discriminator) {
            case ENTERPRISE:
                resid = R.drawable.message_group_company_avatar_default_img;
                break;
            case FAMILY:
                resid = R.drawable.message_group_home_avatar_default_img;
                break;
            case GROUP:
                break;
        }
        return resid;
    }

    /**
     * ENTERPRISE and FAMILY get their own labels. GROUP gets a label only when its discussion type
     * is a family or organization discussion group; every other case returns "".
     */
    public static String getGroupCategory(GroupDTO groupDTO) {
        if (groupDTO == null) {
            return "";
        }
        GroupDiscriminator discriminator = GroupDiscriminator.fromCode(groupDTO.getDiscriminator());
        if (discriminator == null)
            return "";
        switch (discriminator) {
            case ENTERPRISE:
                return TaltevoApp.getContext().getString(R.string.groupchat_tag_company);
            case FAMILY:
                return TaltevoApp.getContext().getString(R.string.groupchat_tag_family);
            case GROUP:
                // The null check comes before fromCode, and an unknown discussion code falls
                // through to the empty label.
                if (groupDTO.getDiscussionGroupType() != null) {
                    DiscussionGroupType discussionGroupType = DiscussionGroupType.fromCode(groupDTO.getDiscussionGroupType());
                    if (discussionGroupType != null) {
                        switch (discussionGroupType) {
                            case FAMILY_DISCUSSION_GROUP:
                                return TaltevoApp.getContext().getString(R.string.groupchat_tag_family_discussion);
                            case ORGANIZATION_DISCUSSION_GROUP:
                                return TaltevoApp.getContext().getString(R.string.groupchat_tag_company_discussion);
                        }
                    }
                }
                break;
        }
        return "";
    }
}

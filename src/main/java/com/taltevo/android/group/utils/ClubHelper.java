/*
 * Static helpers for groups, of two kinds. Predicates read nullable wrapped fields of a GroupDTO
 * and return false when either the group or the field is null. Getter and setter pairs read and
 * write mutable static fields in ClubConstant, with separate values kept for NORMAL and GUILD. The
 * getters fall back to the NORMAL value for any other type, while the setters ignore other types.
 * Some setters post EventBus events so that listeners can refresh, and recycle resets the flags
 * and the joined counts.
 */
package com.taltevo.android.group.utils;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.group.JoinGuildClubRequestActivity;
import com.taltevo.android.group.JoinNormaClubRequestActivity;
import com.taltevo.android.group.common.ClubConstant;
import com.taltevo.android.group.event.ClubLaunchpadShowEvent;
import com.taltevo.android.group.event.UpdateClubParamsEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.group.ApprovalStatus;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupJoinPolicy;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.TouristPostPolicyFlag;

import org.greenrobot.eventbus.EventBus;

public class ClubHelper {

    /**
     * Compares the group's creator uid with the uid stored locally, which works even when no
     * member role is present.
     */
    public static boolean isMySelfCreator(Context context, GroupDTO group) {
        if (group != null && null != group.getCreatorUid() &&
                group.getCreatorUid().longValue() == LocalPreferences.getUid(context)) {
            return true;
        }
        return false;
    }

    /**
     * Applies the same role test as the Long overload below, so both must change together if the
     * role code changes.
     */
    public static boolean isCreator(GroupDTO group) {
        if (group != null && null != group.getMemberRole() && group.getMemberRole().longValue() == 4) {
            return true;
        }
        return false;
    }

    public static boolean isCreator(Long memberRole) {
        if (null != memberRole && memberRole.longValue() == 4) {
            return true;
        }
        return false;
    }

    /**
     * Applies the same role test as the Long overload below, so both must change together.
     */
    public static boolean isAdmin(GroupDTO group) {
        if (group != null && null != group.getMemberRole() && group.getMemberRole().longValue() == 5) {
            return true;
        }
        return false;
    }

    public static boolean isAdmin(Long memberRole) {
        if (null != memberRole && memberRole.longValue() == 5) {
            return true;
        }
        return false;
    }

    public static boolean isUser(GroupDTO group) {
        if (group != null && null != group.getMemberRole() && group.getMemberRole().longValue() == 7) {
            return true;
        }
        return false;
    }

    /**
     * Join policy is compared as an int, while the status fields below are compared as bytes.
     */
    public static boolean isNeedVerify(GroupDTO group) {
        if (group != null && null != group.getJoinPolicy() && group.getJoinPolicy().intValue()==GroupJoinPolicy.NEED_APPROVE.getCode()) {
            return true;
        }
        return false;
    }

    public static boolean isPublicTourist(GroupDTO group) {
        if (group != null && null != group.getTouristPostPolicy() && group.getTouristPostPolicy().byteValue()==TouristPostPolicyFlag.INTERACT.getCode()) {
            return true;
        }
        return false;
    }

    public static boolean isJoined(GroupDTO group) {
        if (group != null && null != group.getMemberStatus() && group.getMemberStatus().byteValue()==GroupMemberStatus.ACTIVE.getCode()) {
            return true;
        }
        return false;
    }

    /**
     * Waiting and agreed are separate codes, so a group in neither state returns false from this
     * check and from isAgree.
     */
    public static boolean isWaitForAudit(GroupDTO group) {
        if (group != null && null != group.getApprovalStatus() && group.getApprovalStatus().byteValue()==ApprovalStatus.WAITING_FOR_APPROVING.getCode()) {
            return true;
        }
        return false;
    }

    public static boolean isAgree(GroupDTO group) {
        if (group != null && null != group.getApprovalStatus() && group.getApprovalStatus().byteValue()==ApprovalStatus.AGREEMENT.getCode()) {
            return true;
        }
        return false;
    }

    /**
     * A null clubType throws from the switch, as it does in every switch-based helper here.
     */
    public static String getTitle(ClubType clubType) {
        switch (clubType) {
            case NORMAL:
                return ClubConstant.clubTitle;
            case GUILD:
                return ClubConstant.guildTitle;
            default:
                return ClubConstant.clubTitle;
        }
    }

    /**
     * Writes only for NORMAL or GUILD and posts no event, so open screens keep the old title until
     * they read it again.
     */
    public static void setTilt(ClubType clubType, String title) {
        switch (clubType) {
            case NORMAL:
                ClubConstant.clubTitle = title;
                break;
            case GUILD:
                ClubConstant.guildTitle = title;
                break;
        }
    }


    public static boolean getMemberPostFlag(ClubType clubType) {
        switch (clubType) {
            case NORMAL:
                return ClubConstant.clubMemberPostFlag;
            case GUILD:
                return ClubConstant.guildMemberPostFlag;
            default:
                return ClubConstant.clubMemberPostFlag;
        }
    }

    public static void setMemberPostFlag(ClubType clubType, boolean memberPostFlag) {
        switch (clubType) {
            case NORMAL:
                ClubConstant.clubMemberPostFlag = memberPostFlag;
                break;
            case GUILD:
                ClubConstant.guildMemberPostFlag = memberPostFlag;
                break;
        }
    }

    public static boolean getAdminBroadcastFlag(ClubType clubType) {
        switch (clubType) {
            case NORMAL:
                return ClubConstant.clubAdminBroadcastFlag;
            case GUILD:
                return ClubConstant.guildAdminBroadcastFlag;
            default:
                return ClubConstant.clubAdminBroadcastFlag;
        }
    }

    public static void setAdminBroadcastFlag(ClubType clubType, boolean adminBroadcastFlag) {
        switch (clubType) {
            case NORMAL:
                ClubConstant.clubAdminBroadcastFlag = adminBroadcastFlag;
                break;
            case GUILD:
                ClubConstant.guildAdminBroadcastFlag = adminBroadcastFlag;
                break;
        }
    }
    public static boolean getCreateFlag(ClubType clubType) {
        switch (clubType) {
            case NORMAL:
                return ClubConstant.clubCreateFlag;
            case GUILD:
                return ClubConstant.guildCreateFlag;
            default:
                return ClubConstant.clubCreateFlag;
        }
    }

    /**
     * The event is posted after the write, and even for types that were ignored, so listeners
     * always read the current flag.
     */
    public static void setCreateFlag(ClubType clubType, boolean createFlag) {
        switch (clubType) {
            case NORMAL:
                ClubConstant.clubCreateFlag = createFlag;
                break;
            case GUILD:
                ClubConstant.guildCreateFlag = createFlag;
                break;
        }
        EventBus.getDefault().post(new UpdateClubParamsEvent());
    }

    public static boolean getCreateVerifyFlag(ClubType clubType) {
        switch (clubType) {
            case NORMAL:
                return ClubConstant.clubCreateVerifyFlag;
            case GUILD:
                return ClubConstant.guildCreateVerifyFlag;
            default:
                return ClubConstant.clubCreateVerifyFlag;
        }
    }

    /**
     * Unlike setCreateFlag, this posts no event.
     */
    public static void setCreateVerifyFlag(ClubType clubType, boolean createVerifyFlag) {
        switch (clubType) {
            case NORMAL:
                ClubConstant.clubCreateVerifyFlag = createVerifyFlag;
                break;
            case GUILD:
                ClubConstant.guildCreateVerifyFlag = createVerifyFlag;
                break;
        }
    }

    /**
     * Only GUILD gets its own label; every other type gets the general post label.
     */
    public static String getPostListTitle(ClubType clubType) {
        switch (clubType) {
            case GUILD:
                return TaltevoApp.getContext().getString(R.string.club_industry_information);
            default:
                return TaltevoApp.getContext().getString(R.string.menu_post);
        }
    }

    /**
     * GUILD counts companies, and every other type counts persons.
     */
    public static String getMemberUnit(ClubType clubType) {
        switch (clubType) {
            case NORMAL:
                return TaltevoApp.getContext().getString(R.string.club_unit_person);
            case GUILD:
                return TaltevoApp.getContext().getString(R.string.club_unit_compony);
            default:
                return TaltevoApp.getContext().getString(R.string.club_unit_person);
        }
    }

    public static int getJoinedCount(ClubType clubType) {
        switch (clubType) {
            case NORMAL:
                return ClubConstant.joinedClubCount;
            case GUILD:
                return ClubConstant.joinedGuildCount;
            default:
                return ClubConstant.joinedClubCount;
        }
    }

    /**
     * Negative counts are clamped to 0. For example, -3 is stored as 0 and posts a show event with
     * true.
     */
    public static void setJoinedCount(ClubType clubType, int joinedCount) {
        if (joinedCount <= 0) {
            joinedCount = 0;
        }
        switch (clubType) {
            case NORMAL:
                ClubConstant.joinedClubCount = joinedCount;
                break;
            case GUILD:
                ClubConstant.joinedGuildCount = joinedCount;
                break;
        }

        // A count of 0 asks listeners to show the launchpad for that type, while a positive count
        // hides it. For example, setJoinedCount(GUILD, 2) stores 2 and posts (GUILD, false). The
        // event is posted even for a type that was not stored.
        if (joinedCount <= 0) {
            EventBus.getDefault().post(new ClubLaunchpadShowEvent(clubType, true));
        } else {
            EventBus.getDefault().post(new ClubLaunchpadShowEvent(clubType, false));
        }
    }

    /**
     * Types other than GUILD open the normal request screen.
     */
    public static void actionJoinClubRequestActivity(Context context, ClubType clubType, Long groupId) {
        switch (clubType) {
            case NORMAL:
                JoinNormaClubRequestActivity.actionActivity(context, groupId);
                break;
            case GUILD:
                JoinGuildClubRequestActivity.actionActivity(context, groupId);
                break;
            default:
                JoinNormaClubRequestActivity.actionActivity(context, groupId);
                break;
        }
    }

    public static ForumModuleType getClubForumModuleType(ClubType clubType) {
        switch (clubType) {
            case GUILD:
                return ForumModuleType.GUILD;
            default:
                return ForumModuleType.CLUB;
        }
    }

    /**
     * Resets the post, broadcast and create flags and the joined counts for both types. Titles and
     * create-verify flags keep their values, and no events are posted.
     */
    public static void recycle() {
        ClubConstant.clubMemberPostFlag = false;
        ClubConstant.guildMemberPostFlag = false;
        ClubConstant.clubAdminBroadcastFlag = false;
        ClubConstant.guildAdminBroadcastFlag = false;
        ClubConstant.clubCreateFlag = false;
        ClubConstant.guildCreateFlag = false;
        ClubConstant.joinedClubCount = 0;
        ClubConstant.joinedGuildCount = 0;
    }

}

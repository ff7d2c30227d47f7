package com.taltevo.android.group.common;

/**
 * Club settings of the current community, per club type (club / guild), as loaded by ClubHelper.
 */
public class ClubConstant {

    public static String clubTitle;
    public static String guildTitle;

    /**
     * Static and shared by every screen in the process. Flags stay false and counts 0 until
     * something sets them. club* fields are for NORMAL, guild* for GUILD.
     */
    public static boolean clubMemberPostFlag = false;
    public static boolean guildMemberPostFlag = false;

    public static boolean clubAdminBroadcastFlag = false;
    public static boolean guildAdminBroadcastFlag = false;

    public static boolean clubCreateFlag = false;
    public static boolean guildCreateFlag = false;

    public static boolean clubCreateVerifyFlag = false;
    public static boolean guildCreateVerifyFlag = false;

    public static int joinedClubCount = 0;
    public static int joinedGuildCount = 0;

    private ClubConstant() {
    }
}

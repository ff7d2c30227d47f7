package com.taltevo.android.dispatcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.base.UnSupportFragment;
import com.taltevo.android.dispatcher.actiondispatcher.DispatchingController;
import com.taltevo.android.family.FamilyMemberFragment;
import com.taltevo.android.group.ClubDetailActivity;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.group.MyClubActivity;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.modual.activity.fragment.OfficialActivitesFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.hotlines.fragment.HotlinesFragment;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.AppManagementV2Activity;
import com.taltevo.android.oa.approval.fragment.MyApprovalTaskFragment;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeMainActivity;
import com.taltevo.android.oa.filemanager.activity.FileManagerMainActivity;
import com.taltevo.android.oa.meeting.fragment.OAMeetingListFragment;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.fragment.WorkReportTableListFragment;
import com.taltevo.android.sdk.share.tencent.wxapi.WXApi;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.container.ContainerFragment;
import com.taltevo.android.vendor.module.aclink.Navigation;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ResourceTransferPageFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.NewServiceAllianceFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceListFragment;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.ActivityActionData;
import com.taltevo.rest.common.OfflineWebAppActionData;
import com.taltevo.rest.common.SendMsgActionData;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.servicehotline.HotlineSubject;
import com.taltevo.rest.servicehotline.LayoutType;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.json.JSONObject;

/**
 * The router's invokers for the "action/..." style routes (RouterMapping_base): each takes the
 * route's query parameters, typed by the route's ExtraTypes, and opens the screen or does the
 * thing the action stands for.
 */
public class RouterByAction {

    /**
     * The key under which routes pass the title to show. Several invokers hand it on to the screen
     * they open.
     */
    private static final String KEY_DISPLAY_NAME = "displayName";

    /**
     * ActionType NONE: the item has no action; opening it does nothing.
     */
    public static void actionNone(Context context, Bundle params) {
        // Nothing to open.
    }

    /**
     * An action this version does not know: the "not supported, please upgrade" page.
     */
    public static void actionUnsupport(Context context, Bundle params) {
        // params is passed on as is, not copied.
        FragmentLaunch.launch(context, UnSupportFragment.class.getName(), params);
    }

    /**
     * A launchpad layout (layoutName, itemLocation) shown as a page of its own.
     */
    public static void actionNavigation(Context context, Bundle params) {
        // Copied so the key added below does not change the caller's Bundle.
        Bundle args = copy(params);
        // "title" serves as displayName only when displayName itself is absent.
        if (!args.containsKey(KEY_DISPLAY_NAME) && args.containsKey("title")) {
            args.putString(KEY_DISPLAY_NAME, args.getString("title"));
        }
        ContainerFragment.actionActivity(context, args);
    }

    public static void actionUserDetail(Context context, Bundle params) {
        // 0 means absent or not a number, and then nothing opens. The family, group and activity
        // invokers follow the same rule.
        long userId = getLong(params, "userId");
        if (userId != 0L) {
            UserInfoActivity.actionActivity(context, userId);
        }
    }

    public static void actionFamilyDetails(Context context, Bundle params) {
        long familyId = getLong(params, "familyId");
        if (familyId != 0L) {
            FamilyMemberFragment.actionActivity(context, familyId);
        }
    }

    public static void actionGroupDetails(Context context, Bundle params) {
        long groupId = getLong(params, "groupId");
        if (groupId != 0L) {
            ClubDetailActivity.actionActivity(context, groupId);
        }
    }

    /**
     * Opens the Android download address (androidUrl) in the browser.
     */
    public static void actionDownloadApp(Context context, Bundle params) {
        openUrl(context, getString(params, "androidUrl"));
    }

    /**
     * The check-in (enrolment) list of an activity.
     */
    public static void actionActivityCheckIn(Context context, Bundle params) {
        long activityId = getLong(params, "activityId");
        if (activityId != 0L) {
            ActivityEnrollDetailFragment.actionActivity(context, activityId);
        }
    }

    public static void actionOpenSession(Context context, Bundle params) {
        openConversation(context, params, ActionType.OPEN_MSG_SESSION.getCode());
    }

    public static void actionSendMessage(Context context, Bundle params) {
        openConversation(context, params, ActionType.SEND_MSG.getCode());
    }

    /**
     * The forum's post stream (forumEntryId, appId, moduleId) as a page.
     */
    public static void actionPostIndex(Context context, Bundle params) {
        Bundle args = copy(params);
        // A page of its own (back button, no main-tab menu) unless the route says it is an index.
        args.putBoolean("key_index", params != null && params.getBoolean("indexFlag", false));
        FragmentLaunch.launch(context, InfoFlowFragment.class.getName(), args);
    }

    /**
     * The posts of one forum category (forumId, contentCategory, actionCategory, ...), shown by
     * the post stream.
     */
    public static void actionPostByCategory(Context context, Bundle params) {
        Bundle args = copy(params);
        // forumId stands in for forumEntryId only when the route gives no forumEntryId.
        if (!args.containsKey("forumEntryId") && args.containsKey("forumId")) {
            args.putLong("forumEntryId", getLong(params, "forumId"));
        }
        // Always a page of its own here, whatever the route passes.
        args.putBoolean("key_index", false);
        FragmentLaunch.launch(context, InfoFlowFragment.class.getName(), args);
    }

    /**
     * Opens the dialler with the number filled in (the user still confirms the call).
     */
    public static void actionPhoneCall(Context context, Bundle params) {
        String number = getString(params, "number");
        if (TextUtils.isEmpty(number)) {
            return;
        }
        // ACTION_DIAL needs no call permission. Nothing is dialled until the user confirms.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startSafely(context, intent);
    }

    /**
     * Starts the installed app of package pkg; when it is not installed, opens its download
     * address instead.
     */
    public static void actionLaunchIntent(Context context, Bundle params) {
        String pkg = getString(params, "pkg");
        // An empty pkg, no PackageManager, or an app that is not installed all fall through to the
        // download address. If that is empty too, nothing happens.
        if (!TextUtils.isEmpty(pkg)) {
            PackageManager pm = context.getPackageManager();
            Intent launch = pm == null ? null : pm.getLaunchIntentForPackage(pkg);
            if (launch != null) {
                startSafely(context, launch);
                return;
            }
        }
        openUrl(context, getString(params, "download"));
    }

    public static void actionServiceAllianceIndex(Context context, Bundle params) {
        FragmentLaunch.launch(context, NewServiceAllianceFragment.class.getName(), copy(params));
    }

    /**
     * The service list of the alliance named in actionData (type, parentId).
     */
    public static void actionServiceAlliance(Context context, Bundle params) {
        long type = 0L;
        long parentId = 0L;
        String actionData = getString(params, "actionData");
        // Missing or malformed actionData leaves type and parentId at 0, and the list still opens.
        if (!TextUtils.isEmpty(actionData)) {
            try {
                JSONObject json = new JSONObject(actionData);
                type = json.optLong("type", 0L);
                parentId = json.optLong("parentId", 0L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ServiceAllianceListFragment.actionActivity(context, getString(params, KEY_DISPLAY_NAME), type, parentId);
    }

    /**
     * The groups the user belongs to: the user's clubs (the app keeps no list of its group chats
     * apart from the message sessions).
     */
    public static void actionGroups(Context context, Bundle params) {
        // params is not read, so every route here opens the same list.
        MyClubActivity.actionActivity(context, ClubType.NORMAL.getCode());
    }

    public static void actionListPublicGroups(Context context, Bundle params) {
        ClubTabFragment.actionActivity(context, copy(params));
    }

    public static void actionActivities(Context context, Bundle params) {
        // activity/list, activity/index and list-by-tags all open the same tabs through
        // openActivityTabs.
        openActivityTabs(context, params);
    }

    public static void actionActivityIndex(Context context, Bundle params) {
        openActivityTabs(context, params);
    }

    public static void actionActivityByTags(Context context, Bundle params) {
        openActivityTabs(context, params);
    }

    public static void actionOfficialActivity(Context context, Bundle params) {
        OfficialActivitesFragment.actionActivity(context, getString(params, KEY_DISPLAY_NAME), getLong(params, "categoryId"));
    }

    /**
     * An offline web app (realm, entry), run by the action dispatcher.
     */
    public static void actionOfflineWebApp(Context context, Bundle params) {
        // forward takes an Activity, so from any other context the action is dropped.
        if (!(context instanceof Activity)) {
            return;
        }
        OfflineWebAppActionData data = new OfflineWebAppActionData();
        data.setRealm(getString(params, "realm"));
        data.setEntryUrl(getString(params, "entry"));
        DispatchingController.forward((Activity) context, ActionType.OFFLINE_WEBAPP.getCode(),
                getString(params, KEY_DISPLAY_NAME), GsonHelper.toJson(data));
    }

    public static void actionResourceReservation(Context context, Bundle params) {
        FragmentLaunch.launch(context, ResourceTransferPageFragment.class.getName(), copy(params));
    }

    /**
     * Needs an authenticated user: the access check leads a guest to logon or verification.
     */
    public static void actionNeedAuth(Context context, Bundle params) {
        AccessController.verify(context, Access.AUTH);
    }

    public static void actionVehicleRelease(Context context, Bundle params) {
        VehicleReleaseActivity.actionActivity(context, copy(params));
    }

    public static void actionAccessRemote(Context context, Bundle params) {
        Navigation.actionRemoteOpenDoor(context, copy(params));
    }

    public static void actionApprovalList(Context context, Bundle params) {
        FragmentLaunch.launch(context, MyApprovalTaskFragment.class.getName(), copy(params));
    }

    public static void actionWorkReport(Context context, Bundle params) {
        FragmentLaunch.launch(context, WorkReportTableListFragment.class.getName(), copy(params));
    }

    public static void actionWorkReportDetail(Context context, Bundle params) {
        WorkReportDetailActivity.actionActivity(context, copy(params));
    }

    public static void actionFileManager(Context context, Bundle params) {
        FileManagerMainActivity.actionActivity(context, copy(params));
    }

    public static void actionEnterpriseNoticeMain(Context context, Bundle params) {
        EnterpriseNoticeMainActivity.actionActivity(context, copy(params));
    }

    /**
     * Payslips are not part of this app: the "not supported" page.
     */
    public static void actionSalaryMain(Context context, Bundle params) {
        actionUnsupport(context, params);
    }

    public static void actionSalaryDetail(Context context, Bundle params) {
        actionUnsupport(context, params);
    }

    public static void actionMeetingMain(Context context, Bundle params) {
        FragmentLaunch.launch(context, OAMeetingListFragment.class.getName(), copy(params));
    }

    /**
     * Video conferences are not part of this app: the "not supported" page.
     */
    public static void actionVideoConference(Context context, Bundle params) {
        actionUnsupport(context, params);
    }

    public static void actionAppManagementAll(Context context, Bundle params) {
        // An absent groupId is passed as null. The other absent numbers become 0 and absent
        // strings become null.
        AppManagementV2Activity.actionForAll(context, getInt(params, "launchpadType"),
                getString(params, "context"), getString(params, KEY_DISPLAY_NAME),
                getLong(params, "layoutId"), getLongOrNull(params, "groupId"),
                getString(params, "widget"), getString(params, "instanceConfig"),
                getInt(params, "itemShowNum"));
    }

    public static void actionAppManagementMore(Context context, Bundle params) {
        AppManagementV2Activity.actionForMore(context, getInt(params, "launchpadType"),
                getString(params, "context"), getString(params, KEY_DISPLAY_NAME),
                getLongOrNull(params, "groupId"), getString(params, "widget"),
                getInt(params, "itemShowNum"));
    }

    /**
     * Opens a WeChat mini program (userName: its original id, path: the page) through the WeChat
     * app; type is the mini program's release type.
     */
    public static void actionOpenWeChatMiniProgram(Context context, Bundle params) {
        String userName = getString(params, "userName");
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = getString(params, "path");
        // An absent type becomes 0.
        req.miniprogramType = getInt(params, "type");
        WXApi.getInstance(context).sendReq(req);
    }

    /**
     * Makes targetCommunityId the current community (and its address the current address).
     */
    public static void actionAddressSwitch(Context context, Bundle params) {
        // Null only when targetCommunityId is absent or not a number. An explicit 0 is still
        // passed on.
        Long communityId = getLongOrNull(params, "targetCommunityId");
        if (communityId != null) {
            CommunityHelper.setCurrentAndUpdateAddress(context, communityId);
        }
    }

    public static void actionHotLine(Context context, Bundle params) {
        // the list's subject, as HotlinesActivity builds it: all service types, the default layout
        HotlineSubject subject = new HotlineSubject();
        subject.setTitle(getString(params, KEY_DISPLAY_NAME));
        subject.setLayoutType(LayoutType.DEFAULT.getCode());
        Bundle args = copy(params);
        // This overwrites any "subject" the route itself passed.
        args.putString("subject", GsonHelper.toJson(subject));
        FragmentLaunch.launch(context, HotlinesFragment.class.getName(), args);
    }

    private static void openConversation(Context context, Bundle params, byte actionType) {
        // forward takes an Activity, so from any other context nothing opens.
        if (!(context instanceof Activity)) {
            return;
        }
        Long dstChannelId = getLongOrNull(params, "dstChannelId");
        String dstChannel = getString(params, "dstChannel");
        // Both the channel and its id are required, otherwise nothing opens.
        if (dstChannelId == null || TextUtils.isEmpty(dstChannel)) {
            return;
        }
        SendMsgActionData data = new SendMsgActionData();
        data.setDstChannel(dstChannel);
        data.setDstChannelId(dstChannelId);
        // Messages are forwarded with no scene title.
        DispatchingController.forward((Activity) context, actionType, "", GsonHelper.toJson(data));
    }

    /**
     * The activities tabs; the routes give scope and style as ints (activity/index) or bytes
     * (activity/list-by-tags), so they go over as the ActivityActionData JSON.
     */
    private static void openActivityTabs(Context context, Bundle params) {
        ActivityActionData data = new ActivityActionData();
        // Absent values stay null rather than becoming 0. The byte fields are narrowed as
        // getByteOrNull describes.
        data.setCategoryId(getLongOrNull(params, "categoryId"));
        data.setScope(getByteOrNull(params, "scope"));
        data.setStyle(getByteOrNull(params, "style"));
        data.setListStyle(getByteOrNull(params, "listStyle"));
        data.setLivePrivilege(getByteOrNull(params, "livePrivilege"));
        data.setPublishPrivilege(getByteOrNull(params, "publishPrivilege"));
        ActivitiesScrollableTabFragment.actionActivity(context, getString(params, KEY_DISPLAY_NAME), GsonHelper.toJson(data));
    }

    private static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void startSafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static Bundle copy(Bundle params) {
        // Invokers add keys to the copy and leave the caller's Bundle untouched. A null params
        // gives an empty Bundle.
        return params == null ? new Bundle() : new Bundle(params);
    }

    private static String getString(Bundle params, String key) {
        if (params == null) {
            return null;
        }
        // Any stored type becomes text, e.g. a long 12 becomes "12".
        Object value = params.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * A number whatever type the route declared it as (or a numeric string); null when absent.
     */
    private static Number getNumber(Bundle params, String key) {
        if (params == null) {
            return null;
        }
        Object value = params.get(key);
        // Accepts int, long, byte, double and so on, as the route declared it. Later conversion
        // truncates, e.g. a double 4.9 read as a long gives 4.
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                // Only whole numbers parse: "42" gives 42, while "4.2" or "" give null.
                return Long.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static long getLong(Bundle params, String key) {
        Number n = getNumber(params, key);
        // Returns 0 when absent, so callers cannot tell a missing id from a 0.
        return n == null ? 0L : n.longValue();
    }

    private static Long getLongOrNull(Bundle params, String key) {
        Number n = getNumber(params, key);
        return n == null ? null : n.longValue();
    }

    private static int getInt(Bundle params, String key) {
        Number n = getNumber(params, key);
        // intValue keeps only the low 32 bits of a long.
        return n == null ? 0 : n.intValue();
    }

    private static Byte getByteOrNull(Bundle params, String key) {
        Number n = getNumber(params, key);
        // byteValue keeps only the low 8 bits: 300 arrives as 44 and 200 as -56.
        return n == null ? null : n.byteValue();
    }
}

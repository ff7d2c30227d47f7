package com.taltevo.utils;

import android.net.Uri;

import com.taltevo.android.vendor.modual.enterprisesettled.SettleActionData;
import com.taltevo.android.vendor.modual.park.bean.ParkingRechargeActionData;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.common.AccessControlActionData;
import com.taltevo.rest.common.ActivityActionData;
import com.taltevo.rest.common.ActivityDetailActionData;
import com.taltevo.rest.common.ApplaunchAppActionData;
import com.taltevo.rest.common.BizDetailActionData;
import com.taltevo.rest.common.CheckInActivityActionData;
import com.taltevo.rest.common.DownAppActionData;
import com.taltevo.rest.common.ExchangeHallActionData;
import com.taltevo.rest.common.FamilyDetailActionData;
import com.taltevo.rest.common.GroupDetailActionData;
import com.taltevo.rest.common.HackerStudioActionData;
import com.taltevo.rest.common.MoreActionData;
import com.taltevo.rest.common.NavigationActionData;
import com.taltevo.rest.common.NewsActionData;
import com.taltevo.rest.common.OfficialActionData;
import com.taltevo.rest.common.OfficialActivityActionData;
import com.taltevo.rest.common.OfflineWebAppActionData;
import com.taltevo.rest.common.OpenMsgSessionActionData;
import com.taltevo.rest.common.PhoneCallActionData;
import com.taltevo.rest.common.PostByCategoryActionData;
import com.taltevo.rest.common.PostDetailActionData;
import com.taltevo.rest.common.PostNewActionData;
import com.taltevo.rest.common.RouterActionData;
import com.taltevo.rest.common.SendMsgActionData;
import com.taltevo.rest.common.ThirdPartActionData;
import com.taltevo.rest.common.UserGroupActionData;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.portal.RentalInstanceConfig;
import com.taltevo.rest.rentalv2.NormalFlag;
import com.taltevo.rest.rentalv2.admin.PayMode;
import com.taltevo.util.GsonJacksonDateAdapter;
import com.taltevo.util.GsonJacksonTimestampAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Holds only static conversion methods, so callers never need an instance; the nested Route is the
 * only type here that carries state.
 */
public class Action2Router {

    /**
     * For callers with no label: passes an empty title, so every route that adds displayName (or
     * title, for navigation) still gets that key, with an empty value.
     */
    public static String action(byte code, String json) {
        return action(code, json, "");
    }

    public static String action(byte code, String json, String title) {
        String uri = mapping(code, json, title);
        return uri == null ? "zl://404" : uri;
    }

    /**
     * Decodes json into a new instance of t with a fresh Gson that knows the two date adapters, so
     * Date and Timestamp fields are read in the format those adapters accept. Gson returns null
     * for null or empty input, which is the case each caller below checks before falling back to
     * the bare path. Malformed JSON throws JsonSyntaxException instead, which is not caught here
     * and escapes through action.
     */
    private static <T> T fromJson(String json, Class<T> t) {
        GsonBuilder builder = new GsonBuilder();
        // Register adapters for the date types
        builder.registerTypeAdapter(Date.class, new GsonJacksonDateAdapter());
        // Timestamp extends Date, but registerTypeAdapter matches the exact type only, so
        // Timestamp fields need their own registration to use the timestamp adapter.
        builder.registerTypeAdapter(Timestamp.class, new GsonJacksonTimestampAdapter());
        Gson gson = builder.create();
        return gson.fromJson(json, t);
    }

    /**
     * Returns the route for the given code, or null when the type has no route. Most branches
     * follow the same pattern. They decode the action data, and if it decoded to null they return
     * the path with no query. Otherwise they append fields with Route.withParam, each value
     * URL-encoded. Branches that need no data ignore json entirely, and the title argument is used
     * only where a branch adds it explicitly.
     */
    private static String mapping(byte code, String json, String title) {
        // The byte is converted to an enum constant before switching; any constant without a case
        // below falls out of the switch to the final return null.
        switch (ActionType.fromCode(code)) {
            case NONE:
                return "zl://action/none";
            // The fallback path has no query at all. When data is present, each field is appended
            // even if it is null, so an absent forumId appears as "forumId=null" in the query.
            case MAKERZONE: {
                HackerStudioActionData actionData = fromJson(json, HackerStudioActionData.class);
                if (actionData == null) {
                    return "zl://park-service/maker-zone";
                }

                return new Route("zl://park-service/maker-zone")
                        .withParam("type", actionData.getType())
                        .withParam("forumId", actionData.getForumId())
                        .withParam("categoryId", actionData.getCategoryId())
                        .withParam("tag", actionData.getTag())
                        .withParam("parentId", actionData.getParentId())
                        .withParam("displayName", title)
                        .build();
            }
            // The JSON is not decoded here; it is passed whole as the URL-encoded actionData
            // parameter for the target page to parse. An empty json gives "actionData=" with no
            // value, and a null json gives the text null.
            case SERVICEALLIANCE: {
                return new Route("zl://service-alliance/main")
                        .withParam("actionData", json)
                        .withParam("displayName", title)
                        .build();
            }
            // The launch-intent route takes no title; only pkg and download are forwarded.
            case LAUNCH_APP: {
                ApplaunchAppActionData actionData = fromJson(json, ApplaunchAppActionData.class);
                if (actionData == null) {
                    return "zl://action/launch-intent";
                }

                return new Route("zl://action/launch-intent")
                        .withParam("pkg", actionData.getPkg())
                        .withParam("download", actionData.getDownload())
                        .build();
            }
            // Decodes the same data class as NEWS_FLASH below, but this route also passes
            // timeWidgetStyle.
            case NEWS: {
                NewsActionData actionData = fromJson(json, NewsActionData.class);
                if (actionData == null) {
                    return "zl://park-service/news-feed";
                }

                return new Route("zl://park-service/news-feed")
                        .withParam("categoryId", actionData.getCategoryId())
                        .withParam("timeWidgetStyle", actionData.getTimeWidgetStyle())
                        .withParam("displayName", title)
                        .build();
            }
            case QRCODE_SCAN: {
                return "zl://native/scan";
            }
            case ACTIVITY_DETAIL: {
                ActivityDetailActionData actionData = fromJson(json, ActivityDetailActionData.class);
                if (actionData == null) {
                    return "zl://activity/d";
                }

                return new Route("zl://activity/d")
                        .withParam("forumId", actionData.getForumId())
                        .withParam("topicId", actionData.getTopicId())
                        .build();
            }
            case POST_LIST: {
                return null;
            }
            // Unlike most branches, the caller's title goes out under the key title rather than
            // displayName, and it comes before the decoded fields.
            case NAVIGATION: {
                NavigationActionData actionData = fromJson(json, NavigationActionData.class);
                if (actionData == null) {
                    return "zl://launcher/navigation";
                }

                return new Route("zl://launcher/navigation")
                        .withParam("title", title)
                        .withParam("layoutName", actionData.getLayoutName())
                        .withParam("itemLocation", actionData.getItemLocation())
                        .withParam("entityTag", actionData.getEntityTag())
                        .build();
            }
            case FLOW_TASKS: {
                return "zl://workflow/tasks";
            }
            // displayName is taken from the action data, not from the title argument, so the
            // caller's title has no effect on this route; POST_NEW follows the same rule.
            case POST_BY_CATEGORY: {
                PostByCategoryActionData actionData = fromJson(json, PostByCategoryActionData.class);
                if (actionData == null) {
                    return "zl://post/list-by-category";
                }

                return new Route("zl://post/list-by-category")
                        .withParam("forumId", actionData.getForumId())
                        .withParam("entityTag", actionData.getEntityTag())
                        .withParam("displayName", actionData.getDisplayName())
                        .withParam("contentCategory", actionData.getContentCategory())
                        .withParam("actionCategory", actionData.getActionCategory())
                        .withParam("organizationId", actionData.getOrganizationId())
                        .withParam("communityId", actionData.getCommunityId())
                        .withParam("embeddedAppId", actionData.getEmbeddedAppId())
                        .withParam("excludeCategories", actionData.getExcludeCategories())
                        .build();
            }
            case FAMILY_DETAILS: {
                FamilyDetailActionData actionData = fromJson(json, FamilyDetailActionData.class);
                if (actionData == null) {
                    return "zl://family/d";
                }

                return new Route("zl://family/d")
                        .withParam("familyId", actionData.getFamilyId())
                        .withParam("inviterId", actionData.getInviterId())
                        .build();
            }
            case GROUP_DETAILS: {
                GroupDetailActionData actionData = fromJson(json, GroupDetailActionData.class);
                if (actionData == null) {
                    return "zl://group/d";
                }

                return new Route("zl://group/d")
                        .withParam("groupId", actionData.getGroupId())
                        .withParam("inviterId", actionData.getInviterId())
                        .withParam("privateFlag", actionData.getPrivateFlag())
                        .withParam("scanJoinUrl", actionData.getScanJoinUrl())
                        .build();
            }
            case WIN_COUPON: {
                return null;
            }
            case SERVICE_ORDER: {
                return null;
            }
            // Forwards ten fields, with displayName read from the data as in POST_BY_CATEGORY;
            // each null field is sent as the text null.
            case POST_NEW: {
                PostNewActionData actionData = fromJson(json, PostNewActionData.class);
                if (actionData == null) {
                    return "zl://post/new";
                }

                return new Route("zl://post/new")
                        .withParam("forumId", actionData.getForumId())
                        .withParam("actionCategory", actionData.getActionCategory())
                        .withParam("contentCategory", actionData.getContentCategory())
                        .withParam("entityTag", actionData.getEntityTag())
                        .withParam("displayName", actionData.getDisplayName())
                        .withParam("creatorEntityTag", actionData.getCreatorEntityTag())
                        .withParam("targetEntityTag", actionData.getTargetEntityTag())
                        .withParam("visibleRegionType", actionData.getVisibleRegionType())
                        .withParam("visibleRegionId", actionData.getVisibleRegionId())
                        .withParam("embedAppId", actionData.getEmbedAppId())
                        .build();
            }
            case POST_DETAILS: {
                PostDetailActionData actionData = fromJson(json, PostDetailActionData.class);
                if (actionData == null) {
                    return "zl://post/d";
                }

                return new Route("zl://post/d")
                        .withParam("forumId", actionData.getForumId())
                        .withParam("topicId", actionData.getTopicId())
                        .build();
            }
            // The data's entry URL is sent under the shorter key entry, next to realm.
            case OFFLINE_WEBAPP: {
                OfflineWebAppActionData actionData = fromJson(json, OfflineWebAppActionData.class);
                if (actionData == null) {
                    return "zl://browser/nar";
                }

                return new Route("zl://browser/nar")
                        .withParam("realm", actionData.getRealm())
                        .withParam("entry", actionData.getEntryUrl())
                        .build();
            }
            // ALL_BUTTON and MORE_BUTTON decode the same MoreActionData and send the same three
            // parameters; they differ only in the path, which ends in /more for the second.
            case ALL_BUTTON: {
                MoreActionData actionData = fromJson(json, MoreActionData.class);

                if (actionData == null) {
                    return "zl://launcher/app-store";
                }

                return new Route("zl://launcher/app-store")
                        .withParam("itemLocation", actionData.getItemLocation())
                        .withParam("itemGroup", actionData.getItemGroup())
                        .withParam("displayName", title)
                        .build();
            }
            case MORE_BUTTON: {
                MoreActionData actionData = fromJson(json, MoreActionData.class);
                if (actionData == null) {
                    return "zl://launcher/app-store/more";
                }

                return new Route("zl://launcher/app-store/more")
                        .withParam("itemLocation", actionData.getItemLocation())
                        .withParam("itemGroup", actionData.getItemGroup())
                        .withParam("displayName", title)
                        .build();
            }
            case BIZ_DETAILS: {
                BizDetailActionData actionData = fromJson(json, BizDetailActionData.class);
                if (actionData == null) {
                    return "zl://browser/i";
                }

                return new Route("zl://browser/i")
                        .withParam("url", actionData.getUrl())
                        .withParam("displayName", title)
                        .build();
            }
            case ACTIVITY: {
                ActivityActionData actionData = fromJson(json, ActivityActionData.class);
                if (actionData == null) {
                    return "zl://activity/list-by-tags";
                }

                return new Route("zl://activity/list-by-tags")
                        .withParam("scope", actionData.getScope())
                        .withParam("publishPrivilege", actionData.getPublishPrivilege())
                        .withParam("livePrivilege", actionData.getLivePrivilege())
                        .withParam("listStyle", actionData.getListStyle())
                        .withParam("style", actionData.getStyle())
                        .withParam("categoryId", actionData.getCategoryId())
                        .withParam("displayName", title)
                        .build();
            }
            // Carries forumId, topicId and activityId, one more identifier than ACTIVITY_DETAIL,
            // and no title.
            case CHECKIN_ACTIVITY: {
                CheckInActivityActionData actionData = fromJson(json, CheckInActivityActionData.class);
                if (actionData == null) {
                    return "zl://activity/check-in";
                }

                return new Route("zl://activity/check-in")
                        .withParam("forumId", actionData.getForumId())
                        .withParam("topicId", actionData.getTopicId())
                        .withParam("activityId", actionData.getActivityId())
                        .build();
            }
            // Both platform URLs are forwarded together; choosing between them is left to the
            // target route.
            case DOWNLOAD_APP: {
                DownAppActionData actionData = fromJson(json, DownAppActionData.class);
                if (actionData == null) {
                    return "zl://action/download";
                }

                return new Route("zl://action/download")
                        .withParam("androidUrl", actionData.getAndroidUrl())
                        .withParam("iosUrl", actionData.getIosUrl())
                        .build();
            }
            // declareFlag goes through the three-argument withParam, so when the data leaves it
            // null the FALSE flag code is sent instead and the route always carries declareFlag.
            case THIRDPART_URL: {
                ThirdPartActionData actionData = fromJson(json, ThirdPartActionData.class);
                if (actionData == null) {
                    return "zl://browser/i";
                }

                return new Route("zl://browser/i")
                        .withParam("url", actionData.getUrl())
                        .withParam("declareFlag", actionData.getDeclareFlag(), TrueOrFalseFlag.FALSE.getCode())
                        .withParam("displayName", title)
                        .build();
            }
            case OFFICIAL_URL: {
                OfficialActionData actionData = fromJson(json, OfficialActionData.class);
                if (actionData == null) {
                    return "zl://browser/i";
                }

                return new Route("zl://browser/i")
                        .withParam("url", actionData.getUrl())
                        .withParam("displayName", title)
                        .build();
            }
            // All five channel fields are copied as decoded; SEND_MSG below forwards only the
            // destination channel and its id.
            case OPEN_MSG_SESSION: {
                OpenMsgSessionActionData actionData = fromJson(json, OpenMsgSessionActionData.class);
                if (actionData == null) {
                    return "zl://message/open-session";
                }

                return new Route("zl://message/open-session")
                        .withParam("dstChannel", actionData.getDstChannel())
                        .withParam("dstChannelId", actionData.getDstChannelId())
                        .withParam("srcChannel", actionData.getSrcChannel())
                        .withParam("srcChannelId", actionData.getSrcChannelId())
                        .withParam("senderUid", actionData.getSenderUid())
                        .build();
            }
            case SEND_MSG: {
                SendMsgActionData actionData = fromJson(json, SendMsgActionData.class);
                if (actionData == null) {
                    return "zl://message/send";
                }

                return new Route("zl://message/send")
                        .withParam("dstChannel", actionData.getDstChannel())
                        .withParam("dstChannelId", actionData.getDstChannelId())
                        .build();
            }
            // Only privateFlag is forwarded; the caller's title is not.
            case USER_GROUPS: {
                UserGroupActionData actionData = fromJson(json, UserGroupActionData.class);
                if (actionData == null) {
                    return "zl://group/list";
                }

                return new Route("zl://group/list")
                        .withParam("privateFlag", actionData.getPrivateFlag())
                        .build();
            }
            // No action data is read; the public group list takes only the title.
            case LIST_GROUPS: {
                return new Route("zl://group/list-all-public")
                        .withParam("displayName", title)
                        .build();
            }
            case PHONE_CALL: {
                PhoneCallActionData actionData = fromJson(json, PhoneCallActionData.class);
                if (actionData == null || actionData.getCallPhones() == null || actionData.getCallPhones().size() == 0) {
                    return "zl://action/dial";
                }

                return new Route("zl://action/dial")
                        .withParam("number", actionData.getCallPhones().get(0))
                        .build();
            }
            case PUNCH: {
                return new Route("zl://attendance/punch")
                        .withParam("displayName", title)
                        .build();
            }
            case MY_APPROVAL: {
                return "zl://attendance/approval";
            }
            // Decodes the same ActivityActionData as ACTIVITY but forwards only scope and
            // categoryId, so the privilege and style fields have no effect on the nearby list.
            case NEARBY_ACTIVITIES: {
                ActivityActionData actionData = fromJson(json, ActivityActionData.class);
                if (actionData == null) {
                    return "zl://activity/list-nearby";
                }

                return new Route("zl://activity/list-nearby")
                        .withParam("scope", actionData.getScope())
                        .withParam("categoryId", actionData.getCategoryId())
                        .withParam("displayName", title)
                        .build();
            }
            case GENERAL_APPROVAL: {
                return new Route("zl://approval/list")
                        .withParam("displayName", title)
                        .build();
            }
            // Forwards tag and categoryId from the data plus the caller's title.
            case EXCHANGE_HALL: {
                ExchangeHallActionData actionData = fromJson(json, ExchangeHallActionData.class);
                if (actionData == null) {
                    return "zl://park-service/exchange-hall";
                }

                return new Route("zl://park-service/exchange-hall")
                        .withParam("tag", actionData.getTag())
                        .withParam("categoryId", actionData.getCategoryId())
                        .withParam("displayName", title)
                        .build();
            }
            // Builds with no parameters, so build returns the bare path and the title is unused.
            case WORK_REPORT: {
                return new Route("zl://work-report/main")
                        .build();
            }
            case COMMUNITY_MAP: {
                return new Route("zl://community-map/main")
                        .withParam("displayName", title)
                        .build();
            }
            case FILE_MANAGEMENT: {
                return new Route("zl://file-management/main")
                        .withParam("displayName", title)
                        .build();
            }
            case PAY: {
                return null;
            }
            case MEETINGROOM: {
                return null;
            }
            case VIPPARKING: {
                return null;
            }
            case PARKENTERPRISE: {
                return new Route("zl://park-service/enterprises")
                        .withParam("displayName", title)
                        .build();
            }
            case ENTER_PARK: {
                SettleActionData actionData = fromJson(json, SettleActionData.class);
                if (actionData == null) {
                    return "zl://park-service/settle";
                }

                return new Route("zl://park-service/settle")
                        .withParam("rentType", actionData.getRentType(), "1")
                        .withParam("displayName", title)
                        .withParam("categoryId", actionData.getCategoryId()==null?0:actionData.getCategoryId())
                        .build();
            }
            // ACLINK_REMOTE_OPEN and ACLINK decode the same AccessControlActionData. The
            // remote-open route needs only hardwareId, while the main route forwards every
            // capability flag plus the door and hardware ids.
            case ACLINK_REMOTE_OPEN: {
                AccessControlActionData actionData = fromJson(json, AccessControlActionData.class);
                if (actionData == null) {
                    return "zl://access-control/remote";
                }

                return new Route("zl://access-control/remote")
                        .withParam("hardwareId", actionData.getHardwareId())
                        .withParam("displayName", title)
                        .build();
            }
            case ACLINK: {
                AccessControlActionData actionData = fromJson(json, AccessControlActionData.class);
                if (actionData == null) {
                    return "zl://access-control/main";
                }

                return new Route("zl://access-control/main")
                        .withParam("isSupportSmart", actionData.getIsSupportSmart())
                        .withParam("isSupportQR", actionData.getIsSupportQR())
                        .withParam("isSupportKeyShowing", actionData.getIsSupportKeyShowing())
                        .withParam("isHighlight", actionData.getIsHighlight())
                        .withParam("isSupportFace", actionData.getIsSupportFace())
                        .withParam("isSupportLongRange", actionData.getIsSupportLongRange())
                        .withParam("doorId", actionData.getDoorId())
                        .withParam("hardwareId", actionData.getHardwareId())
                        .withParam("displayName", title)
                        .build();
            }
            case OPEN_DOOR: {
                return null;
            }
            case ROUTER:
                // The action data carries the target route itself
                RouterActionData routerData = fromJson(json, RouterActionData.class);
                return routerData == null ? null : routerData.getUrl();
            case CALENDAR_REMIND: {
                return new Route("zl://remind/main")
                        .withParam("displayName", title)
                        .build();
            }
            // Reuses NewsActionData as NEWS does, but sends only categoryId and the title.
            case NEWS_FLASH: {
                NewsActionData actionData = fromJson(json, NewsActionData.class);
                if (actionData == null) {
                    return "zl://park-service/newsflash";
                }

                return new Route("zl://park-service/newsflash")
                        .withParam("categoryId", actionData.getCategoryId())
                        .withParam("displayName", title)
                        .build();
            }
            case WIFI: {
                return new Route("zl://park-service/wifi")
                        .withParam("displayName", title)
                        .build();
            }
            // The contacts route carries no parameters at all, not even the title.
            case CONTACTS: {
                return new Route("zl://enterprise/contact").build();
            }
            case SERVICE_HOT_LINE: {
                return new Route("zl://park-service/hot-line")
                        .withParam("displayName", title)
                        .build();
            }
            case PARK_BUS: {
                return new Route("zl://access-control/parkbus")
                        .withParam("displayName", title)
                        .build();
            }
            case ELECSCREEN: {
                return null;
            }
            case PAYSLIP: {
                return new Route("zl://salary/payslip-list")
                        .withParam("displayName", title)
                        .build();
            }
            // Decodes into a config class and fills defaults inline. payMode falls back to the
            // online-pay code and limitCommunityFlag to the FALSE code when absent.
            // communityFilterFlag is always the NONEED code whatever the data holds.
            // resourceTypeId, pageType and identify are copied as decoded, nulls included.
            case RENTAL: {
                RentalInstanceConfig actionData = fromJson(json, RentalInstanceConfig.class);
                if (actionData == null) {
                    return "zl://resource-reservation/list";
                }

                return new Route("zl://resource-reservation/list")
                        .withParam("resourceTypeId", actionData.getResourceTypeId())
                        .withParam("pageType", actionData.getPageType())
                        .withParam("communityFilterFlag",NormalFlag.NONEED.getCode())
                        .withParam("payMode", actionData.getPayMode()==null?PayMode.ONLINE_PAY.getCode():actionData.getPayMode())
                        .withParam("limitCommunityFlag", actionData.getLimitCommunityFlag()==null?TrueOrFalseFlag.FALSE.getCode():actionData.getLimitCommunityFlag())
                        .withParam("displayName", title)
                        .withParam("identify",actionData.getIdentify())
                        .build();
            }
            // Only categoryId is forwarded; the caller's title is not.
            case OFFICIAL_ACTIVITY: {
                OfficialActivityActionData actionData = fromJson(json, OfficialActivityActionData.class);
                if (actionData == null) {
                    return "zl://activity/list-official";
                }

                return new Route("zl://activity/list-official")
                        .withParam("categoryId", actionData.getCategoryId())
                        .build();
            }
            case ORG_TASK_MANAGERMENT: {
                return null;
            }
            case NOTICE: {
                return new Route("zl://enterprise-bulletin/main")
                        .withParam("displayName", title)
                        .build();
            }
            case NOTICE_MANAGERMENT: {
                return new Route("zl://bulletin/own-by-org")
                        .withParam("displayName", title)
                        .build();
            }
            case MEETING_OA: {
                return new Route("zl://meeting-reservation/meeting-main")
                        .withParam("displayName", title)
                        .build();
            }
            case AUTH: {
                return "zl://access/auth";
            }
            // No action data is read; the route always opens the browser on the same fixed page,
            // labelled with the caller's title.
            case VIDEO_MEETING: {
                return new Route("zl://browser/i")
                        .withParam("url", "https://portal.example/mobile/static/app-video-meetting/index.html")
                        .withParam("displayName", title)
                        .build();
            }
            case PARKING_CLEARANCE: {
                return new Route("zl://park-service/vehicle-release")
                        .withParam("displayName", title)
                        .build();
            }
            case PARKING_CLEARANCE_TASK: {
                return null;
            }
            case PM_TASK: {
                return null;
            }
            case PM_DETAILS: {
                return null;
            }
            case CREATE_PMTASK: {
                return null;
            }
            case NEARBY_PUBLIC_CYCLE: {
                return null;
            }
            // searchCarFlag is forwarded as decoded, so a missing flag is sent as the text null.
            case PARKING_RECHARGE: {
                ParkingRechargeActionData actionData = fromJson(json, ParkingRechargeActionData.class);
                if (actionData == null) {
                    return "zl://park-service/parking-recharge";
                }

                return new Route("zl://park-service/parking-recharge")
                        .withParam("displayName", title)
                        .withParam("searchCarFlag", actionData.getSearchCarFlag())
                        .build();
            }
        }
        return null;
    }

    /**
     * Accumulates an ordered query for one path. Each withParam appends an "&key=value" pair with
     * the value encoded by Uri.encode, and build turns the first "&" into "?". Calls return this
     * so they can be chained. Pairs keep the order they were added in, and a repeated key is
     * appended again rather than replaced.
     */
    public static class Route {

        /**
         * Route target without a query; build returns it unchanged when no pairs were added.
         */
        private String path;
        /**
         * Pending query pairs, each starting with "&"; it starts empty in the constructor and only
         * grows.
         */
        private StringBuilder params;

        public Route(String path) {
            this.path = path;
            this.params = new StringBuilder();
        }

        /**
         * Always appends, even for null, since String.valueOf turns a null value into the text
         * "null" before encoding. Uri.encode escapes reserved characters, so an "&", "?" or "="
         * inside a value becomes a percent escape that build cannot mistake for a separator.
         * Example: withParam("url", "a?b=1") appends "&url=a%3Fb%3D1".
         */
        public Route withParam(String key, Object values) {
            params = params.append("&").append(key).append("=").append(Uri.encode(String.valueOf(values)));
            return this;
        }

        /**
         * Uses otherwise when values is null, and leaves the key out only when both are null.
         * Example: withParam("rentType", null, "1") appends "&rentType=1", withParam("rentType",
         * "2", "1") appends "&rentType=2", and withParam("x", null, null) appends nothing.
         */
        public Route withParam(String key, Object values, Object otherwise) {
            if (values == null && otherwise == null) {
                return this;
            }

            params = params.append("&").append(key).append("=").append(values == null ? Uri.encode(String.valueOf(otherwise)) : Uri.encode(String.valueOf(values)));
            return this;
        }

        public String build() {
            // With no pairs the path is returned without a trailing "?"; the constructor always
            // sets params, so in practice only the length test decides.
            if (params == null || params.length() == 0) {
                return path;
            }

            // The first '&' separates the path from the query
            return path + params.toString().replaceFirst("&", "?");
        }

    }

}

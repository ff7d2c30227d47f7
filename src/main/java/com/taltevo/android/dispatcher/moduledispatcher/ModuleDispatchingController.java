/*
 * Sends a router URI to one of four handler kinds after an access check. forward rejects an empty
 * router, checks access through checkAccessPermission, and reads the numeric clientHandlerType
 * query parameter. It maps that code to a ClientHandlerType and builds the matching handler in
 * getHandlerByType. The handler's query is built from getExtraQuery, which adds context ids from
 * the current launchpad, plus any caller-supplied extra query. A handler that succeeds has its
 * router logged to statistics. Otherwise the caller can ask for the "404" error page. Every member
 * is static and nothing is shared between calls.
 */
package com.taltevo.android.dispatcher.moduledispatcher;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessPageController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.dispatcher.moduledispatcher.handler.BaseHandler;
import com.taltevo.android.dispatcher.moduledispatcher.handler.InsideUrlHandler;
import com.taltevo.android.dispatcher.moduledispatcher.handler.NativeClientHandler;
import com.taltevo.android.dispatcher.moduledispatcher.handler.OfflineAppHandler;
import com.taltevo.android.dispatcher.moduledispatcher.handler.OutSideUrlHandler;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.router.RouterErrorActivity;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.portal.ClientHandlerType;
import com.taltevo.rest.user.AddressUserType;

import java.util.Set;

public class ModuleDispatchingController {

    /**
     * Builds the handler's query and then picks the handler class. For example, with
     * appendExtraQuery true, getExtraQuery returning "communityId=5" and extraQuery "a=1", the
     * query becomes "communityId=5&a=1". It returns null for any type not listed in the switch.
     */
    private static BaseHandler getHandlerByType(Context context, ClientHandlerType type, String router, boolean appendExtraQuery, String extraQuery) {
        BaseHandler handler = null;

        String query = appendExtraQuery ? getExtraQuery(router) : "";
        if (!Utils.isNullString(extraQuery)) {
            // Prefixes "&" so the caller's query joins onto the context query as a separate
            // parameter.
            if (!extraQuery.startsWith("&")) {
                extraQuery = "&"+extraQuery;
            }
            query += extraQuery;
        }

        switch (type) {
            case NATIVE:
                handler = new NativeClientHandler(context, router, query);
                break;
            case INSIDE_URL:
                handler = new InsideUrlHandler(context, router, query);
                break;
            case OUTSIDE_URL:
                // The outside-URL handler gets no query, so neither the context ids nor the
                // caller's extra query reach it.
                handler = new OutSideUrlHandler(context, router, null);
                break;
            case OFFLINE_PACKAGE:
                handler = new OfflineAppHandler(context, router, query);
                break;
        }
        return handler;
    }

    /**
     * Shows the error page on failure and appends context ids, with no caller query.
     */
    public static boolean forward(Context context, Byte accessControlType, String router) {
        return forward(context, accessControlType, router, true, true, null);
    }

    /**
     * Shows the error page on failure and lets the caller choose whether context ids are appended.
     */
    public static boolean forward(Context context, Byte accessControlType, String router, boolean appendExtraQuery) {
        return forward(context, accessControlType, router, true, appendExtraQuery, null);
    }

    /**
     * Shows the error page on failure, appends context ids, and adds the caller's query after
     * them.
     */
    public static boolean forward(Context context, Byte accessControlType, String router, String query) {
        return forward(context, accessControlType, router, true, true, query);
    }

    /**
     * @param context
     * @param accessControlType
     * @param router
     * @param feedback whether to show the error page when the router can't be handled
     * @param appendExtraQuery whether to append the current launchpad's query parameters
     * @param extraQuery
     * @return
     */
    public static boolean forward(Context context, Byte accessControlType, String router, boolean feedback, boolean appendExtraQuery, String extraQuery) {
        // Holds the handler's result and stays false unless a handler reports success.
        boolean feedbackValue = false;
        // An empty router returns false without showing the error page, even when feedback is
        // true.
        if (Utils.isNullString(router)) {
            return false;
        }
        Uri uri = Uri.parse(router);
        // A failed access check also returns false without the error page.
        if (!checkAccessPermission(context, accessControlType)) {
            return false;
        }

        String clientHandlerTypeStr = uri.getQueryParameter("clientHandlerType");
        Byte clientHandlerType = (byte) 0;
        // A missing or non-numeric clientHandlerType makes Byte.valueOf throw
        // NumberFormatException. The exception is caught, and the code stays 0, which is then
        // looked up like any other code.
        try {
            clientHandlerType = Byte.valueOf(clientHandlerTypeStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (clientHandlerType == null) {
            return feedbackValue;
        }
        // A code that fromCode does not recognise skips straight to the error handling below.
        ClientHandlerType type = ClientHandlerType.fromCode(clientHandlerType);
        if (type != null) {
            BaseHandler handler = getHandlerByType(context, type, router, appendExtraQuery, extraQuery);
            if (handler != null) {
                feedbackValue = handler.handle();
                if (feedbackValue) {
                    // Logs handler.getRouter(), which for the native handler is the router after
                    // its rewrite.
                    StatisticsUtils.logRouterEvent(handler.getRouter());
                    return feedbackValue;
                }
            }
        }
        // The error page appears only when the caller asked for feedback and no handler succeeded.
        // This covers an unknown type, a null handler, and a handle() that returned false.
        if (feedback && !feedbackValue) {
            RouterErrorActivity.actionActivity(context, "404");
        }
        return feedbackValue;
    }

    /**
     * Returns "key=value" pairs for the current launchpad, or an empty string when there is
     * nothing to add. Any key the router already carries is never added again. Launchpad 0 adds
     * the workbench organization id, 1 adds the community id, and 3 adds the RongJiang community
     * id. Every other type uses the current address plus the community id. For example, with a
     * family address of id 12 and community 7, the result is "familyId=12&communityId=7".
     */
    public static String getExtraQuery(String router) {
        int launchpadType = ContextHelper.getCurrentLaunchpadType();
        StringBuilder extraQueryBuffer = new StringBuilder();
        Uri uri = Uri.parse(router);
        Set<String> parameters = uri.getQueryParameterNames();
        switch (launchpadType) {
            // workbench
            case 0: {
                // An organization id of 0 is treated as absent.
                if (WorkbenchHelper.getOrgId() != 0 && !parameters.contains("organizationId")) {
                    extraQueryBuffer.append("organizationId");
                    extraQueryBuffer.append("=");
                    extraQueryBuffer.append(WorkbenchHelper.getOrgId());
                }
                break;
            }
            // rongjiang
            case 3: {
                if (RongJiangUserInfoHelper.getERongJiangCommunityId() != null && !parameters.contains("communityId")) {
                    extraQueryBuffer.append("communityId");
                    extraQueryBuffer.append("=");
                    extraQueryBuffer.append(RongJiangUserInfoHelper.getERongJiangCommunityId());
                }
                break;
            }
            // community
            case 1: {
                if (CommunityHelper.getCommunityId() != null && !parameters.contains("communityId")) {
                    extraQueryBuffer.append("communityId");
                    extraQueryBuffer.append("=");
                    extraQueryBuffer.append(CommunityHelper.getCommunityId());
                }
                break;
            }
            default:
                AddressModel addressModel = AddressHelper.getCurrent();
                if (addressModel != null) {
                    AddressUserType addressUserType = AddressUserType.fromCode(addressModel.getType());
                    switch (addressUserType) {
                        case FAMILY:{
                            if (!parameters.contains("familyId")) {
                                extraQueryBuffer.append("familyId");
                                extraQueryBuffer.append("=");
                                extraQueryBuffer.append(addressModel.getId());
                            }
                            break;
                        }
                        case ORGANIZATION:{
                            if (!parameters.contains("organizationId")) {
                                extraQueryBuffer.append("organizationId");
                                extraQueryBuffer.append("=");
                                extraQueryBuffer.append(addressModel.getId());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                if (CommunityHelper.getCommunityId() != null && !parameters.contains("communityId")) {
                    // Adds "&" only when a family or organization pair was already written.
                    extraQueryBuffer.append(extraQueryBuffer.length() == 0 ? "" : "&");
                    extraQueryBuffer.append("communityId");
                    extraQueryBuffer.append("=");
                    extraQueryBuffer.append(CommunityHelper.getCommunityId());
                }
                break;
        }
        return extraQueryBuffer.toString();
    }

    /**
     * Returns true when the type is null, unknown, or neither AUTH nor LOGON. LOGON requires only
     * the AUTH check. AUTH also requires the SERVICE check, and when that check fails it starts
     * DataSync with 2 before denying.
     */
    private static boolean checkAccessPermission(Context context, Byte accessControlType) {
        if (accessControlType != null) {
            AccessControlType type = AccessControlType.fromCode(accessControlType);
            if (type != null) {
                switch (type) {
                    case AUTH:
                        if (!AccessPageController.verify(context, Access.AUTH)) {
                            return false;
                        }
                        if (!AccessPageController.verify(context, Access.SERVICE)) {
                            DataSync.startService(TaltevoApp.getContext(), 2);
                            return false;
                        }
                        break;
                    case LOGON:
                        if (!AccessPageController.verify(context, Access.AUTH)) {
                            return false;
                        }
                        break;
                }
            }
        }

        return true;
    }

}

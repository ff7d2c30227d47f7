package com.taltevo.android.dispatcher.actiondispatcher;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionBase;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionMsgTo;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionOfficialUrl;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionOfflineWebApp;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionTaskManage;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionWifiAccessControl;
import com.taltevo.android.router.Router;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.utils.Action2Router;

import java.util.ArrayList;

/**
 * Carries out an action (ActionType code + JSON payload) from a banner, an ad, a message, ...:
 * the types with their own handler (official URL, offline web app, message, task management,
 * Wi-Fi door) run it; every other type is turned into a route by Action2Router and opened.
 */
public class DispatchingController {

    /**
     * @param actionScene the action's name or title ("" for none)
     * @return false for NONE, when an access check fails, or when no route opens
     */
    public static boolean forward(Activity context, byte actionType, String actionScene, String actionData) {
        // A null activity or the NONE type does nothing and reports false.
        if (context == null || actionType == ActionType.NONE.getCode()) {
            return false;
        }
        // The access the handler checks before running. It stays empty for types that need none.
        ArrayList<Access> scope = new ArrayList<>();
        ActionBase action = null;
        if (actionType == ActionType.OFFICIAL_URL.getCode()) {
            action = new ActionOfficialUrl(context, actionType, actionData, actionScene, scope);
        } else if (actionType == ActionType.OFFLINE_WEBAPP.getCode()) {
            action = new ActionOfflineWebApp(context, actionType, actionData, actionScene, scope);
        } else if (actionType == ActionType.SEND_MSG.getCode() || actionType == ActionType.OPEN_MSG_SESSION.getCode()) {
            // Messaging requires an authenticated user.
            scope.add(Access.AUTH);
            action = new ActionMsgTo(context, actionType, actionData, actionScene, scope);
        } else if (actionType == ActionType.ORG_TASK_MANAGERMENT.getCode()) {
            action = new ActionTaskManage(context, actionType, actionData, actionScene, scope);
        } else if (actionType == ActionType.WIFI.getCode()) {
            // The Wi-Fi door also requires an authenticated user.
            scope.add(Access.AUTH);
            action = new ActionWifiAccessControl(context, actionType, actionData, actionScene, scope);
        }
        if (action != null) {
            return action.execute();
        }
        // Every other type, unknown codes included, is opened through a route built from the same
        // code, data and scene.
        return Router.open(context, Action2Router.action(actionType, actionData, actionScene));
    }
}

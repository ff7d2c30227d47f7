/*
 * Opens an H5 page through the Router after an optional authorization check. The payload is parsed
 * as OfficialActionData, and the URL's authority is compared with that of the cached business
 * entry URL. When both are known and differ, Access.AUTH must pass AccessController.verify, or
 * nothing opens. Every other path, including a missing URL or a parse exception, ends in
 * Router.open on Action2Router's conversion of the raw action.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.net.Uri;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.OfficialActionData;
import com.taltevo.utils.Action2Router;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

// 打开H5页面，转换为Router ；同时进行免登授权验证
public class ActionOfficialUrl extends ActionBase {

    public ActionOfficialUrl(Activity context, byte actionCode, String actionData, String actionScene, ArrayList<Access> dispatcherScope) {
        super(context, actionCode, actionData, actionScene, dispatcherScope);
    }

    @Override
    void action() {
        // 转换为Router
        try {
            OfficialActionData data = GsonHelper.fromJson(actionData, OfficialActionData.class);

            if (data != null) {
                // 构建
                if (data.getUrl() != null) {
                    // 取得域名
                    Uri uri = Uri.parse(data.getUrl());

                    // Authorities are compared, so a different port also counts as a different
                    // domain. For example, a.com and a.com:8443 differ.
                    String domain = uri == null ? "" : uri.getAuthority();
                    Uri bizUri = Uri.parse(LocalPreferences.getString(context, "key_biz_entry_cache", ""));
                    String bizDomain = bizUri == null ? "" : bizUri.getAuthority();

                    // 验证授权
                    if (domain != null && bizDomain != null && !domain.equals(bizDomain)) {
                        // 域名不一致，授权验证
                        if (!AccessController.verify(context, new Access[]{Access.AUTH})) {
                            // 授权验证失败
                            return;
                        }
                    }
                }

            }

        } catch (JsonSyntaxException e) {
            // A parse exception skips the check, and control falls through to the router open
            // below.
            e.printStackTrace();
        }

        // 验证完成
        Router.open(context, Action2Router.action(actionType, actionData, actionName));

    }
}

/*
 * Expanded navigator for the dark work-bench style that shows every app in the list and routes
 * clicks. bindData copies the whole app list into the inherited shown-app list and refreshes the
 * inherited adapter. On a click, the entry whose moduleId is -10000 gets a query string of layout,
 * group, widget, config and context values spliced into its router, chosen by whether the router
 * contains "all" or "more". The listener is then asked to load remote data, and every clicked item
 * is forwarded through ModuleDispatchingController with its access control type.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.browser.utils.WebUrlUtils;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

public class DarkWorkBenchExpandNavigatorView extends DarkWorkBenchNavigatorView {
    public DarkWorkBenchExpandNavigatorView(Activity context, LayoutInflater inflater, int launchpadType, Long layoutId, ItemGroupDTO item, OnDataListener onDataListener) {
        super(context, inflater, launchpadType, layoutId, item, onDataListener);
    }

    @Override
    public void bindData() {
        // Clearing first means a null app list leaves the adapter with no items.
        mShowApps.clear();
        if (mLaunchPadApps != null) {
            mShowApps.addAll(mLaunchPadApps);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(View view, LaunchPadApp launchPadApp) {
        if (launchPadApp == null) {
            return;
        }
        Long moduleId = launchPadApp.getModuleId();
        String router = launchPadApp.getRouter();
        // Other items are forwarded with their router unchanged.
        if (moduleId != null && moduleId == -10000L) {
            StringBuilder params = new StringBuilder();
            if (router != null) {
                // The widget, instance config and app context are URL-encoded because they may
                // contain JSON; group id and itemShowNum fall back to 0 when missing.
                if (router.contains("all")) {
                    params.append("layoutId=");
                    params.append(mLayoutId);
                    params.append("&launchpadType=");
                    params.append(mLaunchpadType);
                    params.append("&groupId=");
                    params.append(mItemGroup != null && mItemGroup.getGroupId() != null ? mItemGroup.getGroupId() : 0L);
                    params.append("&widget=");
                    params.append(WebUrlUtils.encodeUrlParameter(mItemGroup == null ? "" : mItemGroup.getWidget()));
                    params.append("&instanceConfig=");

                    params.append(WebUrlUtils.encodeUrlParameter(mItemGroup == null ? "" : GsonHelper.toJson(mItemGroup.getInstanceConfig())));
                    params.append("&context=");
                    params.append(WebUrlUtils.encodeUrlParameter(GsonHelper.toJson(ContextHelper.getAppContext(mLaunchpadType))));
                    params.append("&itemShowNum=");
                    params.append(mConfig != null && mConfig.getItemShowNum() != null ? mConfig.getItemShowNum() : 0);

                    if (mItemGroup != null && mItemGroup.getGroupId() != null) {
                        params.append("&groupId=").append(mItemGroup.getGroupId());
                    }

                }

                // This branch adds launchpad type, widget, context, itemShowNum and group id, but
                // no layout id or instance config.
                if (router.contains("more")) {
                    params.append("launchpadType=");
                    params.append(mLaunchpadType);
                    params.append("&widget=");
                    params.append(WebUrlUtils.encodeUrlParameter(mItemGroup != null ? mItemGroup.getWidget() : ""));
                    params.append("&context=");
                    params.append(WebUrlUtils.encodeUrlParameter(GsonHelper.toJson(ContextHelper.getAppContext(mLaunchpadType))));
                    params.append("&itemShowNum=");
                    params.append(mConfig != null && mConfig.getItemShowNum() != null ? mConfig.getItemShowNum() : 0);

                    if (mItemGroup != null && mItemGroup.getGroupId() != null) {
                        params.append("&groupId=").append(mItemGroup.getGroupId());
                    }

                }

                if (!Utils.isNullString(params.toString())) {
                    if (router.contains("?")) {
                        router = router.replaceFirst("\\?", "?" + params.toString() + "&");
                    } else if (router.contains("&")) {
                        router = router.replaceFirst("&", "&" + params.toString() + "&");
                    } else if (router.contains("#")) {
                        router = router.replaceFirst("#", (router.contains("?") ? "&" : "?") + params.toString() + "#");
                    } else {
                        router += "?" + params.toString();
                    }
                }
            }

            if (mOnDataListener != null) {
                // This runs for the special entry even when the router is null or matched neither
                // keyword, and it runs before forwarding.
                mOnDataListener.onRequestLoadRemote(1500000L);
            }
        }

        ELog.e(DefaultNavigatorView.class.getSimpleName(), router);
        // Forwards even when the router is null, leaving that case to the dispatcher.
        ModuleDispatchingController.forward(mContext, launchPadApp.getAccessControlType(), router);
    }
}

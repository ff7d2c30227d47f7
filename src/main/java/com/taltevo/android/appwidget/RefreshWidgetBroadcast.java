/*
 * Refreshes an app widget's shortcut grid when a broadcast arrives. onReceive stores the context,
 * the widget id and the AppWidgetManager in fields. It then requests the available shortcuts for
 * the configured namespace, registering this receiver as the request's callback. The callbacks
 * reuse those fields. While the request runs, the widget shows loading text, and on quit or error
 * it shows error text. An empty or missing result clears the "AppWidget" cache entry and shows
 * empty text. Otherwise up to four items are stored in ACache as JSON, the grid is notified of new
 * data and made visible again.
 */
package com.taltevo.android.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.shortcuts.rest.GetShortcutN3DTouchesRequest;
import com.taltevo.android.utils.ACache;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.shortcut_n_3dtouch.GetAvailableShortcutN3DTouchesRestResponse;
import com.taltevo.rest.shortcut_n_3dtouch.GetShortcutN3DTouchesCommand;
import com.taltevo.rest.shortcut_n_3dtouch.ListShortcutN3DTouches;
import com.taltevo.rest.shortcut_n_3dtouch.ShortcutN3DTouchesDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RefreshWidgetBroadcast extends BroadcastReceiver implements RestCallback {

    /**
     * The three fields are set on each onReceive and read by the REST callbacks, so a callback
     * uses whichever widget the most recent broadcast named.
     */
    private Context mContext;
    private AppWidgetManager mAppWidgetManager;
    private int mAppWidgetId;
    /**
     * The same value is used as the request id in RefreshWidgetService.
     */
    private static final int GET_SHORTCUT_N_3DTOUCHES_REQUEST_ID = 12;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        // If the intent carries no widget id, INVALID_APPWIDGET_ID is used.
        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        mAppWidgetManager = AppWidgetManager.getInstance(mContext);

        getAvailableShortcutN3DTouches(context);
    }


    /**
     * 获取可使用的快捷方式
     */
    public void getAvailableShortcutN3DTouches(Context context) {
        GetShortcutN3DTouchesCommand cmd = new GetShortcutN3DTouchesCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetShortcutN3DTouchesRequest request = new GetShortcutN3DTouchesRequest(context, cmd);
        request.setId(GET_SHORTCUT_N_3DTOUCHES_REQUEST_ID);
        request.setRestCallback(this);
        // Results come back through onRestComplete, onRestError and onRestStateChanged below,
        // because setRestCallback registered this receiver.
        RestRequestManager.addRequest(request.call(), this);
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes every response delivered here belongs to the shortcut request made
        // above.
        GetAvailableShortcutN3DTouchesRestResponse restResponse = (GetAvailableShortcutN3DTouchesRestResponse) response;
        List<ShortcutN3DTouchesDTO> dtos = null;
        ListShortcutN3DTouches listShortcutN3DTouches = restResponse.getResponse();
        // A null body or an empty list drops the cached entry, so a stale list is not kept, and
        // the widget shows the empty-view text.
        if (null == listShortcutN3DTouches || CollectionUtils.isEmpty(listShortcutN3DTouches.getShortcutN3DTouchesDTOs())) {
            ACache.get(mContext).remove("AppWidget");
            setHint(R.string.empty_view_text);
            return true;
        }

        dtos = listShortcutN3DTouches.getShortcutN3DTouchesDTOs();
        // The list is capped at four items. A list of six keeps items 0 to 3, and a list of three
        // is left as it is. subList returns a view of the response's list, not a copy.
        if (dtos.size() > 4) {
            dtos = dtos.subList(0, 4);
        }
        // The JSON is written to the cache before the grid is notified of the change.
        ACache.get(mContext).put("AppWidget", GsonHelper.toJson(dtos));
        mAppWidgetManager.notifyAppWidgetViewDataChanged(mAppWidgetId, R.id.grid_view);
        RemoteViews views = new RemoteViews(mContext.getPackageName(), R.layout.layout_appwidget);
        views.setViewVisibility(R.id.empty_view, View.GONE);
        views.setViewVisibility(R.id.grid_view, View.VISIBLE);
        // partiallyUpdateAppWidget applies only these two visibility changes on top of the
        // widget's current views. setHint, by contrast, replaces the whole layout.
        mAppWidgetManager.partiallyUpdateAppWidget(mAppWidgetId, views);
        return true;
    }

    /**
     * Each call builds a fresh RemoteViews and sends it with updateAppWidget. That resets the
     * whole widget to this layout with the given text shown and the grid hidden.
     */
    private void setHint(int resId) {
        //隐藏GridView 显示文本
        RemoteViews views = new RemoteViews(mContext.getPackageName(), R.layout.layout_appwidget);
        views.setTextViewText(R.id.empty_view, mContext.getString(resId));
        views.setViewVisibility(R.id.empty_view, View.VISIBLE);
        views.setViewVisibility(R.id.grid_view, View.GONE);
        mAppWidgetManager.updateAppWidget(mAppWidgetId, views);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        setHint(R.string.error_view_text);
        // An error shows the same text as the QUIT state, but returns false where onRestComplete
        // returns true.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {
        // States other than RUNNING and QUIT change nothing.
        switch (state) {
            case RUNNING:
                // Both RUNNING and QUIT replace the grid with text. A successful response
                // notifies the grid and switches the views back to it.
                setHint(R.string.loading_view_text);
                break;

            case QUIT:
                setHint(R.string.error_view_text);
                break;
        }
    }
}

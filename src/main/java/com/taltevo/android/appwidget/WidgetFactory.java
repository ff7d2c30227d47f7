/*
 * Fills a home-screen collection widget with up to four shortcut entries fetched over REST.
 * onCreate sends the request, and its callback writes the trimmed list as JSON under the
 * "AppWidget" cache key and notifies the widget manager. That notice makes the system call
 * onDataSetChanged, which reads the JSON back into the shared dtos list that getCount and
 * getViewAt serve from. setDone and setHint rewrite the whole widget layout to switch between the
 * grid and a hint text, driven by request state, an empty result or an error.
 */
package com.taltevo.android.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.shortcuts.rest.GetShortcutN3DTouchesRequest;
import com.taltevo.android.utils.ACache;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.shortcut_n_3dtouch.GetAvailableShortcutN3DTouchesRestResponse;
import com.taltevo.rest.shortcut_n_3dtouch.GetShortcutN3DTouchesCommand;
import com.taltevo.rest.shortcut_n_3dtouch.ListShortcutN3DTouches;
import com.taltevo.rest.shortcut_n_3dtouch.ShortcutN3DTouchesDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.collections4.CollectionUtils;

class WidgetFactory implements RemoteViewsService.RemoteViewsFactory, RestCallback {

    /**
     * Set on the shortcut request as its id; the callbacks below handle every response without
     * reading it.
     */
    private static final int GET_SHORTCUT_N_3DTOUCHES_REQUEST_ID = 12;

    private Context mContext;
    private int mAppWidgetId;
    private AppWidgetManager mAppWidgetManager;
    /**
     * Shared row source: refilled in place by onDataSetChanged and cleared by onDestroy. The
     * initial capacity of 4 matches the cap applied in onRestComplete.
     */
    private List<ShortcutN3DTouchesDTO> dtos = new ArrayList<>(4);

    public WidgetFactory(Context context, Intent intent) {
        this.mContext = context;
        // Falls back to 0 when the intent has no widget id; every layout update and data-change
        // notice targets this id.
        this.mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        this.mAppWidgetManager = AppWidgetManager.getInstance(mContext);
    }

    @Override
    public void onCreate() {
        // Only starts the request; rows appear once the callback has cached them and the refresh
        // reaches onDataSetChanged.
        getAvailableShortcutN3DTouches();
    }

    @Override
    public void onDataSetChanged() {
        // 这里可以做一些耗时操作。
        String appWidgetJson = ACache.get(mContext).getAsString("AppWidget");
        // With nothing cached, the current rows and widget state are left as they are.
        if (!Utils.isNullString(appWidgetJson)) {
            // The anonymous TypeToken keeps the element type, so Gson builds ShortcutN3DTouchesDTO
            // objects rather than generic maps.
            List<ShortcutN3DTouchesDTO> dtos = new Gson().fromJson(appWidgetJson, new TypeToken<List<ShortcutN3DTouchesDTO>>() {
            }.getType());
            // An empty parsed list is ignored as well, so any earlier rows stay on screen.
            if (CollectionUtils.isNotEmpty(dtos)) {
                this.dtos.clear();
                this.dtos.addAll(dtos);

                // Switches the widget from the hint text to the grid now that rows exist.
                setDone();
            }
        }
    }

    @Override
    public void onDestroy() {
        // 关闭你想关闭的流及其他资源。
        this.dtos.clear();
    }

    @Override
    public int getCount() {
        // Stays zero until a cached list has been loaded, so the grid starts empty.
        return this.dtos.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.widget_item_view);
        if (CollectionUtils.isNotEmpty(dtos)) {
            // Safe because position comes from the range reported by getCount over the same list.
            ShortcutN3DTouchesDTO shortcutN3DTouchesDTO = this.dtos.get(position);
            rv.setTextViewText(R.id.widget_item, shortcutN3DTouchesDTO.getEntryName());
            try {
                // submit().get blocks this thread for at most 2 seconds. On a timeout or load
                // failure the row is still returned, with its text but no icon bitmap.
                Bitmap bitmap = Glide.with(mContext.getApplicationContext())
                        .asBitmap()
                        .load(shortcutN3DTouchesDTO.getIconUrl())
                        .apply(new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.bg_default_grey)
                                .error(R.drawable.bg_default_grey)
                                .dontTransform()
                        ).submit().get(2, TimeUnit.SECONDS);
                rv.setImageViewBitmap(R.id.widget_icon, bitmap);
            } catch (InterruptedException e) {
                // All three failures are only logged and do not stop the row from being built.
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }

        // 设置响应 Intent，用来开启响应的应用功能
        Bundle extras = new Bundle();
        // Each click carries the row's DTO as JSON, or an empty string when there are no rows,
        // under this extra key.
        extras.putString("com.taltevo.android.zlwidget.EXTRA_ITEM", CollectionUtils.isNotEmpty(dtos) ? GsonHelper.toJson(dtos.get(position)) : "");
        Intent launchWidgetIntent = new Intent();
        launchWidgetIntent.putExtras(extras);
        // A fill-in intent only adds extras; the collection view merges it with its pending-intent
        // template.
        rv.setOnClickFillInIntent(R.id.widget_content, launchWidgetIntent);
        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the system use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id; because hasStableIds is false, ids need not survive data
        // changes.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    private void setDone() {
        // updateAppWidget replaces the widget's entire view set with this freshly built layout,
        // not just these two visibilities.
        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.layout_appwidget);
        remoteViews.setViewVisibility(R.id.empty_view, View.GONE);
        remoteViews.setViewVisibility(R.id.grid_view, View.VISIBLE);
        mAppWidgetManager.updateAppWidget(mAppWidgetId, remoteViews);
    }

    /**
     * Also replaces the full layout, putting the given string in empty_view and hiding the grid.
     */
    private void setHint(int resId) {
        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.layout_appwidget);
        remoteViews.setTextViewText(R.id.empty_view, mContext.getString(resId));
        remoteViews.setViewVisibility(R.id.empty_view, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.grid_view, View.GONE);
        mAppWidgetManager.updateAppWidget(mAppWidgetId, remoteViews);
    }

    public void getAvailableShortcutN3DTouches() {
        GetShortcutN3DTouchesCommand cmd = new GetShortcutN3DTouchesCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetShortcutN3DTouchesRequest request = new GetShortcutN3DTouchesRequest(mContext, cmd);
        request.setId(GET_SHORTCUT_N_3DTOUCHES_REQUEST_ID);
        // Routes the result to onRestComplete, onRestError and onRestStateChanged below.
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast expects the response type of GetShortcutN3DTouchesRequest, the only request
        // this callback is registered on.
        ListShortcutN3DTouches listShortcutN3DTouches = ((GetAvailableShortcutN3DTouchesRestResponse) response).getResponse();
        if (listShortcutN3DTouches != null && CollectionUtils.isNotEmpty(listShortcutN3DTouches.getShortcutN3DTouchesDTOs())) {
            List<ShortcutN3DTouchesDTO> shortcutN3DTouchesDTOs = listShortcutN3DTouches.getShortcutN3DTouchesDTOs();
            List<ShortcutN3DTouchesDTO> list;
            // Caps the list at four. For example, six entries keep indexes 0–3, while three
            // entries pass through unchanged. The subList view is serialized immediately.
            if (shortcutN3DTouchesDTOs.size() > 4) {
                list = shortcutN3DTouchesDTOs.subList(0, 4);
            } else {
                list = shortcutN3DTouchesDTOs;
            }
            ACache.get(mContext).put("AppWidget", GsonHelper.toJson(list));
            // Causes onDataSetChanged to run for grid_view and read the JSON just written.
            mAppWidgetManager.notifyAppWidgetViewDataChanged(mAppWidgetId, R.id.grid_view);
        } else {
            // Dropping the cache makes a later onDataSetChanged find nothing to load; the widget
            // then shows the empty text.
            ACache.get(mContext).remove("AppWidget");
            setHint(R.string.empty_view_text);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        setHint(R.string.error_view_text);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the loading text and QUIT shows the error text; any other state leaves the
        // widget unchanged.
        switch (state) {
            case RUNNING:
                setHint(R.string.loading_view_text);
                break;
            case QUIT:
                setHint(R.string.error_view_text);
                break;
        }
    }
}

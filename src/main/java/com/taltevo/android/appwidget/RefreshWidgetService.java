/*
 * A started service that resets an app widget to its bare layout on each start command and asks to
 * be restarted by returning START_STICKY. onCreate takes a partial wake lock that expires after
 * 3000 ms, and onDestroy releases it if it is still held. When getAvailableShortcutN3DTouches
 * runs, a successful response replaces an in-memory list with up to four shortcuts and tells the
 * widget's grid its data changed. Empty responses, errors and state changes leave both the list
 * and the widget as they were.
 */
package com.taltevo.android.appwidget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.RemoteViews;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.shortcuts.rest.GetShortcutN3DTouchesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.shortcut_n_3dtouch.GetAvailableShortcutN3DTouchesRestResponse;
import com.taltevo.rest.shortcut_n_3dtouch.GetShortcutN3DTouchesCommand;
import com.taltevo.rest.shortcut_n_3dtouch.ListShortcutN3DTouches;
import com.taltevo.rest.shortcut_n_3dtouch.ShortcutN3DTouchesDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RefreshWidgetService extends Service implements RestCallback {

    private Context mContext;
    private AppWidgetManager mAppWidgetManager;
    private int mAppWidgetId;
    /**
     * This is null before onCreate and is set back to null in onDestroy.
     */
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Its contents are replaced on each successful response, never appended to. The initial
     * capacity of four matches the cap applied in onRestComplete.
     */
    private List<ShortcutN3DTouchesDTO> dtos = new ArrayList<>(4);
    private static final int GET_SHORTCUT_N_3DTOUCHES_REQUEST_ID = 12;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PowerManager mgr = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU running but not the screen. Because the acquire below
        // is timed, the lock can expire by itself before onDestroy runs.
        wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, RefreshWidgetService.class.getName());
        // 唤醒时长，ms
        wakeLock.acquire(3000);
    }

    @Override
    public void onDestroy() {
        if (null != wakeLock) {
            // The held check is needed because the timed lock may already have been released, and
            // calling release on a lock that is no longer held can throw.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mContext = getApplicationContext();
        // A restart with START_STICKY can call this again with a null intent, and the widget id
        // then falls back to the invalid id.
        mAppWidgetId = null == intent ? AppWidgetManager.INVALID_APPWIDGET_ID
                : intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        mAppWidgetManager = AppWidgetManager.getInstance(mContext);
        // The RemoteViews has no changes applied, so updateAppWidget puts the widget back to the
        // layout's defaults on every start.
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.layout_appwidget);
        mAppWidgetManager.updateAppWidget(mAppWidgetId, views);

        // START_STICKY asks the system to recreate the service after it is killed. That is why
        // onStartCommand can receive a null intent.
        return START_STICKY;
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
        RestRequestManager.addRequest(request.call(), this);
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        GetAvailableShortcutN3DTouchesRestResponse restResponse = (GetAvailableShortcutN3DTouchesRestResponse) response;
        // This local variable hides the field of the same name. Below, this.dtos refers to the
        // field.
        List<ShortcutN3DTouchesDTO> dtos = null;
        ListShortcutN3DTouches listShortcutN3DTouches = restResponse.getResponse();
        // A null or empty result returns early, which keeps the previous list and sends no
        // notification. No hint text is shown, unlike in the broadcast receiver.
        if (null == listShortcutN3DTouches || CollectionUtils.isEmpty(listShortcutN3DTouches.getShortcutN3DTouchesDTOs())) {
            return true;
        }

        dtos = listShortcutN3DTouches.getShortcutN3DTouchesDTOs();
        if (dtos.size() > 4) {
            dtos = dtos.subList(0, 4);
        }
        // Clearing and then adding copies the items into the field's own list, so the field never
        // shares the response's list or the view returned by subList.
        this.dtos.clear();
        this.dtos.addAll(dtos);
        mAppWidgetManager.notifyAppWidgetViewDataChanged(mAppWidgetId, R.id.grid_view);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Errors are ignored. The widget keeps its current content and the method returns true.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {

    }
}

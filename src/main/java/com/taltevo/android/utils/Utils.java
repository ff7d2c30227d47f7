/*
 * Static helpers with no shared state: blank-string checks, closing a Closeable or Cursor while
 * tolerating null, formatting coordinates, opening a location in a map app, and turning
 * progress-state codes into localized messages. showOnMap builds both of its URIs with
 * formatLatitudeLongitude and reports failure through ToastManager, and getProgressDialogMsg
 * expects one of the int codes declared at the top.
 */
package com.taltevo.android.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.taltevo.android.sdk.utils.R;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class Utils
{

    /**
     * These are package-private state codes for getProgressDialogMsg, and each maps to one string
     * resource.
     */
    final static int LOCATING = 1;
    final static int UPLOADING = 2;
    final static int SYNING = 3;
    final static int LOADING = 4;
    final static int SEARCHING = 5;
    final static int CHECKING = 6;
    final static int WAITING = 7;
    final static int LOGINING = 8;
    final static int IDENTIFY = 9;
    final static int REFRESHING = 10;

    private final static boolean ONLY_USE_WEB_MAP = true;

    /**
     * 判断是否是空字符串
     */
    public static boolean isNullString(String s)
    {
        // These count as empty: null, zero length, whitespace only, and the literal text null in
        // exactly lowercase or uppercase; for example, "  " and "NULL" return true, while "Null"
        // returns false.
        return s == null || s.length() == 0 || s.trim().length() == 0 || s.equalsIgnoreCase(null)
                || s.equals("") || s.equals("null") || s.equals("NULL");
    }

    /**
     * 判断是否是空字符串
     */
    public static boolean isNullString(CharSequence s)
    {
        // There is no trim here, so unlike the String overload, a sequence of spaces counts as
        // non-empty.
        return s == null || s.length() == 0 || s.equals("") || s.equals("null")
                || s.equals("NULL");
    }

    /**
     * 关闭Closeable，避免空指针
     */
    public static void close(Closeable closeable)
    {
        if (closeable != null)
        {
            // Any IOException from close is swallowed, so this can be called from a finally block
            // without more handling.
            try
            {
                closeable.close();
            } catch (IOException e)
            {
            }
        }
    }

    /**
     * 关闭Cursor，避免空指针
     */
    public static void close(Cursor cursor)
    {
        if (cursor != null)
        {
            cursor.close();
        }
    }

    /**
     * format string by latitude and longitude
     */
    public static String formatLatitudeLongitude(String format, double latitude, double longitude)
    {
        // With %s placeholders each double is written in its toString form; for example,
        // "geo:%s,%s" with 31.5 and 121.25 gives "geo:31.5,121.25".
        return String.format(Locale.ENGLISH, format, latitude, longitude);
    }

    /**
     * 显示地图信息
     * 
     * @param context
     * @param latitude
     *            纬度
     * @param longitude
     *            经度
     */
    public static boolean showOnMap(Context context, double latitude, double longitude)
    {
        String uri = null;
        Intent intent = null;

        // 优先尝试以google map打开
        try
        {
            // The first attempt names one map activity by package and class; if it is not
            // installed, startActivity throws ActivityNotFoundException and control falls through
            // to the generic geo: intent.
            uri = formatLatitudeLongitude("http://maps.google.com/maps?f=q&q=(%s,%s)",
                    latitude, longitude);
            ComponentName componentName = new ComponentName("com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity");
            context.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(uri)).setComponent(componentName));
            return true;
        } catch (ActivityNotFoundException e)
        {
        }

        // 尝试以geo：开头的地址信息打开
        try
        {
            // The system picks any handler for geo: URIs; any exception here shows a toast and
            // returns false.
            uri = formatLatitudeLongitude("geo:%s,%s", latitude, longitude);
            intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            context.startActivity(intent);
            return true;
        } catch (Exception e)
        {
            ToastManager.showToastShort(context, R.string.map_application_notfound);
            return false;
        }
    }

    /**
     * 获取不同状态下的提示语
     * 
     * @param type
     *            状态类型
     * @return String
     */
    public static String getProgressDialogMsg(Context ctx, int type)
    {
        // Codes outside 1 to 10 reach the default and yield an empty string.
        switch (type)
        {
            case LOCATING:
                return ctx.getString(R.string.locating);
            case UPLOADING:
                return ctx.getString(R.string.uploading);
            case SYNING:
                return ctx.getString(R.string.syning);
            case LOADING:
                return ctx.getString(R.string.loading);
            case SEARCHING:
                return ctx.getString(R.string.searching);
            case CHECKING:
                return ctx.getString(R.string.checking);
            case WAITING:
                return ctx.getString(R.string.waiting);
            case LOGINING:
                return ctx.getString(R.string.logining);
            case IDENTIFY:
                return ctx.getString(R.string.identifing);
            case REFRESHING:
                return ctx.getString(R.string.refreshing);
            default:
                return "";
        }
    }

}

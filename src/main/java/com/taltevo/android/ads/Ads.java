/*
 * Decides whether the preloaded launch ad may be shown now and, if so, builds a `Route` to the
 * video or poster screen for it. All state lives in the MMKV instance "ads": the ad JSON under
 * `REALM` (written by `saveAds`), the last display time, the last content url and today's display
 * count. `get` requires both the JSON and a non-empty asset directory at `getTargetDir`. It then
 * clears the counters when the material or the day changed, applies the daily cap and interval,
 * and only then records the display. `reset` blanks only the JSON, so the counters survive until
 * `initAdsCache` clears them.
 */
package com.taltevo.android.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.router.Route;
import com.taltevo.android.utils.TimeUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.launchad.LaunchAdDTO;
import com.taltevo.rest.launchad.LaunchAdType;
import com.tencent.mmkv.MMKV;

import java.io.File;

public class Ads {
    private static final String TAG = Ads.class.getSimpleName();
    /**
     * 广告信息缓存的realm
     */
    private static final String REALM = "adsPreload";
    /**
     * 广告内容最后展示的时间
     */
    private static final String ADS_LATEST_DISPLAY_AT = "ads_latest_display_at_time";
    /**
     * 最后展示的广告内容url
     */
    private static final String ADS_LATEST_CONTENT_URL = "ads_latest_content_url";
    /**
     * 广告展示次数
     */
    private static final String ADS_DISPLAY_TIMES_TODAY = "ads_display_times_today";
    /**
     * 缓存对象
     */
    private static MMKV mmkv = MMKV.mmkvWithID("ads");

    /**
     * 获取广告素材
     */
    public static AdsRepo get(Activity context) {
        String json = mmkv.decodeString(REALM);
        // Missing JSON and the "" written by `reset` both end here.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        LaunchAdDTO dto = GsonHelper.fromJson(json, LaunchAdDTO.class);
        if (dto == null) {
            return null;
        }
        // 广告资源是否存在
        if (!fileExist(context)) {
            ELog.d(TAG, "Ads file not exist");
            return null;
        }
        // Both limits are required, because `tooOften` takes them as unboxed ints.
        if (dto.getTimesPerDay() == null || dto.getDisplayInterval() == null) {
            return null;
        }

        // 判断是否换了新素材，如果换了的话，则计数清零
        initAdsCache(context, dto);

        // 判断展示是否过于频繁
        if (tooOften(dto.getTimesPerDay(), dto.getDisplayInterval())) {
            ELog.d(TAG, "Ads display too often");
            return null;
        }

        // 广告状态是否已关闭
        if (dto.getStatus() != null && dto.getStatus() == 0) {
            ELog.d(TAG, "Ads status to close(0)");
            return null;
        }

        // 以上条件都满足时才走到这里
        displayOnce(dto);

        // 跳转路由
        String path = "";
        // A null content type leaves the path as "".
        if (dto.getContentType() != null) {
            switch (LaunchAdType.fromCode(dto.getContentType())) {
                case VIDEO:
                    path = "zl://internal/ads/video";
                    break;
                case IMAGE:
                    path = "zl://internal/ads/poster";
                    break;
                default:
                    return null;
            }
        }
        // 封装路由
        Route route = new Route.Builder(context)
                .path(path)
                .withParam("url", convertUrlToLocal(context, dto.getContentUrl()))
                .withParam("uri", dto.getContentUri())
                .withParam("action", dto.getActionType())
                .withParam("actionData", dto.getActionData())
                .withParam("timeout", dto.getDurationTime() == null ? 0 : dto.getDurationTime())
                .withParam("supportSkip", dto.getSkipFlag() == TrueOrFalseFlag.TRUE.getCode())
                .build();

        AdsRepo adsRepo = new AdsRepo(route, LaunchAdType.fromCode(dto.getContentType()));

        return adsRepo;
    }

    /**
     * 将远程URL转换为本地URL
     */
    private static String convertUrlToLocal(Context context, String url) {

        // 在本地读取资源
        File tmpDir = new File(getTargetDir(context));
        ELog.e(TAG, "targetPath = " + tmpDir);
        if (tmpDir.exists()) {
            // `File.list` guarantees no order, so this relies on the directory holding only the
            // unpacked asset. `AdsPreloadService` empties the directory before it unzips into it.
            String[] list = tmpDir.list();
            if (list != null && list.length > 0) {
                String localPath = tmpDir.toString() + "/" + list[0];
                ELog.e(TAG, "localPath = " + localPath);
                return localPath;
            }
        }

        // 默认返回原来url
        return url;
    }

    /**
     * 资源是否存在
     */
    private static boolean fileExist(Context context) {
        File file = new File(getTargetDir(context));
        // A missing directory or one with zero entries counts as absent. A null listing, which
        // `File.list` returns for a non-directory or an I/O error, counts as present.
        if (!file.exists() || (file.exists() && file.list() != null && file.list().length == 0)) {
            reset(context);
            return false;
        }
        return true;
    }

    /**
     * 判断是否开屏展示过于频繁
     */
    private static boolean tooOften(int timesPerDay, int displayInterval) {

        long currentTimeMills = System.currentTimeMillis();
        long latestDisplayTime = mmkv.decodeLong(ADS_LATEST_DISPLAY_AT);
        int alreadyTimesToday = mmkv.decodeInt(ADS_DISPLAY_TIMES_TODAY);

        // Whole seconds since the last display. After a counter reset the stored time is 0, so the
        // gap is huge and the interval always passes.
        boolean timeInterval = (currentTimeMills - latestDisplayTime) / 1000 > displayInterval; // 距离上次展示超过间隔
        boolean timesLessThanMax = alreadyTimesToday < timesPerDay; // 当天次数未到上限

        // A 0 for either limit disables that limit. For example, with `timesPerDay` 3,
        // `displayInterval` 600, two shows today and the last one 300 s ago, the cap passes but
        // 300 > 600 fails, so the result is true and the ad is skipped.
        if (timesPerDay == 0 && displayInterval == 0) {
            return false;
        }
        if (timesPerDay == 0 && timeInterval) {
            return false;
        }
        if (timesLessThanMax && displayInterval == 0) {
            return false;
        }
        // 可以展示
        if (timesLessThanMax && timeInterval) {
            return false;
        }
        // 其他情况统统都不展示
        return true;
    }

    /**
     * 初始化开屏展示时机缓存
     */
    private static void initAdsCache(Context context, LaunchAdDTO dto) {
        // Both dates are produced by `TimeUtils.getDateFromMill` and compared as strings. A last
        // display at 23:50 followed by a check at 00:10 gives different dates and clears the
        // count.
        long currentTimeMills = System.currentTimeMillis();
        long latestDisplayTime = mmkv.decodeLong(ADS_LATEST_DISPLAY_AT);
        // 如果换了一次新素材，则需要用于清空，否则时机无法重新计算
        String latestJson = mmkv.decodeString(ADS_LATEST_CONTENT_URL, "");
        // Counters are cleared when the url path changed or
        // when the stored display time falls on another day.
        if (!(latestJson != null && isSameUrlPath(latestJson, dto.getContentUrl()))
                || !TimeUtils.getDateFromMill(context, currentTimeMills, true)
                .equals(TimeUtils.getDateFromMill(context, latestDisplayTime, true))) {
            mmkv.encode(ADS_LATEST_DISPLAY_AT, 0);
            mmkv.encode(ADS_DISPLAY_TIMES_TODAY, 0);
        }
        // Always stores the current url, so the next call compares against this material.
        mmkv.encode(ADS_LATEST_CONTENT_URL, dto.getContentUrl());
    }


    /**
     * 判断url Path部分是否一致
     * 只有参数不同的两个地址，实际资源是相同的，这里只比较 ？ 之前是否相等来判断是否是同一张图片
     */
    private static boolean isSameUrlPath(String url1, String url2) {
        // The stored url is "" on the first run, so this returns false there and the counters
        // start from zero.
        if (TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2)) {
            return false;
        }
        // Urls without "?" count as the same only when they are equal in full.
        if (!url1.contains("?") || !url2.contains("?")) {
            return url1.equals(url2);
        }
        // For example, "a.jpg?v=1" and "a.jpg?v=2" both reduce to "a.jpg" and count as the same
        // material.
        if (url1.substring(0, url1.indexOf("?")).equals(url2.substring(0, url2.indexOf("?")))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示一次开屏
     * 本地缓存需要记录展示时间、以及当天累计显示次数
     */
    private static void displayOnce(LaunchAdDTO dto) {
        long currentTimeMills = System.currentTimeMillis();
        int alreadyTimesToday = mmkv.decodeInt(ADS_DISPLAY_TIMES_TODAY);
        mmkv.encode(ADS_LATEST_DISPLAY_AT, currentTimeMills);
        // 每天展示次数有限制时累加计数
        if (dto.getTimesPerDay() != null && dto.getTimesPerDay() != 0) {
            mmkv.encode(ADS_DISPLAY_TIMES_TODAY, alreadyTimesToday + 1);
        } else {
            mmkv.encode(ADS_DISPLAY_TIMES_TODAY, 0);
        }
    }

    /**
     * save ads preload json
     */
    public static void saveAds(LaunchAdDTO dto) {
        if (dto == null) {
            return;
        }
        // Called by `AdsPreloadService` only after the asset was unzipped successfully.
        mmkv.encode(REALM, GsonHelper.toJson(dto));
    }

    /**
     * reset ads preload realm
     */
    public static void reset(Context context) {
        if (context == null) {
            return;
        }
        // Clears only the JSON; the display time, url and count are kept.
        mmkv.encode(REALM, "");
    }

    public static String getJson() {
        // `AdsPreloadService` compares this against the freshly fetched ad's JSON to decide
        // whether to download again.
        return mmkv.decodeString(REALM, "");
    }


    public static String getTargetDir(Context context) {
        // The asset directory is named after `REALM` inside the web file directory; `fileExist`,
        // `convertUrlToLocal` and the preload service all use this path.
        return FileManager.getWebFileDir(context).getAbsolutePath() + "/" + REALM;
    }
}

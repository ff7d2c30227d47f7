/*
 * Holds process-wide static device, build and server settings. init must run first: it sets the
 * debug flag, serial, MAC address, manifest metadata, IMEI, screen metrics and server base, and
 * switches logging on or off. The getters for those fields then return the cached values, while
 * version, package and namespace values are read live from TaltevoApp.getBaseConfig().
 * setServerBase can change the server base at runtime; it saves the new value in DeveloperCache
 * and reinitializes Preferences, and getUrl joins the base with a path. The class also builds
 * device id strings and a user agent, and compares versions for upgrades.
 */
package com.taltevo.android.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserSettingCache;
import com.taltevo.android.cache.CacheUtil;
import com.taltevo.android.developer.DeveloperCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.common.ActivityListStyleFlag;
import com.taltevo.rest.user.SystemInfoResponse;
import com.taltevo.rest.version.VersionDTO;

import java.lang.reflect.Method;

public final class StaticUtils {

    private static final String TAG = StaticUtils.class.getSimpleName();
    /**
     * Set only by init, so it is false until init runs.
     */
    private static boolean isDebuggable = false;

    /**
     * Zero until init reads the display metrics, so dpToPixel returns 0 before then.
     */
    private static float sPixelDensity;
    private static int displayWidth;
    private static int displayHeight;

    private static String imei;
    private static String imsi;
    private static String serailID;
    private static String macAddress;
    private static String serverBase;
    private static int trackPid;
    private static String channel;
    private static String appIdWechat;

    public static byte authPopupConfig;

    /**
     * 活动列表展示风格
     */
    private static byte activityDefaultListStyle = ActivityListStyleFlag.ZUOLIN_COMMON.getCode();

    public static void init(Context context) {
        try {
            // A null build type leaves isDebuggable false; the comparison ignores case.
            if (TaltevoApp.getBaseConfig().getBuildType() != null)
                if (TaltevoApp.getBaseConfig().getBuildType().equalsIgnoreCase("debug")) {
                    isDebuggable = true;
                }

            // SystemProperties is read through reflection; its get method is static, so the
            // receiver passed to invoke is ignored. Any failure in this try block skips the rest
            // of it, so fields set later in the block, such as channel or appIdWechat, stay null.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method getProp = c.getMethod("get", String.class, String.class);

            serailID = (String) getProp.invoke(c, "ro.serialno", "unknown");

            // Get MAC Address
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            macAddress = wm.getConnectionInfo().getMacAddress();

            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt gives 0 when the key is missing; a null metaData throws and is caught
            // below.
            trackPid = appInfo.metaData.getInt("TALTEVO_PID");
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
            appIdWechat = appInfo.metaData.getString("APP_ID_WECHAT");

            // Called only to fill the imei cache; the return value is not used.
            getIMEI();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs outside the try above, so screen metrics and the server base are set even when
        // that block failed.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        sPixelDensity = metrics.density;
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;

        serverBase = getDefaultServerBase();
        // In debug builds a server base saved through DeveloperCache overrides the default.
        if (isDebuggable)
            serverBase = DeveloperCache.getServerBase(serverBase);

        // Debug builds write logs to the SD card; other builds do so only when the
        // open_log_collections flag in mmkv is true.
        if (isDebuggable()) {
            ELog.setLoggable(true);
            ELog.setNetworkLoggable(true);
            ELog.setDebugInfoLoggable(true);
            ELog.setPushServerLoggable(false);
            ELog.setWebSocketLoggable(false);
            ELog.setWriteLogToSDCard(true);
            VolleyTrigger.setCheckoutLogToSDCard(true);
        } else {
            ELog.setLoggable(false);
            ELog.setNetworkLoggable(false);
            ELog.setDebugInfoLoggable(false);
            ELog.setPushServerLoggable(false);
            ELog.setWebSocketLoggable(false);
            //是否收集log
            boolean isLogCollection = UserSettingCache.mmkv.decodeBool("open_log_collections");
            ELog.setWriteLogToSDCard(isLogCollection);
            VolleyTrigger.setCheckoutLogToSDCard(isLogCollection);
        }

    }

    /**
     * Unknown build types fall through to the core server, the same as release; a null build type
     * throws here.
     */
    public static String getDefaultServerBase() {
        if (TaltevoApp.getBaseConfig().getBuildType().equalsIgnoreCase("debug")) {
            return TaltevoApp.getBaseConfig().getTestServer();
        } else if (TaltevoApp.getBaseConfig().getBuildType().equalsIgnoreCase("beta")) {
            return TaltevoApp.getBaseConfig().getBetaServer();
        } else if (TaltevoApp.getBaseConfig().getBuildType().equalsIgnoreCase("release")) {
            return TaltevoApp.getBaseConfig().getCoreServer();
        } else {
            return TaltevoApp.getBaseConfig().getCoreServer();
        }
    }

    /**
     * Uses the same build-type mapping as getDefaultServerBase, but returns the pay server.
     */
    public static String getPayServerBase() {
        if (TaltevoApp.getBaseConfig().getBuildType().equalsIgnoreCase("debug")) {
            return TaltevoApp.getBaseConfig().getZlPayTest();
        } else if (TaltevoApp.getBaseConfig().getBuildType().equalsIgnoreCase("beta")) {
            return TaltevoApp.getBaseConfig().getZlPayBeta();
        } else if (TaltevoApp.getBaseConfig().getBuildType().equalsIgnoreCase("release")) {
            return TaltevoApp.getBaseConfig().getZlPay();
        } else {
            return TaltevoApp.getBaseConfig().getZlPay();
        }
    }

    public static boolean isDebuggable() {
        return isDebuggable;
    }

    public static boolean isReleasePackage() {
        String buildType = TaltevoApp.getBaseConfig().getBuildType();
        // Returns false when the build type is null.
        return buildType != null && buildType.equalsIgnoreCase("release");
    }

    public static String getVersionName() {
        return TaltevoApp.getBaseConfig().getVersionName();
    }

    public static String getPackageName() {
        return TaltevoApp.getBaseConfig().getApplicationId();
    }

    public static int getVersionCode() {
        return TaltevoApp.getBaseConfig().getVersionCode();
    }

    /**
     * Example: major 3, minor 12, revision 0 gives "3.12.0".
     */
    public static String getVersion() {
        StringBuilder sb = new StringBuilder();
        sb.append(StaticUtils.getMajor())
                .append(".")
                .append(StaticUtils.getMinor())
                .append(".")
                .append(StaticUtils.getRevision());
        return sb.toString();
    }

    public static String getGitRevision() {
        return TaltevoApp.getBaseConfig().getGitRevision();
    }

    public static String getChannel() {
        return channel;
    }

    public static String getIMEI() {
        // The IMEI is fetched once and then cached; if reading it throws, for example without
        // phone-state permission, ANDROID_ID is used instead. The result is never null, and it is
        // logged on every call.
        if (Utils.isNullString(imei)) {
            try {
                TelephonyManager tm = (TelephonyManager) TaltevoApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            } catch (Exception e) {
                imei = getDeviceId(TaltevoApp.getContext());
                e.printStackTrace();
            }
        }

        if (imei == null)
            imei = "";

        ELog.d("imei", "imei: " + imei);
        return imei;
    }

    public static String getDeviceId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getImsi() {
        if (Utils.isNullString(imsi)) {
            try {
                TelephonyManager tm = (TelephonyManager) TaltevoApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                // Unlike getIMEI there is no fallback; a failure leaves imsi to be returned as an
                // empty string.
                imsi = tm.getSubscriberId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (imsi == null)
            imsi = "";

        return imsi;
    }

    public static String getSerailID() {
        return serailID;
    }

    public static String getMacAddress() {
        return macAddress;
    }

    public static int getMajor() {
        return TaltevoApp.getBaseConfig().getMajor();
    }

    public static int getRevision() {
        return TaltevoApp.getBaseConfig().getRevision();
    }

    public static int getMinor() {
        return TaltevoApp.getBaseConfig().getMinor();
    }

    public static int dpToPixel(int dp) {
        // Example: density 2.5 and 3 dp give 7.5, which rounds to 8.
        return Math.round(sPixelDensity * dp);
    }

    public static String getServerBase() {
        return StaticUtils.serverBase;
    }

    /**
     * Exactly one slash ends up between base and path: base "x/api" with "/user", and base
     * "x/api/" with "user", both give "x/api/user".
     */
    public static String getUrl(String url) {
        StringBuilder sb = new StringBuilder(StaticUtils.serverBase);
        if (!StaticUtils.serverBase.endsWith("/")) {
            sb.append("/");
        }

        if (url.startsWith("/")) {
            sb.append(url.substring(1));
        } else {
            sb.append(url);
        }
        return sb.toString();
    }

    public static void setServerBase(String url) {
        // The value is saved only when it changes, but Preferences is reinitialized on every call,
        // even with the same url.
        if (!url.equals(StaticUtils.serverBase)) {
            DeveloperCache.saveServerBase(url);
        }

        StaticUtils.serverBase = url;
        Preferences.initialize(TaltevoApp.getContext(), url, TaltevoApp.getBaseConfig().getPrefix(), CacheUtil.generateCacheDir(TaltevoApp.getContext()));
    }

    public static int getTrackPid() {
        return trackPid;
    }

    public static int getDisplayWidth() {
        return displayWidth;
    }

    public static int getDisplayHeight() {
        return displayHeight;
    }

    public static String getAppIdWechat() {
        return appIdWechat;
    }

    /**
     * @return NamespaceID为0时返回originalDeviceId中的生产值(不超过128位)；否则返回 ns:{NamespaceID}: + originalDeviceId中的生产值(不超过110位)
     */
    public static String getDeviceID(Context context) {
        int namespaceId = TaltevoApp.getBaseConfig().getNamespace();
        if (namespaceId==0) {
            return compatDeviceID(context);
        }else {
            StringBuilder namespaceBuilder = new StringBuilder();
            // Only the last 110 characters of the raw id are kept after the "ns:{namespace}:"
            // prefix.
            namespaceBuilder.append("ns:").append(namespaceId).append(":").append(genarateDeviceId(context));
            return namespaceBuilder.toString();
        }

    }

    private static String compatDeviceID(Context context){
        StringBuilder builder = originalDeviceId(context);
        int totalLength = builder.toString().length();
        // Cutting from the start keeps the tail, so the manufacturer and brand part is lost first
        // while the serial and deviceId stay. Example: 140 characters give substring(12, 140).
        if (totalLength > 128) {
            return builder.toString().substring(totalLength - 128, totalLength);
        } else {
            return builder.toString();
        }
    }

    private static String genarateDeviceId(Context context) {
        StringBuilder builder = originalDeviceId(context);
        int totalLength = builder.toString().length();
        if (totalLength > 110) {
            return builder.toString().substring(totalLength - 110, totalLength);
        } else {
            return builder.toString();
        }
    }

    /**
     * Builds "manufacturer:…,brand:…,model:…,serial:…,deviceId:…".
     */
    private static StringBuilder originalDeviceId(Context context){
        StringBuilder builder = new StringBuilder();
        builder.append("manufacturer:");
        builder.append(Build.MANUFACTURER);
        builder.append(",brand:");
        builder.append(Build.BRAND);
        builder.append(",model:");
        builder.append(Build.MODEL);

        try {
            builder.append(",serial:");

            // Build.getSerial is used only on API 26+ with phone permission; otherwise the
            // Build.SERIAL field is used. If either throws, "unknown" follows the ",serial:" label
            // that was already appended.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && PermissionUtils.hasPermissionForPhone(context)) {
                //需要有Manifest.permission.READ_PHONE_STATE权限,否则抛出java.lang.SecurityException 异常
                builder.append(Build.getSerial());
            } else {
                builder.append(Build.SERIAL);
            }
        } catch (Exception e) {
            builder.append("unknown");
        }

        try {
            //需要有Manifest.permission.READ_PHONE_STATE权限,否则抛出java.lang.SecurityException异常

            builder.append(",deviceId:");
            builder.append(getIMEI());

        } catch (SecurityException e) {
            // The ",deviceId:" label is already in place, so "unknown" becomes its value.
            builder.append("unknown");
        }
        ELog.d("originalDeviceId", builder.toString());
        return builder;
    }

    /**
     * Example: current 2.5.3 against dto 2.6.0 gives true at the minor step, 3.0.0 gives true at
     * the major step, and 2.5.3 gives false; equal versions never count as an upgrade.
     */
    public static boolean hasUpgradle(VersionDTO dto) {
        if (dto == null) {
            return false;
        }

        // Parts are compared in major, minor, revision order; a lower part ends the comparison.
        if (dto.getMajor() > StaticUtils.getMajor()) {
            return true;
        }

        if (dto.getMajor() < StaticUtils.getMajor()) {
            return false;
        }

        if (dto.getMinor() > StaticUtils.getMinor()) {
            return true;
        }

        if (dto.getMinor() < StaticUtils.getMinor()) {
            return false;
        }

        if (dto.getRevision() > StaticUtils.getRevision()) {
            return true;
        }

        return false;
    }

    /**
     * Format is "{realm}/{major.minor.revision} ns/{namespace} {network}/{imei} env/taltevo".
     */
    public static String getUserAgent() {
        StringBuilder builder = new StringBuilder();
        builder.append(TaltevoApp.getBaseConfig().getRealm().trim());
        builder.append("/");
        builder.append(StaticUtils.getVersion().trim());
        builder.append(" ns/").
                append(TaltevoApp.getBaseConfig().getNamespace());
        builder.append(" ");
        // NetHelper is made from the application context and asked for the current network type on
        // each call; the IMEI after it may be an empty string.
        builder.append(new NetHelper(TaltevoApp.getContext()).getCurrentNetworkType().trim());
        builder.append("/");
        builder.append(StaticUtils.getIMEI().trim());
        builder.append(" env/taltevo");

        return builder.toString();
    }

    /**
     * @return 活动列表默认风格
     */
    public static byte getActivityDefaultListStyle() {
        return activityDefaultListStyle;
    }

    public static void setActivityDefaultListStyle(Byte activityDefaultListStyle) {
        // A null argument keeps the current style; otherwise the Byte is unboxed into the field.
        if (activityDefaultListStyle != null) {
            StaticUtils.activityDefaultListStyle = activityDefaultListStyle;
        }
    }

    /**
     * @return 当前用户的支付平台，未获取到时返回0
     */
    public static long currentPaymentPlatform() {
        // Read from LocalPreferences on every call; nothing is cached here.
        SystemInfoResponse systemInfoResponse = LocalPreferences.getUserSystemInfo(TaltevoApp.getContext());
        if (systemInfoResponse != null && systemInfoResponse.getPaymentPlatform() != null) {
            return systemInfoResponse.getPaymentPlatform();
        }
        return 0;
    }
}

package com.taltevo.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Tracks whether the device is online (after resume(), by the connectivity broadcast) and answers
 * wifi and IP questions.
 */
public class NetStateHelper {
    protected final Context mContext;
    protected volatile boolean mConnected;
    private boolean mRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's own extras are ignored; the state is read again from
            // ConnectivityManager.
            boolean connected = isNetworkConnected(mContext);
            // Only real changes reach onStateChange; repeated broadcasts with the same state are
            // dropped.
            if (connected != mConnected) {
                mConnected = connected;
                onStateChange(connected);
            }
        }
    };

    public NetStateHelper(Context context) {
        // The application context keeps the helper from holding an activity alive.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mConnected = isNetworkConnected(mContext);
    }

    /**
     * Call in pairs with pause(); the flag stops a second registration or an unregister without a
     * register.
     */
    public synchronized void resume() {
        if (!mRegistered) {
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            mRegistered = true;
        }
        // Refreshes the state silently: a change that happened while paused does not call
        // onStateChange.
        mConnected = isNetworkConnected(mContext);
    }

    public synchronized void pause() {
        if (mRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }

    public boolean isConnected() {
        return mConnected;
    }

    /**
     * Called on the broadcast's thread, only while registered, and only when the state flips.
     */
    protected void onStateChange(boolean connected) {
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * NETWORK_CLASS_WIFI and NETWORK_CLASS_NONE are negative, so they cannot collide with the
     * mobile classes 1 to 3.
     */
    public static final int NETWORK_CLASS_WIFI = -101;
    public static final int NETWORK_CLASS_NONE = -1;
    public static final int NETWORK_CLASS_UNKNOWN = 0;
    public static final int NETWORK_CLASS_2G = 1;
    public static final int NETWORK_CLASS_3G = 2;
    public static final int NETWORK_CLASS_4G = 3;

    /**
     * The kind of the current connection: {@link #NETWORK_CLASS_WIFI}, {@link #NETWORK_CLASS_NONE},
     * 2G/3G/4G by the mobile network subtype, or {@link #NETWORK_CLASS_UNKNOWN}.
     */
    public int getNetworkClass() {
        NetworkInfo info = activeInfo(mContext);
        if (info == null || !info.isConnected()) {
            return NETWORK_CLASS_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_CLASS_WIFI;
        }
        // Connected through something other than wifi or mobile, e.g. ethernet.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_CLASS_UNKNOWN;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_CLASS_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_CLASS_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // NR is grouped with LTE, so 5G is reported as NETWORK_CLASS_4G.
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_CLASS_4G;
            default:
                return NETWORK_CLASS_UNKNOWN;
        }
    }

    static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * The first non-loopback IPv4 address of the device, or "" when there is none.
     */
    public static String getIpAddress(Context context) {
        // Any failure while listing interfaces gives "", the same as no address.
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped; the first IPv4 address in interface order wins.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}

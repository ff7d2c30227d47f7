package com.taltevo.android.sdk.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The punch-clock location service: one LocationClient in high-accuracy mode (bd09ll,
 * continuous fixes every 3 s, with address) that listeners register on directly.
 */
public class OALocationService {

    private final Object mLock = new Object();
    private LocationClient mClient;

    public OALocationService(Context context) {
        synchronized (mLock) {
            // The application context is used where there is one, so the client does not keep an
            // Activity alive. Otherwise the given context is used.
            mClient = new LocationClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            mClient.setLocOption(defaultOption());
        }
    }

    private static LocationClientOption defaultOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // The scan span is in milliseconds: one fix every 3000 ms, which is 3 s.
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setEnableSimulateGps(false);
        return option;
    }

    /**
     * A null listener is not registered, and the method returns false.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        mClient.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            mClient.unRegisterLocationListener(listener);
        }
    }

    public void start() {
        synchronized (mLock) {
            // The isStarted check makes a repeated start a no-op. stop does the same.
            if (mClient != null && !mClient.isStarted()) {
                mClient.start();
            }
        }
    }

    public void stop() {
        synchronized (mLock) {
            if (mClient != null && mClient.isStarted()) {
                mClient.stop();
            }
        }
    }

    public boolean isStarted() {
        return mClient != null && mClient.isStarted();
    }
}

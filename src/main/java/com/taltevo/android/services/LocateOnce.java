package com.taltevo.android.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.LocationService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One location fix for a background service: the location client is started and stopped on the
 * main thread (it needs a Looper), the calling worker thread waits for the first fix.
 */
class LocateOnce {

    private LocateOnce() {
    }

    /**
     * Blocks the calling (worker) thread up to timeoutSeconds; null when no fix came.
     */
    static LocationMsg locate(Context context, long timeoutSeconds) {
        // The application context is used because the location client stays alive until the stop
        // posted later runs; the given context is the fallback.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<LocationMsg> result = new AtomicReference<>();
        final AtomicReference<LocationService> service = new AtomicReference<>();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Start is posted to the main thread because the location client needs a Looper; the
        // calling worker thread only waits.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LocationService locationService = new LocationService(appContext);
                service.set(locationService);
                locationService.setLocateResultListener(new LocateResultListener() {
                    @Override
                    public void locateResult(LocationMsg locationMsg) {
                        result.set(locationMsg);
                        // Releases the waiting worker; later fixes count down a latch that is
                        // already open.
                        latch.countDown();
                    }
                });
                locationService.startLocate();
            }
        });
        try {
            // The return value is ignored: on timeout the result is still null, and that null is
            // returned.
            latch.await(timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // The interrupt flag is restored for the caller; the client is still stopped in
            // finally.
            Thread.currentThread().interrupt();
        } finally {
            // Start and stop go to the same main-thread queue in order, so the stop always runs
            // after the start and finds the service.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LocationService locationService = service.get();
                    if (locationService != null) {
                        locationService.stopLocate();
                    }
                }
            });
        }
        return result.get();
    }
}

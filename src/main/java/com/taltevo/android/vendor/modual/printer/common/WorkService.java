package com.taltevo.android.vendor.modual.printer.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the Bluetooth printer connection alive while the app prints receipts. The running
 * service's connection thread is published in workThread; it is null while the service is not
 * running, which callers use to tell whether a printer was set up yet.
 */
public class WorkService extends Service {

    /**
     * Null while no service instance is running; onCreate sets it and onDestroy clears it, so at
     * most one thread is published at a time.
     */
    public static WorkThread workThread;

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs again after a destroy; onDestroy has cleared the field by then, so a fresh
        // thread is started.
        if (workThread == null) {
            workThread = new WorkThread();
            workThread.start();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky, so the system does not restart a killed service on its own, and workThread
        // stays null until the service is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (workThread != null) {
            workThread.quitThread();
            workThread = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.taltevo.android.sdk.map;

/**
 * Receives each location fix.
 */
public interface LocateResultListener {

    void locateResult(LocationMsg locationMsg);
}

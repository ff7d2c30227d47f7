package com.taltevo.android.sdk.map;

/**
 * Receives geocoding (address to coordinates) and reverse geocoding results; emptyResult when a
 * lookup found nothing.
 */
public interface GeoResultListener {

    void geoResult(GeoResultMsg geoResultMsg);

    void reverseGeoResult(ReverseGeoResultMsg reverseGeoResultMsg);

    void emptyResult();
}

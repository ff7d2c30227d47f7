package com.taltevo.android.sdk.map;

/**
 * Receives a page of point-of-interest search results (null when the search failed).
 */
public interface PoiSearchResultListener {

    /**
     * A null poiResultMsg means the search failed, so implementations must check for it.
     */
    void poiSearchResult(PoiResultMsg poiResultMsg);
}

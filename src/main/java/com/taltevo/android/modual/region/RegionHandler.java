package com.taltevo.android.modual.region;

import android.app.Activity;

import com.taltevo.android.rest.region.ListActiveRegionRequest;
import com.taltevo.android.rest.region.ListRegionByKeywordRequest;
import com.taltevo.android.rest.region.ListRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.command.ListActiveRegionByCommunityTypeCommand;
import com.taltevo.rest.region.ListRegionByKeywordCommand;
import com.taltevo.rest.region.ListRegionCommand;

/**
 * Builds the region requests of the city picker; the screen runs them (call) and gets their
 * results in onComplete by request id: {@link #REQUEST_ALL_CITIES} all regions,
 * {@link #REQUEST_SEARCH} a keyword search, {@link #REQUEST_ACTIVE_CITIES} the active (hot) ones.
 */
public abstract class RegionHandler extends RequestHandler implements RestCallback {

    /**
     * Request ids that onComplete uses to tell the three results apart. Each load method stamps
     * its own id on its request, so the values must stay distinct.
     */
    public static final int REQUEST_ALL_CITIES = 1;
    public static final int REQUEST_SEARCH = 3;
    public static final int REQUEST_ACTIVE_CITIES = 6;

    public RegionHandler(Activity activity) {
        super(activity);
    }

    /**
     * Loads every region. The result arrives in onComplete under REQUEST_ALL_CITIES.
     */
    public void loadAllCities() {
        ListRequest request = new ListRequest(getActivity(), new ListRegionCommand());
        request.setId(REQUEST_ALL_CITIES);
        request.setRestCallback(this);
        call(request.call());
    }

    public void loadActivecities() {
        ListActiveRegionRequest request = new ListActiveRegionRequest(getActivity(), new ListActiveRegionByCommunityTypeCommand());
        request.setId(REQUEST_ACTIVE_CITIES);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * The keyword goes to the server as given. Results come back under REQUEST_SEARCH.
     */
    public void search(String keyword) {
        ListRegionByKeywordCommand cmd = new ListRegionByKeywordCommand();
        cmd.setKeyword(keyword);
        ListRegionByKeywordRequest request = new ListRegionByKeywordRequest(getActivity(), cmd);
        request.setId(REQUEST_SEARCH);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress. Both DONE and QUIT hide it, so a quit request does not leave
        // the progress up.
        switch (state) {
            case RUNNING:
                progressShow();
                break;
            case DONE:
            case QUIT:
                progressHide();
                break;
            default:
                break;
        }
    }
}

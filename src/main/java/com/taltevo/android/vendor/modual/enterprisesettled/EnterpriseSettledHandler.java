package com.taltevo.android.vendor.modual.enterprisesettled;

import android.app.Activity;

import com.taltevo.android.cache.ApartmentCache;
import com.taltevo.android.rest.region.ListChildRequest;
import com.taltevo.android.rest.region.ListRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListEnterpriseApplyEntryRestResponse;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListLeaseIssuerApartmentsCommand;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.UpdateApplyEntryStatusCommand;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.techpark.expansion.EntryListLeaseIssuerApartmentsRestResponse;
import com.taltevo.rest.techpark.expansion.EntryListLeaseProjectsRestResponse;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryCommand;
import com.taltevo.rest.techpark.expansion.ListLeaseProjectsCommand;
import com.taltevo.rest.address.AddressDTO;

import java.util.List;

/**
 * Sends the park settlement requests: lease projects (id 6), cities (8) and their areas (9),
 * the apartments of a building (kept in ApartmentCache under getApiKey), viewing appointments
 * and their status.
 */
public abstract class EnterpriseSettledHandler extends RequestHandler implements RestCallback {

    /**
     * These ids tell replies apart in onComplete, onError and onStateChanged, so each must stay
     * distinct.
     */
    public static final int REST_ID_LIST_LEASE_PROJECTS = 6;
    public static final int REST_ID_LIST_APPLY_ENTRIES = 7;
    public static final int REST_ID_LOAD_ALL_CITIES = 8;
    public static final int REST_ID_LOAD_CITY_SUB = 9;
    public static final int REST_ID_LIST_APARTMENTS = 10;
    public static final int REST_ID_UPDATE_APPLY_ENTRY_STATUS = 11;

    /**
     * Both paged lists, lease projects and viewing appointments, ask for 20 rows per page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Each apartment request overwrites this value, so it always holds the key of the latest
     * request.
     */
    private String mApiKey;

    public EnterpriseSettledHandler(Activity activity) {
        super(activity);
    }

    /**
     * The cache key of the last apartment list asked for.
     */
    public String getApiKey() {
        return mApiKey;
    }

    /**
     * Every request passes through here, so its id and this callback are set before it runs.
     */
    private void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        call(request.call());
    }

    private RestRequestBase request(Object command, String api, Class<?> responseClazz) {
        RestRequestBase request = new RestRequestBase(getActivity(), command);
        request.setApi(api);
        request.setResponseClazz(responseClazz);
        return request;
    }

    public void listLeaseProjects(Long cityId, Long areaId, String keyword, Long pageAnchor, Long categoryId) {
        ListLeaseProjectsCommand cmd = new ListLeaseProjectsCommand();
        cmd.setCityId(cityId);
        cmd.setAreaId(areaId);
        cmd.setKeyword(keyword);
        cmd.setPageAnchor(pageAnchor);
        cmd.setCategoryId(categoryId);
        cmd.setPageSize(PAGE_SIZE);
        send(request(cmd, "/techpark/entry/listLeaseProjects", EntryListLeaseProjectsRestResponse.class), REST_ID_LIST_LEASE_PROJECTS);
    }

    public void loadAllCities() {
        // No parent id is set on this command.
        send(new ListRequest(getActivity(), new ListRegionCommand()), REST_ID_LOAD_ALL_CITIES);
    }

    public void loadCitySub(Long cityId) {
        ListRegionCommand cmd = new ListRegionCommand();
        // A city's areas are asked for as the child regions of that city.
        cmd.setParentId(cityId);
        send(new ListChildRequest(getActivity(), cmd), REST_ID_LOAD_CITY_SUB);
    }

    /**
     * The apartments offered in a building; they are also kept in ApartmentCache so the list
     * still shows offline and can be searched.
     */
    public void listLeaseIssuerApartments(Long buildingId, Long categoryId) {
        ListLeaseIssuerApartmentsCommand cmd = new ListLeaseIssuerApartmentsCommand();
        cmd.setBuildingId(buildingId);
        cmd.setCategoryId(categoryId);
        // The cache write happens inside the request, after super.onBackgroundResult(). The
        // unqualified getApiKey() there is the request's own, not this handler's.
        RestRequestBase request = new RestRequestBase(getActivity(), cmd) {
            @Override
            protected void onBackgroundResult() {
                super.onBackgroundResult();
                List<AddressDTO> apartments = ((EntryListLeaseIssuerApartmentsRestResponse) getRestResponse()).getResponse();
                ApartmentCache.updateAll(getContext(), getApiKey(), apartments);
            }
        };
        request.setApi("/techpark/entry/listLeaseIssuerApartments");
        request.setResponseClazz(EntryListLeaseIssuerApartmentsRestResponse.class);
        // The key is read only after the api and response class are set, so it matches the key the
        // request itself uses for the cache.
        mApiKey = request.getApiKey();
        send(request, REST_ID_LIST_APARTMENTS);
    }

    public void listApplyEntries(Long pageAnchor, Long categoryId) {
        ListEnterpriseApplyEntryCommand cmd = new ListEnterpriseApplyEntryCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setCategoryId(categoryId);
        cmd.setPageSize(PAGE_SIZE);
        send(request(cmd, "/techpark/entry/listApplyEntrys", ListEnterpriseApplyEntryRestResponse.class), REST_ID_LIST_APPLY_ENTRIES);
    }

    public void updateApplyEntryStatus(Long id, Byte status) {
        UpdateApplyEntryStatusCommand cmd = new UpdateApplyEntryStatusCommand();
        cmd.setId(id);
        cmd.setStatus(status);
        // The status update reads no payload, so a plain RestResponse is enough.
        send(request(cmd, "/techpark/entry/updateApplyEntryStatus", RestResponse.class), REST_ID_UPDATE_APPLY_ENTRY_STATUS);
    }

    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A completed reply is always reported as handled. For errors, onError decides.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Every state change, including a quit after a network error, goes to the subclass.
        onStateChanged(request, state);
    }
}

package com.taltevo.android.vendor.modual.resourcereservation;

import android.app.Activity;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.modual.resourcereservation.rest.FindRentalSiteByIdCommand;
import com.taltevo.android.vendor.modual.resourcereservation.rest.GetSceneTypeCommand;
import com.taltevo.android.vendor.modual.resourcereservation.rest.ListActiveFamilyMebersByCommunityIdAndUidCommand;
import com.taltevo.android.vendor.modual.resourcereservation.rest.ListUserOrganizationsCommand;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.ListActiveFamilyMebersByCommunityIdAndUidRestResponse;
import com.taltevo.rest.organization.ListUserOrganizationsRestResponse;
import com.taltevo.rest.rentalv2.FindRentalBillsCommand;
import com.taltevo.rest.rentalv2.FindRentalSiteByIdRestResponse;
import com.taltevo.rest.rentalv2.FindRentalSitesCommand;
import com.taltevo.rest.rentalv2.FindRentalSitesRestResponse;
import com.taltevo.rest.rentalv2.FindUserRentalBillsRestResponse;
import com.taltevo.rest.rentalv2.GetSceneTypeRestResponse;
import com.taltevo.rest.user.UserInfo;

/**
 * Sends the resource reservation requests of the reservation screens; each carries the id the
 * screens switch on (17 sites, 114 companies, 115 scene type, 117 families).
 */
public abstract class ResourceReserveHandler extends RequestHandler implements RestCallback {

    /**
     * These ids come back on the request in every callback, and subclasses tell responses apart by
     * them. Two requests sharing an id could not be told apart.
     */
    public static final int REST_ID_FIND_RENTAL_SITE_BY_ID = 16;
    public static final int REST_ID_FIND_RENTAL_SITES = 17;
    public static final int REST_ID_FIND_RENTAL_BILLS = 18;
    public static final int REST_ID_LIST_USER_ORGANIZATIONS = 114;
    public static final int REST_ID_GET_SCENE_TYPE = 115;
    public static final int REST_ID_LIST_FAMILIES = 117;

    /**
     * Site lists are always asked for with the community as owner, so the owner id is the
     * community id.
     */
    private static final String OWNER_TYPE_COMMUNITY = "community";
    /**
     * Bill pages are fixed at 20 rows, and callers cannot change it.
     */
    private static final int BILL_PAGE_SIZE = 20;

    public ResourceReserveHandler(Activity activity) {
        super(activity);
    }

    /**
     * Every request reports back to this handler, which forwards to the subclass hooks. call(...)
     * hands the built request to the subclass, which runs it.
     */
    private void send(int id, String api, Object command, Class<?> responseClazz) {
        RestRequestBase request = new RestRequestBase(getActivity(), command);
        request.setApi(api);
        request.setResponseClazz(responseClazz);
        request.setId(id);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * One rental site with its rules, for the booking screen.
     */
    public void findRentalSites(String resourceType, Long rentalSiteId, String sceneType) {
        // This overload asks for a single site by its id and is told apart from the page query
        // below only by its parameters.
        FindRentalSiteByIdCommand cmd = new FindRentalSiteByIdCommand();
        cmd.setId(rentalSiteId);
        cmd.setResourceType(resourceType);
        cmd.setSceneType(sceneType);
        send(REST_ID_FIND_RENTAL_SITE_BY_ID, "/rental/findRentalSiteById", cmd, FindRentalSiteByIdRestResponse.class);
    }

    /**
     * One page of rental sites. A start or end time below 0 and a half-day period below 0 mean
     * "no time filter" and are left out.
     */
    public void findRentalSites(Long communityId, Long resourceTypeId, Byte rentalType, long startTime, long endTime,
                                byte startHalfDayPeriod, byte endHalfDayPeriod, Long pageAnchor, String sceneType,
                                Byte allowRent, Integer pageSize, Integer peopleSpec) {
        FindRentalSitesCommand cmd = new FindRentalSitesCommand();
        cmd.setOwnerType(OWNER_TYPE_COMMUNITY);
        cmd.setOwnerId(communityId);
        cmd.setResourceTypeId(resourceTypeId);
        cmd.setRentalType(rentalType);
        // Primitive long and byte parameters cannot be null, so any value below 0 stands for "not
        // set" and is sent as null. For example, -1 is sent as null, while 0 is a real value and
        // is sent as 0.
        cmd.setStartTime(startTime < 0 ? null : startTime);
        cmd.setEndTime(endTime < 0 ? null : endTime);
        cmd.setStartHalfDayPeriod(startHalfDayPeriod < 0 ? null : startHalfDayPeriod);
        cmd.setEndHalfDayPeriod(endHalfDayPeriod < 0 ? null : endHalfDayPeriod);
        // The timeline page treats a request whose anchor is null as its first page.
        cmd.setAnchor(pageAnchor);
        cmd.setSceneType(sceneType);
        cmd.setAllowRent(allowRent);
        cmd.setPageSize(pageSize);
        cmd.setPeopleSpec(peopleSpec);
        send(REST_ID_FIND_RENTAL_SITES, "/rental/findRentalSites", cmd, FindRentalSitesRestResponse.class);
    }

    /**
     * One page of the user's bills of a resource type; a null scope lists every bill.
     */
    public void findRentalBills(Long resourceTypeId, Long pageAnchor, Byte scope) {
        FindRentalBillsCommand cmd = new FindRentalBillsCommand();
        cmd.setResourceTypeId(resourceTypeId);
        cmd.setPageAnchor(pageAnchor);
        cmd.setBillStatus(scope);
        cmd.setPageSize(BILL_PAGE_SIZE);
        send(REST_ID_FIND_RENTAL_BILLS, "/rental/findRentalBills", cmd, FindUserRentalBillsRestResponse.class);
    }

    /**
     * The companies of the user, to book in a company's name.
     */
    public void selectCompany(long appId) {
        ListUserOrganizationsCommand cmd = new ListUserOrganizationsCommand();
        cmd.setAppId(appId);
        send(REST_ID_LIST_USER_ORGANIZATIONS, "/org/listUserOrganizations", cmd, ListUserOrganizationsRestResponse.class);
    }

    /**
     * The families of the user in the current community, to book in a family's name.
     */
    public void selectFamily() {
        ListActiveFamilyMebersByCommunityIdAndUidCommand cmd = new ListActiveFamilyMebersByCommunityIdAndUidCommand();
        // The community comes from the current community setting and the user from the cache. With
        // no cached user, the uid is sent as null.
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        UserInfo userInfo = UserCacheSupport.get(getActivity());
        cmd.setUid(userInfo == null ? null : userInfo.getId());
        send(REST_ID_LIST_FAMILIES, "/family/listActiveFamilyMebersByCommunityIdAndUid", cmd, ListActiveFamilyMebersByCommunityIdAndUidRestResponse.class);
    }

    /**
     * The price scene the user books under, from community, company, app, resource type, user and
     * apartment (0 or null where there is none).
     */
    public void getSceneType(Long communityId, Long organizationId, Long appId, Long resourceTypeId, Long userId, Long apartmentId) {
        GetSceneTypeCommand cmd = new GetSceneTypeCommand();
        cmd.setCommunityId(communityId);
        cmd.setOrganizationId(organizationId);
        cmd.setAppId(appId);
        cmd.setResourceTypeId(resourceTypeId);
        cmd.setUid(userId);
        cmd.setAddressId(apartmentId);
        send(REST_ID_GET_SCENE_TYPE, "/rental/getSceneType", cmd, GetSceneTypeRestResponse.class);
    }

    /**
     * Called on every state change of these requests, for example to stop a spinner on DONE or
     * QUIT.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A completed request always counts as handled. For errors, the subclass's onError
        // decides.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }
}

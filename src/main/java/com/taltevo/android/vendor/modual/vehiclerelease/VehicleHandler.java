package com.taltevo.android.vendor.modual.vehiclerelease;

import android.app.Activity;

import com.taltevo.android.rest.techpark.park.ListParkingLotsRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ListParkingLotsCommand;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.ListCommunitiesByOrgIdAndAppIdRestResponse;
import com.taltevo.rest.parking.clearance.CheckAuthorityRestResponse;
import com.taltevo.util.StringHelper;

/**
 * Sends the vehicle release requests. The screen tells the answers apart by id: 1 a release
 * application, 2 the parking lots of a project, 4 the user's release right in a lot, 6 the
 * projects (communities) the company manages in the app.
 */
public abstract class VehicleHandler extends RequestHandler implements RestCallback {

    public static final int CREATE_CLEARANCE_TASK_REQUEST_ID = 1;
    public static final int LIST_PARKING_LOTS_REQUEST_ID = 2;
    public static final int CHECK_AUTHORITY_REQUEST_ID = 4;
    public static final int LIST_COMMUNITIES_REQUEST_ID = 6;

    public VehicleHandler(Activity activity) {
        super(activity);
    }

    private void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Applies for the release of a visitor's car (plate) into a lot on a day (clearanceTime, ms)
     * with the visit described in remarks.
     */
    public void createNewTask(Long parkingLotId, Long communityId, String plateNumber, long clearanceTime, String remarks, Long organizationId) {
        ClearanceTaskCommand cmd = new ClearanceTaskCommand();
        cmd.organizationId = organizationId;
        cmd.communityId = communityId;
        cmd.parkingLotId = parkingLotId;
        cmd.plateNumber = plateNumber;
        cmd.clearanceTime = clearanceTime;
        cmd.remarks = remarks;
        RestRequestBase request = new RestRequestBase(getActivity(), cmd);
        request.setApi("/clearance/createClearanceLog");
        send(request, CREATE_CLEARANCE_TASK_REQUEST_ID);
    }

    /** The parking lots of an owner (ownerType a ParkingOwnerType code, ownerId the community). */
    public void listParkingLots(Byte ownerType, Long ownerId) {
        ListParkingLotsCommand cmd = new ListParkingLotsCommand();
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        send(new ListParkingLotsRequest(getActivity(), cmd), LIST_PARKING_LOTS_REQUEST_ID);
    }

    /** Whether the user may apply for releases in a lot (status 1 when he may). */
    public void checkAuthority(Long organizationId, Long parkingLotId, Long communityId) {
        AuthorityCommand cmd = new AuthorityCommand();
        cmd.organizationId = organizationId;
        cmd.parkingLotId = parkingLotId;
        cmd.communityId = communityId;
        RestRequestBase request = new RestRequestBase(getActivity(), cmd);
        request.setApi("/clearance/checkAuthority");
        request.setResponseClazz(CheckAuthorityRestResponse.class);
        send(request, CHECK_AUTHORITY_REQUEST_ID);
    }

    /** The projects (communities) the company manages in the app. */
    public void listCommunitiesByOrgIdRes(Long organizationId, Long appId) {
        OrgAppCommand cmd = new OrgAppCommand();
        cmd.organizationId = organizationId;
        cmd.appId = appId;
        RestRequestBase request = new RestRequestBase(getActivity(), cmd);
        request.setApi("/community/listCommunitiesByOrgIdAndAppId");
        request.setResponseClazz(ListCommunitiesByOrgIdAndAppIdRestResponse.class);
        send(request, LIST_COMMUNITIES_REQUEST_ID);
    }

    /** Starts over from the choice of project: the projects are loaded again. */
    public void selectProject(Long organizationId, Long appId) {
        listCommunitiesByOrgIdRes(organizationId, appId);
    }

    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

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
        onStateChanged(request, state);
    }

    static class ClearanceTaskCommand {
        Long organizationId;
        Long communityId;
        Long parkingLotId;
        String plateNumber;
        Long clearanceTime;
        String remarks;

        @Override
        public String toString() {
            return StringHelper.toJsonString(this);
        }
    }

    static class AuthorityCommand {
        Long organizationId;
        Long communityId;
        Long parkingLotId;

        @Override
        public String toString() {
            return StringHelper.toJsonString(this);
        }
    }

    static class OrgAppCommand {
        Long organizationId;
        Long appId;

        @Override
        public String toString() {
            return StringHelper.toJsonString(this);
        }
    }
}

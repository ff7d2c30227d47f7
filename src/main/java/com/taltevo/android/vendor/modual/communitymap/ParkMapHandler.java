/*
 * Sends community map and organization requests and routes their results to a subclass. Each
 * public request method fills a command object with its arguments and wraps it in a request tagged
 * with one of the id constants. It then registers this handler as the callback and passes the
 * request to the inherited call method. The RestCallback methods forward completion, errors and
 * state changes to onComplete, onError and onStateChanged, where a subclass tells replies apart by
 * request id.
 */
package com.taltevo.android.vendor.modual.communitymap;

import android.app.Activity;

import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.rest.GetCommunityMapBuildingDetailByIdRequest;
import com.taltevo.android.vendor.modual.communitymap.rest.GetCommunityMapInitDataRequest;
import com.taltevo.android.vendor.modual.communitymap.rest.GetCommunityMapShopDetailByIdRequest;
import com.taltevo.android.vendor.modual.communitymap.rest.GetOrganizationBriefByIdRequest;
import com.taltevo.android.vendor.modual.communitymap.rest.ListCommunityMapSearchTypesRequest;
import com.taltevo.android.vendor.modual.communitymap.rest.SearchCommunityMapContentsRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.GetCommunityMapBuildingDetailByIdCommand;
import com.taltevo.rest.community_map.GetCommunityMapInitDataCommand;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdCommand;
import com.taltevo.rest.community_map.ListCommunityMapSearchTypesCommand;
import com.taltevo.rest.community_map.SearchCommunityMapContentsCommand;
import com.taltevo.rest.organization.GetOrganizationBriefByIdCommand;

public abstract class ParkMapHandler extends RequestHandler implements RestCallback{

    private static final String TAG = ParkMapHandler.class.getSimpleName();
    /**
     * Passed as the context to every request built here.
     */
    private final Activity mContext;

    /**
     * One id per request method, set on each request so the callbacks can tell which call a
     * response answers; the ids must stay distinct.
     */
    public static final int GET_COMMUNITY_MAP_INIT_DATA_REQUEST_ID = 0;
    public static final int GET_ORGANIZATION_DETAIL_BY_ID_REQUEST_ID = 1;
    public static final int GET_COMMUNITY_MAP_BUILDING_DETAIL_BY_ID_REQUEST_ID = 2;
    public static final int LIST_COMMUNITY_MAP_SEARCH_TYPES_REQUEST_ID = 3;
    public static final int SEARCH_COMMUNITY_MAP_CONTENTS_REQUEST_ID = 4;
    public static final int GET_COMMUNITY_MAP_SHOP_DETAIL_BY_ID_REQUEST_ID = 5;


    public ParkMapHandler(Activity context) {
        super(context);
        mContext = context;
    }

    public void getCommunityMapInitData(String sceneToken, String version, String geoType) {
        GetCommunityMapInitDataCommand command = new GetCommunityMapInitDataCommand();
        command.setSceneToken(sceneToken);
        command.setVersion(version);
        command.setGeoType(geoType);

        GetCommunityMapInitDataRequest request = new GetCommunityMapInitDataRequest(mContext, command);
        request.setId(GET_COMMUNITY_MAP_INIT_DATA_REQUEST_ID);
        request.setRestCallback(this);
        // setId and setRestCallback run before the request is sent, so the reply comes back
        // already tagged and bound to this handler. Every request method below follows the same
        // sequence.
        call(request.call());
    }

    // Builds the init-data request without sending it, only to read its API key.
    public String getApiKey(String sceneToken, String version, String geoType) {
        GetCommunityMapInitDataCommand command = new GetCommunityMapInitDataCommand();
        command.setSceneToken(sceneToken);
        command.setVersion(version);
        command.setGeoType(geoType);

        GetCommunityMapInitDataRequest request = new GetCommunityMapInitDataRequest(mContext, command);
        // No id or callback is set because the request is never sent. Passing the same three
        // values as getCommunityMapInitData gives the key that call's request would carry.
        return request.getApiKey();
    }

    public void getOrganizationDetailById(Long organizationId) {
        GetOrganizationBriefByIdCommand command = new GetOrganizationBriefByIdCommand();
        // organizationId goes into the command's id field, which is separate from the request id
        // set below.
        command.setId(organizationId);
        GetOrganizationBriefByIdRequest request = new GetOrganizationBriefByIdRequest(mContext, command);
        request.setId(GET_ORGANIZATION_DETAIL_BY_ID_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void getCommunityMapBuildingDetailById(String sceneToken, Long buildingId, String geoType) {
        GetCommunityMapBuildingDetailByIdCommand command = new GetCommunityMapBuildingDetailByIdCommand();
        command.setSceneToken(sceneToken);
        command.setBuildingId(buildingId);
        command.setGeoType(geoType);
        GetCommunityMapBuildingDetailByIdRequest request = new GetCommunityMapBuildingDetailByIdRequest(mContext,command);
        request.setId(GET_COMMUNITY_MAP_BUILDING_DETAIL_BY_ID_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listCommunityMapSearchTypes(String sceneToken) {
        ListCommunityMapSearchTypesCommand command = new ListCommunityMapSearchTypesCommand();
        command.setSceneToken(sceneToken);
        ListCommunityMapSearchTypesRequest request = new ListCommunityMapSearchTypesRequest(mContext, command);
        request.setId(LIST_COMMUNITY_MAP_SEARCH_TYPES_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void searchCommunityMapContents(String sceneToken, Long buildingId, String keyword, String contentType, Long pageAnchor, Integer pageSize, String geoType) {
        SearchCommunityMapContentsCommand command = new SearchCommunityMapContentsCommand();
        command.setSceneToken(sceneToken);

        // Optional fields are set only when given. A null buildingId, a null pageSize, or a
        // keyword for which Utils.isNullString is true leaves that field untouched. contentType,
        // pageAnchor and geoType are set even when null.
        if (buildingId != null)
            command.setBuildingId(buildingId);

        if (!Utils.isNullString(keyword))
            command.setKeyword(keyword);

        command.setContentType(contentType);
        command.setPageAnchor(pageAnchor);

        // For example, with buildingId 12 and pageSize null, the command carries building 12 but
        // no page size of its own.
        if (pageSize != null)
            command.setPageSize(pageSize);

        command.setGeoType(geoType);

        SearchCommunityMapContentsRequest request = new SearchCommunityMapContentsRequest(mContext, command);
        request.setId(SEARCH_COMMUNITY_MAP_CONTENTS_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void getCommunityMapShopDetailById(Integer namespaceId, String ownerType, Long ownerId, Long shopId) {
        GetCommunityMapShopDetailByIdCommand command = new GetCommunityMapShopDetailByIdCommand();
        // Every field here is set as given, nulls included, unlike the optional fields in
        // searchCommunityMapContents.
        command.setNamespaceId(namespaceId);
        command.setOwnerType(ownerType);
        command.setOwnerId(ownerId);
        command.setShopId(shopId);
        GetCommunityMapShopDetailByIdRequest request = new GetCommunityMapShopDetailByIdRequest(mContext, command);
        request.setId(GET_COMMUNITY_MAP_SHOP_DETAIL_BY_ID_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }




    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Always reports the response as handled by returning true, whatever onComplete does.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Whether the error counts as handled is left to the value onError returns.
        return onError(request, error, message);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    /**
     * Subclasses implement this to see the state changes of every request this handler sends.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);


}

/*
 * Sends the REST calls behind the community enterprise screens: enterprise lists, buildings, the
 * organization detail flag and one organization's brief by id. Each request method builds a
 * command scoped to the current community, wraps it in a request, tags it with a numeric id,
 * registers this handler as the callback and passes the result of request.call() to call().
 * Results come back through the RestCallback methods and are forwarded to onComplete, onError and
 * the abstract onStateChanged. Subclasses tell responses apart by request id, and ids 101 to 104
 * are used here.
 */
package com.taltevo.android.vendor.modual.communityenterprise;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.community.ListBuildingRequest;
import com.taltevo.android.rest.techpark.entry.ListEnterpriseDetailsRequest;
import com.taltevo.android.vendor.modual.communityenterprise.rest.GetOrganizationDetailFlagRequest;
import com.taltevo.android.vendor.modual.communityenterprise.rest.ListEnterprisesAbstractRequest;
import com.taltevo.android.vendor.modual.communitymap.rest.GetOrganizationBriefByIdRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.ListBuildingCommand;
import com.taltevo.rest.organization.GetOrganizationBriefByIdCommand;
import com.taltevo.rest.organization.GetOrganizationDetailFlagCommand;
import com.taltevo.rest.techpark.expansion.ListEnterpriseDetailCommand;

public abstract class EnterpriseHandler extends RequestHandler implements RestCallback {
    /**
     * Used to build every request and to read the localized "all" label that turns off building
     * filtering.
     */
    private final Activity mContext;

    /**
     * Holds the key of the most recent listEnterprisesAbstract request. It is null until that
     * method is first called.
     */
    private String mApiKey;

    public String getApiKey() {
        return mApiKey;
    }

    public EnterpriseHandler(Activity activity) {
        super(activity);
        mContext = activity;
    }

    /**
     * A building name equal to the localized "all" string means no building filter. For example,
     * passing that label with any id sends only the community id and the all flag, so the building
     * id is ignored.
     */
    public void listEnterprisesAbstract(String buildingName, long buildingId) {

        ListEnterpriseDetailCommand cmd = new ListEnterpriseDetailCommand();
        if(!mContext.getString(R.string.all).equals(buildingName)){
            cmd.setBuildingName(buildingName);
            cmd.setBuildingId(buildingId);
        }
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setAllFlag(TrueOrFalseFlag.TRUE.getCode());

        ListEnterprisesAbstractRequest request = new ListEnterprisesAbstractRequest(mContext, cmd);
        // The key is read before the request is sent, so getApiKey refers to this request while it
        // is still pending.
        mApiKey = request.getApiKey();
        // Id 103 is also given to listEnterpriseDetail, so both responses arrive with the same id.
        request.setId(103);
        request.setRestCallback(EnterpriseHandler.this);
        call(request.call());

    }

    /**
     * Builds the same command as listEnterprisesAbstract but only returns the request's key,
     * without sending anything. Callers can compare it with getApiKey.
     */
    public String generateApiKey(String buildingName, long buildingId) {

        ListEnterpriseDetailCommand cmd = new ListEnterpriseDetailCommand();
        if(!mContext.getString(R.string.all).equals(buildingName)){
            cmd.setBuildingName(buildingName);
            cmd.setBuildingId(buildingId);
        }
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setAllFlag(TrueOrFalseFlag.TRUE.getCode());

        ListEnterprisesAbstractRequest request = new ListEnterprisesAbstractRequest(mContext, cmd);
        return request.getApiKey();
    }

    public void getOrganizationDetailFlag() {

        GetOrganizationDetailFlagCommand cmd=new GetOrganizationDetailFlagCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetOrganizationDetailFlagRequest request=new GetOrganizationDetailFlagRequest(mContext,cmd);
        request.setId(101);
        request.setRestCallback(EnterpriseHandler.this);

        call(request.call());

    }

    /**
     * Unlike listEnterprisesAbstract, this sets only the building name, with no building id or all
     * flag, and it uses a different request type.
     */
    public void listEnterpriseDetail(String buildingName) {

        ListEnterpriseDetailCommand cmd = new ListEnterpriseDetailCommand();
        if(!mContext.getString(R.string.all).equals(buildingName)){
            cmd.setBuildingName(buildingName);
        }

        cmd.setCommunityId(CommunityHelper.getCommunityId());
        ListEnterpriseDetailsRequest request = new ListEnterpriseDetailsRequest(mContext, cmd);
        request.setId(103);
        request.setRestCallback(EnterpriseHandler.this);
        call(request.call());
    }

    public void listBuilding(Long pageAnchor) {

        ListBuildingCommand cmd = new ListBuildingCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setPageAnchor(pageAnchor);

        ListBuildingRequest request = new ListBuildingRequest(mContext, cmd);
        request.setId(102);
        request.setRestCallback(EnterpriseHandler.this);
        call(request.call());
    }

    public void getOrganizationDetailWithDefaultAttachmentById(Long id) {

        GetOrganizationBriefByIdCommand cmd = new GetOrganizationBriefByIdCommand();
        cmd.setId(id);


        GetOrganizationBriefByIdRequest request = new GetOrganizationBriefByIdRequest(mContext, cmd);
        request.setId(104);
        request.setRestCallback(EnterpriseHandler.this);
        call(request.call());
    }

    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    @Override
    public boolean onRestComplete(final RestRequestBase request, final RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(final RestRequestBase request, final int error, final String message) {
        return onError(request, error, message);
    }

    @Override
    public void onRestStateChanged(final RestRequestBase request, final RestRequestBase.RestState restState) {
        onStateChanged(request, restState);
    }

}

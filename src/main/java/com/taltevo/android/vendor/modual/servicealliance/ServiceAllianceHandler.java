package com.taltevo.android.vendor.modual.servicealliance;

import android.app.Activity;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.modual.servicealliance.rest.AddExtraAllianceEventCommand;
import com.taltevo.android.vendor.modual.servicealliance.rest.GetExtraAllianceEventCommand;
import com.taltevo.android.vendor.modual.servicealliance.rest.GetServiceAllianceDisplayModeCommand;
import com.taltevo.android.vendor.modual.servicealliance.rest.ListServiceAllianceCategoriesCommand;
import com.taltevo.android.vendor.modual.servicealliance.rest.ListServiceAllianceProvidersCommand;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.RestResponse;
import com.taltevo.rest.yellowPage.ExtraEventAttachmentDTO;
import com.taltevo.rest.yellowPage.GetExtraAllianceEventRestResponse;
import com.taltevo.rest.yellowPage.GetServiceAllianceDisplayModeRestResponse;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.GetServiceAllianceRestResponse;
import com.taltevo.rest.yellowPage.GetYellowPageTopicCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesRestResponse;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ListServiceAllianceProvidersRestResponse;

import java.util.List;

/**
 * Sends the service alliance (yellow page) requests of the service alliance screens. Each request
 * carries a fixed id that the screens switch on in onComplete / onError.
 */
public abstract class ServiceAllianceHandler extends RequestHandler implements RestCallback {

    /**
     * A screen tells replies apart only by these ids, so every value here must stay distinct from
     * the others.
     */
    public static final int REST_ID_GET_YELLOW_PAGE_TOPIC = 1;
    public static final int REST_ID_LIST_CATEGORIES = 2;
    public static final int REST_ID_GET_ENTERPRISE_LIST = 3;
    public static final int REST_ID_GET_DISPLAY_MODE = 4;
    public static final int REST_ID_LIST_PROVIDERS = 1002;
    public static final int REST_ID_ADD_EXTRA_EVENT = 1003;
    public static final int REST_ID_GET_EXTRA_EVENT = 1004;

    private static final String OWNER_TYPE_COMMUNITY = "community";
    private static final int PAGE_SIZE = 20;

    public ServiceAllianceHandler(Activity activity) {
        super(activity);
    }

    /**
     * Each request gets its id and this handler as callback before it is sent, so its reply
     * reaches onRestComplete or onRestError below.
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
     * The topic (poster, description) of one service alliance type in the current community.
     */
    public void getYellowPageTopic(long type) {
        GetYellowPageTopicCommand cmd = new GetYellowPageTopicCommand();
        // The type is narrowed to a byte: 200 becomes -56.
        cmd.setType((byte) type);
        // The owner is the community current when the call is made. No owner type is set here,
        // unlike listCategories.
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        // Replies under this id are GetServiceAllianceRestResponse and must be cast to that class.
        send(REST_ID_GET_YELLOW_PAGE_TOPIC, "/yellowPage/getServiceAlliance", cmd, GetServiceAllianceRestResponse.class);
    }

    /**
     * The child categories of a parent category in the current community.
     */
    public void listCategories(long parentId) {
        ListServiceAllianceCategoriesCommand cmd = new ListServiceAllianceCategoriesCommand();
        cmd.setOwnerType(OWNER_TYPE_COMMUNITY);
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParentId(parentId);
        send(REST_ID_LIST_CATEGORIES, "/yellowPage/listServiceAllianceCategories", cmd, ListServiceAllianceCategoriesRestResponse.class);
    }

    /**
     * One page of providers; a categoryId of 0 lists every category of the parent, a null anchor
     * asks for the first page.
     */
    public void getServiceAllianceEnterpriseList(Long ownerId, String ownerType, long parentId, long categoryId,
                                                 long type, Long pageAnchor, String keywords) {
        GetServiceAllianceEnterpriseListCommand cmd = new GetServiceAllianceEnterpriseListCommand();
        // Unlike the other requests, the owner comes from the caller, not the current community.
        cmd.setOwnerId(ownerId);
        cmd.setOwnerType(ownerType);
        cmd.setParentId(parentId);
        // A category of 0 is sent as null so no category filter applies. Category id 0 cannot be
        // asked for on its own.
        cmd.setCategoryId(categoryId == 0 ? null : categoryId);
        cmd.setType(type);
        // The page size is fixed at 20. The anchor is the next-page anchor of the previous reply,
        // or null for the first page.
        cmd.setNextPageAnchor(pageAnchor);
        cmd.setPageSize(PAGE_SIZE);
        cmd.setKeywords(keywords);
        send(REST_ID_GET_ENTERPRISE_LIST, "/yellowPage/getServiceAllianceEnterpriseList", cmd, ListServiceAllianceEnterpriseRestResponse.class);
    }

    /**
     * How the providers under a parent category are displayed (list, image, image with apply).
     */
    public void getServiceAllianceDisplayMode(long parentId) {
        GetServiceAllianceDisplayModeCommand cmd = new GetServiceAllianceDisplayModeCommand();
        cmd.setOwnerType(OWNER_TYPE_COMMUNITY);
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParentId(parentId);
        send(REST_ID_GET_DISPLAY_MODE, "/yellowPage/getServiceAllianceDisplayMode", cmd, GetServiceAllianceDisplayModeRestResponse.class);
    }

    /**
     * The providers an event of this flow case may name.
     */
    public void getServiceAllianceProviders(long flowCaseId) {
        ListServiceAllianceProvidersCommand cmd = new ListServiceAllianceProvidersCommand();
        cmd.setFlowCaseId(flowCaseId);
        send(REST_ID_LIST_PROVIDERS, "/yellowPage/listServiceAllianceProviders", cmd, ListServiceAllianceProvidersRestResponse.class);
    }

    /**
     * Adds an event (meeting, visit ...) to a service alliance flow case.
     */
    public void applyExtraAllianceEvent(long flowCaseId, String topic, long timeStamp, String members, String address,
                                        String content, String providerName, Long providerId, Long providerCustomerId,
                                        byte enableProviderApply, byte enableNotifyByEmail, String mail,
                                        List<ExtraEventAttachmentDTO> uploads) {
        AddExtraAllianceEventCommand cmd = new AddExtraAllianceEventCommand();
        cmd.setFlowCaseId(flowCaseId);
        cmd.setTopic(topic);
        cmd.setTimeStamp(timeStamp);
        cmd.setMembers(members);
        cmd.setAddress(address);
        cmd.setContent(content);
        cmd.setProviderName(providerName);
        cmd.setProviderId(providerId);
        cmd.setProviderCustomerId(providerCustomerId);
        cmd.setEnableProviderApply(enableProviderApply);
        cmd.setEnableNotifyByEmail(enableNotifyByEmail);
        cmd.setMail(mail);
        cmd.setUploads(uploads);
        // The reply is a plain RestResponse, so success does not carry the new event back.
        send(REST_ID_ADD_EXTRA_EVENT, "/yellowPage/addExtraAllianceEvent", cmd, RestResponse.class);
    }

    /**
     * One service alliance event by id.
     */
    public void getExtraAllianceEvent(long eventId) {
        GetExtraAllianceEventCommand cmd = new GetExtraAllianceEventCommand();
        cmd.setEventId(eventId);
        send(REST_ID_GET_EXTRA_EVENT, "/yellowPage/getExtraAllianceEvent", cmd, GetExtraAllianceEventRestResponse.class);
    }

    /**
     * Subclasses receive every state change of every request sent here.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Whatever onComplete does, the reply is reported as handled.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Unlike completion, the result here is whatever onError returns.
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }
}

/*
 * Issues the access-control REST requests for a screen and routes their results back through one
 * shared callback. Each public method builds a request, adding a command object where the endpoint
 * needs parameters. It then tags the request with its own constant ID, registers this handler as
 * its RestCallback and passes it to call. Completion, error and state changes for every request
 * arrive at the three RestCallback methods, which forward them to onComplete, onError and the
 * abstract onStateChanged, so a subclass tells responses apart by the request's ID.
 */
package com.taltevo.android.vendor.module.aclink;

import android.app.Activity;

import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.aclink.rest.aclink.CheckMgmtAuthRequest;
import com.taltevo.aclink.rest.aclink.CommunityDoorAccessPrivilegeType;
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType;
import com.taltevo.aclink.rest.aclink.GetActiveIntroUrlRequest;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdRequest;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRequest;
import com.taltevo.aclink.rest.aclink.ListUserAuthRequest;
import com.taltevo.aclink.rest.aclink.SetTopKeyListCommand;
import com.taltevo.aclink.rest.aclink.SetTopKeyListRequest;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Abstract so each screen supplies its own onStateChanged; the Activity goes both to the base
 * RequestHandler and into every request built here.
 */
public abstract class AclinkHandler extends RequestHandler implements RestCallback {

    /**
     * Kept so each request constructor and the user cache lookup receive the same Activity the
     * base handler was given.
     */
    private final Activity mContext;

    public AclinkHandler(Activity context) {
        super(context);
        this.mContext = context;
    }

    public void listFacialRecognitionPhotoByUser() {
        ListFacialRecognitionPhotoByUserRequest request = new ListFacialRecognitionPhotoByUserRequest(mContext);
        // The ID is the only thing that distinguishes this response from the others this handler
        // issues once they reach the shared callbacks.
        request.setId(Constant.LIST_FACIAL_RECOGNITION_PHOTO_BY_USER_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listDoorAccessByGroupId(Long groupId) {
        ListDoorAccessByGroupIdCommand command = new ListDoorAccessByGroupIdCommand();
        // groupId is sent as given; nothing here checks it for null.
        command.setGroupId(groupId);
        ListDoorAccessByGroupIdRequest request = new ListDoorAccessByGroupIdRequest(mContext, command);
        request.setId(Constant.LIST_DOOR_ACCESS_BY_GROUP_ID_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listUserAuth() {
        ListUserAuthRequest request = new ListUserAuthRequest(mContext);
        request.setId(Constant.LIST_USER_AUTH_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void setTopKeyList(String sortStr) {
        SetTopKeyListCommand cmd = new SetTopKeyListCommand();
        cmd.setAuthIdSortStr(sortStr);
        // The namespace comes from the app's base config and the user ID from the cached current
        // user, while sortStr is passed through unchanged as the auth ID ordering.
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setUserId(UserCacheSupport.get(mContext).getId());
        SetTopKeyListRequest request = new SetTopKeyListRequest(mContext, cmd);
        request.setId(Constant.SET_TOP_KEY_LIST_REQUEST_ID);
        request.setRestCallback(AclinkHandler.this);
        call(request.call());
    }

    public void listAesUserKeyByUser(String key) {
        ListAesUserKeyByUserCommand cmd = new ListAesUserKeyByUserCommand();
        // The keyword is passed through as the filter for the user's AES keys.
        cmd.setKeyword(key);
        ListAesUserKeyByUserRequest request = new ListAesUserKeyByUserRequest(mContext, cmd);
        request.setId(Constant.LIST_AES_USER_KEY_BY_USER_REQUEST_ID);
        request.setRestCallback(AclinkHandler.this);
        call(request.call());
    }

    public void getActiveIntroUrl() {
        GetActiveIntroUrlRequest request = new GetActiveIntroUrlRequest(mContext);
        request.setId(Constant.GET_ACTIVE_INTRO_URL_REQUEST_ID);
        request.setRestCallback(AclinkHandler.this);
        call(request.call());
    }

    public void checkAclinkPrivilege(Long privilegeId) {
        CheckAclinkPrivilegeCommand cmd = new CheckAclinkPrivilegeCommand();
        // The privilegeId is sent in the app ID field, the workbench's current organization fills
        // both the organization and owner fields, and the owner type is fixed to enterprise with
        // the AUTH privilege type, sent through the management-auth check request.
        cmd.setAppId(privilegeId);
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setOwnerId(WorkbenchHelper.getOrgId());
        cmd.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        cmd.setPrivilegeType(CommunityDoorAccessPrivilegeType.AUTH.getCode());

        CheckMgmtAuthRequest request = new CheckMgmtAuthRequest(mContext, cmd);
        request.setId(Constant.CHECK_ACLINK_PRIVILEGE_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Returns true after forwarding whatever onComplete does, so every completed response is
        // reported as handled.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Unlike completion, the subclass's onError result decides what is reported back.
        return onError(request, errorCode, message);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    /**
     * Receives state transitions for all requests issued above, so implementations tell them apart
     * by request ID.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);
}

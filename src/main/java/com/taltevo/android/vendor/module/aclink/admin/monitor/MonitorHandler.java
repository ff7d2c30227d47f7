/*
 * Builds and sends the monitoring REST requests (privilege check, current videos, exception
 * warnings, local cameras) and passes their outcomes on. Each request method first reads the owner
 * type saved in the "aclink" MMKV store. It then takes the owner id and type from the workbench
 * organization or the current community and adds only the filters the caller actually set. Finally
 * it tags the request with an id from Constant and registers this handler as the callback.
 * Completion, errors and state changes come back through RestCallback and are forwarded to
 * onComplete, onError and the abstract onStateChanged, where the request id tells the calls apart.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor;

import android.app.Activity;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType;
import com.taltevo.aclink.rest.aclink.ListCurrentVideoCommand;
import com.taltevo.aclink.rest.aclink.ListExceptionWarningCommand;
import com.taltevo.aclink.rest.aclink.ListLocalCamerasCommand;
import com.taltevo.aclink.rest.aclink.monitor.CheckMonitorPrivilegeRequest;
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType;
import com.taltevo.aclink.rest.aclink.monitor.ListCurrentVideoRequest;
import com.taltevo.aclink.rest.aclink.monitor.ListExceptionWarningRequest;
import com.taltevo.aclink.rest.aclink.monitor.ListLocalCamerasRequest;
import com.taltevo.aclink.rest.aclink.monitor.PeriodType;
import com.taltevo.aclink.rest.aclink.monitor.StatusType;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public abstract class MonitorHandler extends RequestHandler implements RestCallback {
    private final Activity mContext;
    /**
     * Opened once in the constructor. Every request method reads monitor_owner_type from it at
     * call time, so a changed value applies to the next request.
     */
    private MMKV kv=null;

    public MonitorHandler(Activity context) {
        super(context);
        mContext = context;
        kv = MMKV.mmkvWithID("aclink");

    }

    /**
     * MMKV decodeInt returns 0 when the key was never written. When the stored code matches
     * neither the enterprise nor the community code, owner id and owner type stay unset. An appId
     * of 0 is treated as absent. The organization id is added whenever the workbench reports a
     * non-zero one, whatever the owner type.
     */
    public void checkMonitorPrivilege(long appId,String privilegeType){
        CheckAclinkPrivilegeCommand checkAclinkPrivilegeCommand=new CheckAclinkPrivilegeCommand();

        int ownerType = kv.decodeInt("monitor_owner_type");
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode()) {
            checkAclinkPrivilegeCommand.setOwnerId(WorkbenchHelper.getOrgId());
            checkAclinkPrivilegeCommand.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        } else if (ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
            checkAclinkPrivilegeCommand.setOwnerId(CommunityHelper.getCommunityId());
            checkAclinkPrivilegeCommand.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        }

        if (appId!=0){
            checkAclinkPrivilegeCommand.setAppId(appId);
        }
        if (WorkbenchHelper.getOrgId()!=0){
            checkAclinkPrivilegeCommand.setOrganizationId(WorkbenchHelper.getOrgId());
        }
        checkAclinkPrivilegeCommand.setPrivilegeType(privilegeType);

        CheckMonitorPrivilegeRequest checkMonitorPrivilegeRequest=new CheckMonitorPrivilegeRequest(mContext,checkAclinkPrivilegeCommand);
        checkMonitorPrivilegeRequest.setId(Constant.CHECK_MONITOR_PRIVILEGE_REQUEST_ID);
        checkMonitorPrivilegeRequest.setRestCallback(this);
        call(checkMonitorPrivilegeRequest.call());
    }


    /**
     * An empty keyword, a null camera id and a null or ALL status each mean "no filter", so the
     * command carries only the criteria that narrow the list. Example: status equal to
     * StatusType.ALL's code is left off the command.
     */
    public void listCurrentVideo(String keyWord,Long cameraId,Byte status){
        ListCurrentVideoCommand listCurrentVideoCommand=new ListCurrentVideoCommand();

        int ownerType = kv.decodeInt("monitor_owner_type");
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode()) {
            listCurrentVideoCommand.setOwnerId(WorkbenchHelper.getOrgId());
            listCurrentVideoCommand.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        } else if (ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
            listCurrentVideoCommand.setOwnerId(CommunityHelper.getCommunityId());
            listCurrentVideoCommand.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        }

        if (!Utils.isNullString(keyWord)){
            listCurrentVideoCommand.setKeyWord(keyWord);
        }
        if (cameraId!=null){
            listCurrentVideoCommand.setCameraId(cameraId);
        }
        if (status!=null&&!status.equals(StatusType.ALL.getCode())){
            listCurrentVideoCommand.setStatus(status);
        }

        ListCurrentVideoRequest listCurrentVideoRequest=new ListCurrentVideoRequest(mContext,listCurrentVideoCommand);
        listCurrentVideoRequest.setId(Constant.LIST_CURRENT_VIDEO_REQUEST_ID);
        listCurrentVideoRequest.setRestCallback(this);
        call(listCurrentVideoRequest.call());
    }

    /**
     * A null or empty camera list adds no camera filter, and the ALL codes for type and periodType
     * add none either. Both type and periodType are dereferenced through equals, so callers must
     * pass non-null codes. pageAnchor is forwarded only when non-null.
     */
    public void listExceptionWarning(List<Long> cameraId,Byte type,Byte periodType,Long pageAnchor){
        ListExceptionWarningCommand listExceptionWarningCommand=new ListExceptionWarningCommand();

        int ownerType = kv.decodeInt("monitor_owner_type");
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode()) {
            listExceptionWarningCommand.setOwnerId(WorkbenchHelper.getOrgId());
            listExceptionWarningCommand.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        } else if (ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
            listExceptionWarningCommand.setOwnerId(CommunityHelper.getCommunityId());
            listExceptionWarningCommand.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        }

        if (CollectionUtils.isNotEmpty(cameraId)){
            listExceptionWarningCommand.setCameraId(cameraId);
        }
        if (!type.equals(ExceptionType.ALL.getCode())){
            listExceptionWarningCommand.setType(type);
        }
        if (!periodType.equals(PeriodType.ALL.getCode())){
            listExceptionWarningCommand.setPeriodType(periodType);
        }
        if (pageAnchor!=null){
            listExceptionWarningCommand.setPageAnchor(pageAnchor);
        }

        ListExceptionWarningRequest listExceptionWarningRequest=new ListExceptionWarningRequest(mContext,listExceptionWarningCommand);
        listExceptionWarningRequest.setId(Constant.LIST_EXCEPTION_WARNING_REQUEST_ID);
        listExceptionWarningRequest.setRestCallback(this);
        call(listExceptionWarningRequest.call());
    }

    /**
     * Sends only the owner scope; no other filter is set.
     */
    public void listLocalCameras(){
        ListLocalCamerasCommand listLocalCamerasCommand=new ListLocalCamerasCommand();

        int ownerType = kv.decodeInt("monitor_owner_type");
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode()) {
            listLocalCamerasCommand.setOwnerId(WorkbenchHelper.getOrgId());
            listLocalCamerasCommand.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        } else if (ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
            listLocalCamerasCommand.setOwnerId(CommunityHelper.getCommunityId());
            listLocalCamerasCommand.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        }

        ListLocalCamerasRequest listLocalCamerasRequest=new ListLocalCamerasRequest(mContext,listLocalCamerasCommand);
        listLocalCamerasRequest.setId(Constant.LIST_LOCAL_CAMERAS_REQUEST_ID);
        listLocalCamerasRequest.setRestCallback(this);
        call(listLocalCamerasRequest.call());
    }

    /**
     * Always reports the response as handled with true, whatever onComplete does with it.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    /**
     * The return value comes from onError, so the subclass decides whether the error counts as
     * handled.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    /**
     * Subclasses must handle request state changes, because onRestStateChanged forwards every
     * change here.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

}

package com.taltevo.android.group;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

/**
 * Group actions started from group lists: subscribing (asking to join) a group. The host screen
 * runs the requests (call/cancel) and shows progress; results go to onComplete/onError.
 */
public abstract class GroupHandler extends RequestHandler implements RestCallback {

    /**
     * Tells the subscribe request apart in the shared callbacks.
     */
    private static final int REST_SUBSCRIBE = 1;

    public GroupHandler(Activity activity) {
        super(activity);
    }

    /**
     * Sends the join request for the group, with no request text.
     */
    public void subscribe(GroupDTO groupDTO) {
        // Without a group id nothing is sent.
        if (groupDTO == null || groupDTO.getId() == null) {
            return;
        }
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(groupDTO.getId());
        // The join request goes out with an empty message.
        cmd.setRequestText("");
        RequestToJoinRequest request = new RequestToJoinRequest(getActivity(), cmd);
        request.setId(REST_SUBSCRIBE);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_SUBSCRIBE) {
            // The success toast is only for subscribe. onComplete still sees every completed
            // request, so subclasses handle their own.
            ToastManager.show(getActivity(), R.string.club_apply_success);
        }
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The subclass decides what an error does, and its answer is returned as is.
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                progressShow();
                break;
            case DONE:
            // Cancelled requests hide the progress too.
            case QUIT:
                progressHide();
                break;
            default:
                break;
        }
    }
}

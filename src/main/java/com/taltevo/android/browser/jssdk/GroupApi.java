/*
 * Joins a group on behalf of the web page. It reads the group and inviter ids, shows a progress
 * indicator and sends a join request with this object as the callback. State changes hide the
 * progress. On success it opens the group conversation and closes the current activity.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.R;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.rest.group.RequestToJoinGroupByQRCodeRequest;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

public class GroupApi extends ApiWrapper implements RestCallback {
    private static final String TAG = GroupApi.class.getSimpleName();

    private static final int REST_ID_JOIN_GROUP = 1;

    /**
     * Kept from the latest join call so the success callback can open the right conversation; a
     * second call before the response overwrites it.
     */
    private long mGroupId;
    private long mInviterId;

    public GroupApi(FeatureProxy featureExtension) {
        super(featureExtension);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void joinInGroupChat(JsContext jsContext) {
        try {
            JSONObject jsonArg = jsContext.getArg();
            // Both ids are read before progress is shown, so a JSONException here leaves no
            // progress indicator up and sends no request.
            mGroupId = jsonArg.getLong("groupId");
            mInviterId = jsonArg.getLong("inviterId");

            showProgress(R.string.waiting);
            RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
            cmd.setGroupId(mGroupId);
            cmd.setInviterId(mInviterId);

            RequestToJoinGroupByQRCodeRequest request = new RequestToJoinGroupByQRCodeRequest(getContext(), cmd);
            request.setRestCallback(this);
            request.setId(REST_ID_JOIN_GROUP);

            // Results come back through the callback methods below; the request id is set, but
            // none of those methods checks it.
            RestRequestManager.addRequest(request.call(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch(state){
            // Progress is hidden once the request quits or finishes, whatever its outcome.
            case QUIT:
            case DONE:
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Opens the conversation screen with the constant 2 and the stored group id, then finishes
        // the current activity.
        ConversationActivity.actionConversation(getActivity(), 2, mGroupId);
        getActivity().finish();

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only returns false; no message is shown and the page receives no reply.
        return false;
    }

}

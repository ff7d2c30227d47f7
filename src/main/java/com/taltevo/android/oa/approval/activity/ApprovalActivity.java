package com.taltevo.android.oa.approval.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.form.ui.FormEditActivity;
import com.taltevo.android.oa.approval.rest.GetFlowFormIdByApprovalIdRequest;
import com.taltevo.android.oa.punch.bean.PunchFormV2Parameter;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterpriseApproval.GetFlowFormIdByApprovalIdCommand;
import com.taltevo.rest.enterpriseApproval.GetFlowFormIdByApprovalIdCommandRestResponse;

/**
 * Starts an approval: finds the form to fill and hands over to the form editor, which loads,
 * checks and submits it. The form is the one the extras name (formOriginId), the current node
 * form of a flow case (flowCaseId), or else the one the server keeps for the approval
 * (approvalId / sourceId). A result the editor sets goes back to whoever started this screen.
 */
public class ApprovalActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Id of the form-id lookup, the only request this screen sends.
     */
    private static final int REQUEST_GET_FORM_ID = 1;

    private Long mSourceId;
    private Long mOwnerId;
    private Long mFlowCaseId;
    private String mDisplayName;

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ApprovalActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void actionActivityForResult(int requestCode, Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, ApprovalActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Copies an approval that was submitted as the flow case: the new one has the same owner and
     * title.
     */
    public static void actionActivityForResult(int requestCode, Activity activity, Long ownerId, String title, Long flowCaseId) {
        Bundle bundle = new Bundle();
        if (ownerId != null) {
            bundle.putLong("ownerId", ownerId);
        }
        if (flowCaseId != null) {
            bundle.putLong("flowCaseId", flowCaseId);
        }
        bundle.putString("displayName", title);
        actionActivityForResult(requestCode, activity, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        mDisplayName = bundle.getString("displayName");
        // getLong gives 0 for a missing key. positive() turns 0 and negatives into null, so such
        // ids count as absent.
        mOwnerId = positive(bundle.getLong("ownerId", 0));
        mFlowCaseId = positive(bundle.getLong("flowCaseId", 0));
        // approval/create names the approval as approvalId, the other starters as sourceId.
        Long approvalId = positive(bundle.getLong("approvalId", 0));
        // When both are given, approvalId wins over sourceId.
        mSourceId = approvalId != null ? approvalId : positive(bundle.getLong("sourceId", 0));
        Long formOriginId = positive(bundle.getLong("formOriginId", 0));
        if (mDisplayName != null) {
            setTitle(mDisplayName);
        }

        // A form id or flow case id opens the editor without a request. formOriginId may be null
        // here when only a flow case is given.
        if (formOriginId != null || mFlowCaseId != null) {
            openForm(formOriginId);
        } else if (mSourceId != null) {
            getFormId(mSourceId);
        } else {
            // No form, flow case or approval id: nothing can be opened, so the screen closes.
            ToastManager.show(this, "请配置表单");
            finish();
        }
    }

    /**
     * Example: 0 and -5 give null, 12 gives 12.
     */
    private static Long positive(long value) {
        return value > 0 ? value : null;
    }

    private void getFormId(Long approvalId) {
        showProgress();
        GetFlowFormIdByApprovalIdCommand command = new GetFlowFormIdByApprovalIdCommand();
        command.setApprovalId(approvalId);
        GetFlowFormIdByApprovalIdRequest request = new GetFlowFormIdByApprovalIdRequest(this, command);
        request.setId(REQUEST_GET_FORM_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Hands over to the form editor and closes this screen; the editor's result is forwarded to
     * the caller of this one.
     */
    private void openForm(Long formId) {
        Intent intent = new Intent(this, FormEditActivity.class);
        // With this flag the result the editor sets reaches the caller of this screen. The flag is
        // only valid with startActivity, not startActivityForResult.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        if (mDisplayName != null) {
            intent.putExtra("displayName", mDisplayName);
        }
        if (formId != null) {
            intent.putExtra("formId", formId);
        }
        if (mFlowCaseId != null) {
            intent.putExtra("flowCaseId", mFlowCaseId);
        }
        PunchFormV2Parameter parameter = new PunchFormV2Parameter();
        parameter.setSourceId(mSourceId);
        parameter.setOwnerId(mOwnerId);
        // Source and owner travel as JSON. Either may be null.
        intent.putExtra("businessData", GsonHelper.toJson(parameter));
        startActivity(intent);
        // Closed right away so back returns to the caller, and the forwarded result goes past this
        // screen.
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        Long formId = null;
        if (response instanceof GetFlowFormIdByApprovalIdCommandRestResponse
                && ((GetFlowFormIdByApprovalIdCommandRestResponse) response).getResponse() != null) {
            formId = ((GetFlowFormIdByApprovalIdCommandRestResponse) response).getResponse().getFormId();
        }
        // A missing response, a null id or a non-positive id are all treated as an unconfigured
        // form.
        if (formId == null || formId <= 0) {
            ToastManager.show(this, "请配置表单");
            finish();
        } else {
            openForm(formId);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        hideProgress();
        ToastManager.show(this, errDesc);
        finish();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled. It ends the lookup as a connection failure and closes the screen.
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
            ToastManager.show(this, "网络连接异常");
            finish();
        }
    }
}

/*
 * Handles the approve and absort buttons of a relocation workflow case whose current node type is
 * APPROVED, by opening the QR scanner. The button is serialized to JSON and, together with the
 * case's QR code URL, kept in fields so that the scanner can start either at once or later from
 * onPermissionGranted, after the camera permission is granted. A denied permission shows the app's
 * permission dialog. The click returns 3 when it has started the scan or the permission request,
 * and 0 otherwise.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.model.NodeParam;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.qrcode.QRCodeSource;
import com.taltevo.rest.relocation.RelocationFlowNodeParam;
import com.taltevo.rest.relocation.RelocationRequestDTO;

public class OnRelocationWorkflowButtonListener implements BaseOnWorkflowButtonListener, PermissionUtils.PermissionListener{
    private final static String TAG = OnRelocationWorkflowButtonListener.class.getSimpleName();

    public static final int REQUEST_CODE_CAPTURE = 10000;

    private Activity mContext;
    /**
     * JSON of the clicked button, passed to the scanner as extra data.
     */
    private String data;
    private String qrCodeUrl;
    @Override
    public int onWorkflowButtonClick(BaseFragmentActivity activity, FlowButtonDTO flowButtonDTO, Object flowObject) {
        if (flowButtonDTO == null) {
            return 0;
        }

        if(flowObject == null) {
            return 0;
        }

        Long id;
        String customObject;
        String currNodeParams;

        if(flowObject instanceof  FlowCaseBriefDTO){
            FlowCaseBriefDTO flowCaseBriefDTO = (FlowCaseBriefDTO)flowObject;
            id = flowCaseBriefDTO.getModuleId();
            customObject = flowCaseBriefDTO.getCustomObject();
            currNodeParams = flowCaseBriefDTO.getCurrNodeParams();
        }else{
            FlowCaseDetailDTOV2 flowCaseDetailDTO = (FlowCaseDetailDTOV2)flowObject;
            id = flowCaseDetailDTO.getModuleId();
            customObject = flowCaseDetailDTO.getCustomObject();
            currNodeParams = flowCaseDetailDTO.getCurrNodeParams();
        }
        if (id == null) {
            return 0;
        }
        if (Utils.isNullString(currNodeParams)) {
            return 0;
        }
        if (Utils.isNullString(customObject)) {
            return 0;
        }
        // Set only after the input checks pass, so the permission callbacks use the activity from
        // the last accepted click.
        mContext = activity;

        // The step type is matched against the approve and absort codes ignoring case; every other
        // step type returns 0.
        if (!Utils.isNullString(flowButtonDTO.getFlowStepType())
                && (flowButtonDTO.getFlowStepType().equalsIgnoreCase(FlowStepType.APPROVE_STEP.getCode())
                || flowButtonDTO.getFlowStepType().equalsIgnoreCase(FlowStepType.ABSORT_STEP.getCode()))) {

            NodeParam nodeParam = GsonHelper.fromJson(currNodeParams, NodeParam.class);
            if(nodeParam != null && !Utils.isNullString(nodeParam.getNodeType())){
                RelocationRequestDTO requestDTO = GsonHelper.fromJson(customObject, RelocationRequestDTO.class);

                // qrCodeUrl is replaced only by a non-empty value, so an empty URL in the request
                // keeps the value from an earlier click.
                if(!Utils.isNullString(requestDTO.getQrCodeUrl())){
                    qrCodeUrl = requestDTO.getQrCodeUrl();
                }

                if(nodeParam.getNodeType().equalsIgnoreCase(RelocationFlowNodeParam.APPROVED.getCode())){
                    data = GsonHelper.toJson(flowButtonDTO);
                    captureActivityCheckinQr();
                    return 3;
                }
            }
        }
        return 0;
    }

    /**
     * Without the camera permission it asks for it with request code 4 and returns false; the scan
     * then starts from onPermissionGranted.
     */
    private boolean captureActivityCheckinQr() {
        if (!PermissionUtils.hasPermissionForCamera(mContext)) {
            PermissionUtils.requestPermissions(mContext, PermissionUtils.PERMISSION_CAMERA, 4);
            return false;
        }

        // The scan source is set on a static field before each launch so that the scanner knows
        // the code comes from a workflow.
        QRCodeConst.mQrCodeSource = QRCodeSource.FLOW;
        CaptureActivity.actionActivity(mContext, false, REQUEST_CODE_CAPTURE,data,qrCodeUrl);
        return true;
    }
    @Override
    public void onPermissionGranted(int requestCode) {
        QRCodeConst.mQrCodeSource = QRCodeSource.FLOW;
        CaptureActivity.actionActivity(mContext, false, REQUEST_CODE_CAPTURE,data,qrCodeUrl);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // Shows the permission dialog under the app name, with the same request code that the
        // denial reported.
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name,
                mContext, requestCode);
    }
}

/*
 * Resubmits a parking card request to /parking/resubmitCardRequest, reusing
 * RequestParkingCardCommand. After the result is handled, it posts an EventBus event so listeners
 * refresh the stored apply flow case.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.oa.approval.event.RefreshFlowCaseEvent;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.RequestParkingCardCommand;

import org.greenrobot.eventbus.EventBus;

public class ResubmitCardRequest extends RestRequestBase {

    public ResubmitCardRequest(Context context, RequestParkingCardCommand cmd) {
        super(context, cmd);

        setApi("/parking/resubmitCardRequest");
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        Long flowCaseId = ParkUtil.getApplyFlowCaseId(getContext());
        // Only a positive stored flow case id posts RefreshFlowCaseEvent, so an id of 0 or below
        // posts nothing.
        if(flowCaseId > 0L) {
            EventBus.getDefault().post(new RefreshFlowCaseEvent(flowCaseId));
        }
    }
}

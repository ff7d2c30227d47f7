/*
 * Exposes a getLocation call to page scripts that checks location permission, runs a one-shot
 * locate through MapHelper and answers with latitude and longitude or an error code. When
 * permission is missing, it asks for it by posting a PermissionEvent on EventBus and keeps the
 * caller's JsContext. onPermissionGrantedEvent then runs getLocation again with that kept context.
 * The instance is subscribed to the default EventBus from construction until onRecycle, so it only
 * receives the grant event while it is alive.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.JsLocateErrorCode;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.event.PermissionEvent;
import com.taltevo.android.browser.event.PermissionGrantedEvent;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationApi extends ApiWrapper {

    /**
     * Caller waiting for a location permission grant; only the most recent one is kept, because
     * each call without permission overwrites it.
     */
    private JsContext mJsContext;

    public LocationApi(FeatureProxy featureProxy) {
        super(featureProxy);

        // Guarded so the same subscriber is never registered twice, which EventBus rejects.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onRecycle() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onRecycle();
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void getLocation(JsContext context) {
        //判断权限
        if (!PermissionUtils.hasPermissionForLocation(getActivity())) {
            EventBus.getDefault().post(new PermissionEvent(PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION));
            mJsContext = context;
            return;
        }

        JSONObject args = context.getArg();
        // Coordinate type requested by the page, falling back to "wgs84" when the argument is
        // absent; it is handed to MapHelper.setCoorType before locating.
        String type = args.getString("type", "wgs84");

        MapHelper mapHelper = new MapHelper(TaltevoApp.getContext());
        final JsContext jsContext = context;
        showProgress(R.string.locating);
        mapHelper.setCoorType(type);
        mapHelper.locate(new LocateResultListener() {

            @Override
            public void locateResult(LocationMsg locationMsg) {
                // The progress shown before locate is dismissed on every result, success or not.
                hideProgress();
                int locateType = locationMsg.getLocateType();
                // 定位成功的类型码
                if (locateType == 61
                        || locateType == 68
                        || locateType == 161
                        || locateType == 65
                        || locateType == 66
                       ) {
                    jsContext.success(return4GetLocation(locationMsg.getLatitude(), locationMsg.getLongitude()));
                } else {
                    jsContext.fail(return4GetLocationFailed(JsLocateErrorCode.generateErrorCode(locationMsg.getLocateType())));
                }
            }
        });
    }

    public JSONObject return4GetLocation(double latitude, double longitude) {
        JSONObject result = new JSONObject();
        result.put("latitude", latitude);
        result.put("longitude", longitude);
        return result;
    }

    public JSONObject return4GetLocationFailed(int errCode) {
        JSONObject result = new JSONObject();
        result.put("errCode", errCode);
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onPermissionGrantedEvent(PermissionGrantedEvent permissionGrantedEvent){

        if(permissionGrantedEvent == null)
            return;

        // Events for other request codes, or a grant with no waiting caller, are ignored.
        if(permissionGrantedEvent.requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION && mJsContext != null){
            getLocation(mJsContext);
        }
    }
}

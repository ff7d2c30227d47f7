/*
 * Lets a page scan a QR code: qrParse checks camera permission, launches CaptureActivity for a
 * result, and onActivityResult answers the waiting JsContext with the scanned text and its type.
 * Each launch stores the JsContext under a fresh callback id tagged with OPTION_QR_PARSE so the
 * result can be routed back. When permission is missing, qrParse instead posts a PermissionEvent
 * and keeps the context until onPermissionGrantedEvent runs qrParse again.
 */
package com.taltevo.android.browser.jssdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.event.PermissionEvent;
import com.taltevo.android.browser.event.PermissionGrantedEvent;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanApi extends ApiWrapper {

    /**
     * Tag stored with each pending context so onActivityResult can tell a QR result from any other
     * request code it receives.
     */
    private static final String OPTION_QR_PARSE = "scan_api_qr_parse";
    private static final String TAG = ScanApi.class.getSimpleName();
    /**
     * Caller waiting for the camera permission grant; a later call without permission replaces it.
     */
    private JsContext mJsContext;

    public ScanApi(FeatureProxy featureProxy) {
        super(featureProxy);

        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onRecycle() {
        EventBus.getDefault().unregister(this);

        super.onRecycle();
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void qrParse(JsContext jsContext) {
        //判断权限
        if (!PermissionUtils.hasPermissionForCamera(getActivity())) {
            EventBus.getDefault().post(new PermissionEvent(PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA));
            mJsContext = jsContext;
            return;
        }

        boolean scanFromAlbumEnable = true;
        JSONObject json = jsContext.getArg();
        try {
            // When reading the flag throws a JSONException, picking from the album stays enabled.
            scanFromAlbumEnable = json.getBoolean("scanFromAlbumEnable");//NOTE: 是否可以从相册中选择二维码
        } catch (JSONException e) {
            ELog.e(TAG, "param error");
        }

        Intent intent = CaptureActivity.buildIntent(getActivity(), scanFromAlbumEnable, true);//NOTE: 是否需要返回二维码类型信息

        try {
            // The id doubles as the activity request code, linking this launch to its stored
            // context and option.
            int callbackId = contextIdGenerator();
            newJsContext(callbackId, jsContext, OPTION_QR_PARSE);
            startActivityForResult(callbackId, intent);
        } catch (ActivityNotFoundException e) {
            // When no activity can handle the intent, the context is answered through launchError.
            launchError(jsContext);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JsContext jsContext = getJsContext(requestCode);
        String option = getOption(requestCode);
        // The entry is expired before the null check, so each request code is consumed once
        // whatever the outcome.
        expiredJsContext(requestCode);
        if (jsContext == null) {
            return;
        }

        // A cancelled or empty result maps to cancel, while a returned but unsuccessful or blank
        // scan maps to fail.
        if (resultCode != Activity.RESULT_OK || data == null) {
            jsContext.cancel();
        } else {
            if (option.equals(OPTION_QR_PARSE)) {

                boolean succeed = data.getBooleanExtra("key_result_qr_scan", false);
                String qrdata = data.getStringExtra("key_result_qr_data");
                // The type defaults to 2 when the activity returns no type extra.
                int dataType = data.getIntExtra("key_result_data_type", 2);
                if (succeed && !Utils.isNullString(qrdata)) {
                    ELog.d(TAG, "qrdata = " + qrdata);
                    jsContext.success(result4QrParse(qrdata, dataType));
                } else {
                    jsContext.fail();
                }

            } else {
                jsContext.cancel();
            }
        }
    }

    /**
     * 扫描二维码的返回信息
     * @param qrdata 二维码携带的信息
     * @param dataType 数据类型
     */
    public JSONObject result4QrParse(String qrdata, int dataType) {
        JSONObject result = new JSONObject();
        result.put("qrData", qrdata);
        result.put("type", dataType);
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onPermissionGrantedEvent(PermissionGrantedEvent permissionGrantedEvent){
        if(permissionGrantedEvent == null)
            return;

        if(permissionGrantedEvent.requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && mJsContext != null){
            qrParse(mJsContext);
        }
    }
}

/*
 * Exposes a JavaScript-callable method that writes a page-supplied message to the app log at a
 * level the page chooses. It runs on the UI thread and does nothing once the host activity is gone
 * or finishing.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;

public class LogApi extends ApiWrapper {

    private static String TAG = LogApi.class.getSimpleName();

    public LogApi(FeatureProxy featureProxy) {
        super(featureProxy);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void sendLog(JsContext jsContext) {
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }

        JSONObject json = jsContext.getArg();
        String message = json.optString("message");
        // A message that Utils.isNullString rejects is dropped, so nothing is logged.
        if(Utils.isNullString(message)){
            return;
        }else{
            String level = json.optString("level");
            // A null level falls back to verbose.
            if(level == null){
                level = "verbose";
            }
            // Level names are compared ignoring case, so "WARNING" logs through ELog.w, while an
            // unmatched value such as "warn" ends in the verbose branch.
            if(level.equalsIgnoreCase("error")){
                ELog.e(TAG, message);
            }else if(level.equalsIgnoreCase("warning")){
                ELog.w(TAG, message);
            }else if(level.equalsIgnoreCase("Info")){
                ELog.i(TAG, message);
            }else if(level.equalsIgnoreCase("debug")){
                ELog.d(TAG, message);
            }else{
                ELog.v(TAG, message);
            }

        }
    }
}

/*
 * Handles push SDK callbacks from the coloros mcssdk. A successful registration stores the
 * returned id and stops the GtPushManager service. The other overridden callbacks only pass
 * through to the PushAdapter defaults.
 */
package com.taltevo.android.push.oppo;

import com.coloros.mcssdk.callback.PushAdapter;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.push.getui.GtPushManager;
import com.taltevo.android.utils.Utils;

public class OPushCallBack extends PushAdapter {
    private String TAG = OPushCallBack.class.getSimpleName();

    @Override
    public void onRegister(int i, String s) {
        super.onRegister(i, s);
        // A null or empty id counts as a failed registration, so the stored identity is left as it
        // was and the other service keeps running.
        if(!Utils.isNullString(s)){
            // The prefix marks which provider the id came from, so an id "abc" is saved as
            // "oppo:abc".
            ZlPushManager.savePushIdentify("oppo:" + s);
            GtPushManager.stopService();
        }
    }

    @Override
    public void onUnRegister(int i) {
        super.onUnRegister(i);
    }

    @Override
    public void onGetPushStatus(int i, int i1) {
        super.onGetPushStatus(i, i1);
    }

    @Override
    public void onGetNotificationStatus(int i, int i1) {
        super.onGetNotificationStatus(i, i1);
    }
}

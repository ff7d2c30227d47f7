// Stand-in for OPPO push (com.coloros.mcssdk): a vendor jar, not on Maven Central, that needs ColorOS's push
// service. Plain stand-in: it reports the service as missing. Written from the app's callers.
package com.coloros.mcssdk.callback;

/** A PushCallback that ignores every result until a method is overridden. */
public class PushAdapter implements PushCallback {

    @Override
    public void onRegister(int responseCode, String registerID) {
    }

    @Override
    public void onUnRegister(int responseCode) {
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
    }
}

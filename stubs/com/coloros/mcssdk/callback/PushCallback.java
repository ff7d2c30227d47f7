// Stand-in for OPPO push (com.coloros.mcssdk): a vendor jar, not on Maven Central, that needs ColorOS's push
// service. Plain stand-in: it reports the service as missing. Written from the app's callers.
package com.coloros.mcssdk.callback;

/** Results of the OPPO push calls (code 0: success). */
public interface PushCallback {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);
}

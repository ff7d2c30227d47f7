// Stand-in for the eShore Wi-Fi portal SDK (cn.eshore.wifisdk): a vendor jar, not on Maven Central.
// Only its result callback is used (the app's PortalSDK does the requests). Written from the callers.
package cn.eshore.wifisdk;

/** The outcome of a portal login or logout, with the server's message. */
public interface WifiSDKResultListener {
    void onResult(boolean success, String message);
}

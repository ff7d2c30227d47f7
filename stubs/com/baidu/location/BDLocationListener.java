// Stand-in for the Baidu Location SDK (com.baidu.location): not on Maven Central, and its positioning
// needs Baidu's native code and servers. Written from the app's callers.
package com.baidu.location;

/** Receives the fixes of a LocationClient. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

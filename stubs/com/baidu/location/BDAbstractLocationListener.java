// Stand-in for the Baidu Location SDK (com.baidu.location): not on Maven Central, and its positioning
// needs Baidu's native code and servers. Written from the app's callers.
package com.baidu.location;

/** A location listener as an abstract class (register it with LocationClient like the interface). */
public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}

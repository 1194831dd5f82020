// Stand-in for the Baidu location SDK (com.baidu.location): only the members this app calls.
package com.baidu.location;

/**
 * Receives the location a LocationClient reports, on the main thread.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}

// Stand-in for the Baidu map and location SDK (not served here; a map service and a GPS device besides), see README.
package com.baidu.location;

/** Stand-in for the Baidu location SDK's listener (not served). */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

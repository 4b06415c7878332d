// Stand-in for the Baidu map and location SDK (not served here; a map service and a GPS device besides), see README.
package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK's initializer (not served): nothing to set up. */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}

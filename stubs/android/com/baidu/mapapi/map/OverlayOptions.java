// Stand-in for the Baidu map and location SDK (not served here; a map service and a GPS device besides), see README.
package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's OverlayOptions (not served): what is drawn on the map. */
public abstract class OverlayOptions {
}

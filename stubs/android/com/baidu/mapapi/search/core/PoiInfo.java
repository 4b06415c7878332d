// Stand-in for the Baidu map and location SDK (not served here; a map service and a GPS device besides), see README.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map SDK's PoiInfo (not served): a place from baidu-places.json. */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}

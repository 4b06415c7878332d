// Stand-in for the Baidu map and location SDK (not served here; a map service and a GPS device besides), see README.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/** Stand-in for the Baidu map SDK's ReverseGeoCodeResult (not served). */
public class ReverseGeoCodeResult {
    LatLng location;
    String address;
    List<PoiInfo> pois;

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public List<PoiInfo> getPoiList() {
        return pois;
    }
}

// Stand-in for the Baidu map and location SDK (not served here; a map service and a GPS device besides), see README.
package com.baidu.location;

/** Stand-in for the Baidu location SDK's options (not served): the stand-in fix ignores them. */
public class LocationClientOption {
    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedAltitude(boolean need) {
    }
}

// Stand-in for the Baidu map and location SDK (not served here; a map service and a GPS device besides), see README.
package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocation (not served): a fix. */
public class BDLocation {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return null;
    }
}

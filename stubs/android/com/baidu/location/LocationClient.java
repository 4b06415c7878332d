// Stand-in for the Baidu map and location SDK (not served here; a map service and a GPS device besides), see README.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu location SDK's LocationClient (not served; a GPS device): start() reports one fix,
 * on the main thread, from the system property stub.location ("latitude,longitude").
 */
public class LocationClient {
    private BDLocationListener listener;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        String[] p = System.getProperty("stub.location", "25.040609,102.712251").split(",");
        final BDLocation fix = new BDLocation();
        fix.setLatitude(Double.parseDouble(p[0]));
        fix.setLongitude(Double.parseDouble(p[1]));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started) listener.onReceiveLocation(fix);
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}

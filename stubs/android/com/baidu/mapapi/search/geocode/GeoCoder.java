// Stand-in for the Baidu map and location SDK (not served here; a map service and a GPS device besides), see README.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Stand-in for the Baidu map SDK's GeoCoder (not served; a map service): a reverse lookup answers, on the
 * main thread, with the address of the nearest place in baidu-places.json and all places, nearest first.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        r.location = option.location;
        r.pois = new ArrayList<>(Arrays.asList(new Gson().fromJson(new InputStreamReader(
                GeoCoder.class.getResourceAsStream("/baidu-places.json"), StandardCharsets.UTF_8), PoiInfo[].class)));
        Collections.sort(r.pois, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(d(a, option), d(b, option));
            }
        });
        r.address = r.pois.get(0).address;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetReverseGeoCodeResult(r);
            }
        });
        return true;
    }

    private static double d(PoiInfo p, ReverseGeoCodeOption o) {
        return Math.hypot(p.location.latitude - o.location.latitude, p.location.longitude - o.location.longitude);
    }
}

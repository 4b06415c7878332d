/*
 * Turns a latitude and longitude into a province, city or district name by asking a
 * reverse-geocoding HTTP service. getJson builds the request URL from STATIC_URL, reads the whole
 * reply body and returns it as text. getProvince, getCity and getDistrict each call getJson again,
 * so asking for two of them makes two requests. Each one parses the body into nested maps with
 * GsonUtils and reads one key from result.addressComponent. Every request is blocking network I/O
 * on the calling thread, so on Android callers keep it off the main thread.
 */
package com.yn.shianzhuli.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class MapUtils {
    /**
     * getJson appends the coordinates after "location=" as latitude, a comma, then longitude. The
     * field is public and not final, so other code can replace the base address.
     */
    public static String STATIC_URL="http://api.map.baidu.com/geocoder?&output=json&ak=YOUR_BAIDU_MAP_AK&location=";

    /**
     * Returns a single space, not an empty string, when there is no body or the body lacks the
     * text "addressComponent". Otherwise it returns the "city" value, which is null if that key is
     * absent.
     */
    public static String getCity(double latitude, double longitude){
        String json = getJson(latitude, longitude);
        if (TextUtils.isEmpty(json)) return " ";
        if(!json.contains("addressComponent")){
            // An answer without an address, such as an error, gives the same blank as no answer.
            Log.e("MapUtils","无地址 getCity: " + json);
            return " ";
        }
        // The text check only finds the word. The casts below still expect a "result" map that
        // holds an "addressComponent" map.
        Map resMap = GsonUtils.toBean(json, Map.class);
        Map resultMap = (Map) resMap.get("result");
        Map addressComponentMap = (Map) resultMap.get("addressComponent");
        return (String) addressComponentMap.get("city");
    }

    /**
     * Follows the same steps as getCity but reads "district".
     */
    public static String getDistrict(double latitude, double longitude){
        String json = getJson(latitude, longitude);
        if (TextUtils.isEmpty(json)) return " ";
        if(!json.contains("addressComponent")){
            // An answer without an address, such as an error, gives the same blank as no answer.
            Log.e("MapUtils","无地址 getDistrict: " + json);
            return " ";
        }
        Map resMap = GsonUtils.toBean(json, Map.class);
        Map resultMap = (Map) resMap.get("result");
        Map addressComponentMap = (Map) resultMap.get("addressComponent");
        return (String) addressComponentMap.get("district");
    }

    /**
     * Returns an empty string without any request when either coordinate is exactly 0. For
     * example, (0, 102.7) gives "", and the callers then return " ". It also returns "" when an
     * exception is caught or the status is not 200.
     */
    public static String getJson(double latitude, double longitude){
        StringBuilder sb=new StringBuilder();
        BufferedReader br = null;
        InputStreamReader isr = null;
        if (latitude!=0&&longitude!=0){
            String url = STATIC_URL+latitude+","+longitude;
            HttpURLConnection conn;
            try {
                URL urlObj = new URL(url);
                conn = (HttpURLConnection) urlObj.openConnection();
                conn.setRequestMethod("GET");
                // Caps only the connection set-up at one second.
                conn.setConnectTimeout(1000);
                // For error statuses HttpURLConnection throws from getInputStream. The catch below
                // then leaves the builder empty.
                isr = new InputStreamReader(conn.getInputStream(), "utf-8");
                br = new BufferedReader(isr);
                String temp;
                if (conn.getResponseCode() == 200) {
                    // Lines are joined with no separator. JSON parsing does not need the line
                    // breaks.
                    while ((temp = br.readLine()) != null) {
                        sb.append(temp);
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                    if (isr != null) {
                        isr.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Follows the same steps as getCity but reads "province".
     */
    public static String getProvince(double latitude, double longitude) {
        String json = getJson(latitude, longitude);
        if (TextUtils.isEmpty(json)) return " ";
        if(!json.contains("addressComponent")){
            // An answer without an address, such as an error, gives the same blank as no answer.
            Log.e("MapUtils","无地址 getProvince: " + json);
            return " ";
        }
        Map resMap = GsonUtils.toBean(json, Map.class);
        Map resultMap = (Map) resMap.get("result");
        Map addressComponentMap = (Map) resultMap.get("addressComponent");
        return (String) addressComponentMap.get("province");
    }
}

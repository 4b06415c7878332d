/*
 * Keeps four most-recent-first string lists in SPUtils storage, each saved as one JSON array under
 * its own key: ActivityShopHis, SearchHis, SearchShopHis and favorite. A get method reads the key
 * and decodes it through GsonUtils. A write method moves or inserts an item at the front and trims
 * the list to its cap. A delete method removes an item and saves the list again, and a clear
 * method drops the key. Every write and delete rereads the stored list first, so each call sees
 * what the previous call saved.
 */
package com.yn.shianzhuli.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.yn.shianzhuli.ScreenFoodApplication;

import java.util.ArrayList;
import java.util.List;

public class HisUtils {
    public static void clearActivityHis() {
        SPUtils.remove(ScreenFoodApplication.mApp, "ActivityShopHis");
    }

    public static void clearHis() {
        SPUtils.remove(ScreenFoodApplication.mApp, "SearchHis");
    }

    public static void clearShopHis() {
        SPUtils.remove(ScreenFoodApplication.mApp, "SearchShopHis");
    }

    /**
     * Nothing is saved when the stored list is empty; when str is absent the unchanged list is
     * still written back.
     */
    public static void deleteActivityHis(String str) {
        List<String> his = getActivityHis();
        if (!his.isEmpty()) {
            if (his.contains(str)) {
                his.remove(str);
            }
            String json = GsonUtils.toJson(his);
            SPUtils.putString(ScreenFoodApplication.mApp, "ActivityShopHis", json);
        }
    }

    public static void deleteFavoriteHis(String str) {
        List<String> list = getFavoriteHis();
        if (!list.isEmpty()) {
            if (list.contains(str)) {
                list.remove(str);
            }
            String json = GsonUtils.toJson(list);
            SPUtils.putString(ScreenFoodApplication.mApp, "favorite", json);
        }
    }

    public static void deleteHis(String str) {
        List<String> his = getHis();
        if (!his.isEmpty()) {
            if (his.contains(str)) {
                his.remove(str);
            }
            String json = GsonUtils.toJson(his);
            SPUtils.putString(ScreenFoodApplication.mApp, "SearchHis", json);
        }
    }

    public static void deleteShopHis(String str) {
        List<String> his = getShopHis();
        if (!his.isEmpty()) {
            if (his.contains(str)) {
                his.remove(str);
            }
            String json = GsonUtils.toJson(his);
            SPUtils.putString(ScreenFoodApplication.mApp, "SearchShopHis", json);
        }
    }

    public static List<String> getActivityHis() {
        // A missing or empty value gives a new mutable empty list, which the write and delete
        // methods then change and save.
        String string = SPUtils.getString(ScreenFoodApplication.mApp, "ActivityShopHis", "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList();
        }
        return GsonUtils.toList(string, new TypeToken<List<String>>() {
        }.getType());
    }

    public static List<String> getFavoriteHis() {
        String string = SPUtils.getString(ScreenFoodApplication.mApp, "favorite", "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList();
        }
        return GsonUtils.toList(string, new TypeToken<List<String>>() {
        }.getType());
    }

    public static List<String> getHis() {
        String string = SPUtils.getString(ScreenFoodApplication.mApp, "SearchHis", "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList();
        }
        return GsonUtils.toList(string, new TypeToken<List<String>>() {
        }.getType());
    }

    public static List<String> getShopHis() {
        String string = SPUtils.getString(ScreenFoodApplication.mApp, "SearchShopHis", "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList();
        }
        return GsonUtils.toList(string, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * The activity and search lists hold at most 10 items, the favorite and shop-search lists at
     * most 20.
     */
    public static void writeActivityHis(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        List<String> his = getActivityHis();
        if (his.contains(str)) {
            // An existing item is moved to the front; the size does not change, so no trimming is
            // needed.
            his.remove(his.indexOf(str));
            his.add(0, str);
        } else {
            his.add(0, str);
            // The cap is checked only after a new item is added: with 10 stored items the list
            // grows to 11, and the oldest, now last, is dropped to get back to 10.
            if (his.size() > 10) {
                his.remove(his.size() - 1);
            }
        }
        String json = GsonUtils.toJson(his);
        SPUtils.putString(ScreenFoodApplication.mApp, "ActivityShopHis", json);
    }

    public static void writeFavoriteHis(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        List<String> list = getFavoriteHis();
        // Logs the list before and after the change at error level.
        Log.e("HisUtils", "list=" + list);
        if (list.contains(str)) {
            list.remove(list.indexOf(str));
            list.add(0, str);
        } else {
            list.add(0, str);
            if (list.size() > 20) {
                list.remove(list.size() - 1);
            }
        }
        Log.e("HisUtils", "list2=" + list);
        String json = GsonUtils.toJson(list);
        SPUtils.putString(ScreenFoodApplication.mApp, "favorite", json);
    }

    public static void writeHis(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        List<String> his = getHis();
        if (his.contains(str)) {
            his.remove(his.indexOf(str));
            his.add(0, str);
        } else {
            his.add(0, str);
            if (his.size() > 10) {
                his.remove(his.size() - 1);
            }
        }
        String json = GsonUtils.toJson(his);
        SPUtils.putString(ScreenFoodApplication.mApp, "SearchHis", json);
    }

    public static void writeShopHis(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        List<String> shopHis = getShopHis();
        Log.e("HisUtils", "list=" + shopHis);
        if (shopHis.contains(str)) {
            shopHis.remove(shopHis.indexOf(str));
            shopHis.add(0, str);
        } else {
            shopHis.add(0, str);
            if (shopHis.size() > 20) {
                shopHis.remove(shopHis.size() - 1);
            }
        }
        Log.e("HisUtils", "list2=" + shopHis);
        String json = GsonUtils.toJson(shopHis);
        SPUtils.putString(ScreenFoodApplication.mApp, "SearchShopHis", json);
    }
}

/*
 * Wraps one private SharedPreferences file, named at construction, with typed getters and setters.
 * Each setter commits its single change with apply.
 */
package com.yn.shianzhuli.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one SharedPreferences file. Every write is applied at once.
 */
public class PrefHelper {
    /**
     * Opened once per instance, and every getter and setter works on this file.
     */
    private final SharedPreferences mPref;

    public PrefHelper(Context context, String fileName) {
        mPref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so no
        // success result is returned.
        mPref.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPref.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    /**
     * Unlike the other getters, this one has no default parameter: a missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return mPref.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mPref.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    /**
     * Removing a missing key has no effect.
     */
    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }
}

/*
 * Checks whether the activity it was built with holds a runtime permission.
 */
package com.yn.shianzhuli.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsHelper {
    public Activity mActivity;

    public PermissionsHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Only checks; it never asks the user, and it is false both for a denied permission and for
     * one not yet asked.
     */
    public boolean checkPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}

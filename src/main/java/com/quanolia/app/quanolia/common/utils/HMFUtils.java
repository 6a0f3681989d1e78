/*
 * Checks whether write-external-storage permission is granted and asks for it when it is missing.
 */
package com.quanolia.app.quanolia.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 存储权限检查
 */
public class HMFUtils {

    /**
     * 是否有写外部存储权限；没有且 context 是 Activity 时发起申请
     */
    public static boolean write(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Only an Activity can show the request; its answer arrives later in that Activity's
        // onRequestPermissionsResult with request code 1, while this call has already returned
        // false.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        return false;
    }
}

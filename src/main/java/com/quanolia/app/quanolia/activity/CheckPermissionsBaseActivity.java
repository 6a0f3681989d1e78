/*
 * On the first resume only, finds which of five location, storage and phone permissions are not
 * held yet and requests just those in one batch. If any answer to that request is a refusal, a
 * non-cancelable dialog offers the app's settings page. The static helpers are shared with
 * CheckPermissionsActivity, so screens with and without the top bar use one permission list and
 * one request code.
 */
package com.quanolia.app.quanolia.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.quanolia.app.quanolia.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen without the top bar that asks once for the location, storage and phone permissions it
 * needs, and points to the app's settings when one is refused.
 */
public abstract class CheckPermissionsBaseActivity extends BaseActivity {

    /**
     * Package-private so that CheckPermissionsActivity checks exactly this set.
     */
    static final String[] NEEDED_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * checkResults ignores results with any other request code, so other permission requests on
     * the same screen never bring up the dialog.
     */
    static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * Cleared before the request, because returning from the system permission dialog resumes the
     * screen again and would otherwise request a second time.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            isNeedCheck = false;
            checkPermissions(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        checkResults(this, requestCode, grantResults);
    }

    /**
     * When all five are already held, nothing is requested, so no result arrives and no dialog
     * appears.
     */
    static void checkPermissions(BaseActivity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : NEEDED_PERMISSIONS) {
            if (!activity.hasPermission(permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            activity.requestPermissionsSafely(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * A refused permission brings the dialog that leads to the app's settings.
     */
    static void checkResults(BaseActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults array passes this loop without showing the dialog.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    showMissingPermissionDialog(activity);
                    // Returning here keeps it to one dialog even when several permissions are
                    // refused.
                    return;
                }
            }
        }
    }

    /**
     * Not cancelable, so the user must press 取消 or 设置. 设置 opens the system details page for this
     * package through a "package:" URI.
     */
    static void showMissingPermissionDialog(final BaseActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，请点击\"设置\"-\"权限\"打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()))))
                .setCancelable(false)
                .show();
    }
}

package com.quanolia.app.quanolia.activity;

import androidx.annotation.NonNull;

import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;

/**
 * A screen with the top bar that asks once for the permissions that locating needs, like
 * {@link CheckPermissionsBaseActivity}.
 */
public abstract class CheckPermissionsActivity extends BaseTopBarActivity {

    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            isNeedCheck = false;
            CheckPermissionsBaseActivity.checkPermissions(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CheckPermissionsBaseActivity.checkResults(this, requestCode, grantResults);
    }
}

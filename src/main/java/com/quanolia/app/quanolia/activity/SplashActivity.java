/*
 * Shows the splash layout for about one second, then routes once to the next screen based on
 * stored preferences. initUi creates and starts a one-shot CountDownTimer. onStop cancels it and
 * onRestart starts it again from the full second. The timer sets itself to null when it finishes,
 * so a later restart does nothing. jump checks the first-boot flag, then the login flag, then the
 * stored email, then the role name.
 */
package com.quanolia.app.quanolia.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;

@Route(path = RoutePage.PAGE_SPLASH)
public class SplashActivity extends BaseActivity {
    private CountDownTimer mTimer;

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        // The single one-second tick does nothing; onFinish calls jump.
        mTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Set to null before jump, so returning to this activity later does not start the
                // timer and navigate a second time.
                mTimer = null;
                jump();
            }
        };
        mTimer.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mTimer != null) {
            // A timer cancelled in onStop restarts from the full second instead of resuming.
            mTimer.start();
        }
    }

    @Override
    protected void onStop() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onStop();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

    private void jump() {
        PreferenceUtils mPU = PreferenceUtils.getInstance();
        if (mPU.isFirstBoot()) {
            start("/first/guide");
        } else {
            // A user who is not logged in, or who is logged in with an empty stored email, goes to
            // the login route.
            if (!mPU.getIsLogin()) {
                start("/login/login");
            } else {
                if (AndroidUtils.isEmpty(mPU.getEmail())) {
                    start("/login/login");
                } else {
                    // Only the role name "property" opens the enterprise home. Any other value,
                    // including null, opens the owner home.
                    if ("property".equals(mPU.getRoleName())) {
                        start("/enterprise/home");
                    } else {
                        start("/owner/home");
                    }
                }

            }
        }
    }
}

/*
 * Shows the page that follows a logout, with one clickable text that opens the login route. Back
 * is swallowed, so the key cannot leave this screen, and the data, UI, listener and network hooks
 * do nothing.
 */
package com.quanolia.app.quanolia.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseActivity;

/**
 * 退出登录成功页面
 */

@Route(path = RoutePage.LOG_OUT)
public class LogOutActivity extends BaseActivity {

    @BindView(R.id.tv_log_out)
    TextView tvLogOut;

    @Override
    protected void initData() {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_log_out;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns true and is consumed; any other key returns false without calling the
        // superclass handler.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return false;
    }

    @OnClick(R.id.tv_log_out)
    public void onViewClicked() {
        // This is the only action on the screen, and it opens the login page through the base
        // class router helper.
        start("/login/login");
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

}

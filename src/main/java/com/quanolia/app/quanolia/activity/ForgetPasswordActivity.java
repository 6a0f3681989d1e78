package com.quanolia.app.quanolia.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

/**
 * 忘记密码, opened from the login screen: the change-password form under its own title.
 */
@Route(path = RoutePage.PAGE_FORGET_PASSWORD)
public class ForgetPasswordActivity extends ChangePasswordActivity {

    @Override
    protected void initUi(Bundle savedInstanceState) {
        super.initUi(savedInstanceState);
        setTopBarTitle("忘记密码");
    }
}

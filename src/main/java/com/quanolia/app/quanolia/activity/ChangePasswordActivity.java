/*
 * Resets the password with an SMS code. The phone field is prefilled from preferences, and the
 * code button sends a "PWD" request through the presenter. Submitting is refused until the
 * presenter has reported a sent code through getVerifyCodeSuccess, and it then needs every field
 * check to pass. The presenter is attached in initUi and detached in onDestroy, where the
 * countdown is also cancelled so that its callbacks stop updating the views.
 */
package com.quanolia.app.quanolia.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.ChangePassWordInfo;
import com.quanolia.app.quanolia.activity.contract.ChangePasswordContract;
import com.quanolia.app.quanolia.activity.presenter.ChangePasswordPresenter;
import com.quanolia.app.quanolia.common.RoutePage;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;

/**
 * 修改密码: phone, SMS code (type "PWD") with a 60 s countdown, and the new password twice.
 */
@Route(path = RoutePage.PAGE_CHANGE_PASSWORD)
public class ChangePasswordActivity extends BaseTopBarActivity implements ChangePasswordContract.View {

    /**
     * Looked up in initUi, so these fields are null before it runs.
     */
    EditText etPhone;
    EditText etCode;
    TextView tvGetVerificationCode;
    EditText etPwd;
    EditText etNewPwd;
    /**
     * Set once a code request succeeds and never cleared here, so a second submit after a failed
     * change needs no new code.
     */
    private boolean isSendCode;
    private ChangePasswordPresenter<ChangePasswordActivity> mPresenter;

    /**
     * Runs for 60000 ms with a tick every 1000 ms, and the label shows whole seconds left after
     * integer division. For example, 59980 ms left shows "59s".
     */
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s");
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.gray_ccc));
            // Disabled on every tick so that no second code request can start while counting.
            tvGetVerificationCode.setEnabled(false);
        }

        public void onFinish() {
            tvGetVerificationCode.setText(R.string.get_verification_code);
            tvGetVerificationCode.setEnabled(true);
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.black));
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("修改密码");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetVerificationCode = findViewById(R.id.tv_get_verification_code);
        etPwd = findViewById(R.id.et_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etPhone.setText(PreferenceUtils.getInstance().getMasterPhone());
        mPresenter = new ChangePasswordPresenter<>();
        // Callbacks such as getVerifyCodeSuccess and changePasswordSuccess come back through this
        // presenter.
        mPresenter.onAttach(this);
    }

    @Override
    protected void setListener() {
        tvGetVerificationCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // Only short input is refused here: "1381234" fails, while longer strings go on to the
            // presenter.
            if (AndroidUtils.isEmpty(phone) || phone.length() < 11) {
                showToast("请输入正确的手机号码");
                return;
            }
            // The countdown does not start here but in getVerifyCodeSuccess, so a failed request
            // leaves the button usable.
            mPresenter.getVerifyCode(phone, "PWD");
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> changePassword());
    }

    /**
     * The checks run top to bottom and stop at the first failure with a toast. For example, a
     * filled phone with no code requested shows "请先获取验证码" before the other fields are looked at.
     */
    private void changePassword() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        if (AndroidUtils.isEmpty(phone) || phone.length() < 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (!isSendCode) {
            showToast("请先获取验证码");
            return;
        }
        if (AndroidUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        // The length is counted after trim, so " 12345 " counts as 5 characters and is refused.
        if (pwd.length() < 6) {
            showToast("您的密码应不小于6个字符");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showToast("请输入确认密码");
            return;
        }
        if (!newPwd.equals(pwd)) {
            showToast("两次密码不一致");
            return;
        }
        // Only the first password goes into the request; the confirmation serves only the equality
        // check above.
        mPresenter.changePassword(new ChangePassWordInfo(code, pwd, phone));
    }

    @Override
    public void getVerifyCodeSuccess() {
        // The flag is set before the timer starts, so submitting is allowed from the first tick.
        isSendCode = true;
        mTimer.start();
    }

    @Override
    public void changePasswordSuccess() {
        showToast("密码修改成功");
        // Closes this screen and returns to the one that opened it.
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // This is the counterpart of the onAttach call in initUi.
            mPresenter.onDetach();
            mPresenter = null;
        }
        if (mTimer != null) {
            // Stops further onTick and onFinish calls from touching views after destruction.
            mTimer.cancel();
            mTimer = null;
        }
    }
}

/*
 * Collects a phone number, a verification code and a password typed twice, checks them locally,
 * and hands a RegisterInfo to a RegisterPresenter that is attached in initUi and detached in
 * onDestroy. Tapping the code link asks the presenter for a code of type "REG". When the presenter
 * reports success through getVerifyCodeSuccess, a 60-second CountDownTimer disables the link and
 * shows the seconds left. register() only submits after that callback has set isSendCode, and
 * isRegister blocks repeat submissions until networkError clears it. On registerSuccess the
 * activity opens the role selection route and finishes itself.
 */
package com.quanolia.app.quanolia.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.RegisterInfo;
import com.quanolia.app.quanolia.activity.contract.RegisterContract;
import com.quanolia.app.quanolia.activity.presenter.RegisterPresenter;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;

@Route(path = RoutePage.PAGE_REGISTER)
public class RegisterActivity extends BaseTopBarActivity implements RegisterContract.View {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    private boolean isCountDown;
    /**
     * Set only by getVerifyCodeSuccess and never cleared, so once any code has been sent from this
     * activity, register() stops asking the user to request one.
     */
    private boolean isSendCode;
    private RegisterPresenter<RegisterActivity> mPresenter;
    /**
     * Guards register() against double submission. It is set just before the presenter call and
     * reset only in networkError.
     */
    boolean isRegister = false;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle(R.string.register);
        // The presenter must be attached here before any click can reach getVerifyCode or register
        // through it.
        mPresenter = new RegisterPresenter<>();
        mPresenter.onAttach(this);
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
        isRegister = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
        // The timer may still be running. Cancelling it stops onTick from updating the link after
        // the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_register, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                String phone = etPhone.getText().toString().trim();
                // Accepts any trimmed entry of at least 11 characters. For example, a 10-digit
                // entry shows the toast and sends no request.
                if (AndroidUtils.isEmpty(phone) || phone.length() < 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // This only sends the request. The countdown starts when the presenter calls
                // getVerifyCodeSuccess, so a failed request leaves the link enabled.
                mPresenter.getVerifyCode(phone, "REG");
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.tv_user_agreement:
                // The agreement link and the privacy link open the same web route and differ only
                // in the "url" extra.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.example/newcommons/articleOne?id=2");
                start("/web/h5", bundle);
                break;
            case R.id.tv_privacy_policy:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "http://app.example/newcommons/articleOne?id=3");
                start("/web/h5", bundle2);
                break;
        }
    }

    private void register() {
        // Ignores taps while a submission is in flight.
        if (isRegister) return;
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // The checks run in a fixed order and stop at the first failure, so only one message shows
        // at a time. For example, a valid phone with no code requested yet gets the get-code
        // prompt before the code field is looked at.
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
        // Lengths are counted after trimming, so "abc12 " has five characters and is rejected.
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
        // Set only after every check passes, so a rejected form can be corrected and sent again
        // right away.
        isRegister = true;
        RegisterInfo registerInfo = new RegisterInfo(phone, pwd, code, AndroidUtils.getDeviceUniqueID(), 1);
        mPresenter.register(registerInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields, which the click handler and the timer callbacks read.
        ButterKnife.bind(this);
    }

    @Override
    public void registerSuccess() {
        showToast("注册成功");
        // Finishing after starting the role route means back does not return to the filled-in
        // form.
        start("/select/role");
        finish();
    }

    @Override
    public void getVerifyCodeSuccess() {
        isCountDown = true;
        isSendCode = true;
        mTimer.start();
    }

    /**
     * Counts 60 seconds in 1-second ticks. onTick shows the whole seconds left (42500 ms remaining
     * shows "42s") and keeps the link gray and disabled. onFinish restores its label, colour and
     * clickability.
     */
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s");
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.gray_ccc));
            tvGetVerificationCode.setEnabled(false);
        }

        public void onFinish() {
            isCountDown = false;
            tvGetVerificationCode.setText(R.string.get_verification_code);
            tvGetVerificationCode.setEnabled(true);
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.black));
        }
    };
}

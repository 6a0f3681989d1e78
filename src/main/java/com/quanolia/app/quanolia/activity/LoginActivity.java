/*
 * Runs the login screen, which has two modes: phone plus verification code, or phone plus
 * password, tracked in loginType and switched by choseLoginType. Input is checked locally and then
 * passed to a LoginPresenter, and results come back through the LoginContract.View methods
 * loginSuccess and getVerifyCodeSuccess. A successful server login stores the phone and a login
 * flag in PreferenceUtils, then either opens role selection or logs into the JMessage chat client
 * before routing by user type. A 60-second CountDownTimer locks the get-code button after a code
 * is sent, and onDestroy detaches the presenter and cancels the timer.
 */
package com.quanolia.app.quanolia.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.activity.bean.LoginInfo;
import com.quanolia.app.quanolia.activity.contract.LoginContract;
import com.quanolia.app.quanolia.activity.presenter.LoginPresenter;
import com.quanolia.app.quanolia.common.CommonApplication;
import com.quanolia.app.quanolia.common.base.BaseActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.dialog.PrivacyAgreementDialog;

@Route(path = RoutePage.PAGE_LOGIN)
public class LoginActivity extends BaseActivity implements LoginContract.View {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_mobile_quick_login)
    TextView tvMobileQuickLogin;
    @BindView(R.id.tv_account_password_login)
    TextView tvAccountPasswordLogin;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.view_pwd)
    View viewPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.cl_code)
    ConstraintLayout clCode;
    @BindView(R.id.view_code)
    View viewCode;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    private LoginPresenter<LoginActivity> mPresenter;

    /**
     * 1 means code login and 2 means password login; initUi overwrites this default with 2.
     */
    private int loginType = 1;
    private boolean isCountDown;
    /**
     * Set only when a code request succeeds and never reset, so after one code has been sent, code
     * mode passes this check for the rest of the activity's life.
     */
    private boolean isSendCode;
    /**
     * Runs for 60000 ms and ticks every 1000 ms. Each tick shows whole seconds left, so 45300 ms
     * gives 45300 / 1000 = 45 and the label "45s", greyed and disabled. onFinish restores the
     * original label, black colour and clickability.
     */
    private CountDownTimer mTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetVerificationCode.setText((millisUntilFinished / 1000) + "s");
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.gray_ccc));
            tvGetVerificationCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            isCountDown = false;
            tvGetVerificationCode.setText(R.string.get_verification_code);
            tvGetVerificationCode.setEnabled(true);
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.black));
        }
    };

    @Override
    protected void initData() {
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(LoginActivity.this, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        CommonApplication.clearOtherActivity();
        // Starts every visit in password mode and applies the matching row visibility.
        loginType = 2;
        choseLoginType(loginType);
        // The presenter is attached to this view here because login() and the get-code click both
        // call through it.
        mPresenter = new LoginPresenter<>();
        mPresenter.onAttach(this);
        // The agreement dialog appears only while the stored flag is false. onConfirm closes this
        // activity, and onCancel stores the flag as true so the check skips the dialog next time.
        if (!PreferenceUtils.getInstance().getIsAgreement()) {
            new PrivacyAgreementDialog.Builder(this).setListener(new PrivacyAgreementDialog.OnListener() {
                @Override
                public void onConfirm(Dialog dialog, String confirm) {
                    finish();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    PreferenceUtils.getInstance().setIsAgreement(true);
                }
            }).show();
        }
    }


    @Override
    public void loginSuccess(LoginBean loginBean) {
        LoginBean.DataBean data = loginBean.getData();
        // A response without data is ignored, with no loading indicator, no stored state and no
        // navigation.
        if (data == null) return;
        showLoading();
        PreferenceUtils instance = PreferenceUtils.getInstance();
        // The phone and a true login flag are written before the chat login result is known; the
        // failure branch below sets the flag back to false.
        instance.setMasterPhone(data.getMobile());
        instance.setIsLogin(true);
        // An empty email skips the chat login, and the user goes straight to role selection.
        if (AndroidUtils.isEmpty(data.getEmail())) {
            hideLoading();
            start("/select/role");
        } else {
            // The callback arrives later and uses the captured data and PreferenceUtils instance.
            JMessageClient.login(data.getChatId(), data.getChatPassword(), new BasicCallback() {
                @Override
                public void gotResult(int status, String desc) {
                    hideLoading();
                    // On a non-zero status the loading indicator is hidden, the status text is
                    // shown and the user stays on this screen, not logged in.
                    if (status == 0) {
                        // userType 1 stores enterprise info and opens the enterprise home; any
                        // other value stores user info and opens the owner home.
                        if (data.getUserType() == 1) {
                            instance.saveEnterpriseInfo(data);
                            start("/enterprise/home");
                        } else {
                            instance.saveUserInfo(data);
                            start("/owner/home");
                        }
                    } else {
                        instance.setIsLogin(false);
                        showToast(desc);
                    }
                }
            });
        }

    }

    @Override
    public void getVerifyCodeSuccess() {
        // Runs once the presenter reports a sent code. It sets isSendCode, which code-mode login
        // requires, and starts the 60-second lock on the get-code button.
        isCountDown = true;
        isSendCode = true;
        mTimer.start();
    }

    @OnClick({R.id.btn_login, R.id.btn_register, R.id.tv_account_password_login, R.id.tv_forget_password, R.id.tv_get_verification_code, R.id.tv_mobile_quick_login, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        Bundle bundle;
        // Picks the action by the clicked view's id, since every bound click is routed into this
        // one method.
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_register:
                start("/login/register");
                break;
            case R.id.tv_account_password_login:
                loginType = 2;
                choseLoginType(loginType);
                break;
            case R.id.tv_forget_password:
                start("/login/forget");
                break;
            case R.id.tv_get_verification_code:
                // The trimmed phone must have at least 11 characters, so 10 digits get a toast and
                // no request. A valid number is sent with the purpose tag LOGIN.
                String phone = etPhone.getText().toString().trim();
                if (AndroidUtils.isEmpty(phone) || phone.length() < 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                mPresenter.getVerifyCode(phone, "LOGIN");
                break;
            case R.id.tv_mobile_quick_login:
                loginType = 1;
                choseLoginType(loginType);
                break;
            case R.id.tv_user_agreement:
                // Both agreement links open the in-app web route, passing the page address under
                // the key url.
                bundle = new Bundle();
                bundle.putString("url", "http://app.jobsite.example/newcommons/articleOne?id=2");
                start("/web/h5", bundle);
                break;
            case R.id.tv_privacy_policy:
                bundle = new Bundle();
                bundle.putString("url", "http://app.jobsite.example/newcommons/articleOne?id=3");
                start("/web/h5", bundle);
                break;
        }
    }

    /**
     * 登录方式切换
     *
     * @param loginType 1为验证码 2为密码
     */
    private void choseLoginType(int loginType) {
        // Mode 1 shows the code row and hides the password row, and any other value does the
        // reverse. The field of the mode being hidden is emptied, so login() always sends an empty
        // string for the credential not in use.
        if (loginType == 1) {
            viewPwd.setVisibility(View.GONE);
            llPwd.setVisibility(View.GONE);
            clCode.setVisibility(View.VISIBLE);
            // In code mode viewCode is INVISIBLE and keeps its layout space; in password mode it
            // is GONE.
            viewCode.setVisibility(View.INVISIBLE);
            tvMobileQuickLogin.setTextColor(getResources().getColor(R.color.black));
            tvAccountPasswordLogin.setTextColor(getResources().getColor(R.color.gray_8a));
            etPwd.setText("");
        } else {
            viewPwd.setVisibility(View.VISIBLE);
            llPwd.setVisibility(View.VISIBLE);
            clCode.setVisibility(View.GONE);
            viewCode.setVisibility(View.GONE);
            tvMobileQuickLogin.setTextColor(getResources().getColor(R.color.gray_8a));
            tvAccountPasswordLogin.setTextColor(getResources().getColor(R.color.black));
            etCode.setText("");
        }
    }

    /**
     * Checks the phone first and then the current mode's credential, stopping with one toast at
     * the first failure. When every check passes, it sends a LoginInfo to the presenter.
     */
    private void login() {
        String phone = etPhone.getText().toString();
        String pwd = etPwd.getText().toString();
        String code = etCode.getText().toString();
        if (AndroidUtils.isEmpty(phone) || phone.length() < 11) {
            showToast("请输入正确的手机号码");
            return;
        }

        // Code mode needs an earlier successful code request and a non-empty code field; the
        // code's length is not checked.
        if (loginType == 1) {
            if (!isSendCode) {
                showToast("请先获取验证码");
                return;
            }
            if (AndroidUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
        } else {
            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码");
                return;
            }
            // Passwords shorter than six characters are rejected, so "12345" fails and "123456"
            // passes.
            if (pwd.length() < 6) {
                showToast("您的密码应不小于6个字符");
                return;
            }
        }

        // Both pwd and code are sent in either mode, and the inactive one is empty because
        // choseLoginType cleared it on the way into the current mode.
        LoginInfo info = new LoginInfo(phone, pwd, code, AndroidUtils.getDeviceUniqueID(), 1);
        mPresenter.login(info);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached and the timer cancelled, and both fields are nulled.
        // Cancelling stops further onTick and onFinish calls that would write to the button after
        // the screen is gone.
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against this window after the
        // superclass onCreate has run; until then those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_login;
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

}

/*
 * Screen for setting the withdrawal payment password after SMS verification. The user requests a
 * code through the presenter; on success the presenter calls getVerifyCodeSuccess, which marks the
 * code as sent and starts a 60-second resend countdown. The new password and its confirmation are
 * each entered through a separate password dialog and shown in two text views. Submit validates
 * these values and sends them to one of two endpoints, chosen by the stored role name. The
 * presenter is attached in initUi, and both it and the timer are released in onDestroy.
 */
package com.quanolia.app.quanolia.owner.activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.dialog.PayPassWordDialog;
import com.quanolia.app.quanolia.owner.bean.OWithdrawalPasswordInfo;
import com.quanolia.app.quanolia.owner.contract.OWithdrawalPasswordContract;
import com.quanolia.app.quanolia.owner.presenter.OWithdrawalPasswordPresenter;

/**
 * OWithdrawalPasswordActivity
 * 设置提现密码
 */

@Route(path = RoutePage.O_PAGE_WITHDRAWAL_PASSWORD)
public class OWithdrawalPasswordActivity extends BaseTopBarActivity implements OWithdrawalPasswordContract.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.tv_new_pwd)
    TextView tvNewPwd;
    @BindView(R.id.ll_new_pwd)
    LinearLayout llNewPwd;

    /**
     * Created and attached in initUi, then detached and nulled in onDestroy; click handling relies
     * on initUi having run first.
     */
    private OWithdrawalPasswordPresenter<OWithdrawalPasswordActivity> mPresenter;

    /**
     * Set to true only in getVerifyCodeSuccess and never cleared, so it stays true for the rest of
     * this activity's life.
     */
    private boolean isSendCode;

    /**
     * Counts down 60 seconds in 1-second ticks. Each tick shows the whole seconds left by integer
     * division, so 42,700 ms left shows 42s. The code link stays disabled until onFinish restores
     * the label and re-enables it.
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetVerificationCode.setText((millisUntilFinished / 1000) + "s");
            tvGetVerificationCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvGetVerificationCode.setText(R.string.get_verification_code);
            tvGetVerificationCode.setEnabled(true);
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_withdrawal_password;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("设置提现密码");
        showLine();

        // The stored phone is masked by hidePhoneMid for display only; the full number is read
        // from preferences again when a code is requested.
        String phone = "本次操作需要验证手机号，"
                + AndroidUtils.hidePhoneMid(PreferenceUtils.getInstance().getMasterPhone())
                + "收到的短信验证码";

        tvPhone.setText(phone);

        mPresenter = new OWithdrawalPasswordPresenter<>();
        mPresenter.onAttach(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the base onCreate; a layout lacking any of the bound
        // ids fails here.
        ButterKnife.bind(this);
    }

    @Override
    public void networkError() {
    }

    @Override
    protected void networkDisconnected() {
    }

    @Override
    protected void onRightClick(View view) {
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.btn_submit, R.id.ll_pwd, R.id.tv_pwd, R.id.tv_new_pwd,
            R.id.tv_get_verification_code, R.id.ll_new_pwd})
    public void onViewClicked(View view) {
        // Each password row answers on both the row and its text view, so a tap anywhere on the
        // row opens the same dialog.
        switch (view.getId()) {
            case R.id.btn_submit:
                changePassword();
                break;
            case R.id.ll_pwd:
            case R.id.tv_pwd:
                showPwdDialog();
                break;
            case R.id.ll_new_pwd:
            case R.id.tv_new_pwd:
                showNewPwdDialog();
                break;
            case R.id.tv_get_verification_code:
                // The code always goes to the stored phone with the fixed type string PAY. The
                // countdown starts only when the presenter reports success, so a failed request
                // leaves the link enabled.
                String phone = PreferenceUtils.getInstance().getMasterPhone();
                mPresenter.getVerifyCode(phone, "PAY");
                break;
            default:
                break;
        }
    }


    /**
     * 输入设置支付密码
     */
    private void showNewPwdDialog() {
        new PayPassWordDialog.Builder(this)
                .setListener(new PayPassWordDialog.OnListener() {

                    @Override
                    public void onConfirm(String password) {
                        // Confirming writes the entered password into tvNewPwd, which
                        // changePassword reads as the new password; cancelling keeps any earlier
                        // value.
                        tvNewPwd.setText(password);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    /**
     * 输入确认设置支付密码
     */
    private void showPwdDialog() {
        new PayPassWordDialog.Builder(this)
                .setListener(new PayPassWordDialog.OnListener() {

                    @Override
                    public void onConfirm(String password) {
                        // Confirming writes into tvPwd, which changePassword reads as the
                        // confirmation value.
                        tvPwd.setText(password);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    /**
     * 修改支付密码
     */
    private void changePassword() {
        // All three values are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String verifyCode = etCode.getText().toString().trim();
        String payPassword = tvNewPwd.getText().toString().trim();
        String confirmPayPassword = tvPwd.getText().toString().trim();

        // Checks run in this order, and the first failure shows its message and stops. For
        // example, with a sent code, the code field filled, 123456 as the new password and an
        // empty confirmation, the user gets the confirmation prompt.
        if (!isSendCode) {
            showToast("请先获取验证码");
            return;
        }

        if (AndroidUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(payPassword)) {
            showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPayPassword)) {
            showToast("请输入确认密码");
            return;
        }

        // Compared after trimming, so values that differ only by surrounding spaces still match.
        if (!payPassword.equals(confirmPayPassword)) {
            showToast("两次密码不一致");
            return;
        }

        OWithdrawalPasswordInfo info = new OWithdrawalPasswordInfo(verifyCode, payPassword, payPassword);

        // Only an exact match on owner selects the member endpoint; any other role name, including
        // null, goes to the employer endpoint.
        if ("owner".equals(PreferenceUtils.getInstance().getRoleName())) {
            mPresenter.withdrawalPassword("/newmember/editPayPassword", info);
        } else {
            mPresenter.withdrawalPassword("/newemployer/editPayPassword", info);
        }

    }

    @Override
    public void withdrawalPasswordSuccess() {
        showToast("设置支付密码成功");
        // Closes the screen right after the toast, and onDestroy then detaches the presenter.
        finish();
    }

    @Override
    public void getVerifyCodeSuccess() {
        isSendCode = true;
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }

        if (mTimer != null) {
            // Cancelling stops further ticks from writing to this activity's views after it is
            // destroyed.
            mTimer.cancel();
            mTimer = null;
        }

    }
}

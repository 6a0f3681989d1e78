/*
 * Lets the user withdraw an amount from a balance passed in as the "money" extra. Tapping the
 * account area or the tips row opens the account list in picking mode. onActivityResult stores the
 * returned account in `bean`, shows its bank code and hides the tips. The amount field's text
 * watcher keeps at most one decimal point and two decimals. Submit requires an account and an
 * amount, calls the presenter with the endpoint for the stored role, and withdrawalSuccess toasts
 * and closes.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.OWithdrawalAccountBean;
import com.quanolia.app.quanolia.owner.contract.OWithdrawalContract;
import com.quanolia.app.quanolia.owner.presenter.OWithdrawalPresenter;

/**
 * @Describe 业主提现
 */
@Route(path = RoutePage.O_PAGE_WITHDRAWAL)
public class OWithdrawalActivity extends BaseTopBarActivity implements OWithdrawalContract.View {
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_withdrawal_money)
    TextView tvWithdrawalMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all_withdrawal)
    TextView tvAllWithdrawal;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.cl_pay)
    ConstraintLayout clPay;
    @BindView(R.id.ll_account_tips)
    LinearLayout llAccountTips;
    /**
     * Request code that onActivityResult matches for the account picker.
     */
    private final int REQUEST_CODE_HOBBY = 101;
    /**
     * Available balance from the "money" extra, defaulting to 0; used for the label and for the
     * withdraw-all shortcut.
     */
    double money;
    /**
     * The chosen account; it stays null until the picker returns, and submit refuses to proceed
     * while it is null.
     */
    OWithdrawalAccountBean.DataBean bean;
    OWithdrawalPresenter<OWithdrawalActivity> mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_withdrawal;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("提现");
        showLine();
        money = getIntent().getDoubleExtra("money", 0);
        tvWithdrawalMoney.setText("可提现金额" + MoneyUtils.keepTwoDecimal(money) + "元");
        mPresenter = new OWithdrawalPresenter<>();
        mPresenter.onAttach(this);
    }

    @OnTextChanged(value = R.id.et_money, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNameTextChanged(Editable editable) {
        // A lone "." is cleared, so the amount cannot start with a point.
        if (editable.length() == 1 && editable.toString().equals(".")) {
            etMoney.setText("");
        }
        if (editable.length() > 1 && etMoney.getText().toString().indexOf(".")>=0){
            // A second "." is removed where it was just typed, then the cursor is kept there.
            if (etMoney.getText().toString().indexOf(".",etMoney.getText().toString().indexOf(".")+1)>0){
                String text = etMoney.getText().toString();
                int sel = etMoney.getSelectionStart();
                // If the character just before the cursor is a ".", that one is removed; otherwise
                // the second "." in the text is. For example, typing "." at the end of "1.5" gives
                // "1.5." with the cursor at 4, so index 3 is dropped and the cursor is set to 3.
                // setText runs this watcher again on the cleaned text.
                int dot = (sel > 0 && text.charAt(sel - 1) == '.') ? sel - 1 : text.indexOf(".", text.indexOf(".") + 1);
                etMoney.setText(text.substring(0, dot) + text.substring(dot + 1));
                etMoney.setSelection(dot);
                return;
            }
        }
        String temp = editable.toString();
        int posDot = temp.indexOf(".");
        // Returns when there is no point or it is the first character, so only text such as
        // "12.345" reaches the trim below.
        if (posDot <= 0) return;
        // Removes the character at posDot + 3, the third digit after the point. Typing 5 at the
        // end of "12.34" gives "12.345": posDot is 2, 6 - 2 - 1 = 3 > 2, so index 5 is deleted.
        // The delete runs this watcher again, which then finds two decimals and stops.
        if (temp.length() - posDot - 1 > 2) {
            editable.delete(posDot + 3, posDot + 4);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRightClick(View view) {

    }

    @OnClick({R.id.cl_pay, R.id.tv_all_withdrawal, R.id.btn_submit,R.id.ll_account_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_pay:
            case R.id.ll_account_tips:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFormWithdrawal", true);
                // Both the account row and the no-account tips open the account list in picking
                // mode; the result comes back to onActivityResult under REQUEST_CODE_HOBBY.
                start("/withdrawal/account", bundle, REQUEST_CODE_HOBBY);
                break;
            case R.id.tv_all_withdrawal:
                // Fills the field with the whole balance at two decimals; the text watcher then
                // processes it like typed text.
                etMoney.setText(MoneyUtils.keepTwoDecimal(money));
                break;
            case R.id.btn_submit:
                if (bean == null) {
                    showToast("请选择提现的账户");
                    return;
                }
                String moneyStr = etMoney.getText().toString();
                // Only emptiness is checked here; the entered text is passed to the presenter as
                // it stands.
                if (AndroidUtils.isEmpty(moneyStr)) {
                    showToast("请输入提现的金额");
                    return;
                }
                // Role "owner" uses the member endpoint, and any other role, including a null one,
                // uses the employer endpoint, matching the bank-list choice in
                // OWithdrawalAccountActivity.
                if ("owner".equals(PreferenceUtils.getInstance().getRoleName())) {
                    mPresenter.withdrawal("/newmember/tixian", bean.getId(), moneyStr);
                } else {
                    mPresenter.withdrawal("/newemployer/tixian", bean.getId(), moneyStr);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier account, if any, in place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_HOBBY:
                // Reads the account the picker put under "bean" in its result Intent; once it is
                // shown, the tips row is hidden.
                bean = (OWithdrawalAccountBean.DataBean) data.getSerializableExtra("bean");
                clPay.setVisibility(View.VISIBLE);
                tvPhone.setText(AndroidUtils.getText(bean.getBankCode()));
                llAccountTips.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void withdrawalSuccess(BaseBean t) {
        showToast("申请提现成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter attached in initUi is detached and cleared only here.
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

}

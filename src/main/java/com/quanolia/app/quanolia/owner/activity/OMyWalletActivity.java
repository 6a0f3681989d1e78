/*
 * Shows the wallet balance and routes to the withdrawal password, withdrawal account, withdrawal
 * and billing-detail pages. initData asks the presenter for user info on a path chosen by the
 * stored role name. getUserInfoSuccess stores the returned data and money, which the click handler
 * then checks before each route.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.owner.contract.OMyContract;
import com.quanolia.app.quanolia.owner.presenter.OMyPresenter;

@Route(path = RoutePage.O_MY_WALLET)
public class OMyWalletActivity extends BaseTopBarActivity implements OMyContract.View {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.st_withdrawal_password)
    SuperTextView stWithdrawalPassword;
    @BindView(R.id.st_withdrawal_account)
    SuperTextView stWithdrawalAccount;
    @BindView(R.id.btn_withdrawal)
    Button btnWithdrawal;
    /**
     * Stays null until getUserInfoSuccess receives a response whose data is non-null.
     */
    LoginBean.DataBean data;
    /**
     * Starts at 0, so the withdraw button does nothing until a balance above zero has been loaded.
     */
    double money;
    private OMyPresenter<OMyWalletActivity> mPresenter;

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("我的钱包");
        setRightText("明细");
        showLine();
        mPresenter = new OMyPresenter<>();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        if(mPresenter==null){
            return;
        }
        // The role "owner" loads member info. Every other role name, including null, loads
        // employer info.
        if ("owner".equals(PreferenceUtils.getInstance().getRoleName())) {
            mPresenter.getUserInfo("/newmember/userInfo");
        } else {
            mPresenter.getUserInfo("/newemployer/employInfo");

        }
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {
    }

    @Override
    protected void onRightClick(View view) {
        // The "明细" top-bar button splits by role the same way initData does.
        if ("owner".equals(PreferenceUtils.getInstance().getRoleName())) {
            start("/transaction/details");
        }else {
            start("/corporate/bill");
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_withdrawal,  R.id.st_withdrawal_account, R.id.st_withdrawal_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.st_withdrawal_password:
                start("/withdrawal/password");
                break;
            case R.id.st_withdrawal_account:
                // A tap before the user info has loaded is silently ignored.
                if (data == null) {

                    return;
                }
                // The account page opens only after a withdrawal password is set. Otherwise a
                // toast asks for one.
                if (AndroidUtils.isEmpty(data.getPayPassword())) {
                    showToast("请先设置提现密码");
                    return;
                }
                start("/withdrawal/account");
                break;

            case R.id.btn_withdrawal:
                // A zero or negative balance ignores the tap. For example, money = 0 before the
                // first load returns here.
                if (money <= 0) {
                    return;
                }
                // isDj true blocks a new withdrawal and shows the pending-review toast.
                if (data.isDj()) {
                    showToast("您的提现待审核");
                    return;
                }
                Bundle bundle = new Bundle();
                // The withdrawal page receives the unformatted balance under the key "money".
                bundle.putDouble("money", money);
                start("/owner/withdrawal", bundle);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        if (AndroidUtils.checkNotNull(mPresenter)) {
            // Detaching and nulling makes initData return at its null check from now on.
            mPresenter.onDetach();
            mPresenter = null;
        }

    }


    @Override
    public void getUserInfoSuccess(LoginBean loginBean) {
        data = loginBean.getData();
        if (data == null) {
            return;
        }
        // money keeps the raw double for the click checks. The label shows the
        // MoneyUtils.keepTwoDecimal form of the same value.
        money=data.getMoney();
        tvPrice.setText(MoneyUtils.keepTwoDecimal(data.getMoney()));


    }
}

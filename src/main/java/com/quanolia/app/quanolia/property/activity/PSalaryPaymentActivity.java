/*
 * Payment screen for one wage settlement row. initUi reads the row from the intent extra "bean",
 * shows its total, the member salary times headcount and the service charge inputs, then attaches
 * a presenter. Tapping one of two selector icons sets type and swaps their images. Submit is
 * refused while neither has been tapped; otherwise the presenter is asked to pay for the row's id.
 * In paySuccess the returned data goes to AlipayUtils as a string, and only a successful result
 * closes the screen.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.common.utils.pay.AlipayUtils;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PWageSettlementBean;
import com.quanolia.app.quanolia.property.contract.PSalaryPaymentContract;
import com.quanolia.app.quanolia.property.presenter.PSalaryPaymentPresenter;

@Route(path = RoutePage.P_PAGE_SALARY_PAYMENT)
public class PSalaryPaymentActivity extends BaseTopBarActivity implements PSalaryPaymentContract.View {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_base_pay)
    TextView tvBasePay;
    @BindView(R.id.tv_base_pay_money)
    TextView tvBasePayMoney;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.iv_zfb_select)
    ImageView ivZfbSelect;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_wx_select)
    ImageView ivWxSelect;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private PSalaryPaymentPresenter<PSalaryPaymentActivity> mPresenter;
    /**
     * Null when the intent lacks the extra; initUi then returns before creating the presenter.
     */
    PWageSettlementBean.DataBean.RowsBean bean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_salary_payment;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("工资缴纳");
        showLine();
        bean = (PWageSettlementBean.DataBean.RowsBean) getIntent().getSerializableExtra("bean");
        if (bean == null) return;
        tvMoney.setText("￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(bean.getTotalMoney())));
        tvBasePayMoney.setText("￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(bean.getMemberSalary())) + "  x  " + bean.getLynum() + "人");
        // The rate is multiplied by 100 and concatenated as is, so a rate of 0.5 reads 50.0%; this
        // line lists the inputs rather than a computed charge.
        tvServiceCharge.setText("￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(bean.getMemberSalary())) + "  x  " + bean.getLynum() + "人  x  " + bean.getServiceRate() * 100.0 + "%");

        mPresenter = new PSalaryPaymentPresenter<>();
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

    }


    @Override
    protected void onRightClick(View view) {

    }

    /**
     * Selection state: -1 until a selector is tapped, 1 after iv_zfb_select, 0 after iv_wx_select.
     */
    int type = -1;

    @OnClick({R.id.iv_wx_select, R.id.iv_zfb_select, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zfb_select:
                type = 1;
                switchPay();
                break;
            case R.id.iv_wx_select:
                type = 0;
                switchPay();
                break;
            case R.id.btn_submit:
                // Once either selector has been tapped, type never returns to -1 on this screen,
                // so the toast appears only before the first choice.
                if (type == -1) {
                    showToast("请选择支付方式");
                    return;
                }
                mPresenter.pay(1,bean.getId());
                break;
        }
    }

    private void switchPay() {
        // Exactly one icon shows the selected image: type 1 marks the zfb selector, and any other
        // value marks the wx selector.
        if (type == 1) {
            ivWxSelect.setImageResource(R.mipmap.ic_p_job_no);
            ivZfbSelect.setImageResource(R.mipmap.ic_p_job_yes_select);
        } else {
            ivWxSelect.setImageResource(R.mipmap.ic_p_job_yes_select);
            ivZfbSelect.setImageResource(R.mipmap.ic_p_job_no);
        }
    }

    @Override
    public void paySuccess(BaseBean bean) {
        // The response's data must be a String here; any other type would make the cast throw
        // before AlipayUtils is reached.
        AlipayUtils.pay(this, (String) bean.getData(), new AlipayUtils.OnAliPayResult() {
            @Override
            public void onResult(String resultInfo, boolean isSuccess) {
                if (isSuccess) {
                    showToast("支付成功");
                    // Only success finishes the activity; a failure leaves the screen open so the
                    // user can submit again.
                    finish();
                    Gson gson=new Gson();
                } else {
                    showToast("支付失败");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initUi returned before creating the presenter;
        // otherwise it is detached and the reference cleared.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }


}

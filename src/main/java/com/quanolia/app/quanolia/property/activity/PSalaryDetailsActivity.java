/*
 * Shows one salary record's details. initUi reads a serialized row and an int mode from the
 * launching intent and attaches a presenter, then initData asks that presenter for details by the
 * row's id. The presenter answers through getPSalaryDetailsSuccess, which fills the name, date,
 * sign-in/out range and three money rows and keeps the returned data. The submit button is shown
 * only in mode 1. It forwards the kept data to the /adjust/wages route, so it does nothing until a
 * load has succeeded. onDestroy detaches the presenter.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.property.bean.PSalaryDetailsBean;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesBean;
import com.quanolia.app.quanolia.property.contract.PSalaryDetailsContract;
import com.quanolia.app.quanolia.property.presenter.PSalaryDetailsPresenter;

@Route(path = RoutePage.P_PAGE_SALARY_DETAILS)
public class PSalaryDetailsActivity extends BaseTopBarActivity implements PSalaryDetailsContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.st_wages_payable)
    SuperTextView stWagesPayable;
    @BindView(R.id.st_base_pay)
    SuperTextView stBasePay;
    @BindView(R.id.st_deduction_of_wages)
    SuperTextView stDeductionOfWages;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private PSalaryDetailsPresenter<PSalaryDetailsActivity> mPresenter;
    /**
     * Row passed in by the launching screen under the key "bean"; only its id is used, as the key
     * for the details request.
     */
    PaymentOfWagesBean.DataBean.RowBean bean;
    /**
     * Display mode from the intent extra "type", defaulting to 1 when absent; only 1 shows the
     * submit button.
     */
    int type;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_salary_details;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("工资详情");
        bean = (PaymentOfWagesBean.DataBean.RowBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getIntExtra("type", 1);
        // Without a row the presenter is never created, so initData's null check skips the request
        // and the views stay unfilled.
        if (bean == null) return;
        btnSubmit.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mPresenter = new PSalaryDetailsPresenter<>();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        if (mPresenter != null && bean != null) {
            mPresenter.getPSalaryDetails(bean.getId());
        }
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
     * Details from the last successful load; it stays null until then, which makes onViewClicked
     * return without navigating.
     */
    PSalaryDetailsBean.DataBean data;

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        if (data == null) return;
        Bundle bundle = new Bundle();
        // The whole details object is passed on under the same "bean" key, so the target screen
        // receives a PSalaryDetailsBean.DataBean, not the row this screen was opened with.
        bundle.putSerializable("bean", data);
        start("/adjust/wages", bundle);
    }

    @Override
    public void getPSalaryDetailsSuccess(PSalaryDetailsBean bean) {
        // A response without data leaves both the views and the kept data unchanged.
        if (bean.getData() == null) return;
        data = bean.getData();

        tvName.setText(AndroidUtils.getText(bean.getData().getTitie()));
        tvDate.setText(AndroidUtils.getText(bean.getData().getWorkTime()));
        // A missing or empty sign time shows as 未签, so with only a sign-in of 08:00 recorded the
        // range reads 08:00至未签.
        String tvTimeSignInTime = AndroidUtils.isEmpty(bean.getData().getSignInTime()) ? "未签" : bean.getData().getSignInTime();
        String tvTimeSignOutTime = AndroidUtils.isEmpty(bean.getData().getSignOutTime()) ? "未签" : bean.getData().getSignOutTime();
        tvTime.setText(tvTimeSignInTime + "至" + tvTimeSignOutTime);

        // Each amount goes through MoneyUtils.keepTwoDecimal and AndroidUtils.getText, then gets a
        // leading space and the yuan sign.
        stWagesPayable.setRightString(" ￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(bean.getData().getRealMoney())));
        stBasePay.setRightString(" ￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(bean.getData().getPrice())));
        stDeductionOfWages.setRightString(" ￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(bean.getData().getJianMoney())));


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

/*
 * Shows the header of one posted job received under the "bean" extra and opens one of five
 * management screens for it. initUi reads the extra and fills the title, either an online label or
 * a date range, the place, and a price-per-cycle line. onViewClicked builds a Bundle and starts a
 * screen by path, passing either the whole job or only its id, depending on the target. The bean
 * field is set in initUi and must be set before any button tap reads it. The generated binding
 * class wires the header views and all five buttons to onViewClicked.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.property.bean.PHomeJobBean;

/**
 * 兼职管理: one posted job (the "bean" row of the home list) and the screens that manage it:
 * applicants, hiring, clock-ins, wage settlement and worker evaluation.
 */
@Route(path = RoutePage.P_PAGE_PART_TIME_MANAGER)
public class PPartTimeManagerActivity extends BaseTopBarActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_day)
    TextView tvDay;

    /**
     * Job row taken from the intent in initUi and read by every button branch; if the "bean" extra
     * is missing it stays null and initUi fails on the first getter.
     */
    PHomeJobBean.DataBean.RowsBean bean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_part_time_manager;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("兼职管理");
        showLine();
        bean = (PHomeJobBean.DataBean.RowsBean) getIntent().getSerializableExtra("bean");
        tvName.setText(AndroidUtils.getText(bean.getTitle()));
        // jobStatus 1 marks an online job, so the date range is replaced by a label and the
        // address line is hidden; any other value shows "begin至end" and the city followed by the
        // area.
        if (bean.getJobStatus() == 1) {
            tvData.setText("线上兼职");
            tvAddress.setVisibility(View.GONE);
        } else {
            tvData.setText(bean.getBeginDate() + "至" + bean.getEndDate());
            tvAddress.setText(AndroidUtils.getText(bean.getCity()) + AndroidUtils.getText(bean.getArea()));
        }
        // The price goes through MoneyUtils.keepTwoDecimal, then "元/", then the cycle text that
        // AndroidUtils.getJoType gives for jobCycle.
        tvDay.setText(MoneyUtils.keepTwoDecimal(bean.getPrice()) + "元/" + AndroidUtils.getJoType(bean.getJobCycle()));
    }

    @OnClick({R.id.btn_enrollment_management, R.id.btn_employment_management, R.id.btn_clock_management,
            R.id.btn_wage_settlement, R.id.btn_personnel_evaluation})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Enrollment and clock-in screens get the whole serialized job under "bean"; employment,
        // wage settlement and evaluation get only the job id as a long under "id", which
        // PWageSettlementActivity reads back with getLongExtra("id", 0).
        switch (view.getId()) {
            case R.id.btn_enrollment_management:
                bundle.putSerializable("bean", bean);
                start("/job/enrollment/management", bundle);
                break;
            case R.id.btn_employment_management:
                bundle.putLong("id", bean.getId());
                start("/employment/management", bundle);
                break;
            case R.id.btn_clock_management:
                bundle.putSerializable("bean", bean);
                start("/clock/management", bundle);
                break;
            case R.id.btn_wage_settlement:
                bundle.putLong("id", bean.getId());
                start("/wage/settlement", bundle);
                break;
            case R.id.btn_personnel_evaluation:
                bundle.putLong("id", bean.getId());
                start("/person/evaluation", bundle);
                break;
        }
    }

    /**
     * Left empty: all work happens in initUi and on button taps, and initData loads nothing, so
     * there are no network callbacks to handle.
     */
    @Override
    protected void setListener() {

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
}

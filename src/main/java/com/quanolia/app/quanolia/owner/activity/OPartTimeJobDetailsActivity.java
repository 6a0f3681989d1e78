/*
 * Shows one part-time job application taken from the serializable intent extra "bean", with no
 * network request. initUi styles the status bar and, if a bean is present, fills in the location
 * tags, the status label, the job title, price and company, and the timestamps of each step:
 * sign-up, work, hiring, check-in/out, settlement and completion. The back icon closes the screen.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.common.widget.FlowTagLayout;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = RoutePage.O_PART_TIME_JOB_DETAILS)
public class OPartTimeJobDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_time)
    TextView tvStatusTime;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_job_price)
    TextView tvJobPrice;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tabLayout_man)
    FlowTagLayout tabLayoutMan;
    @BindView(R.id.st_registration_time)
    SuperTextView stRegistrationTime;
    @BindView(R.id.st_work_time)
    SuperTextView stWorkTime;
    @BindView(R.id.st_money)
    SuperTextView stMoney;
    @BindView(R.id.st_employment_time)
    SuperTextView stEmploymentTime;
    @BindView(R.id.st_check_time)
    SuperTextView stCheckTime;
    @BindView(R.id.st_settlement_time)
    SuperTextView stSettlementTime;
    @BindView(R.id.st_completion_time)
    SuperTextView stCompletionTime;


    @Override
    protected void initData() {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        // The status bar is made transparent and QMUI's dark-mode style is applied before any data
        // is read, so it applies even when no bean arrives.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        List<String> mLabelTexts = new ArrayList<>();
        // Without a "bean" extra the method returns here, leaving every text view as laid out.
        OMyPartTimeJobBean.DataBean.RowsBean bean = (OMyPartTimeJobBean.DataBean.RowsBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            return;
        }
        // jobStatus 1 gives one tag, "线上兼職" excluded: the single tag "线上兼职". Any other value gives
        // two tags, city and then area, each passed through AndroidUtils.getText.
        if (bean.getJobStatus() == 1) {
            mLabelTexts.add("线上兼职");

        } else {
            mLabelTexts.add(AndroidUtils.getText(bean.getCity()));
            mLabelTexts.add(AndroidUtils.getText(bean.getArea()));

        }

        tabLayoutMan.addTags(mLabelTexts);
        String status = "";
        // Maps the status code from -2 to 5 to its label. For example, 3 gives "申请结算". Any other
        // code leaves status as an empty string.
        switch (bean.getStatus()) {

            case -2:
                status = "已取消";
                break;
            case -1:
                status = "未通过";

                break;
            case 0:
                status = "待审核";

                break;
            case 1:
                status = "已录用";
                break;
            case 2:
                status = "已到岗";
                break;
            case 3:
                status = "申请结算";

                break;
            case 4:
                status = "已结算";
                break;
            case 5:
                status = "已评价";
                break;
            default:
                break;
        }
        tvStatus.setText(status);
        // The header time shows employmentTime, the same value the employment-time row shows
        // below.
        tvStatusTime.setText(DateUtils.timeMillisToDate(bean.getEmploymentTime(), "yyyy-MM-dd HH:mm:ss"));
        tvJobName.setText(AndroidUtils.getText(bean.getTitle()));
        // The price label is the two-decimal price, then "元/", then the AndroidUtils.getJoType
        // label for jobCycle.
        tvJobPrice.setText(AndroidUtils.getText(MoneyUtils.keepTwoDecimal(bean.getPrice()) + "元/" + AndroidUtils.getJoType(bean.getJobCycle())));
        tvCompanyName.setText(AndroidUtils.getText(bean.getCompany()));
        tvTime.setText(AndroidUtils.getText(bean.getWorkDate()));
        stRegistrationTime.setCenterString(AndroidUtils.getText(DateUtils.timeMillisToDate(bean.getSignUpTime(), "yyyy-MM-dd HH:mm:ss")));
        // The work-time row is visible only for jobCycle 1. Its text is still set for other
        // cycles, just hidden.
        stWorkTime.setVisibility(bean.getJobCycle() == 1 ? View.VISIBLE : View.GONE);
        stWorkTime.setCenterString(AndroidUtils.getText(bean.getWorkDate()) + "  " + bean.getBeginTime() + "至" + bean.getEndTime());
        stMoney.setCenterString(AndroidUtils.getText(MoneyUtils.keepTwoDecimal(bean.getPrice()) + "元"));
        stEmploymentTime.setCenterString(DateUtils.timeMillisToDate(bean.getEmploymentTime(), "yyyy-MM-dd HH:mm:ss"));
        // Check-in and check-out times are each formatted from milliseconds and joined with "- -至-
        // -".
        stCheckTime.setCenterString(AndroidUtils.getText(DateUtils.timeMillisToDate(bean.getSigninTime(), "yyyy-MM-dd HH:mm:ss")) + "- -至- -" + AndroidUtils.getText(DateUtils.timeMillisToDate(bean.getSignoutTime(), "yyyy-MM-dd HH:mm:ss")));
        // Pay time and finish time are shown as the bean's own values through getText, not
        // converted from milliseconds like the other times.
        stSettlementTime.setCenterString(AndroidUtils.getText(bean.getPayTime()));
        stCompletionTime.setCenterString(AndroidUtils.getText(bean.getFinshTime()));
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_opart_time_job_details;
    }

    @Override
    protected void setListener() {

    }

    /**
     * The back icon only finishes this activity.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}

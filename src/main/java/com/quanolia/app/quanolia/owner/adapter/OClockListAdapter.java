/*
 * Renders clock-in rows for jobs: company, address, daily price, title and time, plus a status
 * button. The button's label and visibility come from the sign-in and sign-out times. It is
 * registered as a child click target, so the host can start or end work from the row.
 */
package com.quanolia.app.quanolia.owner.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.owner.bean.OClockInBean;

public class OClockListAdapter extends BaseQuickAdapter<OClockInBean.DataBean.RowsBean, BaseViewHolder> {
    public OClockListAdapter() {
        super(R.layout.item_clock_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OClockInBean.DataBean.RowsBean item) {
        // An empty address shows "不限地点"; the price goes through MoneyUtils.keepTwoDecimal and gets
        // the suffix "元/天".
        helper.setText(R.id.tv_company_name, AndroidUtils.getText(item.getCompany()))
                .setText(R.id.tv_address, AndroidUtils.isEmpty(item.getAddress()) ? "不限地点" : item.getAddress())
                .setText(R.id.tv_job_price, AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getPrice()) + "元/天"))
                .setText(R.id.tv_job_name, AndroidUtils.getText(item.getTitle()))
                .setText(R.id.tv_time, AndroidUtils.getText(item.getTimes()))
                .addOnClickListener(R.id.tv_status);
        TextView textView = helper.getView(R.id.tv_status);
        // With no sign-in time the button offers "开始工作"; otherwise it offers "结束工作".
        if (AndroidUtils.isEmpty(item.getSignInTime()))
            helper.setText(R.id.tv_status, AndroidUtils.getText("开始工作"));
        else
            helper.setText(R.id.tv_status, AndroidUtils.getText("结束工作"));

        // The button hides only once both times are present, so a row that has signed in but not
        // out still shows "结束工作".
        if (AndroidUtils.isEmpty(item.getSignInTime()) || AndroidUtils.isEmpty(item.getSignOutTime()))
            textView.setVisibility(View.VISIBLE);
        else
            textView.setVisibility(View.GONE);
    }
}

/*
 * Renders home-page job cards with company, daily price to two decimals, title, start date and a
 * tag row. The tag row holds "线上兼职" for online jobs (jobStatus 1) and the city and area otherwise.
 */
package com.quanolia.app.quanolia.owner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.common.widget.FlowTagLayout;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;

import java.util.ArrayList;
import java.util.List;

public class OHomeJobAdapter extends BaseQuickAdapter<OJobTypeBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * One list shared by every row; convert clears and refills it before each addTags call, so its
     * contents belong only to the row currently being bound.
     */
    List<String> mTags = new ArrayList<>();

    public OHomeJobAdapter() {
        super(R.layout.item_home_job);
    }

    @Override
    protected void convert(BaseViewHolder helper, OJobTypeBean.DataBean.RowsBean item) {
        FlowTagLayout tabLayout = helper.getView(R.id.tabLayout_man);
        mTags.clear();
        if (item.getJobStatus() == 1)
            mTags.add("线上兼职");
        else {
            mTags.add(AndroidUtils.getText(item.getCity()));
            mTags.add(AndroidUtils.getText(item.getArea()));
        }
        tabLayout.addTags(mTags);
        helper.setText(R.id.tv_company_name, AndroidUtils.getText(item.getUnitName()))
                .setText(R.id.tv_job_price, AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getPrice()) + "元/天"))
                .setText(R.id.tv_job_name, AndroidUtils.getText(item.getTitle()))
                .setText(R.id.tv_time, AndroidUtils.getText(item.getBeginDate()));
    }
}

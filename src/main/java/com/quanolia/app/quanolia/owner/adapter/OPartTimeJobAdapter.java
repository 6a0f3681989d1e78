/*
 * Lists the user's part-time job applications: company, price, title, work date, avatar and a
 * status label. Two action buttons, tv_cancel and tv_contact_service, are registered as child
 * click targets. The status code picks the label and which buttons show with which text, so a
 * click on the same view can mean different actions depending on the item's status.
 */
package com.quanolia.app.quanolia.owner.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.common.widget.FlowTagLayout;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobBean;

import java.util.ArrayList;
import java.util.List;

public class OPartTimeJobAdapter extends BaseQuickAdapter<OMyPartTimeJobBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * A tag list shared across rows; convert clears and refills it with the current row's tags
     * before the final addTags.
     */
    List<String> mTags = new ArrayList<>();


    private int type = 0;


    public OPartTimeJobAdapter() {
        super(R.layout.item_o_part_time_job);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OMyPartTimeJobBean.DataBean.RowsBean item) {
        FlowTagLayout tabLayout = helper.getView(R.id.tabLayout_man);
        tabLayout.addTags(mTags);
        mTags.clear();
        if (item.getJobStatus() == 1)
            mTags.add("线上兼职");
        else {
            mTags.add(AndroidUtils.getText(item.getCity()));
            mTags.add(AndroidUtils.getText(item.getArea()));
        }
        tabLayout.addTags(mTags);
        helper.setText(R.id.tv_company_name, AndroidUtils.getText(item.getCompany()))
                .setText(R.id.tv_job_price, AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getPrice()) + "元/天"))
                .setText(R.id.tv_job_name, AndroidUtils.getText(item.getTitle()))
                .setText(R.id.tv_time, AndroidUtils.getText(item.getWorkDate()))
                .addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_contact_service);
        ImageView head = helper.getView(R.id.iv_head);
        // Rows without a head image get the default avatar explicitly, so a recycled row never
        // shows the previous user's picture.
        if (!TextUtils.isEmpty(item.getHeadImg()))
            GlideUtil.loadHead(mContext, item.getHeadImg(), head);
        else
            head.setImageResource(R.mipmap.ic_my_default_avatar);
        String status = "";
        TextView tvCancel = helper.getView(R.id.tv_cancel);
        TextView tvContactService = helper.getView(R.id.tv_contact_service);
        // Each row starts with tvCancel hidden and tvContactService shown, and the switch changes
        // only what differs from that baseline.
        tvCancel.setVisibility(View.GONE);
        // recycled rows may still have this button hidden
        tvContactService.setVisibility(View.VISIBLE);
        // Codes -2 through 5 are handled; any other value leaves the label empty and the buttons
        // at the baseline visibility.
        switch (item.getStatus()) {
            case -2:
                status = "已取消";
                // Cancelled applications keep the second button visible but relabel it "删除".
                tvContactService.setText("删除");
                break;
            case -1:
                status = "未通过";
                tvContactService.setVisibility(View.GONE);
                break;
            case 0:
                status = "待审核";
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("取消报名");
                tvContactService.setText("联系客服");
                break;
            case 1:
                status = "已录用";
                // Status 1 puts "取消报名" on the second button, while status 0 shows it on tvCancel
                // beside "联系客服".
                tvContactService.setText("取消报名");
                break;
            case 2:
                status = "已到岗";
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("联系客服");
                // For status 2, jobCycle 0 or 1 shows the "工资结算" button and other cycles hide it.
                // Example: jobCycle 2 leaves only "联系客服" on tvCancel.
                if (item.getJobCycle() == 1 || item.getJobCycle() == 0) {
                    tvContactService.setVisibility(View.VISIBLE);
                } else {
                    tvContactService.setVisibility(View.GONE);
                }
                tvContactService.setText("工资结算");
                break;
            case 3:
                status = "申请结算";
                tvContactService.setText("联系客服");
                break;
            case 4:
                status = "已结算";
                tvContactService.setText("立即评价");
                break;
            case 5:
                status = "已评价";
                tvContactService.setVisibility(View.GONE);
                break;
        }
        helper.setText(R.id.tv_status, status);

    }
}

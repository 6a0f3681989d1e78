/*
 * Renders a part-time job card whose buttons depend on a list mode set through setType. Mode 0
 * shows review status with delete and edit, mode 1 shows the sign-up count with upload or with
 * cancel and tv_dismount, and mode 2 shows only the sign-up count. Each bind fills the location
 * tags and shared text, hides every optional view, then shows only those the mode needs. One tag
 * list field is reused for every row and cleared before each bind.
 */
package com.quanolia.app.quanolia.property.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.common.widget.FlowTagLayout;
import com.quanolia.app.quanolia.property.bean.PHomeJobBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业端兼职列表
 */
public class PJobWaitForAdapter extends BaseQuickAdapter<PHomeJobBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Scratch list shared by all rows; its contents are only meaningful during a single convert
     * call.
     */
    List<String> mTags = new ArrayList<>();

    /**
     * Holds the list mode chosen by the host; it stays 0 until setType is called.
     */
    private int type;

    public PJobWaitForAdapter() {
        super(R.layout.item_p_job_wait_for);
        this.type = this.type;
    }

    /**
     * Only stores the mode; rows already bound keep their old buttons until they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PHomeJobBean.DataBean.RowsBean item) {
        FlowTagLayout tagLayout = helper.getView(R.id.tabLayout_man);

        // Cleared first because the list is shared, so tags from the previous row do not pile onto
        // this one.
        mTags.clear();

        TextView textView = helper.getView(R.id.tv_data);
        // Job status 1 means an online job: one fixed online tag and no date line. Any other
        // status gives city and area tags plus a "begin至end" date line.
        if (item.getJobStatus() == 1) {
            mTags.add("线上兼职");
            textView.setVisibility(View.GONE);
        } else {
            mTags.add(AndroidUtils.getText(item.getCity()));
            mTags.add(AndroidUtils.getText(item.getArea()));
            textView.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_data, item.getBeginDate() + "至" + item.getEndDate());
        }

        tagLayout.addTags(mTags);

        // The price line is the two-decimal price, then "元/", then the cycle label from getJoType,
        // for example a daily cycle label after "元/".
        helper.setText(R.id.tv_name, AndroidUtils.getText(item.getTitle()))
                .setText(R.id.tv_person, item.getNum() + "人")
                .setText(R.id.tv_day, AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getPrice()) + "元/" + AndroidUtils.getJoType(item.getJobCycle())))
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_upload)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_dismount)
                .addOnClickListener(R.id.tv_bm_person);

        View view = helper.getView(R.id.view_line);
        TextView textStatus = helper.getView(R.id.tv_status);
        TextView tvReason = helper.getView(R.id.tv_reason);
        TextView tvBmPerson = helper.getView(R.id.tv_bm_person);
        TextView tv_delete = helper.getView(R.id.tv_delete);
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        TextView tv_dismount = helper.getView(R.id.tv_dismount);
        TextView tv_upload = helper.getView(R.id.tv_upload);


        // Every optional view is hidden first so a recycled card never keeps buttons from another
        // item or mode; the switch then shows only what the current mode needs.
        view.setVisibility(View.GONE);
        tvReason.setVisibility(View.GONE);
        tvBmPerson.setVisibility(View.GONE);
        tv_delete.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_edit.setVisibility(View.GONE);
        tv_dismount.setVisibility(View.GONE);
        tv_upload.setVisibility(View.GONE);
        textStatus.setVisibility(View.GONE);


        // A mode other than 0, 1 or 2 leaves all optional views hidden.
        switch (type) {
            case 0:
                textStatus.setVisibility(View.VISIBLE);
                // Status 0 means awaiting review; any other status shows the rejected label plus
                // the reason from getStatusMsg.
                if (item.getStatus() == 0) {
                    textStatus.setText("待审核");
                } else {
                    textStatus.setText("审核未通过");
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText(item.getStatusMsg());
                }

                view.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.VISIBLE);
                tv_edit.setVisibility(View.VISIBLE);


                break;
            case 1:
                tvBmPerson.setText("报名人数：" + item.getBmAmount() + "人");
                view.setVisibility(View.VISIBLE);

                tvBmPerson.setVisibility(View.VISIBLE);
                // An ended job shows only the upload button, while a running job shows cancel and
                // tv_dismount instead.
                if (item.isEnd()) {
                    tv_upload.setVisibility(View.VISIBLE);
                } else {
                    tv_upload.setVisibility(View.GONE);

                    tv_cancel.setVisibility(View.VISIBLE);
                    tv_dismount.setVisibility(View.VISIBLE);
                }

                break;
            case 2:
                tvBmPerson.setText("报名人数：" + item.getBmAmount() + "人");
                tvBmPerson.setVisibility(View.VISIBLE);
                break;
        }
    }

}

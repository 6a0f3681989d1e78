/*
 * Binds one employee wage row into adapter_item_p_payment_of_wages, switching between two layouts
 * inside the item by an adapter-wide type and, when type is 1, by the row's mstatus. Both check
 * icons mirror the row's isSelect flag and are registered as child clicks, so the host's listener
 * can toggle the flag and rebind. The issued layout shows name, salary and payTime formatted as
 * yyyy-MM-dd HH:mm:ss. The unissued layout shows a status word, any deduction and the salary.
 */
package com.quanolia.app.quanolia.property.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesBean;

/**
 * <p>
 * 便笺：企业端-工资发放管理-工资发放的Adapter
 */
public class PaymentOfWagesAdapter extends BaseQuickAdapter<PaymentOfWagesBean.DataBean.RowBean, BaseViewHolder> {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PaymentOfWagesAdapter() {
        super(R.layout.adapter_item_p_payment_of_wages);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentOfWagesBean.DataBean.RowBean item) {

        ImageView ivSelect = helper.getView(R.id.iv_select);
        ImageView ivSelectError = helper.getView(R.id.iv_select_error);

        ivSelect.setImageResource(item.isSelect() ? R.mipmap.ic_p_job_yes_select : R.mipmap.ic_p_job_no);
        ivSelectError.setImageResource(item.isSelect() ? R.mipmap.ic_p_job_yes_select : R.mipmap.ic_p_job_no);

        helper.addOnClickListener(R.id.iv_select)
                .addOnClickListener(R.id.iv_select_error);

        ConstraintLayout clUnissued = helper.getView(R.id.cl_unissued);
        LinearLayout llIssued = helper.getView(R.id.ll_issued);
        // Type 1 is the only value that consults mstatus; any other type takes the issued layout
        // with the check icon hidden.
        if (type == 1) {

            // mstatus 0 uses the issued layout and shows the check icon; every other mstatus
            // switches to the unissued layout.
            if (item.getMstatus() == 0) {

                ivSelect.setVisibility(View.VISIBLE);
                clUnissued.setVisibility(View.GONE);
                llIssued.setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_issued_name, AndroidUtils.getText(item.getName()))
                        .setText(R.id.tv_issued_time, AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getSalary())))
                        .setText(R.id.tv_data, DateUtils.timeMillisToDate(item.getPayTime(), "yyyy-MM-dd HH:mm:ss"));

            } else {

                // -1 gives 不通过 and 1 gives 待审核; any other nonzero value, for example 2, falls
                // through to 已完成.
                String state = item.getMstatus() == -1 ? "不通过" : (item.getMstatus() == 1 ? "待审核" : "已完成");

                clUnissued.setVisibility(View.VISIBLE);
                llIssued.setVisibility(View.GONE);

                // The deduction text is set to an empty string when jianMoney is 0 or less, so a
                // recycled holder does not keep another row's deduction; jianMoney 50 shows 扣减
                // followed by 50 passed through keepTwoDecimal.
                helper.setText(R.id.tv_issued_name, AndroidUtils.getText(item.getName()))
                        .setText(R.id.tv_status, state)
                        .setText(R.id.tv_price, item.getJianMoney() > 0 ? "扣减" + MoneyUtils.keepTwoDecimal(item.getJianMoney()) : "")
                        .setText(R.id.tv_money, "￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getSalary())));
            }

        } else {

                llIssued.setVisibility(View.VISIBLE);
                clUnissued.setVisibility(View.GONE);

                helper.setText(R.id.tv_issued_name, AndroidUtils.getText(item.getName()))
                .setText(R.id.tv_issued_time, AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getSalary())))
                .setText(R.id.tv_data, DateUtils.timeMillisToDate(item.getPayTime(), "yyyy-MM-dd HH:mm:ss"));

                ivSelect.setVisibility(View.GONE);
        }
    }
}

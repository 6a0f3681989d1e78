/*
 * Shows one company ledger entry per row: a title picked from the numeric entry type, a signed
 * amount in yuan kept to two decimals, and the entry time formatted as yyyy-MM-dd HH:mm:ss.
 */
package com.quanolia.app.quanolia.property.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.property.bean.PCorporateBillsBean;

/**
 * 企业账单Adapter
 */
public class PCorporateBillsAdapter extends BaseQuickAdapter<PCorporateBillsBean.DataBean.RowsBean, BaseViewHolder> {
    public PCorporateBillsAdapter() {
        super(R.layout.adapter_item_p_corporate_bills);
    }

    @Override
    protected void convert(BaseViewHolder helper, PCorporateBillsBean.DataBean.RowsBean item) {
        // The sign defaults to plus, and types 1 and 3 switch it to minus. Any type other than 1,
        // 2 or 3 falls into the last branch, so type 4 or 0 both show the refund title with a plus
        // sign.
        String pre = "+";
        String title;
        if (item.getType() == 1) {
            title = "工资缴纳";
            pre = "-";
        } else if (item.getType() == 2) {
            title = "邀请新用户";
        } else if (item.getType() == 3) {
            title = "提现";
            pre = "-";
        } else {
            title = "工资退还";
        }

        // The amount text is the sign, then the two-decimal money string, then the yuan unit.
        helper.setText(R.id.tv_name, title)
                .setText(R.id.tv_money, pre + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getMoney())) + "元")
                .setText(R.id.tv_time, DateUtils.timeMillisToDate(item.getTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}

/*
 * Lists account transactions, each with a title derived from the type code, the time and a signed
 * amount.
 */
package com.quanolia.app.quanolia.owner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.owner.bean.OTransactionDetailsBean;

public class OTransactionDetailsAdapter extends BaseQuickAdapter<OTransactionDetailsBean.DataBean.RowsBean, BaseViewHolder> {
    public OTransactionDetailsAdapter() {
        super(R.layout.item_o_transaction_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, OTransactionDetailsBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_title, getType(item.getType()))
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_price, (item.getType() == 0 ? "-" : "+") + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getPrice())));
    }

    /**
     * Maps codes 0, 1 and 2 to titles; any other code gives an empty string.
     */
    private String getType(int type) {
        switch (type) {
            case 0:
                return "提现";
            case 1:
                return "工资发放";
            case 2:
                return "邀请新用户";
            default:
                return "";
        }
    }
}

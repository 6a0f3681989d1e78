/*
 * Shows one past invoice per row: the amount with a yuan sign and two decimals, the invoice type
 * text, and a status label.
 */
package com.quanolia.app.quanolia.property.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.property.bean.PInvoiceHistoryBean;

/**
 * 开票历史Adapter
 */
public class PInvoiceHistoryAdapter extends BaseQuickAdapter<PInvoiceHistoryBean.DataBean.RowsBean, BaseViewHolder> {
    public PInvoiceHistoryAdapter() {
        super(R.layout.adapter_item_p_invoice_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, PInvoiceHistoryBean.DataBean.RowsBean item) {
        // Status 0 maps to the not-invoiced label, and every other value, not only 1, shows the
        // invoiced label.
        helper.setText(R.id.tv_money, AndroidUtils.getText("￥" + MoneyUtils.keepTwoDecimal(item.getMoney())))
                .setText(R.id.tv_type, AndroidUtils.getText(item.getType()))
                .setText(R.id.tv_status, item.getStatus() == 0 ? "未开票" : "已开票");
    }
}

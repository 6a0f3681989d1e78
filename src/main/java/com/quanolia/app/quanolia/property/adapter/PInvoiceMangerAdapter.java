/*
 * Lists billable entries for invoicing with date, title, a two-decimal price and a selection tick.
 * The tick image mirrors each item's select flag, and taps on it are forwarded to the adapter's
 * child-click callback with the row position.
 */
package com.quanolia.app.quanolia.property.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.property.bean.PInvoiceMangerBean;

/**
 * 开票管理Adapter
 */
public class PInvoiceMangerAdapter extends BaseQuickAdapter<PInvoiceMangerBean.DataBean.RowsBean, BaseViewHolder> {
    public PInvoiceMangerAdapter() {
        super(R.layout.adapter_item_p_invoice_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, PInvoiceMangerBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_date, AndroidUtils.getText(item.getTime()))
                .setText(R.id.tv_title, AndroidUtils.getText(item.getTitle()))
                .setText(R.id.tv_money, "￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getPrice())));

        ImageView imageView = helper.getView(R.id.iv_select);
        // The image is picked from the flag on every bind, so a change to the flag shows only
        // after that row is bound again.
        imageView.setImageResource(item.isSelect() ? R.mipmap.ic_p_job_yes_select : R.mipmap.ic_p_job_no);

        helper.addOnClickListener(R.id.iv_select);
    }
}

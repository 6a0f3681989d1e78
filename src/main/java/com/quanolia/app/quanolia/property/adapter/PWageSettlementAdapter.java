/*
 * Binds one wage settlement row into item_p_wage_settlement, showing only one of three sections
 * chosen by an adapter-wide type: 0 shows the amounts due, 1 the sign and payout headcounts, and 2
 * the finished totals and refund state. The host calls setType and then supplies rows. convert
 * reads type on every bind, so a change reaches rows already on screen only when they are bound
 * again. The submit button is registered as a child click, and its label depends on type and, for
 * type 1, on signNum.
 */
package com.quanolia.app.quanolia.property.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.property.bean.PWageSettlementBean;

/**
 * 企业端 工资结算管理 Adapter
 *
 */
public class PWageSettlementAdapter extends BaseQuickAdapter<PWageSettlementBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Defaults to 0, so rows show the due-payment section until setType is called; any value other
     * than 0, 1 or 2 leaves every section hidden.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public PWageSettlementAdapter() {
        super(R.layout.item_p_wage_settlement);
    }


    @Override
    protected void convert(BaseViewHolder helper, PWageSettlementBean.DataBean.RowsBean item) {

        helper.setText(R.id.tv_data, item.getTime())
                .addOnClickListener(R.id.btn_submit);

        // Each bind first hides all three sections, so a recycled holder never keeps the section
        // it showed before and only the one chosen below becomes visible.
        helper.getView(R.id.ll_paid).setVisibility(View.GONE);
        helper.getView(R.id.ll_issued).setVisibility(View.GONE);
        helper.getView(R.id.ll_finished).setVisibility(View.GONE);

        Button btnSubmit = helper.getView(R.id.btn_submit);
        switch (type) {
            case 0: //待缴纳

                helper.getView(R.id.ll_paid).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_paid_num, item.getLynum() + "人")
                        .setText(R.id.tv_paid_day_money, AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getMemberSalary()) + "元/" + AndroidUtils.getJoType(item.getJobCycle())))
                        .setText(R.id.tv_paid_base_money, "￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getSalary())))
                        .setText(R.id.tv_paid_server_money, "￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getServicePrice())))
                        .setText(R.id.tv_paid_total_money, "￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getTotalMoney())));
                btnSubmit.setText("去缴纳");
                break;

            case 1: //待发放

                helper.getView(R.id.ll_issued).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_issued_num, item.getLynum() + "人")
                        .setText(R.id.tv_issued_sign_num, item.getSignNum() + "人")
                        .setText(R.id.tv_issued_base_money, "￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getPayMoney())))
                        .setText(R.id.tv_issued_person, item.getJsNum() + "人");

                // With no signers the button offers a refund instead of payout: signNum 0 gives
                // 申请退款, while signNum 3 gives 去发放.
                if (item.getSignNum() == 0) {
                    btnSubmit.setText("申请退款");
                } else {
                    btnSubmit.setText("去发放");
                }

                break;

            case 2: //已发放

                helper.getView(R.id.ll_finished).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_finished_num, item.getLynum() + "人")
                        .setText(R.id.tv_finished_price, "￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getPayMoney())))
                        .setText(R.id.tv_finished_sing_num, item.getSignNum() + "人")
                        .setText(R.id.tv_finished_refund, item.getStatus() == 2 ? "待退款" : "已完成")
                        .setText(R.id.tv_finished_send_num, item.getJsNum() + "人")
                        .setText(R.id.tv_finished_send_money, "￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(item.getGzrealMoney())));

                // Only status 2 or 3 shows the refund label, where 2 reads 待退款 and 3 reads 已完成;
                // status 1 hides the view even though its text was set above.
                helper.getView(R.id.tv_finished_refund).setVisibility(item.getStatus() == 2 || item.getStatus() == 3 ? View.VISIBLE : View.GONE);
                btnSubmit.setText("去评价");
                break;
        }
    }

}

/*
 * Lists saved withdrawal accounts, one row each, showing only the bank code text through
 * AndroidUtils.getText; it registers no child click targets.
 */
package com.quanolia.app.quanolia.owner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.bean.OWithdrawalAccountBean;

public class OWithdrawalAccountAdapter extends BaseQuickAdapter<OWithdrawalAccountBean.DataBean, BaseViewHolder> {
    public OWithdrawalAccountAdapter() {
        super(R.layout.item_o_withdrawal_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, OWithdrawalAccountBean.DataBean item) {
        helper.setText(R.id.tv_name, AndroidUtils.getText(item.getBankCode()));
    }
}

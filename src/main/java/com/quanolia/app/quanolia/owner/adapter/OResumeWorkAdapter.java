package com.quanolia.app.quanolia.owner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.bean.OWorksBean;

public class OResumeWorkAdapter extends BaseQuickAdapter<OWorksBean.DataBean, BaseViewHolder> {
    public OResumeWorkAdapter() {
        super(R.layout.item_o_resume_work);
    }

    @Override
    protected void convert(BaseViewHolder helper, OWorksBean.DataBean item) {
        // The date range reads "begin~end". Each date passes through getText on its own, so a
        // missing date is handled by getText.
        helper.setText(R.id.tv_name, AndroidUtils.getText(item.getCompanyName()))
                .setText(R.id.tv_date, AndroidUtils.getText(item.getBeginDate()) + "~" + AndroidUtils.getText(item.getEndDate()))
                .setText(R.id.tv_work, AndroidUtils.getText(item.getWorkType()))
                .setText(R.id.tv_content, AndroidUtils.getText(item.getWorkInfo()));
    }
}

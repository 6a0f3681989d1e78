/*
 * Lists resume work-experience entries showing only the company name, reusing the education
 * experience row layout and its tv_name view.
 */
package com.quanolia.app.quanolia.owner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.bean.OWorksBean;

public class OWorksExperienceAdapter extends BaseQuickAdapter<OWorksBean.DataBean, BaseViewHolder> {
    public OWorksExperienceAdapter() {
        super(R.layout.item_o_education_experience);
    }

    @Override
    protected void convert(BaseViewHolder helper, OWorksBean.DataBean item) {
        helper.setText(R.id.tv_name, AndroidUtils.getText(item.getCompanyName()));
    }
}

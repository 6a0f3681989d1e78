/*
 * Shows each resume education entry as a row of school, category and major, each passed through
 * AndroidUtils.getText. It uses its own layout and shows two more fields than
 * OEducationalExperienceAdapter.
 */
package com.quanolia.app.quanolia.owner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.bean.OResumeBean;

public class OResumeEducationalAdapter extends BaseQuickAdapter<OResumeBean.DataBean.Education, BaseViewHolder> {
    public OResumeEducationalAdapter() {
        super(R.layout.item_o_resume_education);
    }

    @Override
    protected void convert(BaseViewHolder helper, OResumeBean.DataBean.Education item) {
        helper.setText(R.id.tv_name, AndroidUtils.getText(item.getSchool()))
            .setText(R.id.tv_position, AndroidUtils.getText(item.getCategory()))
            .setText(R.id.tv_subject, AndroidUtils.getText(item.getMajor()));
    }
}

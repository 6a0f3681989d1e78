/*
 * Lists education entries from a resume as rows showing only the school name.
 * OWorksExperienceAdapter reuses the same row layout for company names.
 */
package com.quanolia.app.quanolia.owner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.bean.OResumeBean;

public class OEducationalExperienceAdapter extends BaseQuickAdapter<OResumeBean.DataBean.Education, BaseViewHolder> {
    public OEducationalExperienceAdapter() {
        super(R.layout.item_o_education_experience);
    }

    @Override
    protected void convert(BaseViewHolder helper, OResumeBean.DataBean.Education item) {
        helper.setText(R.id.tv_name, AndroidUtils.getText(item.getSchool()));
    }
}

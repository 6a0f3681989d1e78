/*
 * Draws one entry of the date picker on the sign-up screen, showing the date text in red when its
 * item is checked and black otherwise.
 */
package com.quanolia.app.quanolia.property.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.property.bean.PEnrollmentManagementDateBean;

/**
 * 报名管理日期选择
 */
public class PEnrollmentManagementDateAdapter extends BaseQuickAdapter<PEnrollmentManagementDateBean, BaseViewHolder> {
    public PEnrollmentManagementDateAdapter() {
        super(R.layout.item_p_enrollment_management_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, PEnrollmentManagementDateBean item) {
        TextView textView = helper.getView(R.id.tv_date);
        // Color is set in both branches so a reused view does not keep the red of a previously
        // checked date.
        if (item.isCheck()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.font_red));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        textView.setText(item.getDate());
    }
}

/*
 * Binds a worker row for employment management: avatar, sex icon, name and time. The submit and
 * cancel buttons report taps through the adapter's child-click callback.
 */
package com.quanolia.app.quanolia.property.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.property.bean.PEmploymentManagementBean;

/**
 * 用工管理
 */
public class PEmploymentManagementAdapter extends BaseQuickAdapter<PEmploymentManagementBean.DataBean.RowsBean, BaseViewHolder> {
    public PEmploymentManagementAdapter() {
        super(R.layout.adapter_item_p_employment_management);
    }

    @Override
    protected void convert(BaseViewHolder helper, PEmploymentManagementBean.DataBean.RowsBean item) {
        ImageView imageView = helper.getView(R.id.iv_head);
        // A null or empty picture URL falls back to the bundled default avatar, which also
        // replaces any image left by a recycled row.
        if (!TextUtils.isEmpty(item.getHeadpic())) {
            GlideUtil.loadHead(mContext, item.getHeadpic(), imageView);
        } else {
            imageView.setImageResource(R.mipmap.ic_my_default_avatar);
        }
        ImageView imageView1 = helper.getView(R.id.iv_sex);
        // Only the exact string "男" gives the male icon; null or any other value shows the female
        // icon. The constant sits on the left so a null sex cannot throw.
        if ("男".equals(item.getSex())) {
            imageView1.setImageResource(R.mipmap.ic_p_sign_up_male);
        } else {
            imageView1.setImageResource(R.mipmap.ic_p_sign_up_female);
        }
        // The host tells the two buttons apart by their view ids in its child-click handler.
        helper.setText(R.id.tv_name, AndroidUtils.getText(item.getName()))
                .setText(R.id.tv_date, AndroidUtils.getText(item.getTime()))
                .addOnClickListener(R.id.tv_submit)
                .addOnClickListener(R.id.tv_cancel);
    }
}

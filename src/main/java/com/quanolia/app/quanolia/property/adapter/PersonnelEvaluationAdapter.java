/*
 * Binds one person to be rated into adapter_item_p_personnel_evaluation: name, sex, age with 岁
 * appended, an avatar, and a rating link whose label depends on ispj.
 */
package com.quanolia.app.quanolia.property.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.property.bean.PersonnelEvaluationBean;

/**
 * <p>
 * 便笺：企业端-人员评价-评价的信息的Adapter
 */
public class PersonnelEvaluationAdapter extends BaseQuickAdapter<PersonnelEvaluationBean.DataBean.RowsBean, BaseViewHolder> {

    public PersonnelEvaluationAdapter() {
        super(R.layout.adapter_item_p_personnel_evaluation);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnelEvaluationBean.DataBean.RowsBean item) {

        //给个人评价的Id设置监听
        helper.addOnClickListener(R.id.tv_evaluation);

        helper.setText(R.id.tv_name, AndroidUtils.getText(item.getName()))
                .setText(R.id.tv_sex, AndroidUtils.getText(item.getSex()))
                .setText(R.id.tv_age, item.getAge() + "岁");

        ImageView ivHead = helper.getView(R.id.iv_head);
        //图像
        if (!TextUtils.isEmpty(item.getHeadpic())) {
            GlideUtil.loadHead(mContext, item.getHeadpic(), ivHead);
        } else {
            // A null or empty headpic falls back to the default avatar, and setting it explicitly
            // also replaces an image left by a previous row in a recycled holder.
            ivHead.setImageResource(R.mipmap.ic_my_default_avatar);
        }


        TextView tvEvaluation = helper.getView(R.id.tv_evaluation);

        // The tv_evaluation click is registered in both states, so the host listener has to check
        // ispj itself to tell 已评价 rows from 评价 rows.
        tvEvaluation.setText(item.isIspj() ? "已评价" : "评价");
    }
}

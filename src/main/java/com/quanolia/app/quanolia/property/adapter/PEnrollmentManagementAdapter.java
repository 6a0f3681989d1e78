/*
 * Lists sign-up applicants with avatar, a sex label with an icon to its left, name, count of past
 * jobs, age and a star rating. The two sex icons are loaded once in the constructor and reused for
 * every row, so binding performs no resource lookups for them.
 */
package com.quanolia.app.quanolia.property.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.common.widget.RatingBar;
import com.quanolia.app.quanolia.property.bean.PEnrollmentManagementBean;

/**
 * 报名管理
 */
public class PEnrollmentManagementAdapter extends BaseQuickAdapter<PEnrollmentManagementBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Holds the male icon; it is drawn beside the label only when the sex is "男".
     */
    Drawable drawableSelect;
    /**
     * Holds the female icon, used for every sex value other than "男".
     */
    Drawable drawable;

    /**
     * Icons are loaded from the passed context rather than mContext, since they are prepared here
     * in the constructor.
     */
    public PEnrollmentManagementAdapter(Context context) {
        super(R.layout.item_p_enrollment_management);
        drawableSelect = context.getResources().getDrawable(R.mipmap.ic_p_sign_up_male);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon is sized
        // to its minimum width and height here.
        drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
        drawable = context.getResources().getDrawable(R.mipmap.ic_p_sign_up_female);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    @Override
    protected void convert(BaseViewHolder helper, PEnrollmentManagementBean.DataBean.RowsBean item) {

        ImageView imageView = helper.getView(R.id.iv_head);
        if (!TextUtils.isEmpty(item.getHeadpic())) {
            GlideUtil.loadHead(mContext, item.getHeadpic(), imageView);
        } else {
            imageView.setImageResource(R.mipmap.ic_my_default_avatar);
        }


        TextView textView = helper.getView(R.id.tv_sex);

        // Only the exact string "男" counts as male; null or any other value renders as "女" with
        // the female icon.
        if ("男".equals(item.getSex())) {
            textView.setText("男");
            textView.setCompoundDrawables(drawableSelect, null, null, null);
        } else {
            textView.setText("女");
            textView.setCompoundDrawables(drawable, null, null, null);
        }

        // Numbers are joined directly to the suffixes, so 3 jobs and age 25 give "3次兼职" and "25岁".
        helper.setText(R.id.tv_name, AndroidUtils.getText(item.getName()))
                .setText(R.id.tv_job_count, item.getJobTimes() + "次兼职")
                .setText(R.id.tv_age, item.getAge() + "岁");

        RatingBar ratingBar = helper.getView(R.id.rtbRating);
        // The score goes straight to the custom rating widget on every bind, which overwrites the
        // stars of a recycled row.
        ratingBar.setStar(item.getScore());
    }
}

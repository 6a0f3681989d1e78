/*
 * Shows one attendance record per row, with a sign-in half and a sign-out half, each giving a
 * time, a status badge and an address. A missing time shows "未签" with a blue "缺卡" badge. For
 * jobCycle 1, the badge reads a red "正常" when the matching flag (zstatus for sign-in, wstatus for
 * sign-out) is 1, and a blue late or early label otherwise. Any other jobCycle shows a blue "已签".
 * Every branch sets text, background and colour, so recycled rows never carry over the previous
 * badge.
 */
package com.quanolia.app.quanolia.owner.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.bean.OClockRecordBean;

public class OClockRecordAdapter extends BaseQuickAdapter<OClockRecordBean.DataBean.RowsBean, BaseViewHolder> {
    public OClockRecordAdapter() {
        super(R.layout.adapter_item_o_clock_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, OClockRecordBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_data, AndroidUtils.getText(item.getTitle()));
        TextView startStatus = helper.getView(R.id.tv_start_status);
        if (AndroidUtils.isEmpty(item.getSigninTime())) {
            helper.setText(R.id.tv_start_time, "未签");
            startStatus.setText("缺卡");
            //蓝色
            startStatus.setBackgroundResource(R.drawable.corner_blue_white_shape);
            startStatus.setTextColor(mContext.getResources().getColor(R.color.font_blue));
        } else {
            helper.setText(R.id.tv_start_time, AndroidUtils.getText(item.getSigninTime()));
            // Only jobCycle 1 is judged against zstatus. Example: jobCycle 1 with zstatus 0 gives
            // a blue "迟到", while jobCycle 2 gives "已签" whatever zstatus holds.
            if (item.getJobCycle() == 1) {
                if (item.getZstatus() == 1) {
                    startStatus.setText("正常");
                    startStatus.setBackgroundResource(R.drawable.corner_red_white_delete_shape);
                    startStatus.setTextColor(mContext.getResources().getColor(R.color.font_red));
                } else {
                    //蓝色 迟到
                    startStatus.setBackgroundResource(R.drawable.corner_blue_white_shape);
                    startStatus.setTextColor(mContext.getResources().getColor(R.color.font_blue));
                    startStatus.setText("迟到");
                }
            } else {
                startStatus.setText("已签");
                startStatus.setBackgroundResource(R.drawable.corner_blue_white_shape);
                startStatus.setTextColor(mContext.getResources().getColor(R.color.font_blue));
            }
        }
        // The address is set outside the branches, so it shows even when the sign-in time is
        // missing.
        helper.setText(R.id.tv_start_address, AndroidUtils.getText(item.getZaddress()));
        TextView endStatus = helper.getView(R.id.tv_end_status);
        //标准签出时间
        if (AndroidUtils.isEmpty(item.getSignoutTime())) {
            helper.setText(R.id.tv_end_time, "未签");
            endStatus.setText("缺卡");
            //蓝色
            endStatus.setBackgroundResource(R.drawable.corner_blue_white_shape);
            endStatus.setTextColor(mContext.getResources().getColor(R.color.font_blue));
        } else {
            helper.setText(R.id.tv_end_time, AndroidUtils.getText(item.getSignoutTime()));
            // Same rule as the sign-in half but judged by wstatus: jobCycle 1 with wstatus 1 shows
            // a red "正常", and with any other value a blue "早退".
            if (item.getJobCycle() == 1) {
                if (item.getWstatus() == 1) {
                    endStatus.setText("正常");
                    endStatus.setBackgroundResource(R.drawable.corner_red_white_delete_shape);
                    endStatus.setTextColor(mContext.getResources().getColor(R.color.font_red));
                } else {
                    //蓝色 早退
                    endStatus.setBackgroundResource(R.drawable.corner_blue_white_shape);
                    endStatus.setTextColor(mContext.getResources().getColor(R.color.font_blue));
                    endStatus.setText("早退");
                }
            } else {
                endStatus.setText("已签");
                endStatus.setBackgroundResource(R.drawable.corner_blue_white_shape);
                endStatus.setTextColor(mContext.getResources().getColor(R.color.font_blue));
            }

        }
        helper.setText(R.id.tv_end_address, AndroidUtils.getText(item.getWaddress()));
    }
}

/*
 * Renders one attendance record per row: name, sign-in and sign-out addresses and times, and a
 * confirm button whose look depends on whether the record is confirmed. Times arrive as
 * millisecond stamps and are formatted as yyyy-MM-dd HH:mm:ss. Taps on the confirm button reach
 * the host through the adapter's child-click callback.
 */
package com.quanolia.app.quanolia.property.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.owner.bean.PClockManagementBean;

/**
 * 打卡管理
 */
public class PClockManagementAdapter extends BaseQuickAdapter<PClockManagementBean.DataBean.RowsBean, BaseViewHolder> {
    public PClockManagementAdapter() {
        super(R.layout.adapter_item_o_clock_management);
    }

    @Override
    protected void convert(BaseViewHolder helper, PClockManagementBean.DataBean.RowsBean item) {
        // Placeholders stay unless the matching stamp is positive, so a stamp of 0 shows the
        // not-signed text rather than a formatted epoch date.
        String start = "未签";
        String end = "未签";
        if (item.getSignInTime() > 0) {
            start = DateUtils.timeMillisToDate(item.getSignInTime(), "yyyy-MM-dd HH:mm:ss");
        }

        if (item.getSignOutTime() > 0) {
            end = DateUtils.timeMillisToDate(item.getSignOutTime(), "yyyy-MM-dd HH:mm:ss");
        }


        // Registering tv_sing_in makes the base adapter report taps on it, with this row's
        // position, to the item-child click listener.
        helper.setText(R.id.tv_data, AndroidUtils.getText(item.getName()))
                .setText(R.id.tv_start_address, AndroidUtils.getText(item.getZaddress()))
                .setText(R.id.tv_start_time, AndroidUtils.getText(start))
                .setText(R.id.tv_end_time, AndroidUtils.getText(end))
                .setText(R.id.tv_end_address, AndroidUtils.getText(item.getWaddress()))
                .addOnClickListener(R.id.tv_sing_in);

        TextView textView = helper.getView(R.id.tv_sing_in);
        // Background and label are set in both branches so a recycled row never keeps the state of
        // another record.
        if (item.isSignType()) {
            textView.setBackgroundResource(R.drawable.corner_clock_gray_shape);
            textView.setText("已确认");
        } else {
            textView.setBackgroundResource(R.drawable.corner_gray_red_shape);
            textView.setText("确认");
        }

    }
}

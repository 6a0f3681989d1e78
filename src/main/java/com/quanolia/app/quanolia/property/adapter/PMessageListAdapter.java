/*
 * Shows workbench notifications with title, formatted time, content, an unread dot and a selection
 * tick. The mode decides whether ticks are visible: mode 1 shows them and any other value hides
 * them. setType switches the mode and redraws the whole list at once.
 */
package com.quanolia.app.quanolia.property.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.property.bean.PMessageListBean;

/**
 * 工作台--消息通知管理Adapter
 */
public class PMessageListAdapter extends BaseQuickAdapter<PMessageListBean.DataBean.RowsBean, BaseViewHolder> {


    private int type;

    public PMessageListAdapter(int type) {
        super(R.layout.adapter_item_p_message_list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PMessageListBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_tips, AndroidUtils.getText(item.getTitle()))
                .setText(R.id.tv_time, DateUtils.timeMillisToDate(item.getAddTime(), "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_content, AndroidUtils.getText(item.getContent()));

        ImageView imageView = helper.getView(R.id.iv_select);
        ImageView imageViewPoint = helper.getView(R.id.iv_point);

        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows stay aligned.
        imageViewPoint.setVisibility(item.isReadstatus() ? View.INVISIBLE : View.VISIBLE);
        imageView.setImageResource(item.isSelect() ? R.mipmap.ic_p_job_yes_select : R.mipmap.ic_p_job_no);

        // The listener is registered in every mode, but a tick hidden with GONE cannot be tapped,
        // so selection only happens in mode 1.
        helper.addOnClickListener(R.id.iv_select);
        if (type == 1) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public int getType() {
        return type;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so all ticks appear or vanish together after
     * a mode change.
     */
    public void setType(int type) {
        this.type = type;
        this.notifyDataSetChanged();
    }
}

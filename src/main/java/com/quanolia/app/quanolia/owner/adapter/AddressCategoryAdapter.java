/*
 * Binds each address category to a single text row, showing its text and marking selection by
 * background: a red rounded drawable when the item is checked, a gray one otherwise.
 */
package com.quanolia.app.quanolia.owner.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.bean.AddressCategoryBean;

public class AddressCategoryAdapter extends BaseQuickAdapter<AddressCategoryBean, BaseViewHolder> {
    public AddressCategoryAdapter() {
        super(R.layout.popu_address_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressCategoryBean item) {
        helper.setText(R.id.tv_content, AndroidUtils.getText(item.getText()));
        TextView textView=helper.getView(R.id.tv_content);
        // Both branches set the background, so a recycled row never keeps the previous item's
        // selection look.
        if (item.isCheck()){
            textView.setBackgroundResource(R.drawable.corner_red_red);
        }else {
            textView.setBackgroundResource(R.drawable.corner_gray_gray);
        }
    }
}

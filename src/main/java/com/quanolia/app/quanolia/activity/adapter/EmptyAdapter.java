/*
 * List adapter that inflates the item_adapter_empty layout for every row. convert binds nothing,
 * so the String items never affect what is shown.
 */
package com.quanolia.app.quanolia.activity.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;

public class EmptyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Fragment fragment;

    public EmptyAdapter() {
        super(R.layout.item_adapter_empty);
        this.fragment = fragment;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }


}

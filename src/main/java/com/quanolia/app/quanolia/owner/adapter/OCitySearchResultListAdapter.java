/*
 * Shows each city in a search result as one row holding only its name, passed through
 * AndroidUtils.getText. It keeps no state and registers no click targets.
 */
package com.quanolia.app.quanolia.owner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.bean.City;

public class OCitySearchResultListAdapter extends BaseQuickAdapter<City, BaseViewHolder> {


    public OCitySearchResultListAdapter() {
        super(R.layout.adapter_item_o_city_search_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, City city) {
        helper.setText(R.id.tv_item_result_listview_name ,
                AndroidUtils.getText(city.getName()));
    }
}

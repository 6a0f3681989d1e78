/*
 * Binds location entries to rows of a list built from item_map_layout. Each row shows an address
 * and its detail line, and a chosen entry gets a highlighted pin, a visible check image and red
 * address text. A static position value sits beside the adapter and is shared by every instance
 * through its static getter and setter.
 */
package com.quanolia.app.quanolia.property.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.property.bean.AMapBean;

import java.util.ArrayList;
import java.util.List;

public class AMapAdapter extends BaseQuickAdapter<AMapBean, BaseViewHolder> {

    /**
     * 列表样式
     */
    public static int TYPE_POI = 1;
    /**
     * 输入提示样式
     */
    public static int TYPE_INPUT = 2;

    protected List<AMapBean> mDatas = new ArrayList<>();
    private int type = TYPE_POI;
    /**
     * Static, so one value is shared by all AMapAdapter instances and holds until it is set again;
     * it starts at 0.
     */
    public static int mPosition = 0;

    /**
     * The given list is kept in mDatas, and the row layout id is handed to the base adapter.
     */
    public AMapAdapter(List<AMapBean> data, int type) {
        super(R.layout.item_map_layout);
        mDatas = data;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AMapBean item) {
        TextView tvAddress = helper.getView(R.id.address);
        TextView tvDistance = helper.getView(R.id.address_detail);

        tvDistance.setText(AndroidUtils.getText(item.getAddressDetail()));

        tvAddress.setText(AndroidUtils.getText(item.getAddress()));

        ImageView mChooseImg = helper.getView(R.id.choose);
        ImageView mIvLeft = helper.getView(R.id.iv_left);

        // Both branches set the pin icon, the check visibility and the text color, because a
        // recycled row view otherwise keeps whatever an earlier item set on it.
        if (item.isChoose()) {
            mIvLeft.setImageResource(R.mipmap.ic_p_job_place_select);
            mChooseImg.setVisibility(View.VISIBLE);
            tvAddress.setTextColor(mContext.getResources().getColor(R.color.font_red));
        } else {
            mChooseImg.setVisibility(View.GONE);
            mIvLeft.setImageResource(R.mipmap.ic_p_job_place);
            tvAddress.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }

    public static int getPosition() {
        return mPosition;
    }

    public static void setPosition(int mPosition) {
        AMapAdapter.mPosition = mPosition;
    }

}

/*
 * Supplies rows for an adapter view of function entries, each showing an icon and a name taken
 * from an AppBean. Tapping a row posts an ImageEvent to the default EventBus with a code picked by
 * matching the entry's display name, so the subscribing screen decides what to open.
 */
package com.quanolia.app.quanolia.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanolia.app.quanolia.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AppsAdapter extends BaseAdapter {

    private ArrayList<AppBean> mData = new ArrayList<>();

    private Context mContext;
    private LayoutInflater inflater;


    /**
     * A null list leaves the empty list in place. A non-null list is kept by reference, so outside
     * changes show after notifyDataSetChanged.
     */
    public AppsAdapter(Context ctx, ArrayList<AppBean> mdata) {

        this.mContext = ctx;
        inflater = LayoutInflater.from(ctx);
        if (mdata != null) {
            mData = mdata;
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        View rowView = convertView;
        // Recycled rows reuse the holder stored in their tag, which avoids repeating the
        // findViewById lookups.
        if (null == rowView) {
            holder = new ViewHolder();
            // Inflating with a null parent means the layout parameters on the row's root in the
            // XML are not applied.
            rowView = inflater.inflate(R.layout.item_app, null);
            holder.iv_icon = rowView.findViewById(R.id.iv_icon);
            holder.tv_name = rowView.findViewById(R.id.tv_name);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        final AppBean appBean = mData.get(position);

        if (appBean != null) {
            holder.iv_icon.setBackgroundResource(appBean.getIcon());
            holder.tv_name.setText(appBean.getFuncName());
            // The listener is set again on every bind, because a recycled row would otherwise
            // still act for the entry it showed before.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Names map to fixed codes: 图片 1, 拍摄 2, 位置 3, 文件 4, 视频 5, 语音 6, 名片 7. For
                    // example, tapping 视频 posts ImageEvent(5); a name outside this set posts
                    // nothing.
                    if (appBean.getFuncName().equals("图片")) {//图片
                        EventBus.getDefault().post(new ImageEvent(1));
                    } else if (appBean.getFuncName().equals("拍摄")) {//拍摄
                        EventBus.getDefault().post(new ImageEvent(2));
                    }else if(appBean.getFuncName().equals("位置")){//位置
                        EventBus.getDefault().post(new ImageEvent(3));
                    }else if(appBean.getFuncName().equals("文件")){//文件
                        EventBus.getDefault().post(new ImageEvent(4));
                    }else if(appBean.getFuncName().equals("视频")){//视频
                        EventBus.getDefault().post(new ImageEvent(5));
                    }else if(appBean.getFuncName().equals("语音")){//语音
                        EventBus.getDefault().post(new ImageEvent(6));
                    } else if(appBean.getFuncName().equals("名片")){//名片
                        EventBus.getDefault().post(new ImageEvent(7));
                    }
                }
            });

        }
        return rowView;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }


    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }
}

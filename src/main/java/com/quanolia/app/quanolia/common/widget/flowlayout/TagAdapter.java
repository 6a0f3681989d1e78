/*
 * Holds the tag data list for a flow layout and builds one view per position through the abstract
 * getView. Replacing the list with setData calls the single registered listener, which the layout
 * uses to rebuild every tag.
 */
package com.quanolia.app.quanolia.common.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的数据适配器，setData 后布局会重建全部标签
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as zero tags, so a layout can take an adapter before any data exists.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 替换数据并通知布局刷新
     */
    public void setData(List<T> datas) {
        mTagDatas = datas;
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}

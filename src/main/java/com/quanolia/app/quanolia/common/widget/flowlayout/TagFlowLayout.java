/*
 * Fills the flow layout with one view per adapter position, and each tap toggles that position's
 * selection. Selected positions live in one set that drives each view's selected state. The
 * listener receives a copy of that set plus the tapped position. Setting an adapter, or a data
 * change reported by it, clears the selection and rebuilds all child views.
 */
package com.quanolia.app.quanolia.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 由 TagAdapter 提供标签的流式布局，点击标签切换选中并回调选中集合与点击位置
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /**
     * Holds adapter positions, not views, and is cleared before every rebuild, because a position
     * may point at different data afterwards.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet, int position);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registering here makes the adapter's setData call onChanged, which clears the selection
        // and rebuilds the tags.
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // Each click listener keeps its own copy of the index; for example, the third tag
            // always calls doSelect with 2.
            final int position = i;
            // Both callers clear the set before a rebuild, so every new view starts unselected.
            tagView.setSelected(mSelectedView.contains(position));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(v, position);
                }
            });
            addView(tagView);
        }
    }

    private void doSelect(View tagView, int position) {
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
            tagView.setSelected(false);
        } else {
            mSelectedView.add(position);
            tagView.setSelected(true);
        }
        if (mOnSelectListener != null) {
            // The listener gets a fresh copy, so changes it makes to that set do not alter the
            // layout's own selection.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView), position);
        }
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }
}

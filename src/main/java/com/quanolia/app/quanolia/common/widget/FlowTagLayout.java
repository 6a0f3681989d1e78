/*
 * Turns a list of strings into styled text tags placed by FlowLayout and reports which tag was
 * clicked. addTags rebuilds the children from scratch, and setTagClickListener may be called
 * before or after it, because both call bindTagClicks, which attaches a click handler to every
 * current child. The reported index is the child position, which matches the position in the last
 * list passed to addTags.
 */
package com.quanolia.app.quanolia.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.quanolia.app.quanolia.common.utils.UiTools;
import com.quanolia.app.quanolia.common.widget.flowlayout.FlowLayout;

import java.util.List;

/**
 * 文字标签流式布局：每个字符串一个标签，可回调点击的标签下标
 */
public class FlowTagLayout extends FlowLayout {

    private OnTagClickListener mTagClickListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        void tagClick(int index);
    }

    public void setTagClickListener(OnTagClickListener tagClickListener) {
        mTagClickListener = tagClickListener;
        bindTagClicks();
    }

    /**
     * 用 tags 替换当前全部标签，不保留对列表的引用
     */
    public void addTags(List<String> tags) {
        // Clearing first means a null list just leaves the layout empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        Context context = getContext();
        int margin = UiTools.dipToPx(context, 4);
        int paddingH = UiTools.dipToPx(context, 8);
        int paddingV = UiTools.dipToPx(context, 3);
        for (int i = 0; i < tags.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(tags.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setPadding(paddingH, paddingV, paddingH, paddingV);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F5F5F5"));
            background.setCornerRadius(UiTools.dipToPx(context, 2));
            textView.setBackground(background);
            MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            // No left margin and a doubled right margin: with 4 dp, each tag has 8 dp of space
            // after it and 4 dp above and below.
            params.setMargins(0, margin, margin * 2, margin);
            addView(textView, params);
        }
        // Binds the new children, since the old handlers went away with the removed views.
        bindTagClicks();
    }

    /**
     * 只有设置了监听时标签才可点击，否则点击交给外层（如列表项）
     */
    private void bindTagClicks() {
        if (mTagClickListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Copied into a final local so each handler keeps its own position.
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so the latest one set is called.
                    mTagClickListener.tagClick(index);
                }
            });
        }
    }
}

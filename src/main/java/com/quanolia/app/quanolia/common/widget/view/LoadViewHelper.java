/*
 * Swaps whichever view holds the target's slot in its parent for a freshly inflated empty or
 * network-error view, or for the target again. It remembers the view now on screen so the next
 * swap knows what to remove. Each replacement gets the target's child index and layout params.
 */
package com.quanolia.app.quanolia.common.widget.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanolia.app.quanolia.R;

/**
 * Puts an empty or network-error view in the place of a target view, and puts the target back.
 */
public class LoadViewHelper {

    private final View target;
    /**
     * The view that now holds the target's slot; it starts as the target itself.
     */
    private View current;

    public LoadViewHelper(View target) {
        this.target = target;
        this.current = target;
    }

    public void restore() {
        show(target);
    }

    public void showNetWorkError(View.OnClickListener onClickListener) {
        View view = inflate(R.layout.item_network_error_views);
        view.findViewById(R.id.tv_refresh).setOnClickListener(onClickListener);
        show(view);
    }

    public void showEmptyView() {
        show(inflate(R.layout.item_empty_views));
    }

    public void showEmptyView(int resId, String msg) {
        View view = inflate(R.layout.item_empty_views);
        ((ImageView) view.findViewById(R.id.empty_view_image)).setImageResource(resId);
        ((TextView) view.findViewById(R.id.empty_view_text)).setText(msg);
        show(view);
    }

    private View inflate(int layoutId) {
        // A null root inflates the layout without parent params; show supplies the target's params
        // when it adds the view.
        return LayoutInflater.from(target.getContext()).inflate(layoutId, null, false);
    }

    private void show(View view) {
        ViewGroup parent = (ViewGroup) current.getParent();
        // Nothing happens while the current view is detached, or when asked to show the view
        // already there, such as restore while the target is still showing.
        if (parent == null || view == current) {
            return;
        }
        // Reusing the old index keeps the replacement in the same position among its siblings.
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        parent.addView(view, index, target.getLayoutParams());
        current = view;
    }
}

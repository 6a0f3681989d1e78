/*
 * Keeps an enclosing scrolling parent from taking over gestures that start inside this container,
 * so content such as a map can be dragged freely.
 */
package com.quanolia.app.quanolia.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 包裹地图的容器：手指在地图上时不让外层滚动控件拦截手势
 */
public class MapContainer extends FrameLayout {

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Set on each touch-down; the parent passes the flag up to its own ancestors, and
                // it holds until the release below.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The event always continues to the children as usual.
        return super.dispatchTouchEvent(ev);
    }
}

// Stand-in for SmartRefreshLayout 1.x (old package, not served): only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Frame around the list content that keeps the refreshing / loading state and shows the header
 * or footer meanwhile. There is no pull gesture: {@link #autoRefresh()} and {@link #autoLoadMore()}
 * start a refresh or load-more and call the listener.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean refreshing;
    private boolean loading;
    private boolean enableLoadMore = true;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private View headerView;
    private View footerView;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts a refresh and calls the OnRefreshListener; false if one is already running.
     */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        showState();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Starts loading more and calls the OnLoadMoreListener; false if disabled or busy.
     */
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return false;
        }
        loading = true;
        showState();
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        showState();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        showState();
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        removeView(headerView);
        headerView = header.getView();
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        showState();
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        removeView(footerView);
        footerView = footer.getView();
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showState();
        return this;
    }

    private void showState() {
        if (headerView != null) {
            headerView.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (footerView != null) {
            footerView.setVisibility(loading ? VISIBLE : GONE);
        }
    }
}

/*
 * Base for fragments that hook their setup into the fragment lifecycle and forward shared UI work
 * to a hosting BaseActivity. onCreateView inflates getLayoutResId and binds views,
 * onActivityCreated then runs initUi and setListener, and initData runs on every onResume.
 * onAttach stores the host only when it is a BaseActivity and notifies it through Callback.
 * onDetach clears the host, after which loading, toasts, keyboard hiding and exit do nothing.
 * Navigation uses ARouter with the same slide transition as the activity, and the list empty-state
 * helpers mirror BaseActivity's.
 */
package com.quanolia.app.quanolia.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.widget.view.LoadViewHelper;

public abstract class BaseFragment extends Fragment implements MvpView {

    protected final String TAG = getClass().getCanonicalName();

    /**
     * Assigned in onCreateView and released in onDestroy; setUnBinder can replace it.
     */
    public Unbinder mUnbinder;

    /**
     * Null until onAttach sees a BaseActivity host, and null again after onDetach; every
     * forwarding method checks it first.
     */
    private BaseActivity mActivity;
    LoadViewHelper loadViewHelper;

    protected abstract void setUp(View view);

    protected abstract int getLayoutResId();

    /**
     * 控件初始化
     */
    protected abstract void initUi();

    /**
     * 界面点击事件
     */
    protected abstract void setListener();

    /**
     * Called on every onResume, so implementations must handle repeated calls.
     */
    protected abstract void initData();



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binds against the inflated view rather than an activity, so the annotated fields point
        // into this fragment's own layout.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initUi and setListener see bound views; BaseLazyFragment
        // depends on this finishing before it marks the UI as ready.
        initUi();
        setListener();
    }

    @Override
    public void exit() {
        if (mActivity != null) {
            mActivity.exit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves mActivity null, so the forwarding calls below
        // silently do nothing.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            mActivity = activity;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Bindings are released when the fragment itself is destroyed, not when its view is.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (mActivity != null) {
            mActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }


    public void start(String path) {
        // Sends an empty Bundle with no request code, so no result is expected.
        start(path, new Bundle());
    }


    public void start(String path, int requestCode) {
        start(path, new Bundle(), requestCode);
    }

    public void start(String path, Bundle bundle) {
        // Navigates from getContext without a request code, so no result returns.
        ARouter.getInstance().build(path)
                .with(bundle)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                .navigation(getContext());
    }

    public void start(String path, Bundle bundle, int requestCode) {
        // The navigation starts from the host activity, so the result goes to that activity's
        // onActivityResult.
        ARouter.getInstance().build(path)
                .with(bundle)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                .navigation(getActivity(), requestCode);
    }



    @Override
    public String getToastText(int resId) {
        return getString(resId);
    }

    @Override
    public void showToast(int resId) {
        if (mActivity != null) {
            mActivity.showToast(resId);
        }
    }

    @Override
    public void showToast(String str) {
        if (mActivity != null) {
            mActivity.showToast(str);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        if (mActivity != null) {
            return mActivity.isNetworkConnected();
        }
        // Reports no connection while detached, so callers treat a detached fragment as offline.
        return false;
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }


    public void setUnBinder(Unbinder unBinder) {
        mUnbinder = unBinder;
    }



    public void initLoadView(View loadTarget) {
        loadViewHelper = new LoadViewHelper(loadTarget);
    }

    public void restore() {
        if (loadViewHelper != null) {
            loadViewHelper.restore();
        }
    }

    public void showNetWorkError(View.OnClickListener onClickListener) {
        if (loadViewHelper != null) {
            loadViewHelper.showNetWorkError(onClickListener);
        }
    }

    public void showEmptyView() {
        if (loadViewHelper != null) {
            loadViewHelper.showEmptyView();
        }
    }

    /**
     * 空数据页
     *
     * @param msg
     */
    public void showEmptyView(int resId, String msg) {
        if (loadViewHelper != null) {
            loadViewHelper.showEmptyView(resId, msg);
        }
    }


    /**
     * 列表无数据时显示
     */
    public void showEmptyView(BaseQuickAdapter mAdapter, RecyclerView mRecyclerView,
                              int emptyViewImg,String emptyViewText) {
        //加入空数据的view布局
        View mEmptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.item_empty_views, mRecyclerView, false);
        ImageView mImageView = mEmptyView.findViewById(R.id.empty_view_image);
        TextView mTextView = mEmptyView.findViewById(R.id.empty_view_text);
        mTextView.setText(AndroidUtils.getText(emptyViewText));
        // 设置图片
        mImageView.setImageResource(emptyViewImg);

        // The empty view is inflated with attachToRoot false to take the RecyclerView's layout
        // params; clearing the data lets the adapter show it.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(mEmptyView);
    }

    /**
     * 列表无数据时显示
     */
    public void showEmptyView(BaseQuickAdapter mAdapter, RecyclerView mRecyclerView) {
        //加入空数据的view布局
        View mEmptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.item_empty_views, mRecyclerView, false);
        ImageView mImageView = mEmptyView.findViewById(R.id.empty_view_image);
        TextView mTextView = mEmptyView.findViewById(R.id.empty_view_text);
        // Leaves the layout's default image and text in place.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(mEmptyView);
    }

    /**
     * 网络异常，点击重新刷新
     */
    public void showNetWorkError(BaseQuickAdapter mAdapter, RecyclerView mRecyclerView,
                                 View.OnClickListener onClickListener) {
        //加入暂无网络的view布局
        View mNetWorkView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.item_network_error_views, mRecyclerView, false);
        TextView mTextView = mNetWorkView.findViewById(R.id.empty_view_text);
        TextView mTvView = mNetWorkView.findViewById(R.id.tv_refresh);
        // The retry callback goes to the tv_refresh view only.
        mTvView.setOnClickListener(onClickListener);
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(mNetWorkView);
    }


    /**
     * Implemented by BaseActivity; onAttach calls onFragmentAttached on a BaseActivity host.
     */
    public interface Callback {

        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }

}

/*
 * Gives every screen a shared lifecycle, loading dialog, toast, empty-state and routing setup,
 * with subclasses filling in the abstract hooks. onCreate registers the activity with
 * CommonApplication, locks portrait, sets the layout between the two optional content-view hooks,
 * binds views, and then calls initUi and setListener in that order. initData runs on every
 * onResume instead, followed by networkDisconnected when there is no connection. Fragments built
 * on BaseFragment call back into this activity for loading, toasts, keyboard hiding and exit.
 * Every start overload navigates through ARouter with the same slide transition, and finish swaps
 * in a fade.
 */
package com.quanolia.app.quanolia.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.App;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.CommonApplication;
import com.quanolia.app.quanolia.common.RoutePage;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.utils.UiTools;
import com.quanolia.app.quanolia.common.widget.view.LoadViewHelper;

public abstract class BaseActivity extends AppCompatActivity implements MvpView, BaseFragment.Callback {

    protected final String TAG = getClass().getCanonicalName();

    /**
     * Null until initLoadView is called; restore, showNetWorkError(listener) and the two simple
     * showEmptyView overloads do nothing until then.
     */
    LoadViewHelper loadViewHelper;

    protected Context mContext;
    private ProgressDialog mProgressDialog;

    /**
     * Guards exit so the logout sequence runs at most once for this activity instance; nothing in
     * this class resets it.
     */
    boolean isExit = false;
    protected int page = 1;
    /**
     * Holds the ButterKnife binding made in onCreate, which is released in onDestroy.
     */
    private Unbinder mUnBinder;


    protected abstract int getLayoutResId();

    /**
     * This is the layout that onCreate passes to setContentView.
     */
    protected abstract int getLayoutResIdFirst();

    protected abstract void initUi(Bundle savedInstanceState);

    protected abstract void setListener();

    /**
     * Called on every onResume, not just once, so implementations must tolerate repeated calls.
     */
    protected abstract void initData();

    /**
     * Called from onResume after initData whenever isNetworkConnected reports no connection.
     */
    protected abstract void networkDisconnected();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed again in onDestroy; it is also marked as the current
        // activity.
        CommonApplication.addActivity(this);
        CommonApplication.setCurrentAc(this);
        mContext = this;
        //禁用横屏功能
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentViewBefore();
        setContentView(getLayoutResIdFirst());
        setContentViewAfter();
        // Binding must follow setContentView so the annotated views exist in the inflated layout;
        // initUi and setListener then work with bound views.
        setUnBinder(ButterKnife.bind(this));
        initUi(savedInstanceState);
        setListener();
    }



    /**
     * Wraps loadTarget so the methods below can swap it for an error or empty state and restore it
     * later.
     */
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

    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        // Below API 23 permissions are granted at install, so no request is made and no permission
        // callback arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    public boolean hasPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        // Runtime permissions do not exist below API 23, so the answer there is always true.
        return true;
    }


    @Override
    public void exit() {
        // Locking on the activity together with the isExit flag means repeated or concurrent
        // calls, including those forwarded from fragments, clear preferences, stop push and open
        // the logout route only once.
        synchronized (this) {
            if (!isExit) {
                isExit = true;
                PreferenceUtils.getInstance(App.getInstance()).clearPref();
                App.getInstance().stopJPush();
                start(RoutePage.LOG_OUT);
            }
        }

    }

    @Override
    public void showLoading() {
        // Cancelling any visible dialog first keeps a single loading dialog on screen, because the
        // field is then overwritten with the new one.
        hideLoading();
        mProgressDialog = UiTools.showLoadingDialog(this,R.layout.common_loading);
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog was created or it is no longer showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }


    /**
     * 隐藏软件盘
     */
    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard is hidden whichever view has
            // focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * 路由跳转
     *
     * @param path
     */
    protected void start(String path) {
        // Chains to start(path, bundle) and then to start(path, bundle, -1), so the target opens
        // with an empty Bundle and no result is expected.
        start(path, new Bundle());
    }


    /**
     * 路由跳转
     *
     * @param path   路由
     * @param bundle 传参的对象
     */
    protected void start(String path, Bundle bundle) {
        start(path, bundle, -1);
    }

    public void start(String path, int requestCode) {
        // Always sends an empty Bundle along with the given request code.
        ARouter.getInstance().build(path)
                .with(new Bundle())
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                .navigation(this, requestCode);
    }

    public void start(String path, int requestCode, Bundle bundle) {
        // The caller's bundle is applied after an empty one; for example, start(p, 5, b) opens p
        // with b's extras and reports back with request code 5.
        ARouter.getInstance().build(path)
                .with(new Bundle())
                .with(bundle)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                .navigation(this, requestCode);
    }

    /**
     * A requestCode of 0 or more brings the result back to onActivityResult; -1 asks for none.
     */
    protected void start(String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path)
                .with(bundle)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                .navigation(this, requestCode);
    }

    public void start(String path, String stringKey, String stringValue) {
        // Sends a single string extra and no request code, so no result comes back to
        // onActivityResult.
        ARouter.getInstance().build(path)
                .withString(stringKey, stringValue)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                .navigation(this);
    }


    @Override
    public void onFragmentAttached() {

    }


    /**
     * 用户token过期重新登录
     */
    @Override
    public void openActivityOnTokenExpire() {


    }

    @Override
    public void onFragmentDetached(String tag) {

    }

    protected void setContentViewBefore() {}

    protected void setContentViewAfter() {}

    @Override
    public String getToastText(int resId) {
        return getString(resId);
    }

    @Override
    public void showToast(int resId) {
        // Resolves the resource and routes it through the String overload, so an empty resource
        // string shows nothing.
        showToast(getString(resId));
    }

    @Override
    public void showToast(String str) {
        // Null or empty text is dropped instead of showing a blank toast.
        if (str != null && !str.equals("")) {
            UiTools.showToast(this, str);
        }

    }

    @Override
    public boolean isNetworkConnected() {
        return AndroidUtils.isNetworkConnected(BaseActivity.this);
    }


    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }


    protected void initTopBar() {

    }

    // 关闭动画
    protected void activityCloseAnim() {
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so data is reloaded
        // whenever the screen comes back.
        initData();
        if (!isNetworkConnected()) {
            networkDisconnected();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the fade replaces the default close transition.
        activityCloseAnim();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound and any loading dialog is cancelled before super.onDestroy, so no
        // dialog stays attached to the window being destroyed.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        hideLoading();
        super.onDestroy();
        // The activity leaves CommonApplication's list only after the platform teardown has run.
        CommonApplication.removeActivity(this);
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

        // The view is inflated against the RecyclerView with attachToRoot false, so it gets that
        // parent's layout params without being added to it; clearing the adapter's data is what
        // lets this empty view show.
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
        // Neither the image nor the text is set here, so the layout's defaults are shown.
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
        // The retry callback is attached to the tv_refresh view only.
        mTvView.setOnClickListener(onClickListener);
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(mNetWorkView);
    }
}

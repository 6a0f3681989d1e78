/*
 * Shows a paged list of job postings split across three status tabs, plus a city picker and an
 * in-app update flow. The presenter delivers list pages to getRecruitListSuccess, and the shared
 * fields pageNo, mIsFirstLoad and type decide which page is asked for next and whether the result
 * replaces or extends the adapter data. Tab clicks, pull-to-refresh, a PublishPartTimeEvent and a
 * successful delete all reset paging and reload. For updates, getNewVersionSuccess stores the
 * release details and may open the dialog. Download callbacks are then posted through MyHandle,
 * which updates that dialog and installs the APK only if its signatures match the installed app's.
 */
package com.quanolia.app.quanolia.property.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanolia.app.quanolia.InstallApkUtil;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.event.PublishPartTimeEvent;
import com.quanolia.app.quanolia.common.base.BaseFragment;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DownloadUtil;
import com.quanolia.app.quanolia.common.utils.HMFUtils;
import com.quanolia.app.quanolia.common.widget.dialog.AuthDialog;
import com.quanolia.app.quanolia.common.widget.dialog.NewVersionDialog;
import com.quanolia.app.quanolia.owner.activity.OChoseCityActivity;
import com.quanolia.app.quanolia.property.adapter.PJobWaitForAdapter;
import com.quanolia.app.quanolia.property.adapter.SubFragmentAdapter;
import com.quanolia.app.quanolia.property.bean.PHomeJobBean;
import com.quanolia.app.quanolia.property.bean.SyncNewVersion;
import com.quanolia.app.quanolia.property.contract.PHomeContract;
import com.quanolia.app.quanolia.property.presenter.PHomePresenter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PHomeFragment extends BaseFragment implements PHomeContract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sign_up)
    TextView signUp;
    @BindView(R.id.tv_employed)
    TextView tvEmployed;
    @BindView(R.id.tv_not_employed)
    TextView tvNotEmployed;
    @BindView(R.id.rl_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Request code passed to startActivityForResult for the city picker; onActivityResult only
     * reads the result when the code matches.
     */
    private final int REQUEST_CODE_SELECT=100;
    SubFragmentAdapter fragmentAdapter;

    PJobWaitForAdapter mAdapter;
    private PHomePresenter<PHomeFragment> mPresenter;
    /**
     * pageNo is the next page to request, starting at 1; getRecruitListSuccess advances it after
     * each non-empty page.
     */
    int pageNo = 1, pageSize = 10;

    /**
     * When true, the next result replaces the adapter data and an empty result shows the empty
     * view; every reload path sets it back to true together with pageNo = 1.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Selected tab index, 0 to 2, set by switchLabel and passed to both the request and the
     * adapter.
     */
    int type = 0;
    /**
     * Update dialog builder, created in showUpDataDialog; MyHandle drops download messages while
     * it is still null.
     */
    NewVersionDialog.Builder builder;

    /**
     * Release details stored by getNewVersionSuccess and read later by the dialog and
     * startDownloadApk.
     */
    String mPackageName, mDownloadUrl, mDescription, mVersionName;
    Boolean mForce;
    private static final int MSG_DOWNLOAD_APK_PROGRESS = 4;
    private static final int MSG_DOWNLOAD_APK_COMPLETE = 5;
    private static final int MSG_DOWNLOAD_APK_FAIL = 6;
    /**
     * Created during field initialisation, so it delivers on the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new MyHandle(this);

    /**
     * Static nested class holding only a weak reference, so messages still queued here do not keep
     * a finished fragment reachable.
     */
    private static class MyHandle extends Handler {
        private final WeakReference<PHomeFragment> mHomeFragment;

        public MyHandle(PHomeFragment fragment) {
            mHomeFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PHomeFragment fragment = mHomeFragment.get();
            if (fragment == null) return;
            // Progress and result messages only act on the dialog, so they are dropped if no
            // dialog was ever built.
            if (fragment.builder == null) return;
            switch (msg.what) {
                case MSG_DOWNLOAD_APK_PROGRESS:
                    fragment.builder.setProgress((float) msg.obj);
                    break;
                case MSG_DOWNLOAD_APK_COMPLETE:
                    // Closes the dialog before the signature check, so a rejected file still ends
                    // with the dialog closed and a failure toast.
                    fragment.builder.miss();
                    File file = (File) msg.obj;
                    if (!hasInstalledAppSignature(file, fragment.getContext())) {
                        fragment.showToast("下载失败");
                        break;
                    }
                    // After handing the file to the installer, the host activity is finished.
                    InstallApkUtil.installApk(file, fragment.getContext());
                    if (fragment.getActivity() != null)
                        fragment.getActivity().finish();
                    break;
                case MSG_DOWNLOAD_APK_FAIL:
                    fragment.showToast("下载失败");
                    fragment.builder.miss();
            }
        }
    }

    /**
     * Returns true only when the downloaded archive declares this app's package name and exactly
     * the same signature set as the installed app. It returns false on a null file or context, an
     * unreadable archive, an archive with no signatures, or a lookup failure.
     */
    private static boolean hasInstalledAppSignature(File apkFile, Context context) {
        if (apkFile == null || context == null) return false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null) return false;
            if (!context.getPackageName().equals(archive.packageName)) return false;
            // Comparing HashSets ignores order and duplicates, so [A, B] matches [B, A], while [A]
            // does not match [A, B].
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void initUi() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more stays off until a first page reports more pages than the one just shown.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mAdapter = new PJobWaitForAdapter();
        rvList.setAdapter(mAdapter);
        mPresenter = new PHomePresenter<>();
        mPresenter.onAttach(this);
        pageNo = 1;
        mIsFirstLoad = true;
        // The version check starts once, here, independently of the list load that initData
        // triggers.
        checkNewVersion();
    }

    private void checkNewVersion() {
        mPresenter.getNewVersion();
    }

    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_p_home;
    }

    @Override
    protected void initData() {
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }


    /**
     * The null check makes reloads a no-op once onDestroy has detached and cleared the presenter.
     * As an example, tab 1 sends "1" and tab 2 sends "-2".
     */
    private void reFreshDate() {
        if (mPresenter == null) return;
        // the third tab is requested with status -2
        mPresenter.getRecruitList(String.valueOf(type==2?-2:type), pageNo, pageSize);

    }

    @Override
    protected void setUp(View view) {

    }


    /**
     * 网络失败
     */
    @Override
    public void networkError() {
        if (AndroidUtils.checkNotNull(refreshLayout)){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The retry action repeats the request with the current pageNo and type rather than
        // resetting paging.
        showNetWorkError(mAdapter, rvList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reFreshDate();
            }
        });
    }

    @Override
    public void openActivityOnTokenExpire() {

    }

    @OnClick({R.id.sign_up, R.id.tv_employed, R.id.tv_not_employed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_up:
                switchLabel(0);
                break;
            case R.id.tv_employed:
                switchLabel(1);
                break;
            case R.id.tv_not_employed:
                switchLabel(2);
                break;
        }
    }

    /**
     * Resets all three tabs to black text with the white underline drawable, then highlights only
     * the chosen one in red. setBounds is required because setCompoundDrawables does not size
     * drawables itself.
     */
    private void switchLabel(int type) {
        this.type = type;
        Drawable drawableDown = getResources().getDrawable(R.drawable.corner_red_line);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
        Drawable drawableTransparent = getResources().getDrawable(R.drawable.corner_white_line);
        drawableTransparent.setBounds(0, 0, drawableTransparent.getMinimumWidth(), drawableTransparent.getMinimumHeight());
        signUp.setTextColor(getResources().getColor(R.color.black));
        signUp.setCompoundDrawables(null, null, null, drawableTransparent);
        tvEmployed.setTextColor(getResources().getColor(R.color.black));
        tvEmployed.setCompoundDrawables(null, null, null, drawableTransparent);
        tvNotEmployed.setTextColor(getResources().getColor(R.color.black));
        tvNotEmployed.setCompoundDrawables(null, null, null, drawableTransparent);
        switch (type) {
            case 0:
                signUp.setTextColor(getResources().getColor(R.color.font_red));
                signUp.setCompoundDrawables(null, null, null, drawableDown);
                break;
            case 1:
                tvEmployed.setTextColor(getResources().getColor(R.color.font_red));
                tvEmployed.setCompoundDrawables(null, null, null,drawableDown);
                break;
            case 2:
                tvNotEmployed.setTextColor(getResources().getColor(R.color.font_red));
                tvNotEmployed.setCompoundDrawables(null, null, null, drawableDown);
                break;
        }
        // Any tab change restarts paging from page 1 and replaces the list.
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }


    @OnClick(R.id.tv_address)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), OChoseCityActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from this fragment's own request updates the address label; an
        // empty city string leaves the old label unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            if (!AndroidUtils.isEmpty(data.getStringExtra("city"))) {
                String city = data.getStringExtra("city");
                tvAddress.setText(city);
            }
        }
    }

    @Override
    public void getRecruitListSuccess(PHomeJobBean bean) {
        if (AndroidUtils.checkNotNull(refreshLayout)){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A missing data block, a null row list and an empty row list are all treated as "no more
        // rows". The empty view appears only on a first load, so a later empty page keeps the rows
        // already shown.
        if (bean.getData() == null || AndroidUtils.checkNull(bean.getData().getRows()) || AndroidUtils.checkListNull(bean.getData().getRows())) {
            if (mIsFirstLoad) {
                showEmptyView(mAdapter, rvList);
            }
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        List<PHomeJobBean.DataBean.RowsBean> list = bean.getData().getRows();
        // The adapter is told the current tab before the rows are bound, so they render for that
        // status.
        mAdapter.setType(type);
        if (mIsFirstLoad) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Worked example with totalPage 3: the first load gives pageNo 1 and 1 < 3 enables
        // load-more, then pageNo becomes 2. Page 2 keeps load-more on and leaves pageNo 3. Page 3
        // fails 3 < 3, so load-more turns off.
        pageNo = mIsFirstLoad ? 1 : pageNo;
        refreshLayout.setEnableLoadMore(pageNo < bean.getData().getTotalPage());
        mIsFirstLoad = false;
        pageNo++;
    }

    @Override
    public void delRecruitSuccess() {
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    @Override
    public void getNewVersionSuccess(SyncNewVersion bean) {
        // With no data block, nothing is stored and no dialog is shown.
        if (bean.getData() == null) return;
        int versionCode = bean.getData().getVersion_id();
        // Fixed file name, so the update is always saved as quanolia.apk.
        mPackageName = "quanolia";
        mDownloadUrl = bean.getData().getUrl();
        mDescription = bean.getData().getRemark();
        // A type of 1 marks the update as forced, which is passed to the dialog through setForce.
        mForce = bean.getData().getType() == 1 ? true : false;
        mVersionName = bean.getData().getVersion();
        // The dialog only appears when the installed version code is lower than the server's
        // version_id; an equal or higher local code shows nothing.
        if (AndroidUtils.getVersionCode(getContext()) < versionCode) {
            showUpDataDialog();
        }

    }

    public void showUpDataDialog() {
        builder = new NewVersionDialog.Builder(getActivity());
        builder.setTitle(mVersionName)
                .setContent(mDescription)
                .setForce(mForce)
                .setListener(new NewVersionDialog.OnSelectListener() {
                    @Override
                    public void onSelected(boolean isUpdate) {
                        if (isUpdate) {
                            // Once the user accepts, the dialog is made non-cancelable so it stays
                            // open to show progress and the outcome.
                            builder.setCancelable(false);
                            startDownloadApk();
                        }
                    }
                })
                .show();
    }

    private void startDownloadApk() {
        if (getContext() == null) return;
        // The download only starts when external storage is present and HMFUtils.write returns
        // true; otherwise the user gets a toast and the dialog is closed.
        if (Environment.getExternalStorageDirectory() != null && HMFUtils.write(getContext())) {
            DownloadUtil downloadUtil = new DownloadUtil();
            downloadUtil.setProgressListener(new DownloadUtil.ProgressListener() {
                @Override
                public void onProgressChanged(float progress) {
                    // Each callback is turned into a handler message, so all dialog updates and
                    // the install run on the handler's looper, whatever thread DownloadUtil
                    // reports from.
                    Message message = Message.obtain(handler, MSG_DOWNLOAD_APK_PROGRESS);
                    message.obj = progress;
                    handler.sendMessage(message);
                }

                @Override
                public void onFail() {
                    Message message = Message.obtain(handler, MSG_DOWNLOAD_APK_FAIL);
                    handler.sendMessage(message);
                }

                @Override
                public void onCompleted(File apkFile) {
                    Message message = Message.obtain(handler, MSG_DOWNLOAD_APK_COMPLETE);
                    message.obj = apkFile;
                    handler.sendMessage(message);
                }
            });
            // Resets the progress display to 0 before the download begins.
            builder.setProgress(0);
            // Saves into the Downloads folder of external storage, for example
            // .../Download/quanolia.apk.
            downloadUtil.download(mDownloadUrl, Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS, mPackageName + ".apk");
        } else {
            showToast("没有存储权限，无法下载");
            builder.miss();
        }
    }


    /**
     * item点击事件监听
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked row is sent whole, as a Serializable, to the job manager route.
        PHomeJobBean.DataBean.RowsBean bean = (PHomeJobBean.DataBean.RowsBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        start("/job/manager",bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        reFreshDate();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PHomeJobBean.DataBean.RowsBean bean = (PHomeJobBean.DataBean.RowsBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_edit:
                bundle.putLong("id", bean.getId());
                // A jobStatus of 1 opens the release-online editor; any other status opens the
                // part-time modify screen. Both receive only the id.
                if (bean.getJobStatus() == 1) {
                    start("/release/on/line", bundle);
                } else {
                    start("/modify/part/time", bundle);
                }
                break;
            case R.id.tv_upload:
                mPresenter.onlineRecruitment(String.valueOf(bean.getId()));
                break;
            case R.id.tv_bm_person:
                bundle.putSerializable("bean", bean);
                start("/job/enrollment/management", bundle);
                break;
            case R.id.tv_delete:
                showDeleteDialog(bean.getId());
                break;
            case R.id.tv_dismount:
                showDismountDialog(bean.getId());
                break;
            case R.id.tv_cancel:
                showCancelDialog(bean.getId());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard stops a second register call if onStart runs again without a
        // matching onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop means events posted while the fragment is stopped are not
        // delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishPartTimeEvent(PublishPartTimeEvent event) {
        // After a new posting is published, the view switches to the first tab, which also reloads
        // page 1.
        switchLabel(0);
    }

    private void showDeleteDialog(long id) {
        new AuthDialog.Builder(getActivity())
                .setContent("确认要删除吗？")
                .setTitle(getString(R.string.sure_tips))
                .setContentCenter()
                .setLeft("确认")
                .setRight("取消")
                .setListener(new AuthDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // A successful delete comes back through delRecruitSuccess, which reloads
                        // from page 1.
                        mPresenter.delRecruit(String.valueOf(id));
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void showDismountDialog(long id) {
        new AuthDialog.Builder(getActivity())
                .setContent("确认要下架招聘吗？")
                .setTitle(getString(R.string.sure_tips))
                .setContentCenter()
                .setLeft("确认")
                .setRight("取消")
                .setListener(new AuthDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        mPresenter.dismountRecruit(String.valueOf(id));
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void showCancelDialog(long id) {
        new AuthDialog.Builder(getActivity())
                .setContent("确认要取消兼职吗？")
                .setTitle(getString(R.string.sure_tips))
                .setContentCenter()
                .setLeft("确认")
                .setRight("取消")
                .setListener(new AuthDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        mPresenter.cancelRecruit(String.valueOf(id));
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clears every pending download message so MyHandle does not act after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        if (AndroidUtils.checkNotNull(refreshLayout)){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (AndroidUtils.checkNotNull(mPresenter)){
            mPresenter.onDetach();
            // Nulling the presenter makes later reFreshDate calls return early.
            mPresenter=null;
        }
    }
}

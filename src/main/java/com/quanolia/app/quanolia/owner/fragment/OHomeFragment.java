/*
 * Drives a job listing screen. During setup it attaches the job presenter, asks it for the latest
 * app version and starts a location lookup. The first fix that names a city, or a city picked in
 * the city screen, resets paging, requests job page one, saves the city and posts it on the
 * EventBus. Job pages fill an adapter nested in the outer list's header: a first load replaces its
 * rows and load-more appends, and every refresh path shares pageNo and mIsFirstLoad. A newer
 * server version opens a dialog whose confirm starts an APK download; progress, completion and
 * failure reach the dialog through a handler, and the file is installed only when its package and
 * signatures match the installed app.
 */
package com.quanolia.app.quanolia.owner.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.youth.banner.util.LogUtils;
import com.quanolia.app.quanolia.InstallApkUtil;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.adapter.EmptyAdapter;
import com.quanolia.app.quanolia.activity.event.ChoseCityEvent;
import com.quanolia.app.quanolia.common.base.BaseFragment;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DownloadUtil;
import com.quanolia.app.quanolia.common.utils.HMFUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.dialog.NewVersionDialog;
import com.quanolia.app.quanolia.owner.activity.OChoseCityActivity;
import com.quanolia.app.quanolia.owner.adapter.ImageAdapter;
import com.quanolia.app.quanolia.owner.adapter.OHomeJobAdapter;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.owner.bean.OJobTypeInfo;
import com.quanolia.app.quanolia.owner.contract.OJobTypeContract;
import com.quanolia.app.quanolia.owner.presenter.OJobTypePresenter;
import com.quanolia.app.quanolia.property.bean.SyncNewVersion;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OHomeFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
        OnRefreshListener, OnLoadMoreListener, AMapLocationListener, OJobTypeContract.View {
    /**
     * These message codes only need to differ from one another, because MyHandle switches on them.
     */
    private static final int MSG_DOWNLOAD_APK_PROGRESS = 4;
    private static final int MSG_DOWNLOAD_APK_COMPLETE = 5;
    private static final int MSG_DOWNLOAD_APK_FAIL = 6;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sing_in)
    TextView tvSingIn;
    /**
     * Outer list adapter; the only content set on it here is viewItem as a header, so the banner,
     * tiles and job list scroll together as one list.
     */
    EmptyAdapter adapter;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Looked up from viewItem in initView rather than bound by annotation, because they live in
     * the inflated header, not in the fragment layout.
     */
    Banner mBanner;
    ConstraintLayout clHighJob;
    ConstraintLayout clNearbyOb;
    ConstraintLayout clOnlineJob;
    ConstraintLayout clEnterprisesDirect;
    TextView tvMore;
    RecyclerView rvJobList;
    /**
     * Holds the job rows inside the header's own RecyclerView, so paging fills this adapter and
     * not adapter.
     */
    OHomeJobAdapter mHomeJobAdapter;
    /**
     * Request code for the city picker; onActivityResult acts only on a result carrying this code.
     */
    private final int REQUEST_CODE_SELECT = 100;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Stays empty until a location fix or a picked city supplies a value; job requests sent before
     * then carry the empty string.
     */
    private String city = "";
    /**
     * Both stay 0.0 until the first fix that names a city, so a tile tapped before then passes 0.0
     * for lng and lat.
     */
    private double lng, lat;
    /**
     * Next page to request; pageSize is the number of rows asked for with every request.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * True when the next job reply must replace the list, and show the empty view if it is blank,
     * rather than append to it.
     */
    private boolean mIsFirstLoad = true;
    private OJobTypePresenter<OHomeFragment> mPresenter;
    /**
     * Created with the fragment, so it delivers on the looper of the thread that built the
     * fragment; MyHandle keeps only a weak reference back.
     */
    private Handler handler = new MyHandle(this);
    /**
     * These four fields and mPackageName are filled by getNewVersionSuccess and read later, when
     * the dialog and the download start.
     */
    String mDownloadUrl;
    Boolean mForce;
    String mDescription;
    String mVersionName;
    String mPackageName;
    private View viewItem;
    /**
     * Kept so the confirm callback, startDownloadApk and MyHandle all act on the same dialog;
     * MyHandle ignores every message while it is null.
     */
    NewVersionDialog.Builder builder;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ohome;
    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUi() {
        // Order matters: viewItem must be inflated before initView looks up its children, the
        // header is added before the adapter is set, and the presenter is attached before
        // checkNewVersion calls it.
        rlList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EmptyAdapter();
        viewItem = getLayoutInflater().inflate(R.layout.fragment_home_item, null);
        tvAddress.setText("定位中");
        initView();
        initAddress();
        adapter.addHeaderView(viewItem);
        rlList.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mPresenter = new OJobTypePresenter<>();
        mPresenter.onAttach(this);
        checkNewVersion();
    }

    private void checkNewVersion() {
        mPresenter.getNewVersion();
    }

    private void initAddress() {
        // Uses high-accuracy mode; results arrive through onLocationChanged, which stops the
        // client after the first fix that names a city.
        mlocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    private void initView() {
        // The banner gets one bundled image, and the four tiles route their clicks to this
        // fragment's onClick.
        mBanner = viewItem.findViewById(R.id.banner);
        initBanner(null);
        clHighJob = viewItem.findViewById(R.id.cl_high_job);
        clNearbyOb = viewItem.findViewById(R.id.cl_nearby_ob);
        clOnlineJob = viewItem.findViewById(R.id.cl_online_job);
        clEnterprisesDirect = viewItem.findViewById(R.id.cl_enterprises_direct);
        tvMore = viewItem.findViewById(R.id.tv_more);
        clHighJob.setOnClickListener(this);
        clNearbyOb.setOnClickListener(this);
        clOnlineJob.setOnClickListener(this);
        clEnterprisesDirect.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        rvJobList = viewItem.findViewById(R.id.rv_job_list);
        rvJobList.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeJobAdapter = new OHomeJobAdapter();
        rvJobList.setAdapter(mHomeJobAdapter);
    }

    @Override
    protected void setListener() {
        mHomeJobAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.tv_address, R.id.et_search, R.id.tv_sing_in})
    public void onViewClicked(View view) {
        // Reached through the view binding class: the address opens the city picker for a result,
        // while search and sign-in open routes by path.
        switch (view.getId()) {
            case R.id.tv_address:
                startActivityForResult(new Intent(getActivity(), OChoseCityActivity.class), REQUEST_CODE_SELECT);
                break;
            case R.id.et_search:
                start("/owner/search/job");
                break;
            case R.id.tv_sing_in:
                start("/owner/clock/list");
                break;
        }
    }

    /**
     * Each tile opens the job-type list with a type code, its title, the city and the located
     * position current at click time.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_high_job:
                startJobType("GX", "高薪兼职");
                break;
            case R.id.cl_nearby_ob:
                startJobType("FJ", "附近兼职");
                break;
            case R.id.cl_online_job:
                startJobType("XS", "线上兼职");
                break;
            case R.id.cl_enterprises_direct:
                startJobType("JZ", "企业急招");
                break;
        }
    }

    /**
     * City, lng and lat are copied into the bundle at click time, so a later location change does
     * not reach a screen that is already open.
     */
    private void startJobType(String type, String typeName) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("city", city);
        bundle.putString("title", typeName);
        bundle.putDouble("lng", lng);
        bundle.putDouble("lat", lat);
        start("/owner/job/type", bundle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the clicked adapter's data, which holds the RowsBean items set by
        // JobListSuccess; only the row id is passed on.
        OJobTypeBean.DataBean.RowsBean bean = (OJobTypeBean.DataBean.RowsBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putLong("id", bean.getId());
        start("/job/details", bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1 and marks a first load, so the reply replaces the
        // list.
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps pageNo, which JobListSuccess has already moved past the last page received, and
        // mIsFirstLoad is false, so the reply is appended.
        reFreshDate();
    }

    @Override
    public void networkError() {
        // Both indicators are finished because this callback does not say whether a refresh or a
        // load-more failed.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The retry listener restarts paging from page 1, the same as a pull-to-refresh.
        showNetWorkError(mHomeJobAdapter, rvJobList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                mIsFirstLoad = true;
                reFreshDate();
            }
        });
    }

    private void initBanner(List<String> bannerList2) {

        List<String> bannerList = new ArrayList<>();
        // Shows a single bundled image turned into a URI string; the banner's click listener only
        // logs the position.
        bannerList.add(AndroidUtils.imageTranslateUri(getActivity(), R.mipmap.ic_main_banner));
        ImageAdapter mImageAdapter = new ImageAdapter(bannerList);
        //设置banner
        mBanner.setAdapter(mImageAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setBannerRound(BannerUtils.dp2px(5))
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorGravity(1)
                .setOnBannerListener((data, position) -> LogUtils.d("position：" + position));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops download messages still queued; MyHandle handles any that arrive later only while
        // its weak reference still yields the fragment and builder is set.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result from the picker with a non-empty city; the same refresh and
        // broadcast as a location fix follow, but lng and lat keep their old values.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            if (!AndroidUtils.isEmpty(data.getStringExtra("city"))) {
                city = data.getStringExtra("city");
                PreferenceUtils.getInstance().setLocationCity(city);
                tvAddress.setText(city);
                pageNo = 1;
                mIsFirstLoad = true;
                reFreshDate();
                sendCity(city);
            }
        }
    }

    private void sendCity(String city) {
        // Posts a new event on the default EventBus so its subscribers learn the current city.
        ChoseCityEvent choseCityEvent = new ChoseCityEvent();
        choseCityEvent.setCity(city);
        EventBus.getDefault().post(choseCityEvent);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix is ignored, and a fix without a city is only logged while location keeps
        // running for another try.
        if (aMapLocation != null && !AndroidUtils.isEmpty(aMapLocation.getCity())) {
            city = aMapLocation.getCity();
            lng = aMapLocation.getLongitude();
            lat = aMapLocation.getLatitude();
            PreferenceUtils.getInstance().setLocationCity(city);
            tvAddress.setText(city);
            pageNo = 1;
            mIsFirstLoad = true;
            reFreshDate();
            // Stopping after the first usable fix means later moves trigger no more refreshes.
            mlocationClient.stopLocation();
            sendCity(city);
        } else if (aMapLocation != null) {
            Log.e("AmapError", "location Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
        }
    }

    private void reFreshDate() {
        // Asks for page pageNo of pageSize rows in the current city with job status "2"; the reply
        // comes back through JobListSuccess or networkError.
        OJobTypeInfo info = new OJobTypeInfo();
        info.setPageSize(pageSize);
        info.setPageNumber(pageNo);
        info.setCity(city);
        info.setJobStatus("2");
        mPresenter.getJobList(info);
    }

    @Override
    public void JobListSuccess(OJobTypeBean bean) {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (bean.getData() == null || AndroidUtils.checkNull(bean.getData().getRows()) ||
                AndroidUtils.checkListNull(bean.getData().getRows())) {
            // An empty reply turns load-more off and returns, leaving pageNo unchanged.
            if (mIsFirstLoad) {
                showEmptyView(mHomeJobAdapter, rlList);
            }
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        List<OJobTypeBean.DataBean.RowsBean> beanRows = bean.getData().getRows();
        if (mIsFirstLoad) {
            // A first load replaces the rows, and later pages are appended.
            mHomeJobAdapter.setNewData(beanRows);
        } else {
            mHomeJobAdapter.addData(beanRows);
        }
        // Worked example with totalPage 3: the first reply sets pageNo 1, enables load-more
        // because 1 < 3, then moves to 2; the page-2 reply keeps 2, since 2 < 3, and moves to 3;
        // the page-3 reply gives 3 < 3 false and turns load-more off.
        pageNo = mIsFirstLoad ? 1 : pageNo;
        refreshLayout.setEnableLoadMore(pageNo < bean.getData().getTotalPage());
        mIsFirstLoad = false;
        pageNo++;
    }

    @Override
    public void getNewVersionSuccess(SyncNewVersion data) {
        // Without data nothing is stored and no dialog shows.
        if (data.getData() == null) {
            return;
        }
        int versionCode = data.getData().getVersion_id();
        mPackageName = "quanolia";
        mDownloadUrl = data.getData().getUrl();
        mDescription = data.getData().getRemark();
        // Only type 1 marks the update as forced for the dialog.
        mForce = data.getData().getType() == 1;
        mVersionName = data.getData().getVersion();
        // Compares the installed version code with version_id; for example, installed 5 against
        // server 6 opens the dialog, while 6 against 6 does not.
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
                    public void onSelected(boolean ok) {
                        if (ok) {
                            // Once the user confirms, the dialog can no longer be cancelled while
                            // the download runs.
                            builder.setCancelable(false);
                            startDownloadApk();
                        }
                    }
                })
                .show();
    }

    private void startDownloadApk() {
        // A detached fragment has no context, so no download starts.
        if (getContext() == null) {
            return;
        }
        File external = Environment.getExternalStorageDirectory();
        // Needs an external storage directory and a passing write check from HMFUtils; otherwise a
        // toast shows and the dialog is dismissed.
        if (external == null || !HMFUtils.write(getContext())) {
            showToast("没有存储权限，无法下载");
            builder.miss();
            return;
        }

        DownloadUtil downloadUtil = new DownloadUtil();
        // Each callback only posts a message to handler, so the dialog is updated in MyHandle on
        // the handler's looper thread and not inside the callback.
        downloadUtil.setProgressListener(new DownloadUtil.ProgressListener() {
            @Override
            public void onProgressChanged(float progress) {
                Message msg = Message.obtain(handler, MSG_DOWNLOAD_APK_PROGRESS);
                msg.obj = progress;
                handler.sendMessage(msg);
            }

            @Override
            public void onFail() {
                Message msg = Message.obtain(handler, MSG_DOWNLOAD_APK_FAIL);
                handler.sendMessage(msg);
            }

            @Override
            public void onCompleted(File file) {
                Message msg = Message.obtain(handler, MSG_DOWNLOAD_APK_COMPLETE);
                msg.obj = file;
                handler.sendMessage(msg);
            }
        });

        // Resets the dialog's progress before the first update arrives.
        builder.setProgress(0f);
        // The file is written as quanolia.apk in the Download folder of external storage.
        downloadUtil.download(mDownloadUrl,
                Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS,
                mPackageName + ".apk");
    }

    /**
     * Holds the fragment weakly so queued messages do not keep a destroyed fragment in memory; a
     * message is dropped when the fragment is gone or no dialog exists.
     */
    private static class MyHandle extends Handler {

        private final WeakReference<OHomeFragment> mHomeFragment;

        public MyHandle(OHomeFragment homeFragment) {
            mHomeFragment = new WeakReference<>(homeFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OHomeFragment fragment = mHomeFragment.get();
            if (fragment != null && fragment.builder != null) {
                switch (msg.what) {
                    // The finished file is installed only after isSignedLikeInstalledApp accepts
                    // it, and a rejected file is reported like a failed download; once the install
                    // starts, the hosting activity is finished.
                    case MSG_DOWNLOAD_APK_COMPLETE:
                        fragment.builder.miss();
                        File file = (File) msg.obj;
                        if (!isSignedLikeInstalledApp(fragment.getContext(), file)) {
                            fragment.showToast("下载失败");
                            break;
                        }
                        InstallApkUtil.installApk(file, fragment.getContext());
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().finish();
                        }
                        break;
                    case MSG_DOWNLOAD_APK_PROGRESS:
                        // Progress arrives boxed as a Float from onProgressChanged.
                        float progress = (Float) msg.obj;
                        fragment.builder.setProgress(progress);
                        break;
                    case MSG_DOWNLOAD_APK_FAIL:
                        fragment.showToast("下载失败");
                        fragment.builder.miss();
                        break;
                }
            }
        }
    }

    /**
     * Returns true only when the APK parses, declares this app's package name and has a non-empty
     * signature array equal, element by element and in order, to the installed app's; a missing
     * context or file, an unparseable archive, another package name or a failed lookup all give
     * false.
     */
    private static boolean isSignedLikeInstalledApp(Context context, File apk) {
        if (context == null || apk == null) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package is treated as a mismatch rather than
            // thrown.
            return false;
        }
    }

    @Override
    public void openActivityOnTokenExpire() {

    }

    /**
     * Created in initAddress; onStop stops it and onDestroy destroys it, each after a null check.
     */
    public AMapLocationClient mlocationClient;
}

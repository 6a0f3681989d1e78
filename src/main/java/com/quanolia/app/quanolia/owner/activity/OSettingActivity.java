/*
 * Drives the owner-side settings screen. Each tappable row does one of these: routes to another
 * page, opens a web page with a fixed article URL, clears the app cache, signs the user out, or
 * checks for a newer app version. The version check goes through OJobTypePresenter, whose reply
 * arrives in getNewVersionSuccess. If the server's version id is higher, a NewVersionDialog is
 * shown, and once the user accepts, DownloadUtil fetches the APK. Download callbacks become
 * Messages for the static MyHandle, which updates the dialog, reports failure, or installs the
 * file and closes the screen. The presenter is attached in initUi and detached in onDestroy, where
 * pending handler messages are also dropped.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.App;
import com.quanolia.app.quanolia.InstallApkUtil;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.CacheDataManager;
import com.quanolia.app.quanolia.common.utils.DownloadUtil;
import com.quanolia.app.quanolia.common.utils.HMFUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.dialog.NewVersionDialog;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.owner.contract.OJobTypeContract;
import com.quanolia.app.quanolia.owner.presenter.OJobTypePresenter;
import com.quanolia.app.quanolia.property.bean.SyncNewVersion;

import java.io.File;
import java.lang.ref.WeakReference;

@Route(path = RoutePage.O_PAGE_SETTING)
public class OSettingActivity extends BaseTopBarActivity implements OJobTypeContract.View {

    @BindView(R.id.st_change_password)
    SuperTextView stChangePassword;
    @BindView(R.id.st_switch_identity)
    SuperTextView stSwitchIdentity;
    @BindView(R.id.st_detect_updates)
    SuperTextView stDetectUpdates;
    @BindView(R.id.st_clear_cache)
    SuperTextView stClearCache;
    @BindView(R.id.st_about_us)
    SuperTextView stAboutUs;
    @BindView(R.id.btn_sign_out)
    Button btnSignOut;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    String mDownloadUrl;
    String mVersionName;
    String mDescription;
    private static final int MSG_DOWNLOAD_APK_PROGRESS = 4;
    private static final int MSG_DOWNLOAD_APK_COMPLETE = 5;
    private static final int MSG_DOWNLOAD_APK_FAIL = 6;
    /**
     * Created during field initialization, so the no-arg Handler constructor binds it to the
     * looper of the thread constructing the activity. The message codes 4, 5 and 6 above pick the
     * branch in MyHandle.handleMessage.
     */
    private Handler handler = new OSettingActivity.MyHandle(this);
    private OJobTypePresenter<OSettingActivity> mPresenter;
    /**
     * True only when the server's version type equals 1; it is passed to the dialog's setForce.
     */
    Boolean mForce;
    String mPackageName;
    /**
     * Kept as a field so the download callbacks and MyHandle update or close the same dialog. It
     * stays null until showUpDataDialog runs, and MyHandle ignores every message while it is null.
     */
    NewVersionDialog.Builder builder;
    /**
     * Assigned in initUi and used by MyHandle as the context for installing the downloaded APK.
     */
    public Context context;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the listed views through
        // OSettingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle(R.string.setting);
        showLine();
        context = this;
        // Shows the installed version name prefixed with "V", e.g. "V1.2.0" when the name is
        // "1.2.0".
        stDetectUpdates.setRightString("V" + AndroidUtils.getVersionName(this));
        // The cache size lookup can throw; a failure leaves the row's right text unchanged and
        // only prints the stack trace.
        try {
            stClearCache.setRightString(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mPresenter is assigned here, so checkNewVersion depends on initUi having run; onDestroy
        // detaches and clears it again.
        mPresenter = new OJobTypePresenter<>();
        mPresenter.onAttach(this);
    }

    private void checkNewVersion() {
        // The presenter reports back through this activity's View callbacks, with
        // getNewVersionSuccess receiving the version reply.
        mPresenter.getNewVersion();
    }


    @OnClick({R.id.st_change_password, R.id.st_switch_identity, R.id.st_detect_updates, R.id.st_clear_cache, R.id.st_about_us, R.id.btn_sign_out, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        // A single handler serves all eight bound views; the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.st_change_password:
                start("/login/change");
                break;
            case R.id.st_switch_identity:
                start("/switch/identity");
                break;
            case R.id.st_detect_updates:

                checkNewVersion();
                break;
            case R.id.st_clear_cache:
                clearAppCache();
                break;
            case R.id.st_about_us:
                // The about, agreement and privacy rows differ only in the article id in the "url"
                // extra passed to the /web/h5 route.
                Bundle bundles = new Bundle();
                bundles.putString("url", "http://app.example/newcommons/articleOne?id=1");
                start("/web/h5", bundles);
                break;
            case R.id.btn_sign_out:
                // Sign-out clears all stored preferences, stops JPush and then routes to the login
                // page; this screen itself is not finished here.
                PreferenceUtils.getInstance().clearPref();
                App.getInstance().stopJPush();
                start("/login/login");
                break;
            case R.id.tv_user_agreement:
                Bundle users = new Bundle();
                users.putString("url", "http://app.example/newcommons/articleOne?id=2");
                start("/web/h5", users);
                break;
            case R.id.tv_privacy_policy:
                Bundle bundles1 = new Bundle();
                bundles1.putString("url", "http://app.example/newcommons/articleOne?id=3");
                start("/web/h5", bundles1);
                break;
        }
    }


    /**
     * @Title: clearAppCache
     * @Description: 清理缓存
     */
    private void clearAppCache() {
        try {
            // A size text starting with "0" counts as nothing to clear: a toast is shown and
            // clearAllCache is skipped.
            if (CacheDataManager.getTotalCacheSize(this).startsWith("0")) {
                showToast("已经很干净了,不用清理了!");
                return;
            }
            CacheDataManager.clearAllCache(this);
            showToast("清理完成!");
            // Re-reads the size after clearing so the row shows the new total.
            stClearCache.setRightString(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
        }
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    public void JobListSuccess(OJobTypeBean bean) {

    }

    @Override
    public void getNewVersionSuccess(SyncNewVersion version) {
        // A reply without data is ignored with no toast.
        if(version.getData()==null){
            return;
        }
        int version_id =  version.getData().getVersion_id();
        // Used as the file name stem, so the download is saved as quanolia.apk.
        mPackageName = "quanolia";
        mDownloadUrl =  version.getData().getUrl();
        mDescription = version.getData().getRemark();
        mForce = version.getData().getType() == 1;
        mVersionName = version.getData().getVersion();
        // Compares the installed version code with the server's version_id. Installed 12 against
        // server 13 shows the update dialog, while 13 against 13, or a lower server id, shows the
        // up-to-date toast.
        if (AndroidUtils.getVersionCode(this) < version_id) {
            showUpDataDialog();
        } else {
            showToast("您已是最新版本了！");
        }
    }
    public void showUpDataDialog() {
        builder = new NewVersionDialog.Builder(this);
        builder.setTitle(mVersionName)
                .setContent(mDescription)
                .setForce(mForce)
                .setListener(new NewVersionDialog.OnSelectListener() {
                    @Override
                    public void onSelected(boolean select) {
                        // Only a positive selection starts the download. The builder is made
                        // non-cancelable first so the dialog stays open while progress is shown.
                        if (select) {
                            builder.setCancelable(false);
                            startDownloadApk();
                        }
                    }
                }).show();
    }

    /**
     * 开始下载安装包
     */
    private void startDownloadApk() {
        // Nothing starts once the activity is finishing, since results would go to a screen being
        // torn down.
        if (isFinishing()) {
            return;
        }

        // Without external storage, or when HMFUtils.write(this) returns false, the dialog gets
        // builder.miss() and no download begins.
        if (Environment.getExternalStorageDirectory() == null || !HMFUtils.write(this)) {
            showToast("没有存储权限，无法下载");
            builder.miss();
            return;
        }

        DownloadUtil downloadUtil = new DownloadUtil();
        downloadUtil.setProgressListener(new DownloadUtil.ProgressListener() {
            @Override
            public void onProgressChanged(float ratio) {
                // Each callback becomes a Message for the handler, so the dialog is touched only
                // on the handler's looper thread. The ratio is boxed as a Float here and unboxed
                // in MyHandle.
                Message message = Message.obtain(handler, MSG_DOWNLOAD_APK_PROGRESS);
                message.obj = ratio;
                handler.sendMessage(message);
            }

            @Override
            public void onFail() {
                Message message = Message.obtain(handler, MSG_DOWNLOAD_APK_FAIL);
                handler.sendMessage(message);
            }

            @Override
            public void onCompleted(File file) {
                Message message = Message.obtain(handler, MSG_DOWNLOAD_APK_COMPLETE);
                message.obj = file;
                handler.sendMessage(message);

            }
        });
        // Resets the dialog's progress to zero before the download starts.
        builder.setProgress(0.0F);
        // The target is the Downloads folder on external storage, e.g. <external
        // root>/Download/quanolia.apk.
        downloadUtil.download(mDownloadUrl, Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS,
                mPackageName + ".apk");
    }

    /**
     * Static nested class holding a WeakReference, so a queued message does not keep a destroyed
     * activity reachable. It returns early if the activity has been collected or no dialog exists
     * yet.
     */
    private static class MyHandle extends Handler {

        private final WeakReference<OSettingActivity> mActivity;

        public MyHandle(OSettingActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OSettingActivity activity = mActivity.get();
            if (activity == null || activity.builder == null) {
                return;
            }
            switch (msg.what) {
                case MSG_DOWNLOAD_APK_COMPLETE:
                    //下载完成
                    activity.builder.miss();
                    // After install is triggered, the settings screen finishes itself unless it is
                    // already finishing.
                    InstallApkUtil.installApk((File) msg.obj, activity.context);
                    if (!activity.isFinishing())
                        activity.finish();
                    break;
                case MSG_DOWNLOAD_APK_PROGRESS:
                    //设置进度
                    activity.builder.setProgress((Float) msg.obj);
                    break;
                case MSG_DOWNLOAD_APK_FAIL:
                    activity.showToast("下载失败");
                    activity.builder.miss();
                    break;
            }
        }
    }
    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending download message, so none reaches the activity after
        // destroy.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        // Detaches and clears the presenter so it no longer refers to this view.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
}

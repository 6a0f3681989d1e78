/*
 * Clock-in screen that shows a clock ticking every second and waits for a location fix before
 * loading today's sign-in data. initUi attaches the presenter, starts repeating AMap requests, and
 * starts a Handler loop in which syncDataRunnable re-posts itself every 1000 ms. The first fix
 * with a city name stores the address and coordinates, stops the requests, asks the presenter for
 * the data and reveals llAll. reFresh shows a ClockInDialog and reloads the data when it is
 * dismissed. onDestroy stops the Handler loop, detaches the presenter and destroys the location
 * client.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.CheckPermissionsActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.common.widget.dialog.ClockInDialog;
import com.quanolia.app.quanolia.common.widget.dialog.base.BaseDialog;
import com.quanolia.app.quanolia.owner.bean.OClockInBean;
import com.quanolia.app.quanolia.owner.contract.OClockInContract;
import com.quanolia.app.quanolia.owner.presenter.OClockInPresenter;

import java.lang.ref.WeakReference;

@Route(path = RoutePage.O_CLOCK_IN)
public class OClockInActivity extends CheckPermissionsActivity implements AMapLocationListener,
    OClockInContract.View {
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.tv_clock_address)
  TextView tvClockAddress;
  @BindView(R.id.tv_current_time)
  TextView tvCurrentTime;
  @BindView(R.id.tv_start_clock)
  TextView tvStartClock;
  @BindView(R.id.view_point_black)
  View viewPointBlack;
  @BindView(R.id.view_point_gray)
  View viewPointGray;
  @BindView(R.id.tv_start_clock_time)
  TextView tvStartClockTime;
  @BindView(R.id.tv_start_address)
  TextView tvStartAddress;
  @BindView(R.id.ll_clock)
  LinearLayout llClock;
  @BindView(R.id.view)
  View view;
  @BindView(R.id.tv_end_clock)
  TextView tvEndClock;
  @BindView(R.id.tv_end_clock_time)
  TextView tvEndClockTime;
  @BindView(R.id.tv_end_address)
  TextView tvEndAddress;
  @BindView(R.id.ll_end_clock)
  LinearLayout llEndClock;
  @BindView(R.id.tv_company_name)
  TextView tvCompanyName;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_job_name)
  TextView tvJobName;
  @BindView(R.id.tv_job_price)
  TextView tvJobPrice;
  @BindView(R.id.tv_start_time)
  TextView tvStartTime;
  @BindView(R.id.tv_end_time)
  TextView tvEndTime;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_end_status)
  TextView tvEndStatus;
  @BindView(R.id.ll_all)
  LinearLayout llAll;
  public AMapLocationClient mlocationClient;
  public AMapLocationClientOption mLocationOption = null;
  private boolean isFistError = false;
  /**
   * Filled by the first usable fix: address text, pointX as longitude and pointY as latitude, each
   * as a decimal string.
   */
  private String address = "";
  private String pointX;
  private String pointY;
  private long id;
  /**
   * Attached in initUi, then detached and set to null in onDestroy.
   */
  private OClockInPresenter<OClockInActivity> mPresenter;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_o_clock_in;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initUi(Bundle savedInstanceState) {
    setTopBarTitle("打卡");
    setRightText("打卡记录");
    showLine();
    // The presenter is attached before location starts, so onLocationChanged finds it ready when
    // it calls getToDaySignIn.
    mPresenter = new OClockInPresenter<>();
    mPresenter.onAttach(this);
    initLocation();
    startPollingLocation();

  }

  private void startPollingLocation() {
    // Removing first keeps repeated calls from running two self-posting loops that each tick once
    // a second.
    handler.removeCallbacks(syncDataRunnable);
    handler.post(syncDataRunnable);

  }

  private void initLocation() {
    mlocationClient = new AMapLocationClient(this);
    mLocationOption = new AMapLocationClientOption();
    //设置定位监听
    mlocationClient.setLocationListener(this);
    //设置为高精度定位模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    mLocationOption.setInterval(2000);
    //设置定位参数
    mlocationClient.setLocationOption(mLocationOption);
    mlocationClient.startLocation();

  }

  @Override
  public void networkError() {

  }

  @Override
  protected void networkDisconnected() {

  }

  @Override
  protected void setListener() {

  }

  @Override
  protected void onRightClick(View rightIv) {
    // Opens the clock-in record screen by its route path.
    start("/owner/clock/record");
  }

  @OnClick({2131297218, 2131297104})
  public void onViewClicked(View view) {
    view.getId();
  }

  @Override
  public void onLocationChanged(AMapLocation amapLocation) {
    if (amapLocation != null) {
      if (amapLocation.getErrorCode() == 0) {
        // 解析定位结果
        Log.e("AmapError",
            "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo() + "aaaa" + amapLocation.getCity());
        // A fix must carry a city name to count, even though the address is what gets stored.
        if (!AndroidUtils.isEmpty(amapLocation.getCity())) {
          address = amapLocation.getAddress();
          pointX = String.valueOf(amapLocation.getLongitude());
          pointY = String.valueOf(amapLocation.getLatitude());
          // Stopping here means getToDaySignIn is requested once per started location run.
          mlocationClient.stopLocation();
          mPresenter.getToDaySignIn(1);//获取数据
          // The main content stays hidden until a usable location is known.
          llAll.setVisibility(View.VISIBLE);
        }

      } else {
        //定位失败
        Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
        // The first failure is silent; the second and later ones show seek_failed, and the flag is
        // never reset.
        if (isFistError) {
          showToast(R.string.seek_failed);
        }
        isFistError = true;
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (null != handler) {
      // Without this, syncDataRunnable keeps re-posting itself and writes to tvCurrentTime after
      // the screen is gone.
      handler.removeCallbacksAndMessages(null);
    }
    if (AndroidUtils.checkNotNull(mPresenter)) {
      mPresenter.onDetach();
      mPresenter = null;
    }
    destroyLocation();
  }

  private void destroyLocation() {
    if (null != mlocationClient) {
      /**
       * 如果AMapLocationClient是在当前Activity实例化的，
       * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
       */
      mlocationClient.onDestroy();
      mlocationClient = null;
      mlocationClient = null;
    }
  }

  @Override
  public void getToDaySignInSuccess(OClockInBean bean) {
    if (null != bean) {
      if (bean.getData() == null) {
      }
    }
  }

  @Override
  public void reFresh() {//显示打卡对话框，关闭后重新获取数据
    // On dismiss the data is requested again with the same argument as the first load.
    new ClockInDialog.Builder(this)
        .addOnDismissListener(new BaseDialog.OnDismissListener() {
          @Override
          public void onDismiss(BaseDialog dialog) {
            mPresenter.getToDaySignIn(1);
          }
        })
        .show();
  }

  /**
   * Re-posts itself before updating the text, so the loop continues until the handler's callbacks
   * are removed. Each run shows the time in the yyyy-MM-dd HH:mm:ss pattern.
   */
  private Runnable syncDataRunnable = new Runnable() {
    @Override
    public void run() {
      handler.postDelayed(this, 1000);
      String s = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
      tvCurrentTime.setText(s);
    }
  };
  /**
   * Instance fields initialize at construction, so this handler exists before initUi calls
   * startPollingLocation.
   */
  private Handler handler = new MyHandle(this);

  /**
   * Holds the activity only weakly. Runnables passed to post or postDelayed run directly and never
   * reach handleMessage; only messages sent with a what code arrive there.
   */
  private static class MyHandle extends Handler {
    private final WeakReference<OClockInActivity> weakReferencse;

    MyHandle(OClockInActivity activity) {
      weakReferencse = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      OClockInActivity oClockInActivity = weakReferencse.get();
      // Drops the message if the activity has already been collected.
      if (oClockInActivity == null) return;
      switch (msg.what) {
        case 1:
          String s = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
          break;
      }
    }
  }
}

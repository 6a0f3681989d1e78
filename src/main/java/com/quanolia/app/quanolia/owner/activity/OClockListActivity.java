/*
 * Clock-in screen. The user picks one of four labels, and the screen shows either a list of rows
 * or the card for a single job, and lets the user clock in or out from the current location.
 * initUi attaches the presenter and starts AMap location updates every two seconds, along with a
 * one-second ticker that updates the current-time text. The first successful fix with a non-empty
 * city stores the address and coordinates, stops the updates and loads data. Results arrive in
 * getToDaySignInSuccess. The clock buttons and each row's status view build an OClockInInfo from
 * the stored id and location and pass it to the presenter's addSingIn.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.CheckPermissionsActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.owner.adapter.OClockListAdapter;
import com.quanolia.app.quanolia.owner.bean.OClockInBean;
import com.quanolia.app.quanolia.owner.bean.OClockInInfo;
import com.quanolia.app.quanolia.owner.contract.OClockInContract;
import com.quanolia.app.quanolia.owner.presenter.OClockInPresenter;

import java.lang.ref.WeakReference;
import java.util.List;

/*
* 打卡考勤
* */
@Route(path = RoutePage.O_CLOCK_LIST)
public class OClockListActivity extends CheckPermissionsActivity implements AMapLocationListener,
        BaseQuickAdapter.OnItemClickListener, OClockInContract.View,
        OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    OClockListAdapter adapter;
    /**
     * Set to null in onDestroy; loadData returns early when it is null, so a late callback sends
     * no request.
     */
    private OClockInPresenter<OClockListActivity> mPresenter;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * False until the first location error, so that error stays silent and only later errors show
     * a toast.
     */
    private boolean isFistError = false;
    /**
     * Stays empty until the first usable fix, so a clock request made earlier carries an empty
     * address and null coordinates.
     */
    private String address = "";//当前地址
    /**
     * pointX holds the longitude and pointY the latitude, both as strings.
     */
    private String pointX;
    private String pointY;
    /**
     * Id of the row last shown in the type 2 card; the start and end buttons clock against it, and
     * it is 0 until such a result arrives.
     */
    private long id;
    /**
     * Label selection from 1 to 4 (tv_secondary_knot, tv_day_end, tv_week, tv_monthly); 2 selects
     * the single card and any other value the list.
     */
    int type;
    @BindView(R.id.tv_secondary_knot)
    TextView tvSecondaryKnot;
    @BindView(R.id.tv_day_end)
    TextView tvDayEnd;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_monthly)
    TextView tvMonthly;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_job_price)
    TextView tvJobPrice;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.view_point_black)
    View viewPointBlack;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_start_clock_time)
    TextView tvStartClockTime;
    @BindView(R.id.tv_start_clock)
    TextView tvStartClock;
    @BindView(R.id.tv_clock_address)
    TextView tvClockAddress;
    @BindView(R.id.ll_clock)
    LinearLayout llClock;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view_point_gray)
    View viewPointGray;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_end_clock)
    TextView tvEndClock;
    @BindView(R.id.ll_end_clock)
    LinearLayout llEndClock;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_clock_time)
    TextView tvEndClockTime;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.myEmptyLayoutId)
    LinearLayout myEmptyLayoutId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the @OnClick ids to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_clock_list;
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("打卡");

        showLine();
        setRightText("打卡记录");
        rlList.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh is enabled; it reaches onRefresh, which reloads the current type.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mPresenter = new OClockInPresenter<>();
        mPresenter.onAttach(this);
        adapter = new OClockListAdapter();
        rlList.setAdapter(adapter);

        // No request is sent here; the first load waits for a usable location fix in
        // onLocationChanged.
        type = 1;
        initLocation();
        startPollingLocation();
    }

    //每秒刷新当前时间
    private void startPollingLocation() {
        // Removing the runnable first keeps a repeat call from starting a second one-second chain.
        handler.removeCallbacks(syncDataRunnable);
        handler.post(syncDataRunnable);
    }


    //地址定位 每隔两秒
    private void initLocation() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //高精度
        // Updates repeat every 2000 ms, but onLocationChanged stops them after the first fix that
        // has a city.
        mLocationOption.setInterval(2000); //单位：毫秒。每间隔两秒定位一次
        mlocationClient.setLocationOption(mLocationOption); //设置定位参数
        mlocationClient.startLocation();
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onRightClick(View v) {
        start("/owner/clock/record");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending ticker runnable; without this it would keep posting itself after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        // Ends any running refresh or load-more animation before the presenter is detached.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
        destroyLocation();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

    }

    @OnClick({R.id.tv_secondary_knot, R.id.tv_day_end, R.id.tv_monthly, R.id.tv_week,
            R.id.tv_start_clock, R.id.tv_end_clock
    })
    public void onViewClicked(View view) {
        // The label ids map to types 1, 2, 4 and 3 in that order, so tv_monthly gives 4 and
        // tv_week gives 3.
        switch (view.getId()) {
            case R.id.tv_secondary_knot:
                switchLabel(1);
                break;
            case R.id.tv_day_end:
                switchLabel(2);
                break;
            case R.id.tv_monthly:
                switchLabel(4);
                break;
            case R.id.tv_week:
                switchLabel(3);
                break;
            //上班
            case R.id.tv_start_clock:
                // Sign type 1 means start of work; the id comes from the last card result and the
                // location from the last stored fix.
                OClockInInfo info = new OClockInInfo(id, address, pointX, pointY, 1, "1");
                mPresenter.addSingIn(info);
                break;
            //下班
            case R.id.tv_end_clock:
                // Same request as the start button, but with sign type 2 for end of work.
                OClockInInfo infoEnd = new OClockInInfo(id, address, pointX, pointY, 2, "1");
                mPresenter.addSingIn(infoEnd);
                break;
        }
    }

    private void switchLabel(int f) {
        type = f;
        // All four labels are reset to black, then only the chosen one is turned red, so exactly
        // one stays highlighted.
        tvSecondaryKnot.setTextColor(getResources().getColor(R.color.black));
        tvDayEnd.setTextColor(getResources().getColor(R.color.black));
        tvWeek.setTextColor(getResources().getColor(R.color.black));
        tvMonthly.setTextColor(getResources().getColor(R.color.black));
        switch (f) {
            case 1:
                tvSecondaryKnot.setTextColor(getResources().getColor(R.color.font_red));
                break;
            case 2:
                tvDayEnd.setTextColor(getResources().getColor(R.color.font_red));
                break;
            case 3:
                tvWeek.setTextColor(getResources().getColor(R.color.font_red));
                break;
            case 4:
                tvMonthly.setTextColor(getResources().getColor(R.color.font_red));
                break;
        }
        loadData();
    }


    public void loadData() {
        if (mPresenter == null) return;
        // Both containers are shown before the request; the success callback then hides whichever
        // one the current type does not use.
        if (type != 2) {
            refreshLayout.setVisibility(View.VISIBLE);
            llAll.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            llAll.setVisibility(View.GONE);
        }
        mPresenter.getToDaySignIn(type);
    }

    @Override
    public void getToDaySignInSuccess(OClockInBean bean) {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (type != 2) {
            llAll.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // A missing data object, a null row list or an empty row list all show the empty view
            // instead of the list.
            if (bean.getData() == null || AndroidUtils.checkNull(bean.getData().getRows()) || AndroidUtils.checkListNull(bean.getData().getRows())) {
                showEmptyView(adapter, rlList);
            } else {
                List<OClockInBean.DataBean.RowsBean> list = bean.getData().getRows();
                adapter.setNewData(list);
            }
        } else {
            llAll.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            // Card mode uses only the first row; the empty layout shows when there is no first
            // row.
            if (bean.getData() == null || AndroidUtils.checkNull(bean.getData().getRows()) || AndroidUtils.checkListNull(bean.getData().getRows()) || bean.getData().getRows().get(0) == null) {
                myEmptyLayoutId.setVisibility(View.VISIBLE);
            } else {
                myEmptyLayoutId.setVisibility(View.GONE);
                OClockInBean.DataBean.RowsBean row = bean.getData().getRows().get(0);
                if (row != null) {
                    tvJobName.setText(AndroidUtils.getText(row.getTitle()));
                    tvCompanyName.setText(AndroidUtils.getText(row.getCompany()));
                    // The price is kept to two decimals, then the per-day unit is appended.
                    tvJobPrice.setText(AndroidUtils.getText(MoneyUtils.keepTwoDecimal(row.getPrice()) + "元/天"));
                    tvTime.setText(AndroidUtils.getText(row.getTimes()));
                    tvStartTime.setText("开始时间" + row.getBeginTime());
                    tvEndTime.setText("结束时间" + row.getEndTime());
                    tvAddress.setText(AndroidUtils.getText(row.getAddress()));
                }
                // Stored so the start and end buttons clock against this row.
                id = row.getId();
                // Once a sign-in time exists, the start button is hidden, the recorded time and
                // address are shown, and the end-time line and gray dot appear.
                if (!AndroidUtils.isEmpty(row.getSignInTime())) {
                    llClock.setVisibility(View.GONE);
                    tvStartClockTime.setVisibility(View.VISIBLE);
                    tvStartAddress.setVisibility(View.VISIBLE);
                    tvStartClockTime.setText("打卡时间" + row.getSignInTime());
                    tvStartAddress.setText(AndroidUtils.getText(row.getBeginAddress()));

                    tvEndTime.setVisibility(View.VISIBLE);
                    viewPointGray.setVisibility(View.VISIBLE);
                } else {
                    llClock.setVisibility(View.VISIBLE);
                    // Shows the address stored when this response arrives.
                    tvClockAddress.setText(address);
                    tvStartClockTime.setVisibility(View.GONE);
                    tvStartAddress.setVisibility(View.GONE);

                    tvEndTime.setVisibility(View.GONE);
                    viewPointGray.setVisibility(View.GONE);
                }

                // With a sign-out time, the end button is hidden and the recorded time and address
                // are shown. Otherwise the end button appears only after sign-in; when neither
                // time is set, llEndClock keeps its current visibility.
                if (!AndroidUtils.isEmpty(row.getSignOutTime())) {
                    llEndClock.setVisibility(View.GONE);
                    tvEndClockTime.setVisibility(View.VISIBLE);
                    tvEndAddress.setVisibility(View.VISIBLE);
                    tvEndAddress.setText(AndroidUtils.getText(row.getEndAddress()));
                    tvEndClockTime.setText("打卡时间" + row.getSignOutTime());
                } else {
                    if (!AndroidUtils.isEmpty(row.getSignInTime())) {
                        llEndClock.setVisibility(View.VISIBLE);
                    }
                    tvEndAddress.setVisibility(View.GONE);
                    tvEndClockTime.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void networkError() {

    }

    /**
     * The null check and reset make a second call do nothing.
     */
    private void destroyLocation() {

        if (null != mlocationClient) {
            mlocationClient.onDestroy();
            mlocationClient = null;
            mlocationClient = null;
        }
    }

    /**
     * Holds the activity weakly, so a queued message does not keep a destroyed activity alive; the
     * handler returns at once if the activity has been collected.
     */
    private static class MyHandle extends Handler {

        //弱引用 在垃圾回收的时候，就会释放
        private final WeakReference<OClockListActivity> weakReferencse;

        MyHandle(OClockListActivity baseActivity) {
            weakReferencse = new WeakReference<>(baseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReferencse.get() == null)//引用回收了
                return;
            switch (msg.what) {
                case 1:
                    DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                    break;

            }
        }
    }

    /**
     * Created while the activity is constructed, so it posts to that thread's looper, the one that
     * updates tvCurrentTime.
     */
    private Handler handler = new MyHandle(this);
    private Runnable syncDataRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself before updating the text, so the tick repeats every 1000 ms until its
            // callbacks are removed.
            handler.postDelayed(this, 1000);// 设置延迟时间
            String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            tvCurrentTime.setText(currentDate);
        }
    };

    @Override
    public void reFresh() {
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's data at the clicked position.
        OClockInBean.DataBean.RowsBean item = (OClockInBean.DataBean.RowsBean) adapter.getData().get(position);
        switch (view.getId()) {
            //上下班
            case R.id.tv_status:
                // With no sign-in time the request is a start (1), otherwise an end (2). For
                // example, a row with a sign-in time and no sign-out time sends 2. The row's job
                // cycle is passed as a string.
                int signType = 2;
                if (AndroidUtils.isEmpty(item.getSignInTime())) { //上班
                    signType = 1;
                } else { //下班
                    signType = 2;
                }
                OClockInInfo info = new OClockInInfo(item.getId(), address, pointX,
                        pointY, signType, String.valueOf(item.getJobCycle()));
                mPresenter.addSingIn(info);
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // In AMap, error code 0 means the fix succeeded; any other code goes to the error
            // branch.
            if (amapLocation.getErrorCode() == 0) {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo() + "aaaa" + amapLocation.getCity());
                // Only a fix with a city is kept. It stores the address, longitude and latitude,
                // stops further updates and triggers the first data load.
                if (!AndroidUtils.isEmpty(amapLocation.getCity())) {
                    address = amapLocation.getAddress();
                    pointX = String.valueOf(amapLocation.getLongitude());
                    pointY = String.valueOf(amapLocation.getLatitude());
                    mlocationClient.stopLocation();
                    reFresh();
                }
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // Failures 1, 2 and 3 show a toast only on 2 and 3, because the flag is set after
                // this check.
                if (isFistError) {
                    showToast(R.string.seek_failed);
                }
                isFistError = true;
            }
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of jobs filtered by a type and city taken from the launching
 * intent, and opens a job's details when a row is tapped. initUi reads the extras, sets up the
 * refresh layout and adapter, and attaches the presenter. initData, onRefresh and the error retry
 * each reset pageNo to 1 and mIsFirstLoad to true, then call reFreshDate, which builds a request
 * for the presenter. Replies come back through JobListSuccess or networkError. A success replaces
 * the rows on a first load or appends them otherwise, advances pageNo, and turns load-more on only
 * while pages remain. onLoadMore sends the already advanced pageNo.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.adapter.OHomeJobAdapter;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.owner.bean.OJobTypeInfo;
import com.quanolia.app.quanolia.owner.contract.OJobTypeContract;
import com.quanolia.app.quanolia.owner.presenter.OJobTypePresenter;
import com.quanolia.app.quanolia.property.bean.SyncNewVersion;

import java.util.List;

@Route(path = RoutePage.O_JOB_TYPE)
public class OJobTypeActivity extends BaseTopBarActivity implements OJobTypeContract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    OHomeJobAdapter mHomeJobAdapter;
    private OJobTypePresenter<OJobTypeActivity> mPresenter;
    /**
     * pageNo is the next page to request, and JobListSuccess moves it forward. pageSize stays at
     * 10 rows.
     */
    int pageNo = 1, pageSize = 10;
    /**
     * This flag decides whether rows replace or extend the adapter data, and whether an empty
     * reply shows the empty view.
     */
    private boolean mIsFirstLoad = true;
    String type;
    String city;
    String title;
    /**
     * When the intent lacks a coordinate, it defaults to 0.
     */
    double lng, lat;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_my_collection;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        city = getIntent().getStringExtra("city");
        title = getIntent().getStringExtra("title");
        lng = getIntent().getDoubleExtra("lng", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        setTopBarTitle(AndroidUtils.getText(title));
        showLine();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays off until a successful reply reports more pages.
        refreshLayout.setEnableLoadMore(false);
        rlList.setLayoutManager(new LinearLayoutManager(this));
        mHomeJobAdapter = new OHomeJobAdapter();
        rlList.setAdapter(mHomeJobAdapter);
        mPresenter = new OJobTypePresenter<>();
        mPresenter.onAttach(this);
        // A missing or empty city extra is replaced by a fixed city name before it is put into any
        // request.
        city = AndroidUtils.isEmpty(city)? "武汉市" : city;
    }

    @Override
    protected void initData() {
        pageNo = 1;
        mIsFirstLoad = true;
        // The presenter is null after onDestroy, and in that case no request is sent.
        if (mPresenter == null) {
            return;
        }
        reFreshDate();
    }

    private void reFreshDate() {
        // Java's default double formatting builds the sort text, so lng 114.3 and lat 30.6 give
        // "asc:latlngdistance(114.3,30.6,pointx,pointy)", and a missing coordinate appears as 0.0.
        OJobTypeInfo info;
        // "FJ" sends a distance sort from the located position together with the city. "XS" sends
        // neither type nor city. Any other type, null included, is sent with the city.
        if ("FJ".equals(type)) {
            //附近兼职
            info = new OJobTypeInfo("asc:latlngdistance(" + lng + "," + lat + ",pointx,pointy)",pageSize,pageNo,city);
        } else if ("XS".equals(type)) {
             // This constructor takes only the paging values and a fixed third string.
             info = new OJobTypeInfo(pageSize,pageNo,"1");
        } else {
            info = new OJobTypeInfo(pageSize,pageNo,type,city);
        }

        // The reply arrives asynchronously through JobListSuccess or networkError.
        mPresenter.getJobList(info);
    }

    @Override
    protected void setListener() {
        mHomeJobAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The refresh layout stops any header or footer animation that is still running.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (AndroidUtils.checkNotNull(mPresenter)) {
            // Setting the presenter to null after detaching makes initData's null check skip any
            // later request.
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    public void networkError() {
        // A failure may answer either a refresh or a load-more, so both indicators are finished.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Retry from the error view acts like a pull-to-refresh and starts again from page 1.
        showNetWorkError(mHomeJobAdapter,rlList,v -> {
            pageNo = 1;
            mIsFirstLoad = true;
            reFreshDate();
        });
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    protected void onRightClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void JobListSuccess(OJobTypeBean oJobTypeBean) {
        // One callback answers both pull-to-refresh and load-more, so both indicators are stopped.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // An empty or missing page turns load-more off and leaves pageNo and mIsFirstLoad as they
        // were. Only a first load shows the empty view.
        if (oJobTypeBean.getData() == null || AndroidUtils.checkNull(oJobTypeBean.getData().getRows()) || AndroidUtils.checkListNull(oJobTypeBean.getData().getRows())) {
            if (mIsFirstLoad) {
                showEmptyView(mHomeJobAdapter, rlList);
            }
            refreshLayout.setEnableLoadMore(false);
            return;
        }

        List<OJobTypeBean.DataBean.RowsBean> list = oJobTypeBean.getData().getRows();

        if (mIsFirstLoad) {
            mHomeJobAdapter.setNewData(list);
        } else {
            mHomeJobAdapter.addData(list);
        }
        // A first load pins pageNo to 1. Otherwise the value set after the previous page is kept.
        pageNo = mIsFirstLoad ? 1 : pageNo;
        // With totalPage 3: the first load enables load-more (1 < 3) and pageNo becomes 2. Page 2
        // is appended, load-more stays on (2 < 3) and pageNo becomes 3. Page 3 turns load-more off
        // (3 < 3 fails) and pageNo becomes 4.
        refreshLayout.setEnableLoadMore(pageNo < oJobTypeBean.getData().getTotalPage());
        mIsFirstLoad = false;
        pageNo += 1;
    }

    @Override
    public void getNewVersionSuccess(SyncNewVersion syncNewVersion) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which holds only rows of this type.
        OJobTypeBean.DataBean.RowsBean rowsBean = (OJobTypeBean.DataBean.RowsBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The job id goes under key "id" to the "/job/details" route.
        bundle.putLong("id", rowsBean.getId());
        start("/job/details",bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is not reset here; the request uses the page number already advanced by the last
        // success.
        reFreshDate();
    }

}

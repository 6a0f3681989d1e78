/*
 * Shows a paged, pull-to-refresh list of clock records filtered by one of four tabs, and requests
 * each page through a presenter that reports back via getClockRecordListSuccess or networkError.
 * The fields type, pageNo and mIsFirstLoad are shared between requests and responses. A tab click,
 * pull-down or retry resets to page 1 and marks the next response as a replacement, while
 * load-more requests whatever pageNo the last success left. Load-more stays off until a response
 * shows that more pages remain.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.adapter.OClockRecordAdapter;
import com.quanolia.app.quanolia.owner.bean.OClockRecordBean;
import com.quanolia.app.quanolia.owner.contract.OClockRecordContract;
import com.quanolia.app.quanolia.owner.presenter.OClockRecordPresenter;

import java.util.List;

@Route(path = RoutePage.O_CLOCK_RECORD)
public class OClockRecordActivity extends BaseTopBarActivity implements OClockRecordContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Fields marked with BindView are assigned by OClockRecordActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_secondary_knot)
    TextView tvSecondaryKnot;
    @BindView(R.id.tv_day_end)
    TextView tvDayEnd;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_monthly)
    TextView tvMonthly;
    OClockRecordAdapter mAdapter;
    /**
     * Tab index 0 to 3 sent with each request; after setup only switchLabel changes it.
     */
    int type;
    /**
     * Next page number to request; it advances only after a non-empty response.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * True when the next successful response should replace the list rather than append to it.
     */
    private boolean mIsFirstLoad = true;
    private OClockRecordPresenter<OClockRecordActivity> mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_clock_record;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("打卡记录");
        showLine();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more starts off; the first non-empty response decides whether to turn it on.
        refreshLayout.setEnableLoadMore(false);
        rlList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OClockRecordAdapter();
        rlList.setAdapter(mAdapter);
        // The presenter must be attached before reFreshDate below, which calls it directly.
        mPresenter = new OClockRecordPresenter<>();
        mPresenter.onAttach(this);
        type = 0;
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void networkError() {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The retry action starts over from page 1 with the current tab, so an error during
        // load-more reloads the whole list.
        showNetWorkError(mAdapter, rlList, view -> {
            pageNo = 1;
            mIsFirstLoad = true;
            reFreshDate();
        });
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // reFreshDate needs mPresenter, so no request may be started after this point.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @OnClick({R.id.tv_secondary_knot, R.id.tv_day_end, R.id.tv_week, R.id.tv_monthly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_secondary_knot:
                switchLabel(0);
                break;
            case R.id.tv_day_end:
                switchLabel(1);
                break;
            case R.id.tv_week:
                switchLabel(2);
                break;
            case R.id.tv_monthly:
                switchLabel(3);
                break;

        }
    }

    /**
     * Every tab is reset to black before the chosen one turns red, so exactly one is highlighted
     * for types 0 to 3. Any tap, even on the current tab, reloads from page 1.
     */
    private void switchLabel(int type) {
        this.type = type;
        tvSecondaryKnot.setTextColor(getResources().getColor(R.color.black));
        tvDayEnd.setTextColor(getResources().getColor(R.color.black));
        tvWeek.setTextColor(getResources().getColor(R.color.black));
        tvMonthly.setTextColor(getResources().getColor(R.color.black));
        switch (type) {
            case 0:
                tvSecondaryKnot.setTextColor(getResources().getColor(R.color.font_red));
                break;
            case 1:
                tvDayEnd.setTextColor(getResources().getColor(R.color.font_red));
                break;
            case 2:
                tvWeek.setTextColor(getResources().getColor(R.color.font_red));
                break;
            case 3:
                tvMonthly.setTextColor(getResources().getColor(R.color.font_red));
                break;
        }
        pageNo=1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    @Override
    public void getClockRecordListSuccess(OClockRecordBean bean) {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A missing data object, null rows or an empty list turns load-more off and returns here
        // with pageNo unchanged. On a later page the list stays as it is.
        if (bean.getData() == null || AndroidUtils.checkNull(bean.getData().getRows())
                || AndroidUtils.checkListNull(bean.getData().getRows())) {
            if (mIsFirstLoad) {
                showEmptyView(mAdapter, rlList);
            }
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        List<OClockRecordBean.DataBean.RowsBean> rows = bean.getData().getRows();
        if (mIsFirstLoad) {
            // On the first page the adapter's rows are replaced, so rows from an earlier tab or
            // refresh are dropped; later pages are appended.
            mAdapter.setNewData(rows);
        } else {
            mAdapter.addData(rows);
        }
        // Example with totalPage 3: the first response forces pageNo to 1, enables load-more since
        // 1 < 3, and leaves pageNo at 2. The next response appends, 2 < 3 holds, and pageNo
        // becomes 3. The third appends, 3 < 3 is false so load-more switches off, and pageNo ends
        // at 4.
        pageNo = mIsFirstLoad ? 1 : pageNo;
        refreshLayout.setEnableLoadMore(pageNo < bean.getData().getTotalPage());
        mIsFirstLoad = false;
        pageNo++;

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Reuses the pageNo already advanced by the last success and leaves mIsFirstLoad false, so
        // the returned rows are appended.
        reFreshDate();
    }

    private void reFreshDate() {
        mPresenter.getClockRecordList(pageSize, pageNo, type);
    }


    @Override
    protected void onRightClick(View v) {

    }
}

/*
 * Shows a paged list of transactions filtered by a status code, with three tabs (all, income,
 * expenditure) that switch the filter. A tab click sets `status` and calls switchLabel, which
 * restyles the tabs and calls initData to reset paging to page 1. initData and load-more both go
 * through reFreshDate, which asks the presenter for page `pageNo`. The presenter answers through
 * getListSuccess or networkError; getListSuccess replaces or appends rows depending on
 * mIsFirstLoad, then advances pageNo and enables load-more while pages remain. The presenter is
 * attached in initUi and detached and cleared in onDestroy, after which initData does nothing.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.quanolia.app.quanolia.owner.adapter.OTransactionDetailsAdapter;
import com.quanolia.app.quanolia.owner.bean.OTransactionDetailsBean;
import com.quanolia.app.quanolia.owner.contract.OTransactionDetailsContract;
import com.quanolia.app.quanolia.owner.presenter.OTransactionDetailsPresenter;

import java.util.List;

/**
 * @Describe 业主交易明细
 */
@Route(path = RoutePage.O_PAGE_TRANSACTION_DETAILS)
public class OTransactionDetailsActivity extends BaseTopBarActivity implements OTransactionDetailsContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;
    @BindView(R.id.rl_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    OTransactionDetailsAdapter mAdapter;
    private OTransactionDetailsPresenter<OTransactionDetailsActivity> mPresenter;
    /**
     * Index of the selected tab (0, 1 or 2) as last passed to switchLabel; within this class it is
     * only written.
     */
    int type = 0;
    /**
     * Next page to request; getListSuccess increments it after each non-empty page.
     */
    int pageNo = 1;
    int pageSize = 10;//每页数量
    /**
     * True until the first non-empty page arrives after a reset; it decides between setNewData and
     * addData, and whether an empty result shows the empty view.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Status filter sent to the server: "3" for all, "2" for income, "1" for expenditure, as set
     * by onViewClicked; the screen starts on all.
     */
    String status = "3";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_transaction_details;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("交易明细");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Load-more stays off until getListSuccess sees more pages than have been loaded.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new OTransactionDetailsAdapter();
        rvList.setAdapter(mAdapter);
        mPresenter = new OTransactionDetailsPresenter<>();
        mPresenter.onAttach(this);

    }

    @Override
    protected void initData() {
        // Guards against calls that arrive after onDestroy has detached and cleared the presenter.
        if (mPresenter == null) return;
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    private void reFreshDate() {
        mPresenter.getTransactionDetailsList(status, pageNo, pageSize);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {
        // Both animations are stopped because either a pull-to-refresh or a load-more could have
        // started the failed request.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Retry reuses the current pageNo and mIsFirstLoad, so a failed first load retries page 1
        // and a failed load-more retries the same page.
        showNetWorkError(mAdapter, rvList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reFreshDate();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_all, R.id.tv_income, R.id.tv_expenditure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                status = "3";
                switchLabel(0);
                break;
            case R.id.tv_income:
                status = "2";
                switchLabel(1);
                break;
            case R.id.tv_expenditure:
                status = "1";
                switchLabel(2);
                break;
        }
    }

    /**
     * Sets every tab to black with a white underline, then marks only the tab at index `type` in
     * red with a red underline. setBounds is needed because setCompoundDrawables draws a drawable
     * only within bounds already set on it. The method ends by reloading from page 1 with the new
     * status.
     */
    private void switchLabel(int type) {
        this.type = type;
        Drawable red = getResources().getDrawable(R.drawable.corner_red_line);
        red.setBounds(0, 0, red.getMinimumWidth(), red.getMinimumHeight());
        Drawable white = getResources().getDrawable(R.drawable.corner_white_line);
        white.setBounds(0, 0, white.getMinimumWidth(), white.getMinimumHeight());
        tvAll.setTextColor(getResources().getColor(R.color.black));
        tvAll.setCompoundDrawables(null, null, null, white);
        tvIncome.setTextColor(getResources().getColor(R.color.black));
        tvIncome.setCompoundDrawables(null, null, null, white);
        tvExpenditure.setTextColor(getResources().getColor(R.color.black));
        tvExpenditure.setCompoundDrawables(null, null, null, white);
        switch (type) {
            case 0:
                tvAll.setTextColor(getResources().getColor(R.color.font_red));
                tvAll.setCompoundDrawables(null, null, null, red);
                break;
            case 1:
                tvIncome.setTextColor(getResources().getColor(R.color.font_red));
                tvIncome.setCompoundDrawables(null, null, null, red);
                break;
            case 2:
                tvExpenditure.setTextColor(getResources().getColor(R.color.font_red));
                tvExpenditure.setCompoundDrawables(null, null, null, red);
                break;
        }
        initData();
    }


    @Override
    public void getListSuccess(OTransactionDetailsBean t) {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A missing data object or an empty rows list ends paging: load-more is turned off. Only
        // on a first load is the list replaced by the empty view, so an empty later page leaves
        // the rows already shown.
        if (t.getData() == null || AndroidUtils.checkNull(t.getData().getRows()) || AndroidUtils.checkListNull(t.getData().getRows())) {
            if (mIsFirstLoad) {
                showEmptyView(mAdapter, rvList);
            }
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        List<OTransactionDetailsBean.DataBean.RowsBean> data = t.getData().getRows();
        if (mIsFirstLoad) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        // After a reset this pins pageNo to 1. With totalPage 3: page 1 loads, 1 < 3 keeps
        // load-more on and pageNo becomes 2; page 2 loads, 2 < 3 and pageNo becomes 3; page 3
        // loads and 3 < 3 turns load-more off.
        pageNo = (mIsFirstLoad) ? 1 : pageNo;
        refreshLayout.setEnableLoadMore(pageNo < t.getData().getTotalPage());
        mIsFirstLoad = false;
        pageNo++;
    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1 and replaces the list instead of appending to it.
        this.initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests pageNo, which getListSuccess has already moved past the last loaded page.
        reFreshDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running refresh or load-more animation before the presenter is detached.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
}

/*
 * Shows a paged list of past invoices with pull-to-refresh and load-more. Each request goes
 * through the presenter with `pageSize` and `pageNo`, and the answer comes back through
 * `getInvoiceHistoryListSuccess` or `networkError`. `mIsFirstLoad` decides whether a result
 * replaces the list or is appended. `pageNo` moves forward after each non-empty page. The first
 * load, pull-to-refresh and the retry on the error view all reset both fields to the first page.
 * After `onDestroy` detaches and nulls the presenter, no further requests are sent.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.quanolia.app.quanolia.property.adapter.PInvoiceHistoryAdapter;
import com.quanolia.app.quanolia.property.bean.PInvoiceHistoryBean;
import com.quanolia.app.quanolia.property.contract.PInvoiceHistoryContract;
import com.quanolia.app.quanolia.property.presenter.PInvoiceHistoryPresenter;

import java.util.List;

@Route(path = RoutePage.P_PAGE_INVOICE_HISTORY)
public class PInvoiceHistoryActivity extends BaseTopBarActivity implements PInvoiceHistoryContract.View,
        BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    PInvoiceHistoryPresenter<PInvoiceHistoryActivity> mPresenter;
    PInvoiceHistoryAdapter mAdapter;
    /**
     * Page number sent with the next request, starting at 1; it is raised by one after each
     * non-empty page, so load-more asks for the page after the last one received.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * While true, the next result replaces the list and an empty result shows the empty view; it
     * turns false after the first non-empty page, so later pages append.
     */
    private boolean mIsFirstLoad = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_invoice_history;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("发票历史");
        showLine();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays off until a first page reports that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        rlList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PInvoiceHistoryAdapter();
        rlList.setAdapter(mAdapter);
        mPresenter = new PInvoiceHistoryPresenter<>();
        // `reFreshDate` sends nothing while the presenter is null, so the list can only load once
        // this attach has run.
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    private void reFreshDate() {
        // After `onDestroy` the presenter is null, so a refresh or load-more callback arriving
        // late sends no request.
        if (mPresenter == null) return;
        mPresenter.getInvoiceHistoryList(pageSize, pageNo);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running header or footer animation before the presenter is detached.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    public void networkError() {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The retry handler starts over from page 1 and replaces the list instead of appending.
        showNetWorkError(mAdapter, rlList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                mIsFirstLoad = true;
                reFreshDate();
            }
        });
    }

    @Override
    public void getInvoiceHistoryListSuccess(PInvoiceHistoryBean bean) {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (bean.getData() == null
                || AndroidUtils.checkNull(bean.getData().getRows())
                || AndroidUtils.checkListNull(bean.getData().getRows())) {
            // An empty page after the first keeps the rows already shown and does not switch to
            // the empty view.
            if (mIsFirstLoad) showEmptyView(mAdapter, rlList);
        } else {
            List<PInvoiceHistoryBean.DataBean.RowsBean> rows = bean.getData().getRows();
            if (mIsFirstLoad) {
                mAdapter.setNewData(rows);
            } else {
                mAdapter.addData(rows);
            }
            pageNo = mIsFirstLoad ? 1 : pageNo;
            // Example with totalPage 3: the first page gives 1<3, so load-more is enabled and
            // pageNo becomes 2. The second gives 2<3 and pageNo becomes 3. The third gives 3<3,
            // which is false, so load-more is switched off.
            refreshLayout.setEnableLoadMore(pageNo < bean.getData().getTotalPage());
            mIsFirstLoad = false;
            pageNo += 1;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's data at the tapped position, and its id goes to the
        // detail page under the key "id".
        PInvoiceHistoryBean.DataBean.RowsBean bean = (PInvoiceHistoryBean.DataBean.RowsBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putLong("id", bean.getId());
        start("/invoice/details", bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // `pageNo` is not reset here, so this requests the page after the last one appended, and
        // the result is appended because `mIsFirstLoad` is false by then.
        reFreshDate();
    }
}

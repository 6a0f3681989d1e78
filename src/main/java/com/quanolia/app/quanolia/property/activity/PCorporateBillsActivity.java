/*
 * Shows a paged list of corporate bills with pull-to-refresh and load-more. Refresh, retry after a
 * network error and the first data load all reset to page 1 and call the presenter through
 * reFreshDate. Results come back through getCorporateBillsSuccess or networkError. pageNo and
 * mIsFirstLoad are shared by those paths and decide whether rows replace or extend the list.
 * Tapping a bill of type 0 or 1 opens the bill details page.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.quanolia.app.quanolia.property.adapter.PCorporateBillsAdapter;
import com.quanolia.app.quanolia.property.bean.PCorporateBillsBean;
import com.quanolia.app.quanolia.property.contract.PCorporateBillsContract;
import com.quanolia.app.quanolia.property.presenter.PCorporateBillsPresenter;

import java.util.List;

/**
 * @ClassName PCorporateBillsActivity
 * @Description 企业账单
 */
@Route(path = RoutePage.P_PAGE_CORPORATE_BILL)
public class PCorporateBillsActivity extends BaseTopBarActivity implements PCorporateBillsContract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The next page to request, counting from 1; it is advanced after each successful non-empty
     * page.
     */
    int pageNo = 1;
    int pageSize = 10;
    private PCorporateBillsPresenter<PCorporateBillsActivity> mPresenter;
    PCorporateBillsAdapter mAdapter;
    /**
     * Marks that the pending request is for page 1, so its rows replace the list instead of being
     * appended.
     */
    private boolean mIsFirstLoad = true;

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("企业账单");
        showLine();
        //刷新控件
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays off until a first page reports that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        rlList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PCorporateBillsAdapter();
        rlList.setAdapter(mAdapter);

        mPresenter = new PCorporateBillsPresenter<>();
        // The presenter reports back through this view's callbacks; it is detached and cleared in
        // onDestroy.
        mPresenter.onAttach(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_corporate_bills;
    }

    @Override
    protected void initData() {
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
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
    public void networkError() {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The retry handler on the error view starts over from page 1, like a pull-to-refresh.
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
    protected void networkDisconnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getCorporateBillsSuccess(PCorporateBillsBean corporateBillsBean) {
        // Both spinners are stopped whichever request finished, since this callback serves refresh
        // and load-more alike.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Rows are used only when data exists and the row list is neither null nor empty.
        if (corporateBillsBean.getData() != null && !AndroidUtils.checkNull(corporateBillsBean.getData().getRows()) &&
                !AndroidUtils.checkListNull(corporateBillsBean.getData().getRows())) {
            List<PCorporateBillsBean.DataBean.RowsBean> datas = corporateBillsBean.getData().getRows();
            if (mIsFirstLoad) { //如果是加载的第一页数据，用setData
                mAdapter.setNewData(datas);
            } else { //不是第一页则用add
                mAdapter.addData(datas);
            }
            // Worked example with totalPage 3: the first load keeps pageNo 1, enables load-more (1
            // < 3) and advances to 2. Load-more requests page 2, keeps 2, still enabled, and
            // advances to 3. Page 3 gives 3 < 3 false, so load-more is switched off.
            pageNo = mIsFirstLoad ? 1 : pageNo;
            refreshLayout.setEnableLoadMore(pageNo < corporateBillsBean.getData().getTotalPage());
            mIsFirstLoad = false;
            pageNo++;
        } else {
            // An empty first page shows the empty view; an empty later page leaves the current
            // rows and paging as they are.
            if (mIsFirstLoad) {
                showEmptyView(mAdapter, rlList);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PCorporateBillsBean.DataBean.RowsBean bean = (PCorporateBillsBean.DataBean.RowsBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putLong("billId", bean.getBillId());
        // Only bill types 0 and 1 open the details page; any other type does nothing on tap.
        if (bean.getType() == 0 || bean.getType() == 1) {
            start("/bill/details", bundle);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    private void reFreshDate() {
        // mPresenter is null after onDestroy, so late refresh or load-more events send no request.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getCorporateBillsList(pageSize, pageNo);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Uses pageNo as already advanced by the previous success, so no increment is needed here.
        reFreshDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Detaching and nulling the presenter stops results from reaching this destroyed activity.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
}

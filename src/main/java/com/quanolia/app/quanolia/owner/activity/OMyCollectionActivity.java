/*
 * Shows the user's collected jobs as a pull-to-refresh vertical list. initUi wires the refresh
 * layout, list and adapter, then creates the presenter and attaches this view to it. initData asks
 * the presenter for the list, and the presenter answers through setCollectionListSuccess or
 * networkError. Both answers stop the refresh animation. Pull-down refresh and the error view's
 * retry both call initData again. Tapping a row opens the job details route with that row's id.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.adapter.OHomeJobAdapter;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.owner.contract.OMyCollectionContract;
import com.quanolia.app.quanolia.owner.presenter.OMyCollectionPresenter;

import java.util.List;

@Route(path = RoutePage.O_MY_COLLECTION)
public class OMyCollectionActivity extends BaseTopBarActivity implements OMyCollectionContract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.rl_list)
    RecyclerView rlList;
    OHomeJobAdapter mHomeJobAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private OMyCollectionPresenter<OMyCollectionActivity> mPresenter;

    @Override
    protected void initData() {
        // initData does nothing while the presenter is absent. That covers the time before initUi
        // creates it and the time after onDestroy nulls it, so a late refresh or retry stays
        // harmless.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getCollectionList();

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle(R.string.my_collection);
        showLine();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Only pull-down refresh reloads. Each reload replaces the whole list through setNewData
        // instead of appending a page.
        refreshLayout.setEnableLoadMore(false);
        rlList.setLayoutManager(new LinearLayoutManager(this));
        mHomeJobAdapter = new OHomeJobAdapter();
        rlList.setAdapter(mHomeJobAdapter);
        mPresenter = new OMyCollectionPresenter<>();
        // Attaching lets the presenter call back setCollectionListSuccess or networkError on this
        // activity.
        mPresenter.onAttach(this);

    }

    @Override
    public void networkError() {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            // Both animations are finished so the header does not keep spinning after a failed
            // request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The error view's click re-runs initData, so a retry uses the same path as the first
        // load.
        showNetWorkError(mHomeJobAdapter, rlList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }


    @Override
    protected void networkDisconnected() {

    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    protected void setListener() {
        mHomeJobAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_my_collection;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (AndroidUtils.checkNotNull(mPresenter)) {
            // Detaching and then nulling makes any later initData call return at its null check.
            mPresenter.onDetach();
            mPresenter = null;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rlList and refreshLayout through OMyCollectionActivity_ViewBinding, using the ids
        // R.id.rl_list and R.id.refresh_layout.
        ButterKnife.bind(this);

    }

    @Override
    public void setCollectionListSuccess(OJobTypeBean jobTypeBean) {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Null data, null rows and an empty rows list all show the empty view and leave the
        // adapter's old contents alone. For example, a response with rows = [] takes this branch.
        if (jobTypeBean.getData() == null || AndroidUtils.checkNull(jobTypeBean.getData().getRows()) || AndroidUtils.checkListNull(jobTypeBean.getData().getRows())) {
            showEmptyView(mHomeJobAdapter,rlList);

            return;
        }
        List<OJobTypeBean.DataBean.RowsBean> data = jobTypeBean.getData().getRows();
        // setNewData swaps in the new rows. A refresh therefore drops rows the server no longer
        // returns.
        mHomeJobAdapter.setNewData(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter only ever receives RowsBean lists from setCollectionListSuccess, so position
        // indexes that list and the cast holds.
        OJobTypeBean.DataBean.RowsBean rowsBean = (OJobTypeBean.DataBean.RowsBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putLong("id", rowsBean.getId());
        start("/job/details", bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reuses the initial load, and setCollectionListSuccess or networkError ends the
        // header animation.
        initData();

    }
}

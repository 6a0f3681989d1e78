/*
 * Shows a paged job search result list. The query text comes from the "content" extra or the
 * search box, and each query goes through reFreshDate to the presenter, which answers through
 * JobListSuccess or networkError. Two fields carry the paging state between those calls: pageNo is
 * the next page to request, and mIsFirstLoad says whether the answer replaces the list or is
 * appended to it. A new search, a pull-to-refresh or a retry resets both before asking, while load
 * more only asks for pageNo. After onDestroy the presenter is null and further requests are
 * dropped.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.owner.adapter.OHomeJobAdapter;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.owner.bean.OJobTypeInfo;
import com.quanolia.app.quanolia.owner.contract.OJobTypeContract;
import com.quanolia.app.quanolia.owner.presenter.OJobTypePresenter;
import com.quanolia.app.quanolia.property.bean.SyncNewVersion;

import java.util.List;

/***
 * 搜索结果
 */
@Route(path = RoutePage.O_SEARCH_JOB_RESULT)
public class OSearchJobResultActivity extends BaseActivity implements  OJobTypeContract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener{

    /**
     * Next page to request. It starts at 1 and is advanced only by a successful answer that has
     * rows.
     */
    int pageNo = 1;
    int pageSize = 10;
    OHomeJobAdapter mHomeJobAdapter;
    /**
     * True when the next answer should replace the list, and show the empty view if it has no
     * rows. False for appended pages.
     */
    private boolean mIsFirstLoad = true;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_list)//职位列表
            RecyclerView rlList;
    private OJobTypePresenter<OSearchJobResultActivity> mPresenter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Search text sent as the title filter. It is null when the route had no "content" extra and
     * the box was never searched.
     */
    private String content;

    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_o_search_job_result;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        content = getIntent().getStringExtra("content");
        if(!AndroidUtils.isEmpty(content)){
            etSearch.setText(content);
        }

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load more stays off until a successful answer reports more pages than the one just
        // shown.
        refreshLayout.setEnableLoadMore(false);

        rlList.setLayoutManager(new LinearLayoutManager(this));
        mHomeJobAdapter = new OHomeJobAdapter();
        rlList.setAdapter(mHomeJobAdapter);
        // The presenter must be attached before the first reFreshDate, which returns early while
        // it is null.
        mPresenter = new OJobTypePresenter<>();
        mPresenter.onAttach(this);

        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    private void reFreshDate() {

        // This is null after onDestroy, so late refresh or load-more callbacks send nothing.
        if (mPresenter == null)
            return;

        String city = "武汉市";
        // Uses the stored location city when it is not empty, otherwise a fixed default city.
        if (AndroidUtils.isEmpty(PreferenceUtils.getInstance().getLocationCity())) {
            city = "武汉市";
        } else {
            city = PreferenceUtils.getInstance().getLocationCity();
        }
        OJobTypeInfo jobTypeInfo = new OJobTypeInfo();
        jobTypeInfo.setPageSize(pageSize);
        jobTypeInfo.setPageNumber(pageNo);
        jobTypeInfo.setCity(city);
        jobTypeInfo.setTitle(content);
        jobTypeInfo.setJobStatus("2");
        mPresenter.getJobList(jobTypeInfo);
    }

    @Override
    protected void setListener() {
        mHomeJobAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void networkError() {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The retry action restarts from page 1 as a fresh load, even when the failed request was
        // a load-more page.
        showNetWorkError(mHomeJobAdapter,rlList,  v -> {
            pageNo = 1;
            mIsFirstLoad = true;
            reFreshDate();
        });
    }


    @Override
    protected void networkDisconnected() {

    }

    @OnClick({R.id.iv_left,R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                // Takes the box text at click time, so editing without tapping search leaves the
                // query unchanged.
                content = etSearch.getText().toString();
                pageNo = 1;
                mIsFirstLoad = true;
                reFreshDate();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Spinners are stopped before the presenter is detached and cleared.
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
    public void getNewVersionSuccess(SyncNewVersion bean) {

    }


    @Override
    public void JobListSuccess(OJobTypeBean jobTypeBean) {
        // Both spinners are stopped, since the answer may be for either a refresh or a load more.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // When there are no rows, pageNo and mIsFirstLoad stay unchanged and load more is turned
        // off. The empty view appears only on a first load, which keeps
        // rows already shown.
        if (jobTypeBean.getData() == null || AndroidUtils.checkNull(jobTypeBean.getData().getRows()) || AndroidUtils.checkListNull(jobTypeBean.getData().getRows())) {
            if (mIsFirstLoad) {
                showEmptyView(mHomeJobAdapter, rlList);
            }
            refreshLayout.setEnableLoadMore(false);
            return;
        }

        List<OJobTypeBean.DataBean.RowsBean> list = jobTypeBean.getData().getRows();
        if (mIsFirstLoad) {
            mHomeJobAdapter.setNewData(list);
        } else {
            mHomeJobAdapter.addData(list);
        }

        // On a first load the page is treated as 1. Example with totalPage 3: page 1 enables load
        // more (1 < 3) and pageNo becomes 2. Page 2 enables it again and pageNo becomes 3. Page 3
        // gives 3 < 3, so load more turns off.
        pageNo = mIsFirstLoad ? 1 : pageNo;
        refreshLayout.setEnableLoadMore(pageNo < jobTypeBean.getData().getTotalPage());
        mIsFirstLoad = false;
        pageNo++;

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which holds RowsBean items.
        OJobTypeBean.DataBean.RowsBean rowsBean = (OJobTypeBean.DataBean.RowsBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putLong("id", rowsBean.getId());
        // The job id travels as a long under "id" to the details route.
        start("/job/details", bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        // Pull-to-refresh replaces the list with page 1.
        mIsFirstLoad = true;
        reFreshDate();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the current pageNo without resetting it, so the answer is appended.
        reFreshDate();
    }
}

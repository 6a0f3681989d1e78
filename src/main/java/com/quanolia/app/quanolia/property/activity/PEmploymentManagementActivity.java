/*
 * Shows the employment records for one id passed in the launching intent, and lets the user
 * approve or reject each record or open the related resume. initUi builds the refresh layout, list
 * and adapter and attaches the presenter, and initData asks for page 1. Pull-to-refresh, the retry
 * button on the network-error view and every successful review also reload page 1. The presenter
 * answers through getEmploymentManagementListSuccess or networkError, and both first stop any
 * running refresh animation. onDestroy detaches and nulls the presenter, so reFreshDate does
 * nothing after that.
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
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.adapter.PEmploymentManagementAdapter;
import com.quanolia.app.quanolia.property.bean.PEmploymentManagementBean;
import com.quanolia.app.quanolia.property.contract.PEmploymentManagementContract;
import com.quanolia.app.quanolia.property.presenter.PEmploymentManagementPresenter;

import java.util.List;

@Route(path = RoutePage.P_PAGE_EMPLOYMENT_MANAGEMENT)
public class PEmploymentManagementActivity extends BaseTopBarActivity implements PEmploymentManagementContract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    PEmploymentManagementAdapter mAdapter;

    /**
     * Created in initUi and set to null in onDestroy; reFreshDate checks it before every list
     * request.
     */
    PEmploymentManagementPresenter<PEmploymentManagementActivity> mPresenter;
    /**
     * pageNo and pageSize are sent with every list request; each reload path sets pageNo back to 1
     * first.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * Record id taken from the intent extra "id", 0 when the extra is absent, and sent with every
     * list request.
     */
    long id;
    private boolean mIsFirstLoad = true;

    @Override
    protected void networkDisconnected() {

    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {


        setTopBarTitle("录用管理");
        showLine();
        this.id = getIntent().getLongExtra("id", 0);


        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is switched off here, so only the pull-down refresh gesture is active.
        refreshLayout.setEnableLoadMore(false);
        rlList.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new PEmploymentManagementAdapter();
        rlList.setAdapter(mAdapter);

        mPresenter = new PEmploymentManagementPresenter<>();
        // The presenter must be attached before any request, because results come back through
        // this view's callbacks.
        mPresenter.onAttach(this);


    }

    @Override
    protected void initData() {
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    private void reFreshDate() {

        // Skips the request once onDestroy has detached and cleared the presenter.
        if(mPresenter == null){
            return;
        }
        mPresenter.getEmploymentManagementList(id,pageSize,pageNo);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_employment_management;
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }


    @Override
    public void networkError() {

        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The retry button on the error view reloads from page 1, like a pull-to-refresh.
        showNetWorkError(mAdapter, rlList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNo = 1;
                mIsFirstLoad = true;
                reFreshDate();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running refresh or load animation before the presenter is let go, so no
        // animation is left running.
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
    public void getEmploymentManagementListSuccess(PEmploymentManagementBean employmentManagementBean) {

        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }


        // Three cases count as empty: no data object, rows failing the null check, or rows failing
        // the list helper's check. Each one shows the adapter's empty view instead of rows.
        if (employmentManagementBean.getData() == null || AndroidUtils.checkNull(employmentManagementBean.getData().getRows()) || AndroidUtils.checkListNull(employmentManagementBean.getData().getRows())) {
            showEmptyView(mAdapter, rlList);
            return;
        }

        List<PEmploymentManagementBean.DataBean.RowsBean> rowsBeanList = employmentManagementBean.getData().getRows();
        // setNewData replaces the whole list, so each response shows only the rows it returned and
        // adds nothing to earlier ones.
        mAdapter.setNewData(rowsBeanList);

    }

    @Override
    public void toExamineSuccess(BaseBean baseBean) {
        // After a review succeeds, reloads from page 1 so the changed record status appears.
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data; the row's mid, not its id, is what the
        // resume preview gets under "id".
        PEmploymentManagementBean.DataBean.RowsBean data = (PEmploymentManagementBean.DataBean.RowsBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putLong("id",data.getMid());
        start("/owner/resume/preview",bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        reFreshDate();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PEmploymentManagementBean.DataBean.RowsBean data = (PEmploymentManagementBean.DataBean.RowsBean) adapter.getData().get(position);
        // tv_cancel sends -1 and tv_submit sends 1 as the review result for the row's id; any
        // other child id does nothing.
        switch (view.getId()){
            case R.id.tv_cancel:
                mPresenter.toExamine(data.getId(),-1);
                break;

            case R.id.tv_submit:

                mPresenter.toExamine(data.getId(),1);
                break;
        }
    }
}

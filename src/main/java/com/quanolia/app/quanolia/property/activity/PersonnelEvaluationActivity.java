/*
 * Lists the personnel of one recruitment for evaluation, and pull-to-refresh reloads the list. The
 * recruit id comes from the intent's "id" extra, or 0 if it is absent, and is the only argument of
 * the presenter's list request. On success the adapter is filled, or the empty view is shown when
 * there are no rows. Both success and network error end any running refresh. Tapping a child view
 * of a row that is not yet evaluated opens the evaluation page with that row's job and member ids
 * and the recruit id.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.property.adapter.PersonnelEvaluationAdapter;
import com.quanolia.app.quanolia.property.bean.PersonnelEvaluationBean;
import com.quanolia.app.quanolia.property.contract.PersonnelEvaluationContract;
import com.quanolia.app.quanolia.property.presenter.PersonnelEvaluationPresenter;

/**
 * Personnel evaluation
 */
@Route(path = RoutePage.P_PAGE_PERSON_EVALUATION)
public class PersonnelEvaluationActivity extends BaseTopBarActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, PersonnelEvaluationContract.View, OnRefreshListener {

    /**
     * Created in initUi and set to null in onDestroy, so reFreshDate checks it before use.
     */
    PersonnelEvaluationPresenter<PersonnelEvaluationActivity> mPresenter;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    PersonnelEvaluationAdapter adapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Defaults to 0 when the extra is missing, and the request is still sent with that value.
     */
    long id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_personnel_evaluation;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {

        setTopBarTitle("\u4eba\u5458\u8bc4\u4ef7");
        showLine();

        rlList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonnelEvaluationAdapter();
        rlList.setAdapter(adapter);
        id = getIntent().getLongExtra("id", 0L);  //recruitId

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Only pull-down refresh is used, because the whole list comes back in one request.
        refreshLayout.setEnableLoadMore(false);


        mPresenter = new PersonnelEvaluationPresenter<>();
        mPresenter.onAttach(this);
    }

    private void reFreshDate(){
        if(mPresenter == null)return;
        // Both the initial load and every pull-down refresh go through this single request.
        mPresenter.getPersonnelEvaluationList(id);
    }

    @Override
    public void networkError() {
        // Stops both the refresh and load-more indicators so the layout does not keep spinning
        // after a failure.
        if(AndroidUtils.checkNotNull(refreshLayout)){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The retry action repeats the same request for the current recruit id.
        showNetWorkError(adapter, rlList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reFreshDate();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(AndroidUtils.checkNotNull(refreshLayout)){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if(AndroidUtils.checkNotNull(mPresenter)){
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    protected void initData() {
        reFreshDate();
    }

    @Override
    protected void setListener() {
        // Uses adapter and refreshLayout without null checks, so both must already be set when
        // this runs.
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down always reloads the full list, since load-more is disabled.
        reFreshDate();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PersonnelEvaluationBean.DataBean.RowsBean rowsBean = (PersonnelEvaluationBean.DataBean.RowsBean) adapter.getData().get(position);
        if(!rowsBean.isIspj()){  //not evaluated yet
            // Any child view of an unevaluated row opens the page. Rows already evaluated ignore
            // the click.
            Bundle bundle = new Bundle();
            bundle.putLong("jobId", rowsBean.getJobid());
            bundle.putLong("recruitId", id);
            bundle.putLong("mId", rowsBean.getMid());
            start("/my/evaluate", bundle);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    //Contract View
    @Override
    public void getPersonnelEvaluationSuccess(PersonnelEvaluationBean bean) {

        // Ends the refresh indicator on every success, including an empty result.
        if(AndroidUtils.checkNotNull(refreshLayout)){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A missing data object or an empty rows list shows the empty view instead of clearing
        // rows.
        if (bean.getData() == null || AndroidUtils.checkListNull(bean.getData().getRows())) {
            showEmptyView(adapter, rlList);
        } else {
            adapter.setNewData(bean.getData().getRows());
        }
    }

}

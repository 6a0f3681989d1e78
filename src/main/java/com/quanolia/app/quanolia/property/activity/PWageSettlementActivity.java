/*
 * Lists the wage-settlement bills of one job, whose id comes from the "id" extra, page by page for
 * each of three tabs, and starts the right action for a tapped row. initUi builds the views, the
 * adapter and the presenter, and initData resets to page 1 and asks the presenter through
 * reFreshDate. The presenter answers with getWageSettlementSuccess, which replaces or appends
 * rows, or with networkError. A tab switch, pull-to-refresh and a successful refund request all go
 * back through initData, while load-more only calls reFreshDate with the page number already
 * advanced. status, pageNo and mIsFirstLoad are shared between each request and its response.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.quanolia.app.quanolia.property.adapter.PWageSettlementAdapter;
import com.quanolia.app.quanolia.property.bean.PWageSettlementBean;
import com.quanolia.app.quanolia.property.bean.PWageSettlementInfo;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesInfo;
import com.quanolia.app.quanolia.property.contract.PWageSettlementContract;
import com.quanolia.app.quanolia.property.presenter.PWageSettlementPresenter;

import java.util.List;

/**
 * 企业端 工资结算：一个兼职（"id" 为兼职 id）的结算账单，分 待缴纳 / 待发放 / 已发放 三个标签；
 * 每行的按钮去缴纳、去发放、申请退款或去评价。
 */
@Route(path = RoutePage.P_PAGE_WAGE_SETTLEMENT)
public class PWageSettlementActivity extends BaseTopBarActivity implements PWageSettlementContract.View,
        BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    TextView tvPaid;
    TextView tvIssued;
    TextView tvFinished;
    SmartRefreshLayout refreshLayout;
    RecyclerView rlList;
    PWageSettlementAdapter mAdapter;
    private PWageSettlementPresenter<PWageSettlementActivity> mPresenter;

    /**
     * Job id from the "id" extra; it is 0 when the extra is missing.
     */
    long recruitId;
    int status;//标签 0 待缴纳 1 待发放 2 已发放
    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page arrives.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * True while the awaited response is the first page. It decides whether rows replace or extend
     * the list, and whether an empty result shows the empty view.
     */
    private boolean mIsFirstLoad = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wage_settlement;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("工资结算");
        showLine();
        recruitId = getIntent().getLongExtra("id", 0);

        tvPaid = findViewById(R.id.tv_paid);
        tvIssued = findViewById(R.id.tv_issued);
        tvFinished = findViewById(R.id.tv_finished);
        refreshLayout = findViewById(R.id.refresh_layout);
        rlList = findViewById(R.id.rl_list);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays off until a response shows that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        rlList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PWageSettlementAdapter();
        rlList.setAdapter(mAdapter);

        mPresenter = new PWageSettlementPresenter<>();
        // The presenter is detached and nulled in onDestroy, after which reFreshDate returns
        // without sending anything.
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        // Paging is reset before the request so the answer replaces the current rows instead of
        // being appended to them.
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    private void reFreshDate() {
        if (mPresenter == null) return;
        // The request carries the current tab and page, so status must already hold the new tab
        // when this runs.
        mPresenter.getWageSettlementList(new PWageSettlementInfo(recruitId, status, pageSize, pageNo));
    }

    @Override
    protected void setListener() {
        tvPaid.setOnClickListener(this);
        tvIssued.setOnClickListener(this);
        tvFinished.setOnClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_paid:
                switchLabel(0);
                break;
            case R.id.tv_issued:
                switchLabel(1);
                break;
            case R.id.tv_finished:
                switchLabel(2);
                break;
        }
    }

    /**
     * 切换标签
     *
     * @param status 0 待缴纳 1 待发放 2 已发放
     */
    private void switchLabel(int status) {
        // The field is set before initData so both the request and later row taps use the new tab.
        this.status = status;
        Drawable drawableRed = getResources().getDrawable(R.drawable.corner_red_line);
        // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set to
        // its minimum size; without them the underline would not show.
        drawableRed.setBounds(0, 0, drawableRed.getMinimumWidth(), drawableRed.getMinimumHeight());
        Drawable drawableWhite = getResources().getDrawable(R.drawable.corner_white_line);
        drawableWhite.setBounds(0, 0, drawableWhite.getMinimumWidth(), drawableWhite.getMinimumHeight());

        // Only the selected tab gets red text and the red underline; the other two get black text
        // and the white one.
        TextView[] tabs = {tvPaid, tvIssued, tvFinished};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == status ? R.color.font_red : R.color.black));
            tabs[i].setCompoundDrawables(null, null, null, i == status ? drawableRed : drawableWhite);
        }
        // Reloading from page 1 replaces the previous tab's rows.
        initData();
    }

    @Override
    public void getWageSettlementSuccess(PWageSettlementBean bean) {
        // Both spinners are stopped, since either a refresh or a load-more may have started this
        // request.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A page counts only when data and rows exist and rows is non-empty. An empty first page
        // shows the empty view, while an empty later page leaves the list and the load-more switch
        // as they were.
        if (bean.getData() != null && !AndroidUtils.checkNull(bean.getData().getRows())
                && !AndroidUtils.checkListNull(bean.getData().getRows())) {
            List<PWageSettlementBean.DataBean.RowsBean> rows = bean.getData().getRows();
            // The adapter is given the tab on every filled page, before its rows are set.
            mAdapter.setType(status);
            if (mIsFirstLoad) {
                mAdapter.setNewData(rows);
            } else {
                mAdapter.addData(rows);
            }
            // Load-more stays on while the page just shown is below totalPage. With totalPage 3,
            // it is on after pages 1 and 2 and off after page 3; pageNo then moves on to the next
            // page.
            refreshLayout.setEnableLoadMore(pageNo < bean.getData().getTotalPage());
            mIsFirstLoad = false;
            pageNo++;
        } else if (mIsFirstLoad) {
            refreshLayout.setEnableLoadMore(false);
            showEmptyView(mAdapter, rlList);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is taken from the adapter's data by position, and the action is chosen by the
        // current tab, not by the row.
        PWageSettlementBean.DataBean.RowsBean row = (PWageSettlementBean.DataBean.RowsBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        switch (status) {
            case 0: //去缴纳
                bundle.putSerializable("bean", row);
                start("/salary/payment", bundle);
                break;
            case 1:
                // On the 待发放 tab, signNum 0 sends the refund request from this screen through the
                // presenter, and any other value opens the payout screen with the row.
                if (row.getSignNum() == 0) { //申请退款
                    mPresenter.paymentOfWages(new PaymentOfWagesInfo(row.getId()));
                } else { //去发放
                    bundle.putSerializable("bean", row);
                    start("/payment/of/wages", bundle);
                }
                break;
            case 2: //去评价
                // The evaluation screen is given the row's recruitId under "id", the same key the
                // manager screen uses for the job id.
                bundle.putLong("id", row.getRecruitId());
                start("/person/evaluation", bundle);
                break;
        }
    }

    @Override
    public void paySuccess(BaseBean bean) {
        showToast("提交成功");
        // After the request succeeds, the list reloads from page 1 so it shows the server's
        // current state.
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more reuses pageNo as the last successful response left it, without resetting it.
        reFreshDate();
    }

    @Override
    public void networkError() {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The retry action on the error view reloads from page 1.
        showNetWorkError(mAdapter, rlList, new View.OnClickListener() {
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

    /**
     * Stops any running spinner and detaches and drops the presenter; after this, reFreshDate does
     * nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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

/*
 * Lists the enrollments for one job, passed in the intent as a serialized "bean", filtered by one
 * of three tabs. When the job's cycle is 1, a horizontal strip of dates also filters the list by
 * the chosen date. The four fields id, time, type and status together form each query. initUi sets
 * id, time and status from the bean and sends the first request; tab clicks change type and date
 * clicks change time, and every change calls reFreshDate. The presenter answers through
 * getListSuccess, which fills the date strip once and then fills or empties the enrollment list.
 * Tapping an enrollment opens its resume by mid.
 */
package com.quanolia.app.quanolia.property.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.property.adapter.PEnrollmentManagementAdapter;
import com.quanolia.app.quanolia.property.adapter.PEnrollmentManagementDateAdapter;
import com.quanolia.app.quanolia.property.bean.PEnrollmentManagementBean;
import com.quanolia.app.quanolia.property.bean.PEnrollmentManagementDateBean;
import com.quanolia.app.quanolia.property.bean.PHomeJobBean;
import com.quanolia.app.quanolia.property.contract.PEnrollmentManagementContract;
import com.quanolia.app.quanolia.property.presenter.PEnrollmentManagementPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = RoutePage.P_PAGE_ENROLLMENT_MANAGEMENT)
public class PEnrollmentManagementActivity extends BaseTopBarActivity implements BaseQuickAdapter.OnItemClickListener ,PEnrollmentManagementContract.View , OnRefreshListener{
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.rv_title_list)
    RecyclerView rvTitleList;
    @BindView(R.id.sign_up)
    TextView signUp;
    @BindView(R.id.tv_employed)
    TextView tvEmployed;
    @BindView(R.id.tv_not_employed)
    TextView tvNotEmployed;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    PEnrollmentManagementAdapter pEnrollmentManagementAdapter;
    PEnrollmentManagementDateAdapter pEnrollmentManagementDateAdapter;
    PHomeJobBean.DataBean.RowsBean bean;
    long id;
    String time;
    /**
     * Starts at 0, the first tab, and that is the value sent with the first request; switchLabel
     * sets it to flag minus one.
     */
    int type;//标签  已报名 0， 已录用 1，未录用 2
    /**
     * Holds the bean's job cycle exactly as it arrived, and is sent with every request.
     */
    int status;//工作周期
    /**
     * Created and attached at the end of initUi and nulled in onDestroy; reFreshDate does nothing
     * while it is null.
     */
    private PEnrollmentManagementPresenter<PEnrollmentManagementActivity> mPresenter;

    List<PEnrollmentManagementDateBean> listDate;
    /**
     * Set to true once the strip has been filled and never reset here, so later responses neither
     * rebuild the strip nor reset its selection.
     */
    boolean isFirstLoad = false;//日期列表是否已加载

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_enrollment_management;
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {

        setTopBarTitle(R.string.enrollment_management);
        showLine();

        // With no bean extra, initUi returns here, before the lists or the presenter are built and
        // before any request is sent.
        bean = (PHomeJobBean.DataBean.RowsBean) getIntent().getSerializableExtra("bean");

        if (null == bean) {
            return;
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(PEnrollmentManagementActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitleList.setLayoutManager(mLayoutManager);
        pEnrollmentManagementDateAdapter = new PEnrollmentManagementDateAdapter();
        rvTitleList.setAdapter(pEnrollmentManagementDateAdapter);
        id = bean.getId();
        // A job cycle of 1 shows the date strip and starts with the bean's begin date; any other
        // value hides the strip and sends an empty time.
        if (bean.getJobCycle() == 1) {//显示日期列表

            rvTitleList.setVisibility(View.VISIBLE);
            time = bean.getBeginDate();
        } else {
            rvTitleList.setVisibility(View.GONE);
            time = "";
        }
        status = bean.getJobCycle();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Load-more is disabled, so only pull-down refresh reloads the list.
        refreshLayout.setEnableLoadMore(false);
        rlList.setLayoutManager(new LinearLayoutManager(this));
        pEnrollmentManagementAdapter = new PEnrollmentManagementAdapter(this);
        rlList.setAdapter(pEnrollmentManagementAdapter);

        mPresenter = new PEnrollmentManagementPresenter<>();
        mPresenter.onAttach(this);

        // The first request goes out with type 0 because no tab has been clicked yet.
        reFreshDate();
    }

    private void reFreshDate() {
        if(mPresenter == null){
            return;
        }

        mPresenter.getEnrollmentManagementList(id, time, type, status);
    }

    @Override
    protected void setListener() {
        pEnrollmentManagementDateAdapter.setOnItemClickListener(this);
        pEnrollmentManagementAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);

    }


    @Override
    public void networkError() {

        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        showNetWorkError(pEnrollmentManagementAdapter, rlList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reFreshDate();
            }
        });
    }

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below against this activity's views.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.sign_up, R.id.tv_employed, R.id.tv_not_employed})
    public void onViewClicked(View view) {
        // Maps the three tab views to flags 1, 2 and 3, which switchLabel turns into types 0, 1
        // and 2.
        switch (view.getId()) {
            case R.id.sign_up:
                switchLabel(1);
                break;
            case R.id.tv_employed:
                switchLabel(2);
                break;
            case R.id.tv_not_employed:
                switchLabel(3);

                break;
        }
    }

    /**
     * Resets all three tabs to black text with the white underline, then marks the chosen tab with
     * red text and the red underline. It stores type as flag minus one and reloads. For example,
     * flag 2 makes tv_employed red and sends type 1. An unknown flag leaves every tab black and
     * still sets type.
     */
    private void switchLabel(int flag) {
        Drawable drawable = getResources().getDrawable(R.drawable.corner_red_line);
// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        Drawable drawable2 = getResources().getDrawable(R.drawable.corner_white_line);
// 这一步必须要做,否则不会显示.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                drawable2.getMinimumHeight());
        signUp.setTextColor(getResources().getColor(R.color.black));
        signUp.setCompoundDrawables(null, null, null, drawable2);
        tvEmployed.setTextColor(getResources().getColor(R.color.black));
        tvEmployed.setCompoundDrawables(null, null, null, drawable2);
        tvNotEmployed.setTextColor(getResources().getColor(R.color.black));
        tvNotEmployed.setCompoundDrawables(null, null, null, drawable2);
        switch (flag) {
            case 1:
                signUp.setTextColor(getResources().getColor(R.color.font_red));
                signUp.setCompoundDrawables(null, null, null, drawable);
                break;
            case 2:
                tvEmployed.setTextColor(getResources().getColor(R.color.font_red));
                tvEmployed.setCompoundDrawables(null, null, null, drawable);
                break;
            case 3:
                tvNotEmployed.setTextColor(getResources().getColor(R.color.font_red));
                tvNotEmployed.setCompoundDrawables(null, null, null, drawable);
                break;
        }
        type = flag - 1;
        reFreshDate();
    }

    /**
     * Index of the date currently checked in the strip; starts at 0 to match the first date, which
     * is checked when the strip is built.
     */
    private int defaultPosition = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters share this listener, so it compares adapter identity to tell an enrollment
        // tap from a date tap.
        if (pEnrollmentManagementAdapter == adapter) {
            PEnrollmentManagementBean.DataBean.RowsBean data = (PEnrollmentManagementBean.DataBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putLong("id",data.getMid());
            start("/owner/resume/preview",bundle);
        } else {
            List data = adapter.getData();
            // Only a different date changes the check marks. Tapping the already checked date
            // skips this block but still reloads with that date.
            if (position != defaultPosition){
                ((PEnrollmentManagementDateBean) data.get(defaultPosition)).setCheck(false);
                ((PEnrollmentManagementDateBean) data.get(position)).setCheck(true);
                defaultPosition = position;
                adapter.setNewData(data);
            }
            // Example: with strip dates at positions 0, 1 and 2 and position 0 checked, tapping 2
            // unchecks 0, checks 2, sets defaultPosition to 2 and sends the date at position 2 as
            // time.
            time = ((PEnrollmentManagementDateBean) data.get(position)).getDate();

            reFreshDate();


        }
    }

    @Override
    public void getListSuccess(PEnrollmentManagementBean enrollmentManagementBean) {


        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
        }
        // A null data object returns before anything changes, so the rows already shown stay on
        // screen.
        if (enrollmentManagementBean.getData() == null) {
            return;
        }
        List beginEnd = enrollmentManagementBean.getData().getBeginEnd();
        List<PEnrollmentManagementBean.DataBean.RowsBean> rows = enrollmentManagementBean.getData().getRows();
        // The strip is built only from the first response that has a non-empty beginEnd. Each
        // entry becomes its string form, and only index 0 is checked, to match defaultPosition.
        if (!AndroidUtils.checkListNull(beginEnd)&&!isFirstLoad) {
            listDate = new ArrayList<>();
            for (int i = 0; i < beginEnd.size(); i++) {
                PEnrollmentManagementDateBean pEnrollmentManagementDateBean = new PEnrollmentManagementDateBean();
                pEnrollmentManagementDateBean.setCheck(i == 0);//默认第0个选中
                pEnrollmentManagementDateBean.setDate("" + beginEnd.get(i));
                listDate.add(pEnrollmentManagementDateBean);
            }
            pEnrollmentManagementDateAdapter.setNewData(listDate);
            isFirstLoad = true;

        }
        // Empty rows show the empty view even when the date strip was just filled from this same
        // response.
        if (AndroidUtils.checkListNull(rows)) {
            showEmptyView(pEnrollmentManagementAdapter, rlList);
            return;
        }
        // Replaces the list with this response's rows; nothing is added to the earlier rows.
        pEnrollmentManagementAdapter.setNewData(rows);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads with the current id, time, type and status, keeping the chosen tab and date.
        reFreshDate();
    }

}

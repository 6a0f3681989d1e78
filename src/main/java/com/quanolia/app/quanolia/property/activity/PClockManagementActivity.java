/*
 * Lists the sign-in records for one job, lets the user filter them by date and by status, and
 * confirms sign-ins. initUi fills the job header from a serialized row bean passed in the intent,
 * sets up a pull-to-refresh list and attaches the presenter. It then calls reFreshDate, which
 * builds a query from the job id and the shared time and type fields. Both pickers,
 * pull-to-refresh, the network-error retry and a successful addSigning all reload through
 * reFreshDate. Each list response also replaces listTime, the options that the date picker offers
 * next.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.PClockManagementBean;
import com.quanolia.app.quanolia.owner.bean.PClockManagementInfo;
import com.quanolia.app.quanolia.owner.contract.PClockManagementContract;
import com.quanolia.app.quanolia.owner.presenter.PClockManagementPresenter;
import com.quanolia.app.quanolia.property.adapter.PClockManagementAdapter;
import com.quanolia.app.quanolia.property.bean.PHomeJobBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = RoutePage.P_PAGE_PART_CLOCK_MANAGEMENT)
public class PClockManagementActivity extends BaseTopBarActivity implements PClockManagementContract.View, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    private PClockManagementPresenter<PClockManagementActivity> mPresenter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * The job whose records are shown; it is taken from the "bean" extra, and if absent initUi
     * stops early.
     */
    PHomeJobBean.DataBean.RowsBean bean;
    PClockManagementAdapter mAdapter;
    /**
     * Options for the date picker. It is empty until the first successful response, so before then
     * the picker has nothing to offer.
     */
    List<String> listTime = new ArrayList<>();
    /**
     * Filters shared by every request: time "" means no date filter, and type is the chosen status
     * position plus one, held as a string.
     */
    String time, type;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_clock_management;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("打卡管理");
        showLine();
        bean = (PHomeJobBean.DataBean.RowsBean) getIntent().getSerializableExtra("bean");
        // Without a job bean none of the steps below run: no adapter, no presenter and no request.
        if (bean == null) return;
       tvName.setText(AndroidUtils.getText(bean.getTitle()));
        tvDay.setText(AndroidUtils.getText(MoneyUtils.keepTwoDecimal(bean.getPrice()) + "元/" + AndroidUtils.getJoType(bean.getJobCycle())));
        tvPerson.setText(bean.getNum() + "人");
        // Job status 1 hides the date-range line; any other status shows it.
        tvData.setVisibility(bean.getJobStatus() == 1 ? View.GONE : View.VISIBLE);
        tvData.setText(bean.getBeginDate() + "至" + bean.getEndDate());
        tvNum.setText("报名" + bean.getBmAmount() + "人");

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Only refresh is enabled; each request reloads the whole list rather than appending
        // pages.
        refreshLayout.setEnableLoadMore(false);

        rlList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PClockManagementAdapter();
        rlList.setAdapter(mAdapter);

        mPresenter = new PClockManagementPresenter<>();
        mPresenter.onAttach(this);

        time = "";
        // Starts on "1", the position-0 status entry (全部), matching the label set below.
        type = "1";
        // For job cycle 1 the filter bar is shown and the first request is limited to the job's
        // begin date; otherwise time stays "" and no date filter is sent.
        if (bean.getJobCycle() == 1) {
            llTop.setVisibility(View.VISIBLE);
            time = bean.getBeginDate();
            tvSelectTime.setText(time);
            tvStatus.setText("全部");
        } else {
            llTop.setVisibility(View.GONE);
        }

        reFreshDate();
    }

    private void reFreshDate() {
        // Without a presenter (before attach or after onDestroy) the reload is skipped rather than
        // failing.
        if (mPresenter == null) return;
        PClockManagementInfo info = new PClockManagementInfo(bean.getId(), time, type);
        mPresenter.getClockManagementList(info);
    }

    @Override
    public void networkError() {
        // Stops both refresh and load-more animations so the error view is not left under a
        // spinner.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The error view's click handler retries with the same filters through reFreshDate.
        showNetWorkError(mAdapter, rlList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reFreshDate();
            }
        });
    }


    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the @OnClick handler against this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    protected void networkDisconnected() {

    }

    @OnClick({R.id.tv_select_time, R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_time:
                choseTime();
                break;
            case R.id.tv_status:
                choseStatus();
                break;
        }
    }

    /**
     * Status picker with seven fixed entries; picking position p sends type p+1, so choosing 迟到 at
     * index 2 sends "3".
     */
    private void choseStatus() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("正常");
        list.add("迟到");
        list.add("早退");
        list.add("未签到");
        list.add("已确认");
        list.add("未确认");
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                if (list.size() > 0) {
                    tx = list.get(options1);
                }
                // The status label and type change together, so the shown text always matches the
                // filter sent.
                type = "" + (options1 + 1);
                tvStatus.setText(tx);
                reFreshDate();
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setCancelColor(getResources().getColor(R.color.gray_8a))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.font_red))//确定按钮文字颜色
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    private void choseTime() {
        //条件选择器(不联动)
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // Before any response listTime is empty, so a selection yields "" as the label.
                if (listTime.size() > 0) {
                    tx = listTime.get(options1);
                }
                // 全部 (the first entry) sends no date filter; any other entry is sent as the date.
                time = options1 == 0 ? "" : tx;
                tvSelectTime.setText(tx);
                reFreshDate();
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setCancelColor(getResources().getColor(R.color.gray_8a))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.font_red))//确定按钮文字颜色
                .build();
        // The picker gets the listTime list held when it opens; a response arriving later does not
        // change an open picker.
        pvNoLinkOptions.setPicker(listTime);
        pvNoLinkOptions.show();
    }

    @Override
    public void getClockManagementListSuccess(PClockManagementBean bean) {
        PClockManagementBean.DataBean data = bean.getData();
        // Spinners stop before the data check, so a response without data still ends the refresh.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (data == null) return;
        // A response with no date range leaves the date picker empty.
        listTime.clear();
        if (!AndroidUtils.checkListNull(data.getBeginEnd())) {
            // listTime becomes the response's own list, and 全部 is inserted at its front, so picker
            // position 0 means "all" and position n is the n-th date.
            listTime = data.getBeginEnd();
            listTime.add(0, "全部");
        }
        // An empty or missing row list shows the empty view and skips setNewData.
        if (AndroidUtils.checkListNull(data.getRows())) {
            showEmptyView(mAdapter, rlList);
            return;
        }
        // setNewData replaces the whole list, in line with refresh-only paging.
        mAdapter.setNewData(data.getRows());
    }

    @Override
    public void addSigningSuccess(BaseBean bean) {
        // Reloads with the current filters so the confirmed row shows its new state.
        reFreshDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any running refresh animation before the presenter is released.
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
    public void onRefresh(RefreshLayout refreshLayout) {
        reFreshDate();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the sign-in child view act; other child clicks are ignored.
        if (view.getId() == R.id.tv_sing_in) {
            PClockManagementBean.DataBean.RowsBean bean = (PClockManagementBean.DataBean.RowsBean) adapter.getData().get(position);
            // Rows whose sign type is already true send nothing, so tapping them again makes no
            // second request.
            if (!bean.isSignType()) {
                mPresenter.addSigning(bean.getId(), bean.getJobWantId());
            }
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of part-time job rows for one type, fetched through
 * OMyPartTimeJobPresenter and drawn by OPartTimeJobAdapter. A refresh, a retry after a network
 * error, or loadData resets pageNo to 1 and mIsFirstLoad to true, then reFreshDate asks the
 * presenter for that page. getMyPartTimeJobListSuccess replaces or appends the rows, decides
 * whether load-more stays on and advances pageNo. Row taps open a detail route with the row as a
 * serializable extra. Child buttons branch on the row's status to show confirm dialogs, open a web
 * chat page or launch OEvaluateActivity, whose OK result reloads the list.
 */
package com.quanolia.app.quanolia.owner.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.quanolia.app.quanolia.common.base.BaseFragment;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.common.widget.dialog.AuthDialog;
import com.quanolia.app.quanolia.owner.activity.OEvaluateActivity;
import com.quanolia.app.quanolia.owner.adapter.OPartTimeJobAdapter;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobBean;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobInfo;
import com.quanolia.app.quanolia.owner.contract.OMyPartTimeJobContract;
import com.quanolia.app.quanolia.owner.presenter.OMyPartTimeJobPresenter;

import java.util.List;

public class OPartTimeJobAllFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OMyPartTimeJobContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /*
     * params
     * */
    int pageNo = 1;
    int pageSize = 10;

    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    OPartTimeJobAdapter mAdapter;
    /**
     * List type read from the "type" argument in initUi, passed in every request and to the
     * adapter, and replaceable through loadData.
     */
    int type;
    private OMyPartTimeJobPresenter<OPartTimeJobAllFragment> mPresenter;
    /**
     * When true, the next non-empty result replaces the adapter data and an empty result shows the
     * empty view; it is cleared after the first non-empty page.
     */
    private boolean mIsFirstLoad = true;

    /**
     * Builds a new fragment carrying type under the "type" key, which initUi reads back; the
     * instance it is called on is left unchanged.
     */
    public OPartTimeJobAllFragment newInstance(int type){
        OPartTimeJobAllFragment fragment = new OPartTimeJobAllFragment();
        Bundle bundle  = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_o_part_time_job_all;
    }

    @Override
    protected void initUi() {
        // getArguments() must have been set, as newInstance does, or this line throws a
        // NullPointerException.
        type = getArguments().getInt("type");
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more starts off and is switched on only by a success that reports further pages.
        refreshLayout.setEnableLoadMore(false);
        rlList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OPartTimeJobAdapter();
        rlList.setAdapter(mAdapter);
        mPresenter = new OMyPartTimeJobPresenter<>();
        // The presenter exists only from here until onDestroy; loadData skips the request while it
        // is null.
        mPresenter.onAttach(this);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void reFreshDate(){
        // Requests page pageNo; the constructor takes page, type and size in that order.
        OMyPartTimeJobInfo info = new OMyPartTimeJobInfo(pageNo,type,pageSize);
        mPresenter.getMyPartTimeJobList(info);
    }

    @Override
    public void openActivityOnTokenExpire() {

    }

    @Override
    public void networkError() {
        // Both the refresh and load-more animations are stopped, since either gesture may have
        // started the failed request.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The retry handler restarts from page 1 as a fresh load, so a later success replaces the
        // list rather than appending to it.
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
    protected void initData() {

    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is taken from the adapter's current data at the tapped position and passed to
        // the "/owner/job/details" route under "bean".
        OMyPartTimeJobBean.DataBean.RowsBean  bean = (OMyPartTimeJobBean.DataBean.RowsBean)adapter.getData().get(position);
        Bundle bundle  = new Bundle();
        bundle.putSerializable("bean",bean);
        start("/owner/job/details",bundle);
    }

    @Override
    public void getMyPartTimeJobListSuccess(OMyPartTimeJobBean bean) {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A missing data object, null rows or an empty rows list all count as no result.
        if (bean.getData()==null || AndroidUtils.checkNull(bean.getData().getRows())|| AndroidUtils.checkListNull(bean.getData().getRows())){
            // The empty view is shown only on a first load, so an empty later page leaves the rows
            // already shown in place.
            if (mIsFirstLoad){
                showEmptyView(mAdapter,rlList);
            }
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        List<OMyPartTimeJobBean.DataBean.RowsBean> list = bean.getData().getRows();
        // The type is handed to the adapter before the rows are set, so the rows are drawn with
        // the current type.
        mAdapter.setType(type);
        if (mIsFirstLoad){
            mAdapter.setNewData(list);
        }else{
            mAdapter.addData(list);
        }
        // Worked paging with totalPage 3: the first load keeps pageNo at 1 and turns load-more on
        // (1 < 3), then pageNo becomes 2. Page 2 keeps it on (2 < 3) and makes pageNo 3. Page 3
        // gives 3 < 3, which is false, so load-more is switched off.
        pageNo = mIsFirstLoad ? 1 : pageNo;
        refreshLayout.setEnableLoadMore(pageNo < bean.getData().getTotalPage());
        mIsFirstLoad = false;
        pageNo++;
    }

    @Override
    public void reFresh() {
        // Runs the first-page load again for the current type.
        loadData(type);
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
    public void onDestroy() {
        super.onDestroy();
        // Stops any running animations, then detaches the presenter and nulls it so that later
        // loadData calls send nothing.
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
    /**
     * Request code for OEvaluateActivity; onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    private final int REQUEST_CODE_SELECT = 100;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OMyPartTimeJobBean.DataBean.RowsBean bean = (OMyPartTimeJobBean.DataBean.RowsBean) adapter.getData().get(position);
         switch (view.getId()){
             case R.id.tv_cancel:
                 showCancelDialog(bean);
                 break;
             case R.id.tv_contact_service:
                   showContactService(bean);
                 break;
         }
    }
    /**
     * Picks the action from the row status. -2 asks for confirmation and then calls deleteJobWant.
     * 0 or 3 open the web chat page. 1 shows a notice dialog. 2 asks for confirmation and then
     * calls applyJS. 4 opens OEvaluateActivity with the row id. Any other status does nothing.
     */
    private void showContactService(OMyPartTimeJobBean.DataBean.RowsBean bean){
        int status = bean.getStatus();
        if (status == -2) {
            AuthDialog.Builder builder = new AuthDialog.Builder(getActivity())
                    .setContent("您将删除这条求职信息？")
                    .setTitle("删除提示")
                    .setContentCenter()
                    .setLeft("确认")
                    .setRight("取消")
                    .setListener(new AuthDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            mPresenter.deleteJobWant(bean.getId());
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    });
            builder.show();
        }else if (status == 0 || status == 3){
            startH5();
        }else if (status == 1){
            AuthDialog.Builder builder = new AuthDialog.Builder(getActivity())
                    .setContent("如因特殊情况不能到岗参加工作，请您及时与企业联系，取消本工作。")
                    .setTitle("取消提示")
                    .setContentCenter()
                    .setLeft("取消")
                    .setRight("联系商家")
                    .setListener(new AuthDialog.OnListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog, String content) {

                        }
                    });
            builder.show();
        }else if (status == 2){
            AuthDialog.Builder builder = new AuthDialog.Builder(getActivity())
                    .setContent("您将申请结算"+bean.getWorkDate()+"号工资，共"+ MoneyUtils.keepTwoDecimal(bean.getPrice())+"元")
                    .setTitle("申请提示")
                    .setContentCenter()
                    .setLeft("确认")
                    .setRight("取消")
                    .setListener(new AuthDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            mPresenter.applyJS(bean.getId());
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    });
            builder.show();
        }else if (status == 4){
            Intent intent = new Intent(getActivity(), OEvaluateActivity.class);
            intent.putExtra("id",bean.getId());
            startActivityForResult(intent,REQUEST_CODE_SELECT);
        }
    }
    /**
     * Opens the "/web/h5" route with a fixed chat page address under the "url" key.
     */
    private void startH5(){
        Bundle bundle = new Bundle();
        bundle.putString("url","https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");
        start("/web/h5",bundle);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the evaluation screen returns RESULT_OK for
        // REQUEST_CODE_SELECT.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT){
            loadData(type);
        }
    }

    /**
     * Status 0 asks for confirmation and then calls cancelJobWant with the row id; every other
     * status opens the web chat page instead.
     */
    private void showCancelDialog(OMyPartTimeJobBean.DataBean.RowsBean bean){
        if (bean.getStatus() == 0) {
            AuthDialog.Builder builder = new AuthDialog.Builder(getActivity())
                    .setContent("您将取消这条求职信息？")
                    .setTitle("取消提示")
                    .setContentCenter()
                    .setLeft("确认")
                    .setRight("取消")
                    .setListener(new AuthDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            mPresenter.cancelJobWant(bean.getId());
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    });
            builder.show();
        }else{
            startH5();
        }
    }
    /**
     * Sets the type, resets paging to a first load and requests page 1. If the presenter is null,
     * either not yet created in initUi or already detached, only the state is updated.
     */
    public void loadData(int type) {
        this.type = type;
        pageNo = 1;
        mIsFirstLoad = true;
        if (mPresenter == null){
            return ;
        }
        reFreshDate();
    }
}

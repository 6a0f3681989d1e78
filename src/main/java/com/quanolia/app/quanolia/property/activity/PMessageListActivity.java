/*
 * Shows the signed-in user's system messages in a list, lets the user mark several and delete them
 * together, and opens a related page when a message is tapped. initUi picks one of two endpoint
 * sets by role, initData asks the presenter for the list, and the presenter's callbacks update the
 * adapter. The isSelectAll flag is the edit-mode switch shared by the right top-bar button, the
 * bottom bar and the adapter type. Tapping an unread message first marks it read, and navigation
 * then runs from the read callback using the type and mid saved at tap time.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.dialog.AuthDialog;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.adapter.PMessageListAdapter;
import com.quanolia.app.quanolia.property.bean.PMessageListBean;
import com.quanolia.app.quanolia.property.contract.PMessageListContract;
import com.quanolia.app.quanolia.property.presenter.PMessageListPresenter;

import java.util.List;

@Route(path = RoutePage.P_PAGE_MESSAGE_LIST)
public class PMessageListActivity extends BaseTopBarActivity implements PMessageListContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    /**
     * Attached in initUi, then detached and set to null in onDestroy, which is why initData and
     * the retry click check it for null first.
     */
    PMessageListPresenter<PMessageListActivity> mPresenter;
    PMessageListAdapter mAdapter;
    /**
     * These three endpoints stay empty until initUi fills them according to the user's role.
     */
    String url = "";
    String delUrl = "";
    String readUrl = "";
    /**
     * Despite the name, true means edit mode is on: the bottom bar is visible and the adapter uses
     * type 1.
     */
    boolean isSelectAll = false;
    /**
     * Copied from the tapped row in onItemClick so that startPage can still use type and mid after
     * the asynchronous read request returns.
     */
    private String type;
    long mid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_message_list;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("系统消息");
        showLine();
        setRightText("编辑");
        mPresenter = new PMessageListPresenter<>();
        mPresenter.onAttach(this);
        // Role "owner" gets the member endpoints, and every other role, a null one included, gets
        // the employer endpoints.
        if ("owner".equals(PreferenceUtils.getInstance().getRoleName())) {
            url = "/newmember/messages";
            delUrl = "/newmember/delMessage";
            readUrl = "/newmember/setMessageForRead";
        } else {
            url = "/newemployer/messages";
            delUrl = "/newemployer/delMessage";
            readUrl = "/newemployer/setMessageForRead";
        }
        rlList.setLayoutManager(new LinearLayoutManager(this));
        // Type 0 is the normal display; onRightClick switches it to 1 for edit mode.
        mAdapter = new PMessageListAdapter(0);
        rlList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getMessageList(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onRightClick(View v) {
        // Each press toggles edit mode, and unSelectAll runs both when entering and when leaving
        // it, so marks never carry over between sessions.
        isSelectAll = !isSelectAll;
        mAdapter.setType(isSelectAll ? 1 : 0);
        rvBottom.setVisibility(isSelectAll ? View.VISIBLE : View.GONE);
        unSelectAll();
        setRightText(isSelectAll ? "完成" : "编辑");
    }

    @Override
    public void getMessageListSuccess(PMessageListBean bean) {
        // Every successful load, including the reload after a delete, leaves edit mode and resets
        // the button text and bottom bar.
        isSelectAll = false;
        setRightText("编辑");
        rvBottom.setVisibility(View.GONE);
        mAdapter.setType(0);
        // A null data object, null rows or an empty rows list all show the empty view instead of
        // replacing the adapter data.
        if (bean.getData() == null || AndroidUtils.checkNull(bean.getData().getRows()) || AndroidUtils.checkListNull(bean.getData().getRows())) {
            showEmptyView(mAdapter, rlList);
            return;
        }
        List<PMessageListBean.DataBean.RowsBean> rows = bean.getData().getRows();
        mAdapter.setNewData(rows);
    }


    @Override
    public void networkError() {
        showNetWorkError(mAdapter, rlList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    // Retry reloads from the same role-specific endpoint chosen in initUi.
                    mPresenter.getMessageList(url);
                }
            }
        });
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void deleteMessageSuccess(BaseBean bean) {
        // The reload also ends edit mode, because getMessageListSuccess resets it.
        initData();
    }

    @Override
    public void readMessageSuccess(BaseBean bean) {
        // Passing false lets the default branch of startPage reload the list, so a message whose
        // type has no target page is redrawn with its new read state.
        startPage(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @OnClick({R.id.tv_delete, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all://全选
                selectAll();
                break;
            case R.id.tv_delete://删除
                delete();
                break;
            default:
                break;
        }
    }

    private void delete() {
        if (mAdapter == null)
            return;
        if (mAdapter.getData() == null)
            return;
        // Builds a comma-separated id list: with ids 3 and 7 selected, ids becomes "3,7," and the
        // substring below cuts it to "3,7". When nothing is selected the method returns without
        // showing the dialog.
        String ids = "";
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            PMessageListBean.DataBean.RowsBean rowsBean = mAdapter.getData().get(i);
            if (rowsBean.isSelect())
                ids += rowsBean.getId() + ",";
        }
        if (AndroidUtils.isEmpty(ids))
            return;
        final String finalIds = ids.substring(0, ids.length() - 1);
        new AuthDialog.Builder(PMessageListActivity.this)
                .setContent("确认删除系统消息？")
                .setTitle("删除提示")
                .setContentCenter()
                .setLeft("确认")
                .setRight("取消")
                .setListener(new AuthDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String url) {
                        // The delete request runs only from this confirm callback; the list is
                        // refreshed in deleteMessageSuccess.
                        mPresenter.deleteMessage(delUrl, finalIds);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void selectAll() {
        if (mAdapter == null)
            return;
        if (AndroidUtils.checkListNull(mAdapter.getData()))
            return;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            PMessageListBean.DataBean.RowsBean rowsBean = mAdapter.getData().get(i);
            // The select-all button sits in the bottom bar, which is visible only while
            // isSelectAll is true, so from that button every row gets marked.
            rowsBean.setSelect(isSelectAll);
        }
        // Passing the same list back makes the adapter redraw every row with the changed flags.
        mAdapter.setNewData(mAdapter.getData());
    }

    private void unSelectAll() {
        if (mAdapter == null)
            return;
        if (AndroidUtils.checkListNull(mAdapter.getData()))
            return;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            PMessageListBean.DataBean.RowsBean rowsBean = mAdapter.getData().get(i);
            rowsBean.setSelect(false);
        }
        mAdapter.setNewData(mAdapter.getData());
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PMessageListBean.DataBean.RowsBean rowsBean = (PMessageListBean.DataBean.RowsBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_select:
                ((PMessageListBean.DataBean.RowsBean) adapter.getData().get(position)).setSelect(!rowsBean.isSelect());
                adapter.setNewData(adapter.getData());
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PMessageListBean.DataBean.RowsBean rowsBean = (PMessageListBean.DataBean.RowsBean) adapter.getData().get(position);
        type = rowsBean.getType();
        mid = rowsBean.getMid();
        // Already-read messages navigate at once with isRead true, so an unmatched type does
        // nothing instead of reloading.
        if (rowsBean.isReadstatus()) {
            startPage(rowsBean.isReadstatus());
            return;
        }
        // An unread message is marked read first, and navigation happens later in
        // readMessageSuccess.
        mPresenter.readMessage(readUrl, rowsBean.getId());
    }

    private void startPage(boolean isRead) {
        Bundle bundle = new Bundle();
        // PAYWANT and PINGJIATX also pass the saved mid as the "id" extra; TIXIAN and FAGONGZI
        // share one route.
        switch (type) {
            case "SINGIN":
                start("/owner/clock/record");
                break;
            case "PAYWANT":
                bundle.putLong("id", mid);
                start("/wage/settlement", bundle);
                break;
            case "PINGJIATX":
                bundle.putLong("id", mid);
                start("/person/evaluation", bundle);
                break;
            case "TIXIAN":
            case "FAGONGZI":
                start("/my/wallet");
                break;
            case "QIYERZ":
                start("/enterprise/certification");
                break;
            case "FUZERENRZ":
                start("/enterprise/person/certification");
                break;
            case "PERSONALAUDIT":
                start("/owner/auth");
                break;
            default:
                // For types with no page, the list reloads only after a message was just marked
                // read.
                if (!isRead)
                    initData();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it; the list is not reloaded here.
        setIntent(intent);
    }
}

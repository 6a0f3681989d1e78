/*
 * Lists the user's withdrawal accounts and serves two kinds of caller. When opened with
 * isFormWithdrawal set, a tapped account is returned to the caller as the result; otherwise the
 * tap opens the account editor with that account. initUi attaches the presenter, reads the extra
 * and builds the list with a footer button that opens the editor. initData picks the bank-list
 * endpoint by the stored role name, and getListSuccess replaces the adapter's rows with the reply.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.owner.adapter.OWithdrawalAccountAdapter;
import com.quanolia.app.quanolia.owner.bean.OWithdrawalAccountBean;
import com.quanolia.app.quanolia.owner.contract.OWithdrawalAccountContract;
import com.quanolia.app.quanolia.owner.presenter.OWithdrawalAccountPresenter;

/**
 * @Describe 业主提现账户
 */
@Route(path = RoutePage.O_PAGE_WITHDRAWAL_ACCOUNT)
public class OWithdrawalAccountActivity extends BaseTopBarActivity implements BaseQuickAdapter.OnItemClickListener, OWithdrawalAccountContract.View {
    @BindView(R.id.rl_list)
    RecyclerView rlList;

    OWithdrawalAccountAdapter mAdapter;
    private OWithdrawalAccountPresenter<OWithdrawalAccountActivity> mPresenter;
    /**
     * True when the caller passed isFormWithdrawal, as the withdrawal screen does when it needs an
     * account picked; defaults to false.
     */
    boolean isFormWithdrawal;
    LinearLayout ll_submit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_withdrawal_account;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("提现账户");
        showLine();
        mPresenter = new OWithdrawalAccountPresenter<>();
        mPresenter.onAttach(this);
        isFormWithdrawal = getIntent().getBooleanExtra("isFormWithdrawal", false);
        rlList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OWithdrawalAccountAdapter();
        rlList.setAdapter(mAdapter);
        // The footer is inflated without a parent and handed to the adapter, so the add-account
        // button scrolls as the last item of the list.
        View footer = getLayoutInflater().inflate(R.layout.activity_o_withdrawal_account_button, null);
        ll_submit = footer.findViewById(R.id.ll_submit);
        mAdapter.setFooterView(footer);
        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with no account in the bundle, unlike onItemClick, which passes
                // the tapped one.
                start("/add/account");
            }
        });
    }

    @Override
    protected void initData() {
        if (mPresenter == null) return;
        // Role "owner" uses the member endpoint; any other role, including a null one, uses the
        // employer endpoint.
        if ("owner".equals(PreferenceUtils.getInstance().getRoleName())) {
            mPresenter.getWithdrawalAccountList("/newmember/bankList");
        } else {
            mPresenter.getWithdrawalAccountList("/newemployer/bankList");
        }
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The same account bean is put in a Bundle for the editor route and, in picking mode, in
        // the result Intent under the key "bean".
        OWithdrawalAccountBean.DataBean bean = mAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        // In picking mode the account goes back with RESULT_OK and this screen closes;
        // OWithdrawalActivity reads it under "bean" in onActivityResult.
        if (isFormWithdrawal) {
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            start("/add/account", bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    public void getListSuccess(OWithdrawalAccountBean t) {
        // Replaces the whole list on each reply; there is no paging here.
        mAdapter.setNewData(t.getData());
    }
}
